/*
 * Draws a button as a base sprite with one of several icon sprites centred on top, and lets the
 * caller cycle which icon shows. The first sprite of the constructor list becomes the base, sized
 * BUTTONSIZE, and sets the actor's own size and bounds. The remaining sprites become the icons,
 * sized ICONBUTTONSIZE. `nextIcon` moves `currentIndex` forward, and `draw` re-centres both
 * sprites on the actor's current x,y every frame before drawing them.
 */
package com.welvoro.engine.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class CompositeButtonSprite extends CustomActor{
    /**
     * `base` is list entry 0; `spriteHolder` is a scratch reference, used first while collecting
     * icons in `init` and then for the icon being drawn.
     */
    Sprite base, spriteHolder;
    List<Sprite> icons = new ArrayList<Sprite>();
    /**
     * Index into `icons` that `draw` reads, so the list passed in needs at least one sprite after
     * the base.
     */
    int currentIndex = 0;
    String prefKey;

    public CompositeButtonSprite(List<Sprite> theSprites, String prefKey) {
        init(theSprites, prefKey);
    }

    public CompositeButtonSprite(List<Sprite> theSprites) {
        init(theSprites, null);
    }

    /**
     * Rebuilds the list as base followed by the icons and reruns `init`, so the copy shares the
     * same Sprite objects, and `init` resizes them again and rereads the preference.
     */
    public CompositeButtonSprite clone() {
        List<Sprite> theSprites = new ArrayList<Sprite>();
        theSprites.add(base);
        for (int i=0; i<icons.size(); i++)
            theSprites.add(icons.get(i));
        return new CompositeButtonSprite(theSprites, prefKey);
    }

    public void init(List<Sprite> theSprites, String prefKey) {
        this.prefKey = prefKey;
        this.base = theSprites.get(0);
        base.setSize(Constants.BUTTONSIZE, Constants.BUTTONSIZE);
        // A "custom" base keeps its own colours; any other base type is tinted with
        // BUTTONBASECOLOR.
        if(!Constants.BUTTONBASETYPE.equals("custom"))
            base.setColor(Constants.BUTTONBASECOLOR);

        // The actor takes the base's BUTTONSIZE square as its size, which the layout code reads
        // through `getWidth`.
        setWidth(base.getWidth());
        setHeight(base.getHeight());
        setBounds(0, 0, getWidth(), getHeight());

        // Starts at 1 because entry 0 is the base.
        for (int i=1; i<theSprites.size(); i++) {
            this.spriteHolder = theSprites.get(i);
            spriteHolder.setSize(Constants.ICONBUTTONSIZE, Constants.ICONBUTTONSIZE);
            icons.add(spriteHolder);
        }

        setCameraVectors();
        // An inactive preference starts on the last icon
        if (prefKey!=null && !PreferencesManager.isActive(prefKey))
            currentIndex=icons.size()-1;
    }

    /**
     * Unlike `setPosition`, this also refreshes the camera vectors; the layout manager places
     * buttons through this method.
     */
    public void position(float x, float y){
        setX(x);
        setY(y);
        setCameraVectors();
    }

    public void setPosition(float x, float y){
        super.setPosition(x, y);
        setX(x);
        setY(y);
    }

    /**
     * Offsets the sprite so its centre sits at the centre of the BUTTONSIZE square whose
     * lower-left corner is the actor's x,y; for example, a BUTTONSIZE of 100 and a 60-wide icon
     * give an offset of 20.
     */
    private void centerSprite(Sprite sp, float size) {
        sp.setPosition(
                (getX() + (Constants.BUTTONSIZE/2 - sp.getWidth()/2)),
                (getY() + (Constants.BUTTONSIZE/2 - sp.getHeight()/2)));
    }

    /**
     * Wraps after the last icon; with three icons the index goes 0, 1, 2, 0.
     */
    public void nextIcon() {
        int lastIndex= icons.size()-1;
        currentIndex++;
        if(currentIndex>lastIndex)
            currentIndex=0;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Centring on every draw makes the sprites follow the actor's position as it changes, for
        // example during move actions.
        centerSprite(base, Constants.BUTTONSIZE);
        base.draw(batch);
        
        spriteHolder = icons.get(currentIndex);
        centerSprite(spriteHolder, Constants.ICONBUTTONSIZE);
        spriteHolder.draw(batch);
    }
}
