/*
 * Asks a public IP geolocation service which country the device's connection appears to come from,
 * and reports through a callback whether it matches a given country code. Each check builds a
 * service proxy from the shared Retrofit client and enqueues one request, so the answer arrives
 * later rather than as a return value.
 */
package gartavio.android.tv.remote.control.utils.geolocation;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LocationChecker {

    private static final String BASE_URL = "http://ip-api.com";



    /**
     * Returns at once. The callback later gets true only for a successful response whose body's
     * country code equals targetCountryCode ignoring case, so "us" matches "US".
     */
    public static void checkUserLocation(String targetCountryCode, LocationCheckCallback callback) {
        Retrofit retrofit = GeolocationRetrofitClient.getClient(BASE_URL);
        GeolocationService geolocationService = retrofit.create(GeolocationService.class);

        Call<GeolocationResponse> call = geolocationService.getGeolocation();
        call.enqueue(new Callback<GeolocationResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeolocationResponse> call, @NonNull Response<GeolocationResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String countryCode = response.body().getCountryCode();
                    if (targetCountryCode.equalsIgnoreCase(countryCode)) {
                        callback.onLocationCheckResult(true);
                    } else {
                        callback.onLocationCheckResult(false);
                    }
                } else {
                    // A non-2xx status or an empty body reports false rather than an error.
                    callback.onLocationCheckResult(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeolocationResponse> call, @NonNull Throwable t) {
                // Network or parsing failures also report false, so callers cannot tell them from
                // a mismatch.
                callback.onLocationCheckResult(false);
            }
        });
    }

    public interface LocationCheckCallback {
        void onLocationCheckResult(boolean isInTargetCountry);
    }
}
