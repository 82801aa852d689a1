/*
 * Draws the shared background sprite into the given batch, but only when the background-image
 * setting is on. The sprite is read once, when the class loads.
 */
package com.welvoro.engine.Game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Utils.ImageManager;

public class Background {
    static Sprite bg = ImageManager.backgroundSprite;


    public static void showBackground(SpriteBatch batch) {
        if (Constants.USEBACKGROUNDIMAGE) {
            bg.draw(batch);
        }
    }
}
