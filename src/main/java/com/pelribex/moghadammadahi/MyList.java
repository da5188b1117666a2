/*
 * Main menu screen whose buttons open the media list, a rate dialog, a share chooser, the privacy
 * link, Pandora's app list and an interstitial. onResume sets button visibility through
 * checkBtnAds and Pandora's readiness flags, then picks the visible banner with the same rules as
 * MenuActivty. Its exchange-ads branch also creates the AdMob interstitial that the ads button
 * shows. Back press may display Pandora's end splash before the default handling runs.
 */
package com.pelribex.moghadammadahi;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.appbrain.AdId;
import com.appbrain.AppBrainBanner;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pandora.Banner.ad;
import com.pandora.Pandora;

public class MyList extends AppCompatActivity  {
    /**
     * Nothing in this class hides rate or share; they are only made visible, once Pandora reports
     * their addresses ready.
     */
    ImageView rate,share,appBtn,adsBtn;
    ImageView music,privacy;
    View parentLayout;
    ad pandora_banner;

    ImageView appbrain_icon;
    private AppBrainBanner appBrain;

    int mDoubleBackToExitPressed =1;

    private AdView mAdView;
    /**
     * Assigned only in onResume's exchange-ads branch. The ads button handler calls isLoaded
     * without a null check, so it relies on that branch having run; checkBtnAds shows that button
     * under the same showExchangeAds() condition.
     */
    private InterstitialAd mInterstitialAd;
    private InterstitialBuilder interstitialBuilder;

    /**
     * Preferences file "setting", shared by name with MenuActivty; here the rate dialog writes the
     * "dad" flag.
     */
    private SharedPreferences sp;

    /**
     * adsBtn follows showExchangeAds() directly, and appBtn is hidden when the applist code is not
     * positive. Otherwise appBtn is shown if the applist status is ready and true, with one
     * recheck after 4 seconds when it is not ready yet. Separately, after 20 seconds, it is shown
     * if the special applist is ready and true.
     */
    public void checkBtnAds(){
        if (Pandora.get().showExchangeAds()){
            adsBtn.setVisibility(View.VISIBLE);
        } else {
            adsBtn.setVisibility(View.GONE);
        }

        if (Pandora.get().get_Applist_Code() > 0){
            if (Pandora.get().is_ApplistStatus_Ready()){
                if (Pandora.get().get_ApplistStatus()){
                    appBtn.setVisibility(View.VISIBLE);
                }
            } else {
                // A Handler built without a Looper argument binds to the calling thread's Looper;
                // from onResume that is the main thread, so these runnables may touch views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Pandora.get().is_ApplistStatus_Ready()){
                            if (Pandora.get().get_ApplistStatus()){
                                appBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, 4000);
            }

            // Queued on every call, so each resume schedules another 20-second check, which runs
            // even if the 4-second check already showed the button.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Pandora.get().is_SpacialApplist_Ready()){
                        if (Pandora.get().get_spacialApplist()){
                            appBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, 20000);


        } else {
            appBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {

        checkBtnAds();

        // The rate button appears once Pandora marks the rate address ready and then stays
        // visible.
        if (Pandora.get().is_RateAddress_Ready() && !Pandora.get().get_RateAddress().equals(null)) {
            rate.setVisibility(View.VISIBLE);
        }

        if (Pandora.get().is_ShareAddress_Ready() && !Pandora.get().get_ShareAddress().equals(null)) {
            share.setVisibility(View.VISIBLE);
        }

        // Same banner choice as MenuActivty.onResume: with exchange ads, the AdMob banner and
        // interstitial start loading here, and without a positive banner code or exchange ads only
        // a log line is written.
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

                // A new interstitial replaces the earlier one on each resume.
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_fullscreen_banner));
                mInterstitialAd.loadAd(new AdRequest.Builder().setMaxAdContentRating(getResources().getString(R.string.content_rating)).build());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Reloading after every close lets the ads button find a loaded ad again
                        // on a later tap.
                        mInterstitialAd.loadAd(new AdRequest.Builder().setMaxAdContentRating(getResources().getString(R.string.content_rating)).build());
                    }
                });

                // If the AdMob banner fails, Pandora's banner is shown when its code is ready;
                // otherwise the AppBrain banner is shown with its icon.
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

                // Chosen before the AdMob load ends: code 1 shows Pandora, and any other ready
                // code shows AdMob while it is loading and Pandora otherwise. A code that is not
                // ready shows AdMob and leaves any switch to the failure listener.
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

    @Override
    public void onBackPressed() {
        // With exchange ads, the end splash is displayed only when the splash code is positive;
        // without them, it is always displayed. The default back handling follows in every case.
        if (Pandora.get().showExchangeAds()){
            if (Pandora.get().get_Splash_Code() > 0){
                Pandora.get().displayEndSplash();
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }

        } else {
            Pandora.get().displayEndSplash();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu);

        sp = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);

        appBtn = findViewById(R.id.app);
        adsBtn = findViewById(R.id.ads);
        rate = findViewById(R.id.rate);
        share = findViewById(R.id.share);
        privacy = findViewById(R.id.privacy);

        pandora_banner = findViewById(R.id.pandora_banner);
        appBrain = findViewById(R.id.appbrain);
        mAdView = findViewById(R.id.adView);
        appbrain_icon = findViewById(R.id.appbrain_icon);




        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyList.this);
                builder.setTitle(R.string.rate_name);
                builder.setMessage(R.string.message);
                // The dialog has only a neutral button. startActivity runs before the "dad" flag
                // is written, so if no app handles the rate address, the ActivityNotFoundException
                // it throws leaves the flag unset.
                builder.setNeutralButton("بله", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Pandora.get().get_RateAddress())));
                        sp.edit().putBoolean("dad",true).apply();
                    }
                });
                builder.create().show();

            }
        });

        adsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when showExchangeAds() is true: the AdMob interstitial if it is
                // loaded, otherwise an AppBrain home-screen interstitial that is preloaded and
                // shown at once.
                if ( Pandora.get().get_Splash_Code() > 0 || Pandora.get().showExchangeAds() ){
                    if ( Pandora.get().showExchangeAds() ){
                        if (mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        } else {
                            interstitialBuilder = InterstitialBuilder
                                    .create()
                                    .setAdId(AdId.HOME_SCREEN)
                                    .preload(MyList.this);
                            interstitialBuilder.show(MyList.this);
                        }
                    }
                }
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy link comes from a string resource and opens in whichever app handles
                // that URI.
                String url = getString(R.string.privacy_link);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text share: the subject is a single space, and the body is the fixed
                // message followed by Pandora's share address, padded with blank lines.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, " ");
                String sAux = "\n"+" من این برنامه را نصب کردم ... شما هم امتحان کنید"+" \n\n";
                sAux += Pandora.get().get_ShareAddress()+"\n\n";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                // createChooser always shows the picker, titled "choose one", even when a default
                // share app exists.
                startActivity(Intent.createChooser(i, "choose one"));
            }
        });


        parentLayout = findViewById(android.R.id.content);




        music=findViewById( R.id.music );
        music.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the media list screen.
                Intent intent = new Intent(getApplicationContext(), MenuActivty.class);
                startActivity(intent);
            }
        } );

        appBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pandora shows its own app list.
                Pandora.get().displayAppList();
            }
        });


    }
    
}
