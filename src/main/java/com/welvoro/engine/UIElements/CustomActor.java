package com.welvoro.engine.UIElements;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Utils.States;

/**
 * An actor that knows where it shows and where it goes when the screen is cleared: the show vector
 * is its laid-out place, the hide vector is just past the edge it leaves toward.
 */
public class CustomActor extends Actor {
    /**
     * The show and hide vectors are copied from the position only when setCameraVectors runs, so
     * after a plain setPosition they keep the old place until reposition or setAnimationAction.
     */
    Vector2 showVector = new Vector2();
    Vector2 hideVector = new Vector2();
    States.MoveTo moveTo = States.MoveTo.LEFT;
    float relativeX, relativeY;

    /**
     * Records the current place as the show vector and the matching off-screen place.
     */
    public void setCameraVectors() {
        showVector.set(getX(), getY());
        switch (moveTo) {
            case TOP:
                // The y is the screen height, so the bottom edge sits on the top of the screen;
                // BOTTOM's -height likewise puts the top edge at 0.
                hideVector.set(getX(), Constants.REALSCREENHEIGHT);
                break;
            case BOTTOM:
                hideVector.set(getX(), -getHeight());
                break;
            case RIGHT:
                hideVector.set(Constants.REALSCREENWIDTH, getY());
                break;
            default:
                hideVector.set(-getWidth(), getY());
        }
    }

    /**
     * The hide vector is rebuilt at once, so it follows the new edge from the current place.
     */
    public void setAnimationAction(States.MoveTo moveTo) {
        this.moveTo = moveTo;
        setCameraVectors();
    }

    public Vector2 getShowVector() {
        return showVector;
    }

    public Vector2 getHideVector() {
        return hideVector;
    }

    /**
     * Centres the actor at these fractions of the screen, e.g. 0.5, 0.5 is the middle.
     */
    public void setRelativePosition(float x, float y) {
        relativeX = x;
        relativeY = y;
        // The fractions place the centre. On a 720-wide screen, an actor 100 wide at x 0.5 gets x
        // = 360 - 50 = 310.
        setPosition(x * Constants.REALSCREENWIDTH - getWidth() / 2, y * Constants.REALSCREENHEIGHT - getHeight() / 2);
        setCameraVectors();
    }

    /**
     * Puts the actor back at its relative place, centred for its current size.
     */
    public void reposition() {
        setRelativePosition(relativeX, relativeY);
    }
}
