package com.welvoro.engine.Utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.UIElements.CustomActor;

public class ClearScreen {

    /**
     * Sends every actor on the stage off toward its edge; ScreenManager changes the screen once
     * they have all arrived.
     */
    public static void clear(Stage stage) {
        for (Actor actor : stage.getActors()) {
            // Every actor on the stage must be a CustomActor, or this cast throws
            // ClassCastException.
            CustomActor ca = (CustomActor) actor;
            ca.addAction(Actions.moveTo(ca.getHideVector().x, ca.getHideVector().y,
                    Constants.ANIMATIONSPEED, Constants.ANIMATIONTYPE));
        }
    }
}
