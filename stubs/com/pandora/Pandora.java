// Stand-in for the Pandora ad and app-list SDK, which no registry serves: a service that has
// answered nothing yet. Its answers are plain fields that a test or a run sets.
package com.pandora;

import android.util.Log;

public class Pandora {

    private static final Pandora INSTANCE = new Pandora();

    public boolean exchangeAds;
    public int bannerCode, splashCode, applistCode;
    public boolean bannerCodeReady, applistStatusReady, applistStatus, spacialApplistReady, spacialApplist;
    public boolean rateAddressReady, shareAddressReady;
    public String rateAddress, shareAddress;

    public static Pandora get() {
        return INSTANCE;
    }

    public boolean showExchangeAds() {
        return exchangeAds;
    }

    public int get_Banner_Code() {
        return bannerCode;
    }

    public boolean is_Banner_Code_Ready() {
        return bannerCodeReady;
    }

    public int get_Splash_Code() {
        return splashCode;
    }

    public int get_Applist_Code() {
        return applistCode;
    }

    public boolean is_ApplistStatus_Ready() {
        return applistStatusReady;
    }

    public boolean get_ApplistStatus() {
        return applistStatus;
    }

    public boolean is_SpacialApplist_Ready() {
        return spacialApplistReady;
    }

    public boolean get_spacialApplist() {
        return spacialApplist;
    }

    public boolean is_RateAddress_Ready() {
        return rateAddressReady;
    }

    public String get_RateAddress() {
        return rateAddress;
    }

    public boolean is_ShareAddress_Ready() {
        return shareAddressReady;
    }

    public String get_ShareAddress() {
        return shareAddress;
    }

    public void displayEndSplash() {
        Log.i("Pandora", "displayEndSplash: no end splash to show");
    }

    public void displayAppList() {
        Log.i("Pandora", "displayAppList: no app list to show");
    }
}
