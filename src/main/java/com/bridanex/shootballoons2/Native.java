package com.bridanex.shootballoons2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import java.util.Locale;

/**
 * Android implementation of the game's platform calls. Ad and rating requests are not carried out
 * here: each becomes an empty message with a numeric code, sent to the handler given at
 * construction, and the handler's receiver touches the views. The codes are 0 and 1 to hide and
 * show the banner, 4 to call AppRater.app_launched, 5 to show an interstitial, 6 to preload one
 * and 7 to reload the banner. Share and store intents are started directly on the stored context.
 * The game-services, score and purchase methods do nothing, and the purchase query reports ads as
 * not removed.
 */
public class Native implements Add {
    Context appContext;
    boolean ionline = false;
    Handler handler;
    StringBuilder marketUrl = null;
    boolean gpgs;
    Activity activ;

    public Native(Context appContext, Handler mhandle, boolean online, Activity _activ) {
        this.handler = mhandle;
        this.appContext = appContext;
        this.ionline = online;
        activ = _activ;
    }

    @Override
    public StringBuilder reklama() {
        // Always resets and returns null, so goToMarket(2) afterwards opens nothing.
        marketUrl = null;
        return marketUrl;
    }

    @Override
    public void share(String subject, String ltext) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, ltext);
        // The chooser is titled with the shared text itself, not with the subject.
        appContext.startActivity(Intent.createChooser(intent, ltext));
    }

    @Override
    public void goToMarket(int r) {
        // r selects the target: 0 searches the store for the publisher's apps, 1 does nothing and
        // 2 opens marketUrl; any other value is ignored.
        if (r == 0) {
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:samplestudio.example")));
        } else if (r == 1) {
        } else if (r == 2 && marketUrl != null) {
            // Depends on marketUrl having been set to a URL string; reklama() leaves it null.
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl.toString())));
        }
    }

    @Override
    public void rateit() {
        handler.sendEmptyMessage(4);
    }

    @Override
    public int oSystem() {
        return 0;
    }

    @Override
    public void showAds(boolean ads) {
        if (ads) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void loadAdmobAds() {
        handler.sendEmptyMessage(7);
    }

    @Override
    public void interstitialAds() {
        handler.sendEmptyMessage(5);
    }

    @Override
    public void loadinterstitialAds() {
        handler.sendEmptyMessage(6);
    }

    @Override
    public boolean getSignedInGPGS() {
            return true;
    }

    @Override
    public void loginGPGS() {
        if (gpgs) {
            try {
                activ.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void submitScoreGPGS(String highScoreId, int score) {
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
    }

    @Override
    public void unlockAchievementIncGPGS(String achievementId) {
    }

    @Override
    public void getLeaderboardsGPGS() {
    }

    @Override
    public void getLeaderboardGPGS(String highScoreId) {
    }

    @Override
    public void getAchievementsGPGS() {
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {

    }

    @Override
    public void proces() {
        // Raises the priority of whichever thread calls it; SGame.create calls it, so it applies
        // to the thread running create.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
    }

    @Override
    public String getLanguage() {
        // Returns only the default locale's language code, such as "en", whatever the country.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void storeInit() {

    }

    @Override
    public void storeData() {

    }

    @Override
    public boolean getRemoveAds() {
        // Always false, and setRemoveAds and checkRemoveAds are no-ops, so the game never sees ads
        // as removed through this class.
        return false;
    }

    @Override
    public void setRemoveAds(boolean x) {

    }

    @Override
    public void checkRemoveAds() {

    }

    @Override
    public void storeDialog() {

    }
}
