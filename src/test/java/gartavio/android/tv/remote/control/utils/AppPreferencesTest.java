/*
 * Checks that AppPreferences reads fall back to the caller's or the type's default until saveData
 * writes a value, and that written values come back through a second getInstance.
 */
package gartavio.android.tv.remote.control.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import gartavio.android.tv.remote.control.RemoteTestBase;

public class AppPreferencesTest extends RemoteTestBase
{
    @Test
    public void readsFallBackToTheirDefaultsUntilAValueIsWritten()
    {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(5, prefs.getInt("clicksAdsInterval", 5));
        assertFalse(prefs.getBoolean("isPremium"));
        assertEquals("", prefs.getString("tvAddress"));

        prefs.saveData("clicksAdsInterval", 3);
        prefs.saveData("isPremium", true);
        prefs.saveData("tvAddress", "127.0.0.1");

        AppPreferences again = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(3, again.getInt("clicksAdsInterval", 5));
        assertTrue(again.getBoolean("isPremium"));
        assertEquals("127.0.0.1", again.getString("tvAddress"));
        // Reading the AndroidTVRemote SharedPreferences file directly, with 0 as its default,
        // shows that 3 was stored there rather than returned as a default.
        assertEquals("written values persist", 3, RuntimeEnvironment.getApplication()
                .getSharedPreferences("AndroidTVRemote", 0).getInt("clicksAdsInterval", 0));
    }
}
