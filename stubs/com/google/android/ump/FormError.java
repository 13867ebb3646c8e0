// Stand-in for the User Messaging Platform, which no registry here serves: only the members the app calls.
package com.google.android.ump;

/** An error of the consent update or form; the stand-in never reports one. */
public class FormError {
}
