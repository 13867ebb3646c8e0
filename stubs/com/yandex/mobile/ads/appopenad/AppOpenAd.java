// Stand-in for Yandex Mobile Ads, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

import com.yandex.mobile.ads.common.StandInAds;

/** Showing reports shown, an impression and then dismissal, as if the user closed the ad. */
public class AppOpenAd {
    private AppOpenAdEventListener listener;

    public void setAdEventListener(AppOpenAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        AppOpenAdEventListener l = listener;
        StandInAds.show(activity, "app-open", () -> {
            l.onAdShown();
            l.onAdImpression(null);
            l.onAdDismissed();
        });
    }
}
