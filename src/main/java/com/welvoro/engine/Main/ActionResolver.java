/*
 * Declares the bridge that the shared game code uses to reach the host platform. It covers banner
 * and interstitial ads, sign-in with leaderboards and achievements, rating, sharing, a shop and
 * exiting. It also has many getters that hand over configuration: colours as strings, sizes,
 * speeds, texts, font file names and on/off switches for images, music and purchases. Main keeps
 * the one instance in a static field, and every screen calls through that field, as GameOverScreen
 * does for ads and its buttons.
 */
package com.welvoro.engine.Main;

public interface ActionResolver {
    void showAds(boolean show);
    void showInterAds();
    void resetInterClosed();
    boolean wasInterClosed();
    /**
     * Signs in; with seeScore true the leaderboards open once signed in. When already signed in,
     * the leaderboards open either way.
     */
    void connect(boolean seeScore);
    void googlePlayView();
    void googleScoreSubmit(int score);
    void googleGamesSubmit(int plays);
    /**
     * Takes both the score and the play count in one call, unlike the two submit methods above,
     * which take one value each.
     */
    void achievementCheck(int score, int plays);
    void exitGame();

    String getGameBackgroundColor();

    boolean inEnglish();

    boolean useMusic();

    String getHeroList();

    int getHeroSize();

    int getGameSpeed();

    int getGameSpeedIncrement();

    int getGameSpeedIncrementIncrease();

    boolean useBackgroundImage();

    boolean useHeroImage();

    String getGameOverTitle();

    String getCountdownReady();

    String getCountdownGo();

    String getMainTitleFontFile();

    String getSubTitleFontFile();

    int getMainTitleSize();

    String getMainTitleColor();

    String getAppName();

    int getSubTitleSize();

    String getSubTitleColor();

    String getSubTitle();

    String getScorePrefix();

    String getBestScorePrefix();

    String getPlayIconColor();

    String getReplayIconColor();

    String getHomeIconColor();

    String getInfoIconColor();

    String getSettingsIconColor();

    String getGoogleIconColor();

    String getTrophyIconColor();

    String getShareIconColor();

    String getAudioOnIconColor();

    String getAudioOffIconColor();

    String getButtonBackgroundColor();

    String getButtonBackgroundType();

    Boolean getUseGameOverImage();

    Boolean getUseTitleImage();

    Boolean getUseInfoImage();

    Boolean getUseSettingsImage();

    Boolean getUseHighScoreImage();

    String getSoundOnIconColor();

    String getSoundOffIconColor();

    String getSplashBackgroundColor();

    int getBallSpeed();

    boolean premiumBought();

    boolean getUseIAP();

    String getAdsIconColor();

    String getStarIconColor();

    String getScoreIconColor();

    int getInterAdFrequency();

    String getSettingsTitle();

    String getHighScoreTitle();

    void rate();

    void share();

    void trophies();

    void openShop();
}
