package gartavio.android.tv.remote.control.utils.geolocation;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GeolocationRetrofitClient {

    /**
     * A Retrofit for baseUrl that reads JSON answers with Gson.
     */
    public static Retrofit getClient(String baseUrl) {
        // A new Retrofit on each call. Retrofit's builder rejects a baseUrl that does not end in
        // "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
