package gartavio.android.tv.remote.control.utils.geolocation;

/**
 * The part of the geolocation service's JSON answer that LocationChecker reads.
 */
public class GeolocationResponse {

    /**
     * Gson fills this from the field of the same name; it stays null when the answer lacks it.
     */
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
