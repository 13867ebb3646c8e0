/*
 * Loads and shows the app's ads through the Yandex Mobile Ads SDK from one shared instance:
 * interstitial, rewarded, app-open and two native slots, "search" and "back". Each load method
 * starts a request whose listener later stores the finished ad in a field and clears that kind's
 * loading flag, and the getters and have... checks read those fields. Each show method attaches an
 * event listener that, on dismissal, drops the used ad and requests the next one, so a shown ad is
 * replaced without another call. The no-argument load and show variants use the context stored by
 * checkNonEmptyContext, so that must be called with an Activity first.
 */
package gartavio.android.tv.remote.control.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import gartavio.android.tv.remote.control.MainApplication;

public class AdsManager {

    /**
     * Ad unit ID for each kind of ad, read when that kind's request configuration is built.
     */
    private static String INTERSTITIAL_ADS_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static String NATIVE_SEARCH_ADS_ID = "YOUR_NATIVE_SEARCH_AD_UNIT_ID";
    private static String NATIVE_BACK_ADS_ID = "YOUR_NATIVE_BACK_AD_UNIT_ID";
    private static String REWARDED_ADS_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private static String APP_OPEN_ADS_ID = "YOUR_APP_OPEN_AD_UNIT_ID";

    /**
     * A loaded ad stays here until it is shown and dismissed, or dropped by destroyNativeBack;
     * null means nothing is ready, which is what haveAdsToShow, haveVideoAdsToShow and the getters
     * report.
     */
    private InterstitialAd mInterstitialAd = null;
    private InterstitialAdLoader mInterstitialAdLoader = null;
    private NativeAdLoader mNativeAdLoaderSearch = null;
    private NativeAdLoader mNativeAdLoaderBack = null;
    private NativeAd nativeAdSearch = null;
    private NativeAd nativeAdBack = null;
    private RewardedAd mRewardedAd = null;
    private RewardedAdLoader mRewardedAdLoader = null;

    /**
     * Set when a request starts and cleared in both the loaded and failed callbacks, so a load
     * call made while one is pending returns without a new request.
     */
    private boolean nativeAdsBackLoading = false;
    private boolean nativeAdsSearchLoading = false;
    private boolean interstitialAdsLoading = false;
    private boolean rewardedAdsLoading = false;

    /**
     * Volatile so that a thread reading a non-null instance in getInstance's unlocked check sees a
     * fully built object.
     */
    private static volatile AdsManager instance = null;

    /** Context kept by checkNonEmptyContext for the loads and shows that take none. */
    private Context context = null;
    /**
     * Set to true once the Mobile Ads SDK initialization callback in GoogleMobileAdsConsentManager
     * has run.
     */
    public boolean adsLoaded = false;
    public int buttonClicksCount = 0;

    private AppOpenAd mAppOpenAd = null;

    /**
     * Detaches the listener before dropping the reference, so the dismissed ad holds no listener
     * pointing back at this manager.
     */
    private void clearAppOpenAd() {
        if (mAppOpenAd != null) {
            mAppOpenAd.setAdEventListener(null);
            mAppOpenAd = null;
        }
    }

    /**
     * Returns the existing back loader when there is one, so the listener is attached once and the
     * loader keeps the context of the first call; later contexts are ignored. On success the ad is
     * stored in nativeAdBack, and on either outcome the back loading flag is cleared.
     */
    private NativeAdLoader createNativeAdLoaderBack(Context context) {
        if (mNativeAdLoaderBack != null) {
            return mNativeAdLoaderBack;
        }
        NativeAdLoader nativeAdLoader = new NativeAdLoader(context);
        nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                nativeAdsBackLoading = false;
            }

            @Override
            public void onAdLoaded(@NonNull NativeAd nativeAd) {
                nativeAdBack = nativeAd;
                nativeAdsBackLoading = false;
            }
        });
        return nativeAdLoader;
    }

    /**
     * Same reuse rule as the back loader. Both callbacks send the local broadcast
     * "ADS_SEARCH_LOADED", on failure as well, so a receiver learns the request finished either
     * way and can check getNativeAdSearch for null.
     */
    private NativeAdLoader createNativeAdLoaderSearch(Context context) {
        if (mNativeAdLoaderSearch != null) {
            return mNativeAdLoaderSearch;
        }

        NativeAdLoader nativeAdLoader = new NativeAdLoader(context);
        nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                // Here context is this method's parameter, not the field, so the broadcast goes
                // through the context of the call that created the loader.
                if (context != null) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ADS_SEARCH_LOADED"));
                }
                nativeAdsSearchLoading = false;
            }

            @Override
            public void onAdLoaded(@NonNull NativeAd nativeAd) {
                nativeAdSearch = nativeAd;
                if (context != null) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ADS_SEARCH_LOADED"));
                }
                nativeAdsSearchLoading = false;
            }
        });
        return nativeAdLoader;
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * second read inside the lock stops two threads that both saw null from each creating one.
     * Copying into a local means the volatile field is read once on the fast path.
     */
    public static AdsManager getInstance() {
        AdsManager localInstance = instance;
        if (localInstance == null) {
            synchronized (AdsManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new AdsManager();
                }
            }
        }
        return localInstance;
    }

    /**
     * A null argument is ignored, so an Activity stored earlier is kept rather than cleared. The
     * stored Activity is what loadInterstitial(), loadNativeBack(), loadNativeSearch() and
     * showAds() use, and showAds casts it to Activity.
     */
    public void checkNonEmptyContext(Activity activity) {
        if (activity != null) {
            context = activity;
        }
    }

    /**
     * Reads the "isPremium" preference, which is false when unset.
     */
    public boolean isPremium(Context context) {
        return AppPreferences.getInstance(context).getBoolean("isPremium");
    }

    // CREATE AND LOAD AD
    private void loadInterstitialAd() {
        // Creating ad request
        if (mInterstitialAdLoader != null) {
            // Reuses the loader and listener set up by loadInterstitial, so nothing happens until
            // that has run once. It neither checks nor sets interstitialAdsLoading, so the refetch
            // from the dismissal callback in showAds runs regardless of the flag.
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(INTERSTITIAL_ADS_ID).build();
            mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    /**
     * Only the reference is cleared, so getNativeAdBack returns null until a later loadNativeBack
     * finishes.
     */
    public void destroyNativeBack() {
        if (nativeAdBack != null) {
            nativeAdBack = null;
        }
    }

    public AppOpenAd getAppOpen() {
        if (mAppOpenAd != null) {
            return mAppOpenAd;
        }
        return null;
    }

    public NativeAd getNativeAdBack() {
        if (nativeAdBack != null) {
            return nativeAdBack;
        }
        return null;
    }

    public NativeAd getNativeAdSearch() {
        if (nativeAdSearch != null) {
            return nativeAdSearch;
        }
        return null;
    }

    /**
     * True from the moment an interstitial loads until its dismissal clears it.
     */
    public boolean haveAdsToShow() {
        if (mInterstitialAd != null) {
            return true;
        }
        return false;
    }

    public boolean haveVideoAdsToShow() {
        if (mRewardedAd != null) {
            return true;
        }
        return false;
    }

    /**
     * Creates a fresh loader on every call and has no loading flag; each success overwrites
     * mAppOpenAd, and a failure leaves it unchanged.
     */
    public void loadAppOpen(Application context) {
        final AppOpenAdLoader appOpenAdLoader = new AppOpenAdLoader(context);
        final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(APP_OPEN_ADS_ID).build();
        appOpenAdLoader.setAdLoadListener(new AppOpenAdLoadListener() {
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {

            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                mAppOpenAd = appOpenAd;
            }

        });
        appOpenAdLoader.loadAd(adRequestConfiguration);
    }

    /**
     * When no interstitial request is pending, builds a new loader bound to the given context and
     * starts a request through loadInterstitialAd. The loader is kept, so the refetch after a
     * dismissal goes through this same listener.
     */
    public void loadInterstitial(Context context) {
        if (!interstitialAdsLoading) {
            interstitialAdsLoading = true;
            mInterstitialAdLoader = new InterstitialAdLoader(context);
            mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdFailedToLoad(@NonNull final AdRequestError error) {
                    interstitialAdsLoading = false;
                }

                @Override
                public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    interstitialAdsLoading = false;
                }
            });

            // Must follow the listener setup above, since loadInterstitialAd only starts the
            // request and the result arrives through that listener.
            loadInterstitialAd();
        }
    }

    /**
     * Uses the Activity stored by checkNonEmptyContext; with none stored, null is passed on to the
     * loader constructor.
     */
    public void loadInterstitial() {
        loadInterstitial(context);
    }

    public void loadNativeBack() {
        loadNativeBack(context);
    }

    public void loadNativeSearch() {
        loadNativeSearch(context);
    }

    public void loadNativeBack(Context context) {
        if (!nativeAdsBackLoading) {
            nativeAdsBackLoading = true;
            // The first call creates the loader and later calls get the stored one back, so the
            // context passed here matters only once.
            mNativeAdLoaderBack = createNativeAdLoaderBack(context);
            if (mNativeAdLoaderBack != null) {
                mNativeAdLoaderBack.loadAd(new NativeAdRequestConfiguration.Builder(NATIVE_BACK_ADS_ID).build());
            }
        }
    }

    public void loadNativeSearch(Context context) {
        if (!nativeAdsSearchLoading) {
            nativeAdsSearchLoading = true;
            mNativeAdLoaderSearch = createNativeAdLoaderSearch(context);
            if (mNativeAdLoaderSearch != null) {
                mNativeAdLoaderSearch.loadAd(new NativeAdRequestConfiguration.Builder(NATIVE_SEARCH_ADS_ID).build());
            }
        }
    }

    /**
     * A new loader replaces the previous one on each call that passes the guard. The flag is set
     * only after the listener is attached, but the effect is the same as in the other loaders: one
     * pending rewarded request at a time.
     */
    public void loadRewarded(Context context) {
        if (!rewardedAdsLoading) {
            mRewardedAdLoader = new RewardedAdLoader(context);
            mRewardedAdLoader.setAdLoadListener(new RewardedAdLoadListener() {
                @Override
                public void onAdFailedToLoad(@NonNull final AdRequestError error) {
                    rewardedAdsLoading = false;
                }

                @Override
                public void onAdLoaded(@NonNull final RewardedAd rewardedAd) {
                    mRewardedAd = rewardedAd;
                    rewardedAdsLoading = false;
                }
            });

            rewardedAdsLoading = true;

            // Creating ad request
            if (mRewardedAdLoader != null) {
                final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(REWARDED_ADS_ID).build();
                mRewardedAdLoader.loadAd(adRequestConfiguration);
            }
        }
    }

    // SHOW AD
    public void showAds() {
        showAds(context);
    }

    /**
     * context must be an Activity because the ad is shown through a cast; with no loaded
     * interstitial the call does nothing. The event listener is replaced on every show.
     */
    public void showAds(Context context) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdClicked() {

                }


                @Override
                public void onAdDismissed() {
                    // Clears the listener and the ad so that haveAdsToShow turns false at once,
                    // then requests the next interstitial with the existing loader.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.setAdEventListener(null);
                        mInterstitialAd = null;
                    }
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShow(@NonNull AdError adError) {

                }

                @Override
                public void onAdImpression(@Nullable ImpressionData impressionData) {

                }

                @Override
                public void onAdShown() {
                }

            });

            mInterstitialAd.show((Activity) context);
        }
    }

    public void showAppOpen(Activity activity) {
        if (mAppOpenAd != null) {
            final AppOpenAdEventListener appOpenAdEventListener = new AppOpenAdEventListener() {
                @Override
                public void onAdClicked() {

                }

                // Discards the used ad and requests a new one through the Application, which must
                // be a MainApplication for the cast to pass.
                @Override
                public void onAdDismissed() {
                    clearAppOpenAd();
                    final MainApplication app = (MainApplication) activity.getApplication();
                    loadAppOpen(app);
                }

                @Override
                public void onAdFailedToShow(@NonNull AdError adError) {

                }

                @Override
                public void onAdImpression(@Nullable ImpressionData impressionData) {

                }

                @Override
                public void onAdShown() {

                }

            };
            mAppOpenAd.setAdEventListener(appOpenAdEventListener);

            mAppOpenAd.show(activity);
        }
    }

    /**
     * context must be an Activity for the show cast; the listener captures the same context for
     * the reward broadcast and for the reload after dismissal.
     */
    public void showRewardedAds(Context context) {
        if (mRewardedAd != null) {
            mRewardedAd.setAdEventListener(new RewardedAdEventListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissed() {
                    if (mRewardedAd != null) {
                        mRewardedAd.setAdEventListener(null);
                        mRewardedAd = null;
                    }
                    // loadRewarded builds a new loader, so the next rewarded ad is bound to this
                    // same context.
                    loadRewarded(context);
                }

                @Override
                public void onAdFailedToShow(@NonNull AdError adError) {

                }

                @Override
                public void onAdImpression(@Nullable ImpressionData impressionData) {

                }

                @Override
                public void onAdShown() {

                }

                // The reward is passed on as the local broadcast "PREMIUM_REWARD"; the Reward's
                // amount and type are not read.
                @Override
                public void onRewarded(@NonNull Reward reward) {
                    if (context != null) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("PREMIUM_REWARD"));
                    }
                }
            });

            mRewardedAd.show((Activity) context);
        }
    }

}
