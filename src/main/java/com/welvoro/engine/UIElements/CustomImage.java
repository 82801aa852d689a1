/*
 * Draws one sprite as a CustomActor: the actor takes the sprite's size when built, and each draw
 * first moves the sprite to the actor's place.
 */
package com.welvoro.engine.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class CustomImage extends CustomActor {
    Sprite sprite;

    public CustomImage(Sprite sprite) {
        this.sprite = sprite;
        setSize(sprite.getWidth(), sprite.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.setPosition(getX(), getY());
        sprite.draw(batch);
    }
}
