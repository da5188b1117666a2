/*
 * Robolectric tests of the start menu, MyList, each built fresh after Screens.reset, with Pandora
 * answers set as plain fields before the screen is created. They check which buttons show for
 * those answers, the ad views chosen on resume as ready codes and AdMob failures combine, the back
 * press, and the intents that the rate, share and privacy buttons start. Effects are read through
 * the ShadowLog tags that the Pandora and AppBrain classes log under, the "setting" preferences,
 * started intents, and main-looper time for delayed checks.
 */
package com.pelribex.moghadammadahi;

import static com.pelribex.moghadammadahi.Screens.ads;
import static com.pelribex.moghadammadahi.Screens.idle;
import static com.pelribex.moghadammadahi.Screens.next;
import static com.pelribex.moghadammadahi.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.pandora.Pandora;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyListTest {

    private Pandora pandora;

    @Before
    public void setUp() {
        pandora = Screens.reset();
    }

    @Test
    public void menuOpensAndMusicOpensTheList() {
        MyList menu = start();
        // With every Pandora answer cleared, music and privacy show, while rate and share stay
        // gone because their addresses are not ready.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.music).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.privacy).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rate).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.share).getVisibility());
        menu.findViewById(R.id.music).performClick();
        next(menu, MenuActivty.class);
    }

    @Test
    public void bannerIsChosenOnResume() {
        // With no exchange ads and banner code 0, no ad view shows and No_Ads is logged under
        // checkAds.
        assertEquals("", ads(start()));
        assertEquals("No_Ads", ShadowLog.getLogsForTag("checkAds").get(0).msg);

        // Code 2 without exchange ads shows the Pandora banner even though bannerCodeReady is
        // still false.
        pandora.bannerCode = 2;
        assertEquals("pandora_banner", ads(start()));

        pandora.exchangeAds = true;
        pandora.bannerCodeReady = true;
        pandora.bannerCode = 1;
        // With exchange ads on, a ready code of 1 also shows the Pandora banner.
        assertEquals("pandora_banner", ads(start()));

        // Another ready code: AdMob while it loads, then pandora_banner when it fails.
        pandora.bannerCode = 2;
        MyList menu = resumed();
        assertEquals("adView", ads(menu));
        idle();
        assertEquals("pandora_banner", ads(menu));

        // No ready code: AdMob, then the AppBrain banner and icon when it fails.
        pandora.bannerCodeReady = false;
        menu = resumed();
        assertEquals("adView", ads(menu));
        idle();
        assertEquals("appbrain_icon appbrain", ads(menu));
    }

    /** Resumed but not yet shown, which would idle the main looper and so deliver the AdMob failure. */
    private static MyList resumed() {
        return Robolectric.buildActivity(MyList.class).create().start().postCreate(null).resume().get();
    }

    @Test
    public void adsButtonShowsWithExchangeAdsAndFallsBackToAppBrain() {
        // The ads button shows only with exchange ads on. Its tap reaches the AppBrain
        // interstitial, which shows as one log under that tag.
        assertEquals(View.GONE, start().findViewById(R.id.ads).getVisibility());
        pandora.exchangeAds = true;
        View ads = start().findViewById(R.id.ads);
        assertEquals(View.VISIBLE, ads.getVisibility());
        ads.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("AppBrain").size());
    }

    @Test
    public void backPressAsksForTheEndSplashAndFinishes() {
        MyList menu = start();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        // ShadowLog keeps every entry of a test, so the count adds up across the three menus. The
        // first back press logs one Pandora line, the one with exchange ads on adds none, and the
        // third, with splash code 1, adds the second.
        assertEquals(1, ShadowLog.getLogsForTag("Pandora").size());

        pandora.exchangeAds = true;
        menu = start();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("Pandora").size());

        pandora.splashCode = 1;
        start().onBackPressed();
        assertEquals(2, ShadowLog.getLogsForTag("Pandora").size());
    }

    @Test
    public void rateDialogOpensTheRateAddressAndSavesDad() {
        // The rate button shows only when the address is both ready and set. The dialog's neutral
        // button is expected to open that address and to store dad as true.
        pandora.rateAddressReady = true;
        pandora.rateAddress = "market://details?id=com.pelribex.moghadammadahi";
        MyList menu = start();
        View rate = menu.findViewById(R.id.rate);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(menu.getString(R.string.message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Lets anything the button click posted run before the started intent and the preference
        // are checked.
        idle();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(pandora.rateAddress), opened.getData());
        assertTrue(menu.getSharedPreferences("setting", 0).getBoolean("dad", false));
    }

    @Test
    public void shareOpensAChooserWithTheMessageAndAddress() {
        // Share shows once its address is ready. It starts a chooser, and the text of the wrapped
        // intent must carry both the fixed phrase and the address.
        pandora.shareAddressReady = true;
        pandora.shareAddress = "https://example.com/app";
        MyList menu = start();
        View share = menu.findViewById(R.id.share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the failure message, so a failing run prints what was actually sent.
        assertTrue(text, text.contains("شما هم امتحان کنید") && text.contains(pandora.shareAddress));
    }

    @Test
    public void privacyOpensThePrivacyLink() {
        // Privacy depends on no Pandora answer and opens R.string.privacy_link.
        MyList menu = start();
        menu.findViewById(R.id.privacy).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(menu.getString(R.string.privacy_link)), opened.getData());
    }

    @Test
    public void appListButtonFollowsTheApplistStatus() {
        pandora.applistStatusReady = true;
        pandora.applistStatus = true;
        // A ready and accepted status still leaves the app button gone while applistCode is 0.
        // Code 1 shows it, and a tap logs displayAppList as this test's first Pandora line.
        assertEquals(View.GONE, start().findViewById(R.id.app).getVisibility());

        pandora.applistCode = 1;
        View app = start().findViewById(R.id.app);
        assertEquals(View.VISIBLE, app.getVisibility());
        app.performClick();
        assertTrue(ShadowLog.getLogsForTag("Pandora").get(0).msg.startsWith("displayAppList"));

        // A status that gets ready late is checked again after 4 seconds.
        pandora.applistStatusReady = false;
        app = start().findViewById(R.id.app);
        assertEquals(View.GONE, app.getVisibility());
        // The status is made ready only after this menu's first check. Idling the main looper for
        // 4 seconds then runs the recheck, which shows the button.
        pandora.applistStatusReady = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, app.getVisibility());

        // A rejected status, but an accepted special applist, after 20 seconds.
        pandora.applistStatus = false;
        pandora.spacialApplistReady = true;
        pandora.spacialApplist = true;
        app = start().findViewById(R.id.app);
        // applistStatusReady and applistCode 1 carry over from above. The button is still gone at
        // 19 seconds and shows one second later, which ties the special applist check to 20
        // seconds after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(View.GONE, app.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, app.getVisibility());
    }
}
