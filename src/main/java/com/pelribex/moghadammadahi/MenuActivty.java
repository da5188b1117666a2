/*
 * Shows a full-screen list of media rows above a set of ad banners. Each row's label comes from
 * MyContent's model list and its time from the matching time element of the routs.xml asset.
 * Tapping a row bumps a tap counter in the "setting" preferences and may show an interstitial on
 * every third tap. It then stores the row in the static SELECTED_POSITION and opens MediaActivity
 * with that position. onResume picks which of the Pandora banner, the AdMob AdView and the
 * AppBrain banner with its icon is visible, based on Pandora's flags, and its exchange-ads branch
 * creates the AdMob interstitial that row taps can show.
 */
package com.pelribex.moghadammadahi;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AdId;
import com.appbrain.AdListAdapter;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pandora.Banner.ad;
import com.pandora.Pandora;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * List screen of media rows. MediaAdapter builds the rows, and AppBrain's wrapped adapter adds ad rows among
 * them.
 */
public class MenuActivty extends ListActivity{

    /**
     * Index of the last tapped row. It is static, so it outlives this activity and every new MediaAdapter
     * instance. -1 means no row is highlighted.
     */
    public static int SELECTED_POSITION = -1;
    AdListAdapter adAdapter;
    Context context;
    /**
     * Read by position in MediaAdapter.getView, so it needs an entry for every position the
     * adapter reports.
     */
    private ArrayList<Model> mModelList;

    Typeface font;
    /**
     * Replaced on every getView call by a fresh parse of routs.xml; its time list is read with the
     * same position as the model list.
     */
    MyXml route;

    /**
     * Preferences file "setting", shared by name with MyList; here only the "ads" key is used, as
     * a row-tap counter that persists across launches.
     */
    private SharedPreferences sp;


    ImageView appbrain_icon;


    ad pandora_banner;
    private AppBrainBanner appBrain;

    private InterstitialBuilder interstitialBuilder;
    private AdView mAdView;
    /**
     * Stays null until onResume takes the exchange-ads branch; after that, each such resume
     * replaces it.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so the no-title
        // and full-screen setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.test);


        sp = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);

        pandora_banner = findViewById(R.id.pandora_banner);
        appBrain = findViewById(R.id.appbrain);
        mAdView = findViewById(R.id.adView);
        appbrain_icon = findViewById(R.id.appbrain_icon);


        ImageView manba = findViewById(R.id.manba);
        manba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), InfoActivity.class);
                startActivity(intent);
            }
        });

        // ListActivity requires the test layout to hold a ListView with the id android.R.id.list,
        // and getListView returns that view.
        ListView listView = getListView();

        // Prepare the list data.
        this.mModelList = MyContent.getModelList();

        // MediaAdapter supplies the content rows. The wrapper inflates list_ad, using the icon, title and
        // description ids, for the ad rows it inserts.
        this.adAdapter = AppBrain.getAds().wrapListAdapter(this, new MediaAdapter(), R.layout.list_ad, R.id.icon, R.id.title, R.id.description);
        listView.setAdapter(this.adAdapter);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Left empty on purpose, because taps are handled by each row's panel listener set in
     * MediaAdapter.getView.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id){
    }

    /**
     * Each getView call inflates a new row, fills its label and time, and paints its panel as
     * selected or not. It also wires the panel tap that counts taps, may show an interstitial and
     * opens MediaActivity.
     */
    class MediaAdapter extends ArrayAdapter<Model>
    {
        public MediaAdapter() {
            // The item count is the size of MyContent.getModelList(). getView also indexes
            // mModelList and route.time by the same position, so both need at least that many
            // entries or get(position) throws IndexOutOfBoundsException.
            super(MenuActivty.this,R.layout.adapter_media,MyContent.getModelList());
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent)
        {
            LayoutInflater in = getLayoutInflater();

            // convertView is not reused, so every call builds a fresh row; attachToRoot is false
            // because the ListView adds the returned row itself.
            View row = in.inflate(R.layout.adapter_media,parent, false);

            TextView txtname = row.findViewById(R.id.label);
            TextView txttime = row.findViewById(R.id.time);
            final RelativeLayout lay = row.findViewById(R.id.panel_content);

            txtname.setTypeface(font);
            txttime.setTypeface(font);


            // routs.xml is reopened and parsed for every row drawn, and the result replaces the
            // activity-wide route field.
            route = new MyXml(context);
            try {
                XmlPullParserFactory pullparserfactory;
                try {
                    pullparserfactory = XmlPullParserFactory.newInstance();
                    //Declare XMLPullParser
                    XmlPullParser parser;
                    // route.time is assigned only inside MyParseXML, so the time lookup below
                    // depends on this parse being reached; parse and I/O errors here are only
                    // logged.
                    try {
                        parser = pullparserfactory.newPullParser();

                        //Get InputStream of XML file Store in assets folder
                        InputStream in_s = getAssets().open("routs.xml");
                        // With namespace processing off, getName returns tag names as written,
                        // prefix included, and MyParseXML compares them case-insensitively.
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

                        //Set InputStream to Parser
                        parser.setInput(in_s, null);

                        //Invoke XMLParser
                        route.MyParseXML ( parser );
                        in_s.close();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            //get the current item from the list of model objects by position.
            Model dm = mModelList.get(position);
            txtname.setText(dm.getText());
            // Example: the row at position 2 shows the text of the third time element in
            // routs.xml, counting across the whole document in order.
            txttime.setText(route.time.get(position));

            // Because SELECTED_POSITION is static, the last tapped row stays highlighted when this
            // screen opens again. Example: after a tap on row 4, row 4 gets bt1 and every other
            // row gets musicbt.
            if (SELECTED_POSITION == position){
                lay.setBackgroundResource(R.drawable.bt1);
            }else{
                lay.setBackgroundResource(R.drawable.musicbt);
            }

            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // apply updates the in-memory value at once, so the next getInt already sees
                    // the increment. Example: a counter of 2 becomes 3 on this tap, and 3 % 3 is
                    // 0, so an interstitial is tried; taps that bring it to 4 and 5 are not.
                    sp.edit().putInt("ads",sp.getInt("ads",0) + 1).apply();
                    if (sp.getInt("ads",0) % 3 == 0) {
                        // Nothing is shown unless showExchangeAds() returns true; a positive
                        // splash code alone passes this test but not the inner one.
                        if (Pandora.get().get_Splash_Code() > 0 || Pandora.get().showExchangeAds()) {
                            if (Pandora.get().showExchangeAds()) {
                                // mInterstitialAd is assigned only in onResume's showExchangeAds
                                // branch. When it is not assigned yet or has no ad loaded, an
                                // AppBrain interstitial is shown instead.
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    // AppBrain fallback: the interstitial is built with the
                                    // home-screen ad id, preloaded and shown straight away.
                                    interstitialBuilder = InterstitialBuilder.create().setAdId(AdId.HOME_SCREEN).preload(MenuActivty.this);
                                    interstitialBuilder.show(MenuActivty.this);
                                }
                            }
                        }
                    }
                    // The tapped panel is highlighted at once; notifyDataSetChanged below signals
                    // the change so redrawn rows take their background from the new
                    // SELECTED_POSITION.
                    lay.setBackgroundResource(R.drawable.bt1);

                    SELECTED_POSITION = position;

                    //start a new Activity
                    Intent intent = new Intent(MenuActivty.this,MediaActivity.class);
                    // MediaActivity receives this adapter position as the "position" int extra.
                    intent.putExtra("position",position);
                    startActivity(intent);

                    notifyDataSetChanged();
                }
            });

            return(row);
        }
    }


    @Override
    protected void onResume() {

        // When neither a positive banner code nor exchange ads apply, only a log line is written
        // and the ad views keep their current visibility.
        if (Pandora.get().get_Banner_Code() > 0 || Pandora.get().showExchangeAds()) {
            if (!Pandora.get().showExchangeAds()) { //show pandora ads
                if (Pandora.get().get_Banner_Code() > 0) {
                    pandora_banner.setVisibility(View.VISIBLE);
                    mAdView.setVisibility(View.GONE);
                    appBrain.setVisibility(View.GONE);
                    appbrain_icon.setVisibility(View.GONE);
                }
            } else {
                // show admob
                AdRequest adRequest = new AdRequest.Builder()
                        .setMaxAdContentRating(getResources().getString(R.string.content_rating))
                        .build();

                mAdView.loadAd(adRequest);

                // A new interstitial is created and starts loading on each resume, replacing any
                // earlier one held by the field.
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_fullscreen_banner));
                mInterstitialAd.loadAd(new AdRequest.Builder().setMaxAdContentRating(getResources().getString(R.string.content_rating)).build());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Loading again after each close keeps an ad available for the next tap
                        // that reaches the show call.
                        mInterstitialAd.loadAd(new AdRequest.Builder().setMaxAdContentRating(getResources().getString(R.string.content_rating)).build());
                    }
                });

                // If the AdMob banner fails to load, the Pandora banner takes over when its code
                // is ready; otherwise the AppBrain banner and its icon are shown together.
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // Code to be executed when an ad request fails.
                        if (Pandora.get().is_Banner_Code_Ready()) {
                            mAdView.setVisibility(View.GONE);
                            pandora_banner.setVisibility(View.VISIBLE);
                            appBrain.setVisibility(View.GONE);
                            appbrain_icon.setVisibility(View.GONE);
                        } else {
                            appBrain.setVisibility(View.VISIBLE);
                            appbrain_icon.setVisibility(View.VISIBLE);
                            pandora_banner.setVisibility(View.GONE);
                            mAdView.setVisibility(View.GONE);
                        }
                    }
                });

                // This is the initial choice, made before the AdMob load finishes. Banner code 1
                // shows Pandora. Any other ready code shows AdMob while it is still loading and
                // Pandora otherwise. A code that is not ready shows AdMob, which the failure
                // listener may later replace.
                if (Pandora.get().is_Banner_Code_Ready()) {
                    if (Pandora.get().get_Banner_Code() == 1) {
                        pandora_banner.setVisibility(View.VISIBLE);
                        mAdView.setVisibility(View.GONE);
                        appBrain.setVisibility(View.GONE);
                        appbrain_icon.setVisibility(View.GONE);
                    } else {
                        if (mAdView.isLoading()) {
                            mAdView.setVisibility(View.VISIBLE);
                            pandora_banner.setVisibility(View.GONE);
                            appBrain.setVisibility(View.GONE);
                            appbrain_icon.setVisibility(View.GONE);
                        } else {
                            pandora_banner.setVisibility(View.VISIBLE);
                            mAdView.setVisibility(View.GONE);
                            appBrain.setVisibility(View.GONE);
                            appbrain_icon.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mAdView.setVisibility(View.VISIBLE);
                    pandora_banner.setVisibility(View.GONE);
                    appBrain.setVisibility(View.GONE);
                    appbrain_icon.setVisibility(View.GONE);
                }
            }
        } else {
            Log.i("checkAds","No_Ads");
        }

        super.onResume();

    }


}
