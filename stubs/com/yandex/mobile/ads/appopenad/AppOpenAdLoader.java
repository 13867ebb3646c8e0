// Stand-in for Yandex Mobile Ads, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.StandInAds;

public class AppOpenAdLoader {
    private final Context context;
    private AppOpenAdLoadListener listener;

    public AppOpenAdLoader(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(AppOpenAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        AppOpenAdLoadListener l = listener;
        StandInAds.load(context, "app-open", configuration.getAdUnitId(), () -> l.onAdLoaded(new AppOpenAd()), l::onAdFailedToLoad);
    }
}
