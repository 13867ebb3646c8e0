// Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads.initialization;

/** The state of each ad network adapter; the app reads no member of it. */
public interface InitializationStatus {
}
