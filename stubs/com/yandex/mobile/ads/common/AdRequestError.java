// Stand-in for Yandex Mobile Ads, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.common;

/** Reported when an ad fails to load; the app reads no member of it. */
public class AdRequestError {
}
