/*
 * Retrofit endpoint for a GET to /json on the client's base URL.
 */
package gartavio.android.tv.remote.control.utils.geolocation;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GeolocationService {


    @GET("/json")
    Call<GeolocationResponse> getGeolocation();

}
