/*
 * Declares the calls the shared game code makes into the platform: rating, sharing, store links,
 * banner and interstitial ads, game-services sign-in, scores and achievements, language lookup and
 * ad-removal purchase state. This keeps Android types out of the game logic.
 */
package com.bridanex.shootballoons2;

public interface Add {

    StringBuilder reklama();

    void rateit();

    void share(String subject, String text);

    void goToMarket(int r);

    int oSystem();

    void proces();

    void showAds(boolean ads);

    void loadAdmobAds();

    void interstitialAds();

    void loadinterstitialAds();

    void loginGPGS();

    void getLeaderboardsGPGS();

    void getLeaderboardGPGS(String highScoreId);

    void getAchievementsGPGS();

    void unlockAchievementGPGS(String achievementId);

    void unlockAchievementIncGPGS(String achievementId);

    void submitScoreGPGS(String highScoreId, int score);

    boolean getSignedInGPGS();

    String getLanguage();

    void storeInit();

    void storeData();

    boolean getRemoveAds();

    void setRemoveAds(boolean x);

    void checkRemoveAds();

    void storeDialog();
}
