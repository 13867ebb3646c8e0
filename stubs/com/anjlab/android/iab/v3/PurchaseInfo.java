// Stand-in for the anjlab in-app billing library, which no registry here serves: only the members the app calls.
package com.anjlab.android.iab.v3;

/** The details of a purchase; the app reads none of them. */
public class PurchaseInfo {
}
