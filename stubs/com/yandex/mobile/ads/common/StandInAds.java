// Stand-in for Yandex Mobile Ads, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/**
 * What the stand-in loaders and ads share: answers arrive on the main thread, a load delivers a
 * plain ad while the device is online and an AdRequestError while it is not, and each step is
 * logged under {@link #TAG} so that a person or a test can see it.
 */
public final class StandInAds {
    public static final String TAG = "YandexAds";

    private StandInAds() {
    }

    public static void load(Context context, String kind, String adUnitId, Runnable loaded, Consumer<AdRequestError> failed) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // Only connectivity decides here; the real SDK asks its servers and can fail while online
        // too.
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                Log.i(TAG, kind + " loaded: " + adUnitId);
                loaded.run();
            } else {
                Log.i(TAG, kind + " failed to load: offline");
                failed.accept(new AdRequestError());
            }
        });
    }

    public static void show(Activity activity, String kind, Runnable events) {
        Log.i(TAG, kind + " shown on " + activity.getClass().getSimpleName());
        new Handler(Looper.getMainLooper()).post(events);
    }
}
