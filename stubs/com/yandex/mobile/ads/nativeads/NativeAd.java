// Stand-in for Yandex Mobile Ads, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.nativeads;

/** A loaded native ad; the app only holds it. */
public class NativeAd {
}
