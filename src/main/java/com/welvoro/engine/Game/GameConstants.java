/*
 * Computes the game's tuning values from the action resolver's settings and the real screen size
 * when the class loads, so Main.actionResolver must be set before anything reads them. HEROCOLORS
 * starts empty and HEROCOLORCOUNT at zero, and both must be filled to match.
 */
package com.welvoro.engine.Game;

import com.badlogic.gdx.graphics.Color;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Settings.Globals;

import java.util.ArrayList;
import java.util.List;

public class GameConstants {
    public static float FLOORHEIGHT = Globals.getHeight(0.05f);
    public static float HEROSPEED = Constants.REALSCREENHEIGHT * (Main.actionResolver.getBallSpeed() / 1000f);
    public static float HEROSIZE = Constants.REALSCREENWIDTH * (Main.actionResolver.getHeroSize() / 100f);
    public static Boolean USEHEROIMAGE = Main.actionResolver.useHeroImage();
    public static int HEROCOLORCOUNT;
    public static String HEROLIST = Main.actionResolver.getHeroList();
    /**
     * Milliseconds between ball releases: a game speed of 30 gives 1000 - 300 = 700. The speed
     * must stay below 100 to keep the timer period positive.
     */
    public static final int BALLTIMER = 1000 - (Main.actionResolver.getGameSpeed() * 10);
    public static float MAXSPEED = HEROSPEED * 1.2f;
    public static float MINSPEED = HEROSPEED;
    public static int GAMESPEEDINCREMENT = Main.actionResolver.getGameSpeedIncrement();
    public static float GAMESPEEDINCREMENTINCREASE = 1f + (Main.actionResolver.getGameSpeedIncrementIncrease() / 100f) ;
    public static float WIDTH_10 = Globals.getWidth(0.1f);
    public static List<Color> HEROCOLORS = new ArrayList<>();

}
