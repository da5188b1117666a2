// Stand-in for the Google Mobile Ads SDK's ad request.
package com.google.android.gms.ads;

public class AdRequest {

    /** The failure code of a request that no ad server filled. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public Builder setMaxAdContentRating(String maxAdContentRating) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
