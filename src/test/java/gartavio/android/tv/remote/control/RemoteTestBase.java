package gartavio.android.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import gartavio.android.tv.remote.control.activities.PremiumActivity;
import gartavio.android.tv.remote.control.manager.AndroidTVManager;
import gartavio.android.tv.remote.control.manager.StreamingManager;
import gartavio.android.tv.remote.control.utils.AdsManager;
import gartavio.android.tv.remote.control.utils.AppPreferences;
import gartavio.android.tv.remote.control.utils.GoogleMobileAdsConsentManager;
import tv.TvStandIn;

/**
 * Starts the program as a user would: MainActivity launched with the address of a TV stand-in on
 * 127.0.0.1. The app's singletons outlive a test in Robolectric, so each test starts without them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RemoteTestBase
{
    protected TvStandIn tv;
    /** The lifecycle of the MainActivity started last. */
    protected ActivityController<MainActivity> main;

    @Before
    public void forgetSingletons() throws Exception
    {
        reset(AppPreferences.class, "instance");
        reset(AdsManager.class, "instance");
        reset(AndroidTVManager.class, "instance");
        reset(StreamingManager.class, "instance");
        reset(GoogleMobileAdsConsentManager.class, "instance");
    }

    @Before
    public void switchOnTv() throws Exception
    {
        tv = new TvStandIn(0, null);
    }

    @After
    public void switchOffTv() throws Exception
    {
        tv.close();
    }

    private static void reset(Class<?> type, String field) throws Exception
    {
        Field singleton = type.getDeclaredField(field);
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    protected static AppPreferences prefs()
    {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts MainActivity pointed at the TV stand-in, which need not be listening. */
    protected MainActivity startWithoutTv()
    {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TV_ADDRESS, "127.0.0.1:" + tv.getPort());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
        return main.get();
    }

    /** Starts MainActivity pointed at the TV stand-in and waits until the link is open. */
    protected MainActivity startMain()
    {
        MainActivity activity = startWithoutTv();
        idleUntil(() -> StreamingManager.getInstance(activity).isDeviceConnected());
        assertTrue("the TV link opens", StreamingManager.getInstance(activity).isDeviceConnected());
        idle();
        return activity;
    }

    /** Follows the intent that from started last. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected)
    {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup();
    }

    /**
     * Buys premium as a user would: the keyboard button leads to PremiumActivity, where the
     * billing stand-in reports the purchase at this test's call.
     */
    protected static void buyPremium(MainActivity activity)
    {
        click(activity, R.id.btn_keyboard);
        ActivityController<PremiumActivity> premium = follow(activity, PremiumActivity.class);
        BillingProcessor.reportPurchase(PremiumActivity.PREMIUM_PRODUCT_ID);
        premium.pause().stop().destroy();
    }

    protected static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until done holds, or for at most 5 seconds. */
    protected static void idleUntil(BooleanSupplier done)
    {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end)
        {
            idle();
            sleep(10);
        }
    }

    protected static void click(Activity activity, int... ids)
    {
        for (int id : ids)
        {
            View view = activity.findViewById(id);
            view.performClick();
            idle();
        }
    }

    /** The messages the TV has received once count of them have arrived, or after 5 seconds. */
    protected List<TvStandIn.Message> received(int count) throws InterruptedException
    {
        return tv.awaitMessages(count, 5000);
    }

    protected static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
