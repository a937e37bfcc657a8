// Stand-in for Firebase Remote Config settings: developer mode and minimum fetch interval.
package com.google.firebase.remoteconfig;

public class g {

    final boolean developerMode;
    final long minimumFetchIntervalSeconds;

    g(a_2 builder) {
        this.developerMode = builder.developerMode;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    // Builder of the settings.
    public static class a_2 {

        private boolean developerMode;
        private long minimumFetchIntervalSeconds = 12 * 3600L;

        public a_2() {
        }

        // setDeveloperModeEnabled
        public a_2 a(boolean enabled) {
            developerMode = enabled;
            return this;
        }

        // setMinimumFetchIntervalInSeconds
        public a_2 a(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        // build
        public g a() {
            return new g(this);
        }
    }
}
