package com.welvoro.engine.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class CustomTextActor extends CustomActor {
    BitmapFont font;
    String text;
    GlyphLayout layout = new GlyphLayout();

    public CustomTextActor(BitmapFont font, String text) {
        this.font = font;
        this.text = text;
        layout.setText(font, text);
        setSize(layout.width, layout.height);
    }

    /**
     * Only the font and text are shared; the copy is measured afresh and keeps neither the
     * position nor the vectors.
     */
    public CustomTextActor(CustomTextActor other) {
        this(other.font, other.text);
    }

    /**
     * Changes the text; centreX and centreY keep the actor centred where it was on that axis as
     * its size changes, here and in its show vector.
     */
    public void setString(String text, boolean centreX, boolean centreY) {
        float oldWidth = getWidth(), oldHeight = getHeight();
        this.text = text;
        layout.setText(font, text);
        setSize(layout.width, layout.height);
        // If the text shrinks from 100 to 60 wide, dx = 20, so the centre stays where it was.
        float dx = centreX ? (oldWidth - getWidth()) / 2 : 0;
        float dy = centreY ? (oldHeight - getHeight()) / 2 : 0;
        setPosition(getX() + dx, getY() + dy);
        // The vectors shift by the same amount, so later slides still end on the new centred
        // place.
        showVector.add(dx, dy);
        hideVector.add(dx, dy);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // BitmapFont draws down from the given y, so the top of the text is passed.
        font.draw(batch, layout, getX(), getY() + getHeight());
    }
}
