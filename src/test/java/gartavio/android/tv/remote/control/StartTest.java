/*
 * Launches MainActivity and checks what a user meets first: the remote layout and the ad state,
 * which depends on premium. The non-premium run expects ControlFragment in the container, each
 * listed button visible, the swipe pad hidden and all three ads held by the AdsManager singleton.
 * The premium run expects no ads and no counted presses.
 */
package gartavio.android.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import gartavio.android.tv.remote.control.fragments.ControlFragment;
import gartavio.android.tv.remote.control.manager.AndroidTVManager;
import gartavio.android.tv.remote.control.utils.AdsManager;

public class StartTest extends RemoteTestBase
{
    @Test
    public void startShowsTheRemoteAndLoadsAdsForNonPremiumUser()
    {
        MainActivity activity = startMain();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ControlFragment);
        for (int id : new int[]{R.id.btn_0, R.id.btn_9, R.id.btn_mouse, R.id.btn_voice, R.id.btn_keyboard, R.id.btn_play, R.id.btn_pause, R.id.btn_rewind, R.id.btn_forward})
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_swipe).getVisibility());
        // The saved address is host and port joined by a colon, so it must name the loopback
        // listener of this test's tv.
        assertEquals("127.0.0.1:" + tv.getPort(), prefs().getString(AndroidTVManager.PREF_TV_ADDRESS));

        AdsManager ads = AdsManager.getInstance();
        assertTrue(ads.adsLoaded);
        assertTrue(ads.haveAdsToShow());
        assertNotNull(ads.getAppOpen());
        assertNotNull(ads.getNativeAdSearch());
        assertNotNull(ads.getNativeAdBack());
    }

    @Test
    public void startLoadsNoAdsForPremiumUser() throws Exception
    {
        // Premium is bought on a first start, and every check below concerns the second start made
        // after it.
        buyPremium(startMain());
        forgetSingletons();

        MainActivity activity = startMain();
        // Two presses that a non-premium user's count would record; here the count must stay 0.
        click(activity, R.id.btn_1, R.id.btn_2);

        AdsManager ads = AdsManager.getInstance();
        assertTrue(ads.adsLoaded);
        assertFalse(ads.haveAdsToShow());
        assertNull(ads.getAppOpen());
        assertNull(ads.getNativeAdSearch());
        assertNull(ads.getNativeAdBack());
        assertEquals("a premium user's presses count nothing", 0, ads.buttonClicksCount);
    }
}
