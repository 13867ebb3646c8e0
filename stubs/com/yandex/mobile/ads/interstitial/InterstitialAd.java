// Stand-in for Yandex Mobile Ads, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.StandInAds;

/** Showing reports shown, an impression and then dismissal, as if the user closed the ad. */
public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        InterstitialAdEventListener l = listener;
        StandInAds.show(activity, "interstitial", () -> {
            l.onAdShown();
            l.onAdImpression(null);
            l.onAdDismissed();
        });
    }
}
