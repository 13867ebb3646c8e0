package gartavio.android.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.ump.FormError;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.common.StandInAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import gartavio.android.tv.remote.control.utils.AdsManager;
import gartavio.android.tv.remote.control.utils.GoogleMobileAdsConsentManager;

public class AdsTest extends RemoteTestBase
{
    private static long logged(String prefix)
    {
        // Counts lines the ads SDK logs under its tag that start with prefix. The tests measure
        // shows and loads by these lines.
        return ShadowLog.getLogsForTag(StandInAds.TAG).stream().filter(log -> log.msg.startsWith(prefix)).count();
    }

    /** Counts the local broadcasts of action from now on. */
    private static List<Intent> listen(String action)
    {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    @Test
    public void theIntervalPressShowsTheInterstitialAndANewOneLoads()
    {
        // 5 runs without saving an interval; 3 is saved under "clicksAdsInterval" to check a
        // custom one.
        for (int interval : new int[]{5, 3})
        {
            // The count lives on the singleton and would carry over from the previous round.
            AdsManager.getInstance().buttonClicksCount = 0;
            if (interval != 5)
                prefs().saveData("clicksAdsInterval", interval);
            MainActivity activity = startMain();
            // Logs persist across rounds, so shows and loads are compared as differences from
            // here.
            long shown = logged("interstitial shown");
            for (int press = 1; press < interval; press++)
                click(activity, R.id.btn_1);
            // Presses 1 to interval-1 show nothing.
            assertEquals("no ad before press " + interval, shown, logged("interstitial shown"));

            long loaded = logged("interstitial loaded");
            click(activity, R.id.btn_1);
            assertEquals(shown + 1, logged("interstitial shown"));
            // The reload on dismissal shows up as one more "interstitial loaded" line.
            assertEquals("a new interstitial loads after dismissal", loaded + 1, logged("interstitial loaded"));
            assertTrue(AdsManager.getInstance().haveAdsToShow());
        }
    }

    @Test
    public void rewardedAdDeliversThePremiumReward()
    {
        Activity activity = startMain();
        List<Intent> rewards = listen("PREMIUM_REWARD");
        AdsManager ads = AdsManager.getInstance();

        // Showing with nothing loaded is silent and grants no reward.
        ads.showRewardedAds(activity);
        idle();
        assertEquals("nothing to show before a load", 0, rewards.size());

        ads.loadRewarded(activity);
        idle();
        ads.showRewardedAds(activity);
        idle();
        assertEquals(1, rewards.size());
        // Dismissal runs loadRewarded again, so another ad is ready.
        assertTrue("a new rewarded ad loads after dismissal", ads.haveVideoAdsToShow());
    }

    @Test
    public void appOpenAdIsReplacedAfterDismissal()
    {
        Activity activity = startMain();
        // startMain has already loaded an app-open ad.
        AppOpenAd first = AdsManager.getInstance().getAppOpen();
        assertNotNull(first);

        AdsManager.getInstance().showAppOpen(activity);
        idle();

        assertEquals(1, logged("app-open shown"));
        assertNotNull(AdsManager.getInstance().getAppOpen());
        // The replacement comes from loadAppOpen in onAdDismissed.
        assertNotSame(first, AdsManager.getInstance().getAppOpen());
    }

    @Test
    public void nativeSearchLoaderBroadcastsOnFailureAndOnLoadOncePerLoad()
    {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Without a network, the search load started by startMain fails, and the failure still
        // broadcasts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<Intent> loaded = listen("ADS_SEARCH_LOADED");
        startMain();
        AdsManager ads = AdsManager.getInstance();
        assertEquals(1, loaded.size());
        assertNull(ads.getNativeAdSearch());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        ads.loadNativeSearch();
        // The second call hits the in-flight guard, so only one more broadcast arrives.
        ads.loadNativeSearch();
        idle();
        assertEquals("one load at a time", 2, loaded.size());
        assertNotNull(ads.getNativeAdSearch());
    }

    @Test
    public void consentIsGatheredOnceAndThenAllowsAds()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleMobileAdsConsentManager consent = GoogleMobileAdsConsentManager.getInstance(activity);
        // Before consent is gathered, ads may not be requested.
        assertFalse(consent.canRequestAds());

        List<FormError> completions = new ArrayList<>();
        consent.gatherConsent(activity, (error, useAdsId) -> completions.add(error));
        idle();

        assertEquals(1, completions.size());
        assertNull(completions.get(0));
        assertTrue(consent.canRequestAds());
        assertFalse(consent.isPrivacyOptionsRequired());
        // The completion is called even though no privacy options form is required.
        consent.showPrivacyOptionsForm(activity, completions::add);
        idle();
        assertEquals(2, completions.size());
    }
}
