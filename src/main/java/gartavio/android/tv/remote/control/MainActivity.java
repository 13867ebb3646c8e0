package gartavio.android.tv.remote.control;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import gartavio.android.tv.remote.control.fragments.ControlFragment;
import gartavio.android.tv.remote.control.manager.AndroidTVManager;
import gartavio.android.tv.remote.control.utils.AppPreferences;
import gartavio.android.tv.remote.control.utils.GoogleMobileAdsConsentManager;

/**
 * The start: shows the remote screen, keeps the TV address a launch brings, connects to the TV
 * and gathers ad consent before the ads SDK starts.
 */
public class MainActivity extends FragmentActivity
{
    /** The TV's address, "host" or "host:port", that a launch intent may bring. */
    public static final String EXTRA_TV_ADDRESS = "tv_address";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // An address from the launch intent replaces the saved one before connect() is queued, so
        // the link opens to that TV rather than the previous one.
        String address = getIntent().getStringExtra(EXTRA_TV_ADDRESS);
        if (address != null)
            AppPreferences.getInstance(this).saveData(AndroidTVManager.PREF_TV_ADDRESS, address);
        AndroidTVManager.getInstance(this).connect();

        // On recreation the fragment manager restores ControlFragment itself. Adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, ControlFragment.newInstance()).commit();

        GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // The callback runs on error too. canRequestAds() alone decides whether the ads SDK
        // starts.
        consentManager.gatherConsent(this, (error, useAdsId) -> {
            if (consentManager.canRequestAds())
                consentManager.initializeMobileAdsSdk(this);
        });
    }
}
