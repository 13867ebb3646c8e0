// Stand-in for Yandex Mobile Ads, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.rewarded;

/** What a watched rewarded ad grants; the app reads no member of it. */
public class Reward {
}
