package com.welvoro.engine.Utils;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welvoro.engine.Main.Main;

public class ScreenManager {

    /**
     * An empty stage counts as done.
     */
    public static boolean animationsDone(Stage stage) {
        for (Actor actor : stage.getActors()) {
            if (!Animations.done(actor)) return false;
        }
        return true;
    }

    /**
     * Called on every frame while a screen is leaving: in the first frame in which nothing on the
     * stage moves, the stage is emptied and the new screen set.
     */
    public static void moveScreen(Main game, Screen screen, Stage stage) {
        if (animationsDone(stage)) {
            // The stage is emptied before the switch, so the old screen's actors and actions are
            // gone when the new screen shows.
            stage.clear();
            game.setScreen(screen);
        }
    }
}
