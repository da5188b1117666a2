/*
 * Robolectric tests of the media list, MenuActivty, reached by tapping MyList's music button and
 * then starting the intent it asked for through Screens.next. Each test starts from Screens.reset,
 * which clears the shared Pandora answers and the static highlight, and sets only the Pandora
 * fields it needs before the list opens. The tests check the row text against MyContent and a
 * fixed set of times, the ad views that show, the count of row taps kept under "ads" in the
 * "setting" preferences, the highlight drawables, and the player and sources screens that taps
 * start.
 */
package com.pelribex.moghadammadahi;

import static com.pelribex.moghadammadahi.Screens.ads;
import static com.pelribex.moghadammadahi.Screens.idle;
import static com.pelribex.moghadammadahi.Screens.next;
import static com.pelribex.moghadammadahi.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pandora.Pandora;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MenuActivtyTest {

    private Pandora pandora;

    @Before
    public void setUp() {
        pandora = Screens.reset();
    }

    /** The media list, opened from the app's start by its music button. */
    private static MenuActivty openList() {
        MyList menu = start();
        menu.findViewById(R.id.music).performClick();
        return next(menu, MenuActivty.class);
    }

    /**
     * Idles the main looper before reading, so work already posted to it has run. AdView.loadAd
     * posts its no-fill failure there, for example. The position is a child index of the ListView,
     * so it matches the item index only while the list is not scrolled.
     */
    private static View row(MenuActivty list, int position) {
        idle();
        return list.getListView().getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id that Robolectric's shadow records for the drawable, so a test can
     * tell bt1 from musicbt.
     */
    private static int background(View row) {
        return shadowOf(row.getBackground()).getCreatedFromResId();
    }

    @Test
    public void listShowsEveryItemWithItsTime() {
        MenuActivty list = openList();
        // Times are compared to rows by index, because the first and third rows share the same
        // time.
        String[] times = {"00:01", "00:02", "00:01"};
        // The row count must equal times.length, so a new item in MyContent also needs a new time
        // here.
        assertEquals(times.length, list.getListView().getChildCount());
        for (int i = 0; i < times.length; i++) {
            assertEquals(MyContent.getModelList().get(i).getText(), text(row(list, i), R.id.label));
            assertEquals(times[i], text(row(list, i), R.id.time));
        }
    }

    @Test
    public void exchangeAdsFallBackToAppBrainWhenAdMobFails() {
        pandora.exchangeAds = true;
        // The list's setup idles the main looper, which delivers AdMob's no-fill failure, so with
        // exchange ads on only the AppBrain icon and banner are left showing.
        assertEquals("appbrain_icon appbrain", ads(openList()));
    }

    @Test
    public void everyThirdRowTapReachesTheInterstitial() {
        pandora.exchangeAds = true;
        MenuActivty list = openList();
        row(list, 0).performClick();
        row(list, 0).performClick();
        // The first two taps log nothing under AppBrain. The third reaches
        // InterstitialBuilder.show, whose only trace is one log under that tag, and the stored
        // "ads" counter then reads 3.
        assertEquals(0, ShadowLog.getLogsForTag("AppBrain").size());
        row(list, 0).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("AppBrain").size());
        assertEquals(3, list.getSharedPreferences("setting", 0).getInt("ads", 0));
    }

    @Test
    public void exchangeAdsTurnedOnAfterResumeFallBackToAppBrainOnTheThirdTap() {
        MenuActivty list = openList();
        row(list, 0).performClick();
        row(list, 0).performClick();
        // The flag is set only after two taps, but the third tap still falls back to AppBrain. The
        // list must therefore read it at tap time and not only when it opened.
        pandora.exchangeAds = true;
        row(list, 0).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("AppBrain").size());
    }

    @Test
    public void rowTapOpensThePlayerAndMovesTheHighlight() {
        // The MediaPlayer shadow needs media info for each source that MediaActivity's create
        // gives it. This provider answers every source with 2000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MenuActivty list = openList();
        row(list, 1).performClick();
        // Tapping row 1 gives it bt1 and returns row 0 to musicbt. The last tap below swaps them
        // back, so only one row is highlighted at a time.
        assertEquals(R.drawable.bt1, background(row(list, 1)));
        assertEquals(R.drawable.musicbt, background(row(list, 0)));

        MediaActivity player = next(list, MediaActivity.class);
        // The tapped position goes out as the "position" extra. MediaActivity uses it as an index
        // into routs.xml, so the name and time shown come from the second route.
        assertEquals(1, player.getIntent().getIntExtra("position", -1));
        assertEquals("مداحی ۲", text(player.getWindow().getDecorView(), R.id.name));
        assertEquals("00:02", text(player.getWindow().getDecorView(), R.id.time));
        ShadowMediaPlayer sound = shadowOf(player.player);
        // MediaPlayer.create with a raw resource id is recorded as an android.resource address, so
        // the played sound is expected to be R.raw.sound2.
        assertEquals(DataSource.toDataSource("android.resource://" + player.getPackageName() + "/" + R.raw.sound2), sound.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());

        row(list, 0).performClick();
        assertEquals(R.drawable.bt1, background(row(list, 0)));
        assertEquals(R.drawable.musicbt, background(row(list, 1)));
    }

    @Test
    public void manbaOpensTheSources() {
        MenuActivty list = openList();
        list.findViewById(R.id.manba).performClick();
        InfoActivity info = next(list, InfoActivity.class);
        // manba is expected to open InfoActivity, whose info view shows R.string.info.
        assertEquals(info.getString(R.string.info), text(info.getWindow().getDecorView(), R.id.info));
    }
}
