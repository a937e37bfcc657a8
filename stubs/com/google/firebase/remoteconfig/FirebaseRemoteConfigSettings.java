// Stand-in for Firebase Remote Config settings: developer mode and minimum fetch interval.
package com.google.firebase.remoteconfig;

/**
 * There are no public getters here, unlike the real settings class.
 */
public class FirebaseRemoteConfigSettings {

    final boolean developerMode;
    final long minimumFetchIntervalSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        this.developerMode = builder.developerMode;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    // Builder of the settings.
    public static class Builder {

        private boolean developerMode;
        private long minimumFetchIntervalSeconds = 12 * 3600L;

        public Builder() {
        }

        public Builder setDeveloperModeEnabled(boolean enabled) {
            developerMode = enabled;
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
