// Stand-in for the AppBrain SDK's interstitial: no ad is served here, so show() has none to show.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class InterstitialBuilder {

    private AdId adId;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        this.adId = adId;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        return this;
    }

    public boolean show(Context context) {
        Log.i("AppBrain", "interstitial " + adId + ": no ad to show");
        return false;
    }
}
