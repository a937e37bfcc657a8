// Stand-in for the ad service's ad request and its builder.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    // Builder for an (empty) ad request.
    public static class Builder {

        public Builder() {
        }

        // Build the request.
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
