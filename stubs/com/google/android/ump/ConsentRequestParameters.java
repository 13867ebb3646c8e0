// Stand-in for the User Messaging Platform, which no registry here serves: only the members the app calls.
package com.google.android.ump;

/** What an update asks about; the stand-in's update needs none of it. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
