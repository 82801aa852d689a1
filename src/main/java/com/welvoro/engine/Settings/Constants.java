/*
 * Global configuration, filled in when the class initializes: screen sizes from Gdx.graphics,
 * appearance and text settings from Main.actionResolver (colors parsed by HexColors.hex2Rgb),
 * sound state from PreferencesManager, plus physics and animation values. The static initializers
 * run on the first access to Constants, so Gdx.graphics and Main.actionResolver must already be
 * set up by then. Final values stay fixed for the run, while the non-final fields (sound flags,
 * REALSCREENEXTRA, position values, GAMEOVER) can be reassigned at runtime.
 */
package com.welvoro.engine.Settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.Utils.HexColors;
import com.welvoro.engine.Utils.PreferencesManager;

public class Constants {

    // Box2D collision bits
    public static final short BOXBIT = 2;
    /**
     * The values 2 and 4 are distinct single bits, so they can be OR-ed together into one Box2D
     * category or mask.
     */
    public static final short GROUNDBIT = 4;

    // Animation general speed
    public static final float ANIMATIONSPEED = 0.7f;

    // B2D pixels per meter
    public static final float PPM = 100;
    /**
     * MPP is 1/PPM, so B2D.big and B2D.small undo each other: 100 pixels equal 1 meter.
     */
    public static final float MPP = 0.01f;

    // Screen values
    public static final float REALSCREENWIDTH = Gdx.graphics.getWidth();
    /**
     * These are read once at class load and do not follow later resizes. For a 1080x1920 screen,
     * the margin is 54, the divider 108, SCREENWIDTH 540 and SCREENHEIGHT 960.
     */
    public static final float REALSCREENHEIGHT = Gdx.graphics.getHeight();
    public static final float REALSCREENMARGIN = REALSCREENWIDTH*0.05f;
    public static final float REALSCREENDIVIDER =  REALSCREENWIDTH*0.1f;
    public static final float SCREENWIDTH = REALSCREENWIDTH / 2;
    public static final float SCREENHEIGHT = REALSCREENHEIGHT / 2;
    public static final float SCREENMARGIN = SCREENWIDTH*0.05f;

    // Retina button values
    public static final float BUTTONSIZE = REALSCREENWIDTH*0.1f;
    /**
     * On a 1080-wide screen, BUTTONSIZE is 108 and ICONBUTTONSIZE is 64.8.
     */
    public static final float ICONBUTTONSIZE = BUTTONSIZE*0.6f;

    // Retina margines
    public static final float MARGINCOUNT = 3.0f;

    // IAP
    public static final boolean USEIAP = Main.actionResolver.getUseIAP();

    // Retina colors
    public static final boolean USEBACKGROUNDIMAGE = Main.actionResolver.useBackgroundImage();
    /**
     * Each color is fetched as a hex string and converted once at load time.
     */
    public static final Color BACKGROUNDCOLOR = HexColors.hex2Rgb(Main.actionResolver.getGameBackgroundColor());
    public static final String BUTTONBASETYPE = Main.actionResolver.getButtonBackgroundType();
    public static final Color BUTTONBASECOLOR = HexColors.hex2Rgb(Main.actionResolver.getButtonBackgroundColor());
    public static final Color PLAYBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getPlayIconColor());
    public static final Color REPLAYBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getReplayIconColor());
    public static final Color HOMEBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getHomeIconColor());
    public static final Color AUDIOONBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getAudioOnIconColor());
    public static final Color AUDIOOFFBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getAudioOffIconColor());
    public static final Color SOUNDONBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSoundOnIconColor());
    public static final Color SOUNDOFFBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSoundOffIconColor());
    public static final Color GOOGLEBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getGoogleIconColor());
    public static final Color RATEBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getStarIconColor());
    public static final Color SCOREBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getScoreIconColor());
    public static final Color SHAREBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getShareIconColor());
    public static final Color TROPHYBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getTrophyIconColor());
    public static final Color SETTINGSBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSettingsIconColor());
    public static final Color ADSBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getAdsIconColor());
    public static final Color INFOBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getInfoIconColor());

    // Text
    public static final boolean INENGLISH = Main.actionResolver.inEnglish();

    public static final String MAINTITLEFONTFILE = Main.actionResolver.getMainTitleFontFile();
    public static final int MAINTITLEFONTSIZE = Main.actionResolver.getMainTitleSize();
    public static final Color MAINTITLEFONTCOLOR = HexColors.hex2Rgb(Main.actionResolver.getMainTitleColor());

    public static final String SUBTITLEFONTFILE = Main.actionResolver.getSubTitleFontFile();
    public static final int SUBTITLEFONTSIZE = Main.actionResolver.getSubTitleSize();
    public static final Color SUBTITLEFONTCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSubTitleColor());

    public static final String  BESTTEXT = Main.actionResolver.getBestScorePrefix();
    public static final String  SCORETEXT = Main.actionResolver.getScorePrefix();

    public static final String SETTINGSTEXT = Main.actionResolver.getSettingsTitle();

    // Use images instead of text
    public static final Boolean TITLEUSEIMAGE = Main.actionResolver.getUseTitleImage();
    /**
     * These are boxed Boolean values, so a check such as SETTINGSUSEIMAGE ? a : b unboxes them.
     */
    public static final Boolean GAMEOVERUSEIMAGE = Main.actionResolver.getUseGameOverImage();
    public static final Boolean HIGHSCOREUSEIMAGE = Main.actionResolver.getUseHighScoreImage();
    public static final Boolean SETTINGSUSEIMAGE = Main.actionResolver.getUseSettingsImage();
    public static final Boolean INFOUSEIMAGE = Main.actionResolver.getUseInfoImage();

    // Sounds
    public static boolean SOUNDON = PreferencesManager.getSound();
    /**
     * Not final: they start from the stored preferences and can be changed while the game runs.
     */
    public static boolean MUSICON = PreferencesManager.getMusic();

    // Music
    public static final boolean USEMUSIC = Main.actionResolver.useMusic();

    // Animation types
    public static final Interpolation ANIMATIONTYPE = Interpolation.circleOut;
    public static final Interpolation BOUNCE = Interpolation.bounceOut;

    // Square size
    public static final float BOXSIZE = SCREENWIDTH * 0.15f;
    /**
     * These are based on the half-width SCREENWIDTH. With 540, BOXSIZE is 81, GROUNDWIDTH 108 and
     * GROUNDHEIGHT 81.
     */
    public static final float GROUNDWIDTH = SCREENWIDTH * 0.2f;
    public static final float GROUNDHEIGHT = BOXSIZE;

    // Rotation angles
    public static final float FALLANGLE = (float) Math.toRadians(30); // radians
    /**
     * 30 degrees is about 0.5236 radians, stored as positive and negative tilts.
     */
    public static final float NEGATIVEFALLANGLE = -(float) Math.toRadians(30); // radians

    // Gravity
    public static final Vector2 GRAVITY = new Vector2(0, -9.81f);

    // Speeds
    public static final float BOXSPEED = BOXSIZE / 30f;
    /**
     * Static fields initialize in textual order, so these must follow BOXSIZE. With BOXSIZE 81,
     * BOXSPEED is 2.7, CAMERASTEPY is 0.81 meters and CAMERAMARGINHANDLER is 2.43 meters.
     */
    public static final float CAMERASTEPY = B2D.small(BOXSIZE);
    public static final float CAMERAMARGINHANDLER = B2D.small(BOXSIZE * 3f);

    // Scaling
    public static float REALSCREENEXTRA = 0.0f;

    // Logo srength and color
    public static final Color SPLASHBACKGROUNDCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSplashBackgroundColor());
    /**
     * On a 1080x1920 screen the logo is scaled to 540 and centered at (540, 960).
     */
    public static final float LOGOSIZE = REALSCREENWIDTH * 0.5f;
    public static final float LOGOX = REALSCREENWIDTH * 0.5f;
    public static final float LOGOY = REALSCREENHEIGHT * 0.5f;

    // Menu button buttons
    public static float MENUBUTTONPOSY = REALSCREENHEIGHT * 0.35f;

    // Menu titles
    public static float MAINTITLEX = 0.5f;
    public static float MAINTITLEY = 0.6f;
    public static float SUBTITLEX = 0.5f;
    public static float SUBTITLEY = 0.5f;

    // Countdown titles
    public static String COUNTDOWNSTART = Main.actionResolver.getCountdownReady();
    public static String COUNTDOWNEND = Main.actionResolver.getCountdownGo();
    public static float CDTITLEX = 0.5f;
    public static float CDTITLEY = 0.5f;

    // High Score titles
    public static float HSBUTTONPOSY = REALSCREENHEIGHT * 0.35f;
    public static float HSTITLEX = 0.5f;
    public static float HSTITLEY = 0.6f;
    public static float BSTITLEX = 0.5f;
    public static float BSTITLEY = 0.5f;
    public static float GSCSTITLEX = 0.5f;
    public static float GSCSTITLEY = 0.75f;

    // GameOver buttons
    public static float GOBUTTONPOSY = REALSCREENHEIGHT * 0.3f;

    // GameOver titles
    public static float GOGOTITLEX = 0.5f;
    public static float GOGOTITLEY = 0.6f;
    public static float GOBSTITLEX = 0.5f;
    public static float GOBSTITLEY = 0.5f;
    public static float GOSTITLEX = 0.5f;
    public static float GOSTITLEY = 0.4f;
    public static float GSCDTITLEX = 0.5f;
    public static float GSCDTITLEY = 0.5f;

    // Game state
    public static boolean GAMEOVER = false;

}
