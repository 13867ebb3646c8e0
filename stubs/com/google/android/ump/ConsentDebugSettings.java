// Stand-in for the User Messaging Platform, which no registry here serves: only the members the app calls.
package com.google.android.ump;

import android.content.Context;

/** Debug geography and test devices; the app sets none, so it carries nothing here. */
public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
