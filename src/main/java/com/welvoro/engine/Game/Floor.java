/*
 * Holds the coloured ground strip that balls land on, together with its dying and dead flags. When
 * a ball lands, changeColor runs: a matching colour makes the floor switch to a different colour,
 * and any other colour starts it dying. Ball later turns dying into dead.
 */
package com.welvoro.engine.Game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.welvoro.engine.Game.Utils.GameImageManager;

import java.util.Random;

public class Floor {
    Random rand = new Random();

    public boolean isDead = false;
    public boolean isDying = false;

    Sprite sprite;
    int x = 0, y = 0; // start position
    /**
     * colorIndex is the floor's current colour index into HEROCOLORS; it starts at 1, so at least
     * two colours are needed.
     */
    public int randomIndex, colorIndex = 1;

    public Floor() {
        sprite = new Sprite(GameImageManager.groundSprite);
        sprite.setColor(GameConstants.HEROCOLORS.get(colorIndex));
    }

    public void reset() {
        isDead = false;
        isDying = false;
    }

    public boolean isDead() {
        return isDead;
    }

    public boolean isDying() {
        return isDying;
    }

    public Rectangle getRect() {
        return sprite.getBoundingRectangle();
    }

    /**
     * Draws again, by recursion, until the index differs from the current one, so a change always
     * produces a new colour.
     */
    private void pickNewColor() {
        randomIndex = rand.nextInt(GameConstants.HEROCOLORCOUNT);
        if (randomIndex == colorIndex) {
            pickNewColor();
        } else {
            colorIndex = randomIndex;
        }
    }

    public void changeColor(int c) {
        if (colorIndex == c) {
            pickNewColor();
        } else {
            isDying = true;
        }
        // Runs in both branches; when the floor starts dying, its colour stays the same.
        sprite.setColor(GameConstants.HEROCOLORS.get(colorIndex));
    }

    public void update(SpriteBatch batch) {
        sprite.setPosition(x, y);
        sprite.draw(batch);
    }
}
