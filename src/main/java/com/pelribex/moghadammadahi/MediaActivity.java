/*
 * Shows one route and plays its sound for as long as the screen lives. The position extra picks an
 * item from the routeItems of a MyXml built with the name "routs". The item's MediaName and Time
 * fill the two text views. The item's destinationSound is looked up as a raw resource, played, and
 * the player is released in onDestroy.
 */
package com.pelribex.moghadammadahi;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Player screen of one route of routs.xml: shows its name and time and plays its sound.
 */
public class MediaActivity extends Activity {

    /**
     * Created and started in onCreate, released in onDestroy.
     */
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_media);

        // Defaults to 0, the first route, when the intent carries no "position" extra.
        int position = getIntent().getIntExtra("position", 0);

        MyXml route = new MyXml(this, "routs");

        MyModels item = route.routeItems.get(position);
        ((TextView) findViewById(R.id.name)).setText(item.MediaName);
        ((TextView) findViewById(R.id.time)).setText(item.Time);

        // destinationSound names a sound in res/raw.
        player = MediaPlayer.create(this, getResources().getIdentifier(item.destinationSound, "raw", getPackageName()));
        player.start();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources when the screen goes away, so the sound stops with it.
        player.release();
        super.onDestroy();
    }
}
