/*
 * Gathers user consent through Google's User Messaging Platform, starts the Google Mobile Ads SDK,
 * and then hands ad loading to AdsManager. The ConsentInformation is fetched once, from the first
 * context given to getInstance, and gatherConsent refreshes the state that canRequestAds and
 * isPrivacyOptionsRequired then read. showPrivacyOptionsForm reopens the consent choices later.
 */
package gartavio.android.tv.remote.control.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import gartavio.android.tv.remote.control.MainApplication;

public class GoogleMobileAdsConsentManager {
private static GoogleMobileAdsConsentManager instance = null;
  private final ConsentInformation consentInformation;
  // Implement a callback to handle when consent gathering is complete.
  public interface OnConsentGatheringCompleteListener {
    void consentGatheringComplete(FormError error, boolean useAdsId);
  }
  private GoogleMobileAdsConsentManager(Context context) {
    this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
  }
  public static GoogleMobileAdsConsentManager getInstance(Context context) {
    if(instance == null) {
      instance = new GoogleMobileAdsConsentManager(context);
    }
    return instance;
  }
  /**
   * Missing consent information is treated as permission to request ads.
   */
  public boolean canRequestAds() {
    return consentInformation == null || consentInformation.canRequestAds();
  }
  /**
   * Each outcome makes one call to the listener: after the form step when the update succeeds,
   * with formError null if the form raised none, or with the update error when it fails. The
   * boolean passed is whether a consent form is available. The debug settings are built with no
   * test device or geography set.
   */
  public void gatherConsent(Activity activity, final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
    final ConsentDebugSettings debugSettings =
            new ConsentDebugSettings.Builder(activity)
                    .build();
    ConsentRequestParameters params = new ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings).build();
    consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            () -> {
              UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                      activity, formError -> {
                        onConsentGatheringCompleteListener.
                                consentGatheringComplete(formError, consentInformation.isConsentFormAvailable());
                      });
            },
            formError -> {
              onConsentGatheringCompleteListener.
                      consentGatheringComplete(formError, consentInformation.isConsentFormAvailable());
            });
  }
  // Initialize the Google Mobile Ads SDK and load ads for non-premium users.
  public void initializeMobileAdsSdk(Activity activity) {
    // When initialization completes, the Activity is stored in AdsManager before any load, because
    // the no-argument load methods read that stored context. adsLoaded is set even for premium
    // users, who skip every load. The app-open ad loads through the Application, which must be a
    // MainApplication.
    MobileAds.initialize(activity, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        AdsManager.getInstance().checkNonEmptyContext(activity);
        AdsManager.getInstance().adsLoaded = true;
        if (!AdsManager.getInstance().isPremium(activity)) {
          AdsManager.getInstance().loadInterstitial();
          MainApplication app = (MainApplication) activity.getApplication();
          AdsManager.getInstance().loadAppOpen(app);
          AdsManager.getInstance().loadNativeSearch();
          AdsManager.getInstance().loadNativeBack();
        }
      }
    });
  }
  /**
   * False when no consent information is held; otherwise true only when UMP reports the privacy
   * options as REQUIRED.
   */
  public boolean isPrivacyOptionsRequired() {
    return consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus()
            == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
  }
  public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
    UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
  }
}
