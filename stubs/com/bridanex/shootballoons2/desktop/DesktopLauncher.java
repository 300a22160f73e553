// Stand-in for the phone: starts the real SGame on libGDX's desktop backend (LWJGL3) in a 2:3
// window, with a plain stand-in for the Android bridge Add. Ads, the store and sign-in are not
// rebuilt: their calls do nothing, and purchases read as unpaid.
package com.bridanex.shootballoons2.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.bridanex.shootballoons2.Add;
import com.bridanex.shootballoons2.SGame;

import java.util.Locale;

public class DesktopLauncher {

    public static void main(String[] args) {
        new Lwjgl3Application(new SGame(new Phone(), false), config());
    }

    public static Lwjgl3ApplicationConfiguration config() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Shoot Balloons 2");
        config.setWindowedMode(480, 720);
        return config;
    }

    /** The Android bridge on the desktop: no ads, no store, no sign-in. */
    public static class Phone implements Add {
        public StringBuilder reklama() { return null; }
        public void rateit() { }
        public void share(String subject, String text) { }
        public void goToMarket(int r) { }
        public int oSystem() { return 1; }
        public void proces() { Thread.currentThread().setPriority(Thread.MAX_PRIORITY); }
        public void showAds(boolean ads) { }
        public void loadAdmobAds() { }
        public void interstitialAds() { }
        public void loadinterstitialAds() { }
        public void loginGPGS() { }
        public void getLeaderboardsGPGS() { }
        public void getLeaderboardGPGS(String highScoreId) { }
        public void getAchievementsGPGS() { }
        public void unlockAchievementGPGS(String achievementId) { }
        public void unlockAchievementIncGPGS(String achievementId) { }
        public void submitScoreGPGS(String highScoreId, int score) { }
        public boolean getSignedInGPGS() { return false; }
        public String getLanguage() { return Locale.getDefault().getLanguage(); }
        public void storeInit() { }
        public void storeData() { }
        public boolean getRemoveAds() { return false; }
        public void setRemoveAds(boolean x) { }
        public void checkRemoveAds() { }
        public void storeDialog() { }
    }
}
