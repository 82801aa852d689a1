package com.welvoro.engine.Utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welvoro.engine.Settings.Constants;

/**
 * Scene2d actions shared by the screens. Screens wait for done() before acting on a touch or
 * changing screen, so every animation here ends.
 */
public class Animations {

    public static void splashLogo(Image logo) {
        // alpha(0) first makes the logo start invisible whatever its alpha was. The trailing delay
        // keeps done() false for one more ANIMATIONSPEED after the fade.
        logo.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(Constants.ANIMATIONSPEED),
                Actions.delay(Constants.ANIMATIONSPEED)));
    }

    /**
     * True only once every action has finished and been removed; an empty queue counts as done.
     */
    public static boolean done(Actor actor) {
        return actor.getActions().size == 0;
    }

    /**
     * Touch feedback: a click and a short hop that bounces back to where the button was.
     */
    public static void bounce(Actor actor) {
        Sounds.click();
        float hop = Constants.BUTTONSIZE * 0.2f;
        // The two moves cancel, so the actor ends where it began. The fall is slower and uses the
        // BOUNCE interpolation.
        actor.addAction(Actions.sequence(Actions.moveBy(0, hop, Constants.ANIMATIONSPEED * 0.2f),
                Actions.moveBy(0, -hop, Constants.ANIMATIONSPEED * 0.5f, Constants.BOUNCE)));
    }

    public static void slideInFromLeft(Stage stage, Actor actor, Vector2 show) {
        // x = -width puts the right edge at 0, just off the left of the screen.
        slideIn(stage, actor, show, -actor.getWidth(), show.y);
    }

    public static void slideInFromTop(Stage stage, Actor actor, Vector2 show) {
        slideIn(stage, actor, show, show.x, Constants.REALSCREENHEIGHT);
    }

    private static void slideIn(Stage stage, Actor actor, Vector2 show, float fromX, float fromY) {
        stage.addActor(actor);
        // Clearing first stops an unfinished clear or bounce from pulling the actor elsewhere
        // mid-slide, and the start place is set before the move.
        actor.clearActions();
        actor.setPosition(fromX, fromY);
        actor.addAction(Actions.moveTo(show.x, show.y, Constants.ANIMATIONSPEED, Constants.ANIMATIONTYPE));
    }
}
