/*
 * Runs a self-contained round of the ball game: a Floor, plus a BallHandler that drops balls onto
 * it, behind a small pause and resume interface. Each update draws the balls before the floor, so
 * the floor is drawn over them.
 */
package com.welvoro.engine.Game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.welvoro.engine.Main.Main;

public class DemoDisplay implements Disposable {

    private Floor floor;
    private BallHandler ballHandler;
    Main game;

    public DemoDisplay(final Main game) {
        this.game = game;
        floor = new Floor();
        ballHandler = new BallHandler(floor);
        // Leaves the handler paused with no balls in play until start is called.
        ballHandler.reset();
    }

    public void update(SpriteBatch batch, float delta, OrthographicCamera camera) {
        ballHandler.update(batch, delta, camera);
        floor.update(batch);
    }

    public boolean isPaused() {
        return ballHandler.isPaused();
    }

    public void reset() {
        ballHandler.reset();
    }

    public void start() {
        ballHandler.start();
    }

    public void pause() {
        ballHandler.pause();
    }

    public void resume() {
        ballHandler.resume();
    }

    @Override
    public void dispose() {
        ballHandler.dispose();
    }
}
