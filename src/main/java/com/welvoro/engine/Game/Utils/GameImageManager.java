/*
 * Builds the shared game drawing assets once: it turns a comma-separated hero colour setting into
 * colour objects and creates three sprites kept in public static fields for other classes to read.
 * The constructor does all the work, colours first and sprites second. The sprites take their
 * textures from ImageManager, which Main.loadElements constructs just before this class.
 */
package com.welvoro.engine.Game.Utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.welvoro.engine.Game.GameConstants;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Utils.HexColors;
import com.welvoro.engine.Utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class GameImageManager {

    public static List<Sprite> spriteList = new ArrayList<>();

    public static Sprite heroSprite;
    public static Sprite groundSprite;
    public static Sprite circleSprite;
    public static Texture heroTexture;

    public GameImageManager() {
        handleColors();
        loadGameSprites();
    }

    /**
     * Appends one colour per comma-separated entry of HEROLIST, so three entries add three
     * colours. HEROCOLORCOUNT is then read back from the list's size after the loop.
     */
    private void handleColors() {
        String[] colorList = GameConstants.HEROLIST.split(",");
        for (int i = 0; i < colorList.length; i++) {
            GameConstants.HEROCOLORS.add(HexColors.hex2Rgb(colorList[i]));
        }
        GameConstants.HEROCOLORCOUNT = GameConstants.HEROCOLORS.size();
    }

    private void loadGameSprites() {

        // With the hero image off, the hero is drawn with the same circle texture that
        // circleSprite uses.
        if (GameConstants.USEHEROIMAGE) {
            heroSprite = new Sprite(ImageManager.getTexture("edit/hero"));
        } else {
            heroSprite = new Sprite(ImageManager.getTexture("UI/circle"));
        }

        circleSprite = new Sprite(ImageManager.getTexture("UI/circle"));
        // The ground is a plain white block as wide as the screen and FLOORHEIGHT tall, with both
        // sizes cast to whole pixels.
        groundSprite = new Sprite(ImageManager.createCube((int) Constants.REALSCREENWIDTH,(int)  GameConstants.FLOORHEIGHT, Color.WHITE));

    }
}
