package gartavio.android.tv.remote.control;

import android.app.Application;

import gartavio.android.tv.remote.control.utils.AppPreferences;

/**
 * Primes AppPreferences with the application context before any screen asks for it.
 */
public class MainApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        // AppPreferences keeps the first context it is given; the application's outlives every
        // screen.
        AppPreferences.getInstance(this);
    }
}
