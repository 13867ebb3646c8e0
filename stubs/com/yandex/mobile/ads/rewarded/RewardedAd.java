// Stand-in for Yandex Mobile Ads, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.StandInAds;

/** Showing reports shown, an impression, the reward and then dismissal, as if the user closed the ad. */
public class RewardedAd {
    private RewardedAdEventListener listener;

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        RewardedAdEventListener l = listener;
        StandInAds.show(activity, "rewarded", () -> {
            l.onAdShown();
            l.onAdImpression(null);
            l.onRewarded(new Reward());
            l.onAdDismissed();
        });
    }
}
