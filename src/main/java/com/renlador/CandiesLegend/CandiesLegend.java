/*
 * Hosts the Cocos2d-x game in an activity backed by the native "candies" library and places ads, a
 * rating prompt and a back-button dialog on top of it. onCreate first registers the activity with
 * AndroidNDKHelper and the static me field. It then loads an interstitial, overlays a bottom
 * banner, starts AppRate monitoring and requests a second interstitial that shows itself once
 * loaded. The banner is paused, resumed and destroyed along with the activity. The back button
 * opens a dialog to rate, share or exit.
 */
package com.renlador.CandiesLegend;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.wellenor.candylejend.R;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class CandiesLegend extends Cocos2dxActivity {
    private static final String Ad_Mob_Banner = "ca-app-pub-0000000000000000/0000000000";
    private static final String Ad_Mob_Inter = "ca-app-pub-0000000000000000/1111111111";
    private static final String LOG_TAG = "Chartboost";
    private static final String LOG_ADMOB = "Google AdMob";

    /**
     * Set in onCreate to the newest instance; the share and exit handlers start the chooser and
     * finish through it.
     */
    static CandiesLegend me = null;

    // AdMob
    private AdView adView = null;
    private FrameLayout adViewLayout = null;
    private FrameLayout rootView = null;
    /**
     * The banner is loaded only inside the branch this flag guards in _initAdMob, and that request
     * names the emulator and one hashed device as test devices.
     */
    public static final boolean AD_MOB_DEBUG = true;
    /**
     * Both loadAd and displayInterstitial assign a new instance here, so each call replaces the
     * previous one.
     */
    private InterstitialAd interstitial;



    static {
        // Runs once when the class loads, before any instance exists, so the native engine code is
        // present before onCreate starts the game.
        System.loadLibrary("candies");
    }




    /**
     * Looks up the window's content frame on the first call and returns the cached view after
     * that.
     */
    private FrameLayout GetRootView() {
        if (rootView == null) {
            rootView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return rootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity with AndroidNDKHelper so native code can direct its calls here.
        AndroidNDKHelper.SetNDKReciever(this);
        me = this;


        loadAd();
        // Must run before the listener at the end of onCreate is set, because adView stays null
        // until this method builds it.
        _initAdMob();

        // installDays 0 with launchTimes 3 makes the prompt eligible from the third launch with no
        // wait after install; remindInterval 4 sets the wait after the user picks "later".
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(4)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        Log.d(CandiesLegend.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);

        // The interstitial created here replaces the one from loadAd and appears as soon as its ad
        // arrives, so an ad can show at startup.
        displayInterstitial();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setEnabled(true);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });


    }

    /**
     * Builds and requests a new interstitial, and its listener shows the ad from onAdLoaded with
     * no further call needed.
     */
    public void displayInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Ad_Mob_Inter);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Confirms the ad is ready before show() is called.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }
        });
    }

    public void loadAd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Ad_Mob_Inter);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Width MATCH_PARENT, height WRAP_CONTENT and gravity BOTTOM|CENTER are shared by the wrapper
     * frame and the banner, which keeps a BANNER-sized ad centred on the bottom edge.
     */
    private void _initAdMob(){
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Ad_Mob_Banner);
        adView.setLayoutParams(adParams);

        adViewLayout = new FrameLayout(this);
        adViewLayout.setLayoutParams(adParams);
        adViewLayout.addView(adView);

        // banner request with the emulator and a test device registered
        if (AD_MOB_DEBUG) adView.loadAd(
                new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                        .build()
        );

        // addContentView puts the frame on top of the GL view, so the banner covers the bottom of
        // the game and does not resize it.
        addContentView(adViewLayout, adParams);

        Log.d(LOG_ADMOB, "Init AdMob Android");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly; leaving goes through
        // the dialog's exit choice.
        openDialog();
    }

    /**
     * Rateus
     */
    private void openDialog() {
        // rate_dialog must contain rateTV, shareTV and exitTV, because each lookup result has a
        // listener attached without a null check.
        final Dialog dialog = new Dialog(CandiesLegend.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);

        TextView rateTV = dialog.findViewById(R.id.rateTV);
        TextView shareTV = dialog.findViewById(R.id.shareTV);
        TextView exitTV = dialog.findViewById(R.id.exitTV);

        dialog.show();

        rateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The market: scheme opens the store listing for this package.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wellenor.candylejend"));
                startActivity(browserIntent);
            }
        });

        shareTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Shares a plain-text subject and body, and createChooser asks the user to pick
                // the target app every time.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Candy Legend Deluxe");
                String shareBody = "This is the best candy match-three game. https://play.google.com/store/apps/details?id=com.wellenor.candylejend";
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                me.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        exitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                me.finish();
                // Ends the whole process, native engine included, right after finish().
                System.exit(0);
            }
        });
    }




    /**
     * Has an empty body, so calls have no effect and prms is ignored.
     */
    public void showMoreGames(JSONObject prms) {
    }


    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // CandiesLegend should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }



    @Override
    protected void onDestroy() {
        // adView is set only by _initAdMob, so these null checks keep the lifecycle methods from
        // throwing if that method has not run.
        if (adView != null){
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.setEnabled(true);
            // Resumes after super.onResume(), which mirrors onPause, where the banner is paused
            // before super.onPause().
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.setEnabled(false);
            adView.pause();
        }

        super.onPause();
    }


}
