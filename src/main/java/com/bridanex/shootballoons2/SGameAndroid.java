/*
 * Android activity that hosts the libGDX game above a bottom-centred banner ad and also owns an
 * interstitial ad. onCreate first builds the extras bundle used by every ad request, which asks
 * for non-personalised ads and shows the Cookies dialog for the listed countries. It then checks
 * connectivity, wraps the static handler in the Native bridge, lays out the game view and the
 * banner, and starts the first ad loads. After setup the game controls the ads only by sending
 * message codes through that handler.
 */
package com.bridanex.shootballoons2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SGameAndroid extends AndroidApplication {
    /**
     * Static so that the static handler can reach them; they stay null until onCreate assigns
     * them, so no codes may arrive before then.
     */
    protected static AdView adViewAD;
    static InterstitialAd interstitial;
    /**
     * Shared by every AdRequest built in onCreate and in the handler; it stays empty unless the
     * locale country is in the list.
     */
    static Bundle extras;
    Context myContext;
    Add actionResolver;
    public boolean ionline = false;
    boolean gpgs = false;
    /**
     * Codes match what Native sends: 0 hides and 1 shows the banner, 4 calls
     * AppRater.app_launched, 5 shows an interstitial, 6 preloads one and 7 reloads the banner;
     * other codes are ignored.
     */
    public static Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adViewAD.setVisibility(View.GONE);
                    break;
                case 1:
                    adViewAD.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    AppRater.app_launched();
                    break;
                case 5:
                    // When no interstitial is ready, code 5 only starts a load, so a later code 5
                    // can show it.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                        interstitial.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                // After the user closes the ad, a new one is requested with the
                                // same extras, so the next code 5 finds one loaded.
                                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                                interstitial.loadAd(adRequest);
                                Gdx.app.postRunnable(new Runnable() {
                                    public void run() {
                                    }
                                });
                            }
                        });
                    } else {
                        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        interstitial.loadAd(adRequest);
                    }
                    break;
                case 6:
                    // Skips the request when an ad is already loaded, so repeated preloads do not
                    // replace a ready ad.
                    if (!interstitial.isLoaded()) {
                        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        interstitial.loadAd(adRequest);
                    }
                    break;
                case 7:
                    AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    adViewAD.loadAd(request);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String kraj = getResources().getConfiguration().locale.getCountry();
        SGameAndroid.extras = new Bundle();
        // The country comes from the configured locale; for example, a device set to de_DE gets
        // npa=1 and the notice dialog.
        if (kraj.equals("BE") || kraj.equals("GR") || kraj.equals("LT") || kraj.equals("PT") || kraj.equals("BG")
                || kraj.equals("ES") || kraj.equals("LU") || kraj.equals("RO") || kraj.equals("CZ") || kraj.equals("FR")
                || kraj.equals("HU") || kraj.equals("SI") || kraj.equals("DK") || kraj.equals("HR") || kraj.equals("MT")
                || kraj.equals("SK") || kraj.equals("DE") || kraj.equals("IT") || kraj.equals("NL") || kraj.equals("FI")
                || kraj.equals("EE") || kraj.equals("CY") || kraj.equals("AT") || kraj.equals("SE") || kraj.equals("IE")
                || kraj.equals("LV") || kraj.equals("PL") || kraj.equals("GB") || kraj.equals("IS") || kraj.equals("LI")
                || kraj.equals("NO") || kraj.equals("CH")) {
            // npa=1 is the AdMob adapter's extra for non-personalised ads; it must be in extras
            // before the first AdRequest below.
            extras.putString("npa", "1");
            Cookies.app_launched(this);
        }
        myContext = this;
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // Only a connected active network counts as online; the flag goes to Native and SGame at
        // construction and is not refreshed later.
        if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
            ionline = true;
        } else {
            ionline = false;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The bridge must exist before SGame is built, because SGame.create calls proces,
        // storeInit and checkRemoveAds on it.
        actionResolver = new Native(this, handler, ionline, this);
        RelativeLayout layout = new RelativeLayout(this);
        // requestWindowFeature takes effect only before setContentView, which comes further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        View gameView = initializeForView(new SGame(actionResolver, ionline));
        adViewAD = new AdView(this);
        adViewAD.setAdSize(AdSize.SMART_BANNER);
        adViewAD.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adViewAD.loadAd(request);
        layout.addView(gameView);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(adViewAD, adParams);
        adViewAD.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        interstitial.loadAd(adRequest);
        setContentView(layout);
        // The banner still loads, but it stays hidden until the game sends code 1.
        adViewAD.setVisibility(View.GONE);
        AppRater.setContext(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

    }
}
