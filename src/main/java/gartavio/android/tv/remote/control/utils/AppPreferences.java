/*
 * Wraps the app's private "AndroidTVRemote" SharedPreferences file in one lazily created shared
 * instance with typed getters and savers. The getters fall back to fixed values when no
 * preferences object is held, and each saveData call writes one key and commits it synchronously.
 */
package gartavio.android.tv.remote.control.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private SharedPreferences sharedPreferences;

    private static AppPreferences instance;

    private AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(
                "AndroidTVRemote", Context.MODE_PRIVATE);
    }

    // static method to create instance of Singleton class
    public static AppPreferences getInstance(Context context) {
        // The instance is built from the first context passed; later contexts are not used.
        if (instance == null)
            instance = new AppPreferences(context);

        return instance;
    }

    /**
     * Unset keys read as false.
     */
    public Boolean getBoolean(String key) {
        if (sharedPreferences != null)
            return sharedPreferences.getBoolean(key, false);
        else
            return false;
    }

    /**
     * With no preferences held this returns false rather than defaultValue; the int, long and
     * String getters follow the same pattern and return 0 or "".
     */
    public Boolean getBoolean(String key, Boolean defaultValue) {
        if (sharedPreferences != null)
            return sharedPreferences.getBoolean(key, defaultValue);
        else
            return false;
    }

    public int getInt(String key, int defaultValue) {
        if (sharedPreferences != null)
            return sharedPreferences.getInt(key, defaultValue);
        else
            return 0;
    }

    public long getLong(String key) {
        if (sharedPreferences != null)
            return sharedPreferences.getLong(key, 0);
        else
            return 0;
    }

    public long getLong(String key, long defaultValue) {
        if (sharedPreferences != null)
            return sharedPreferences.getLong(key, defaultValue);
        else
            return 0;
    }

    public String getString(String key) {
        if (sharedPreferences != null)
            return sharedPreferences.getString(key, "");
        else
            return "";
    }

    public String getString(String key, String defaultValue) {
        if (sharedPreferences != null)
            return sharedPreferences.getString(key, defaultValue);
        else
            return "";
    }

    public void saveData(String key, int value) {
        // commit writes to disk before returning, so it blocks the calling thread; its boolean
        // result is ignored.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void saveData(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void saveData(String key, Boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void saveData(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
