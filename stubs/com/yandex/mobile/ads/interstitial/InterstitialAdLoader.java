// Stand-in for Yandex Mobile Ads, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.StandInAds;

public class InterstitialAdLoader {
    private final Context context;
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        InterstitialAdLoadListener l = listener;
        StandInAds.load(context, "interstitial", configuration.getAdUnitId(), () -> l.onAdLoaded(new InterstitialAd()), l::onAdFailedToLoad);
    }
}
