package com.pelribex.moghadammadahi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pandora.Pandora;

import org.robolectric.Robolectric;

/** What the screen tests share: a fresh start, the next screen, and which ad views show. */
final class Screens {

    /** Pandora and the list's highlight are static, so each test starts them afresh. */
    static Pandora reset() {
        MenuActivty.SELECTED_POSITION = -1;
        Pandora p = Pandora.get();
        p.exchangeAds = false;
        p.bannerCode = p.splashCode = p.applistCode = 0;
        p.bannerCodeReady = p.applistStatusReady = p.applistStatus = p.spacialApplistReady = p.spacialApplist = false;
        p.rateAddressReady = p.shareAddressReady = false;
        p.rateAddress = p.shareAddress = null;
        return p;
    }

    static MyList start() {
        return Robolectric.buildActivity(MyList.class).setup().get();
    }

    /** Starts the screen that {@code from} asked for, which must be {@code type}. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names of the ad views that show, in layout order. */
    static String ads(Activity a) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.appbrain_icon, R.id.pandora_banner, R.id.appbrain, R.id.adView}) {
            if (a.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.append(a.getResources().getResourceEntryName(id)).append(' ');
            }
        }
        return shown.toString().trim();
    }
}
