/*
 * Counts down before each round, drawing only the background and a title, then switches to the
 * game screen. show slides the title in from the top. Once the stage reports its animations done,
 * render starts the timer a single time, guarded by countdownStarted. Timer ticks post text
 * changes back to the render thread and finally set changeScreen, which render turns into a move
 * to gameScreen. hide restores the start text and resets all three state fields, so the next visit
 * counts again from 3.
 */
package com.welvoro.engine.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welvoro.engine.Game.Background;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.UIElements.CustomTextActor;
import com.welvoro.engine.Utils.Animations;
import com.welvoro.engine.Utils.ClearScreen;
import com.welvoro.engine.Utils.FontManager;
import com.welvoro.engine.Utils.RenderGDXSettings;
import com.welvoro.engine.Utils.ScreenManager;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownScreen implements Screen {

    Main game;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Stage stage;
    private CustomTextActor countdownTitle;
    /**
     * The next number to show. The timer steps it down from 3 to -1, and -1 marks the final tick.
     */
    private int seconds = 3;
    /**
     * Set by the posted runnable on the render thread and read by render. moveScreen is called on
     * every frame while it is true, until hide clears it.
     */
    private boolean changeScreen = false;
    /**
     * Stops render from starting a second timer on later frames, when the animations still report
     * done.
     */
    private boolean countdownStarted = false;

    public CountdownScreen(Main game) {
        this.game = game;

        countdownTitle = FontManager.countdownTitleText;
        camera = new OrthographicCamera(Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT);
        camera.position.set(Constants.REALSCREENWIDTH / 2, Constants.REALSCREENHEIGHT / 2, 0);
        batch = new SpriteBatch();
        stage = new Stage();

        countdownTitle.setRelativePosition(Constants.CDTITLEX, Constants.CDTITLEY);
    }

    @Override
    public void show() {
        game.demoDisplay.reset();
        countdownTitle.reposition();
        // render waits for this slide-in: the countdown starts only after
        // ScreenManager.animationsDone reports the stage idle.
        Animations.slideInFromTop(stage, countdownTitle, countdownTitle.getShowVector());
        Main.actionResolver.showAds(false);
    }

    @Override
    public void render(float delta) {

        if (ScreenManager.animationsDone(stage) && !countdownStarted) {
            countdownStarted = true;
            countDown();
        }

        RenderGDXSettings.settings();

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        stage.getViewport().setCamera(camera);

        batch.begin();
        Background.showBackground(batch);
        batch.end();

        stage.act();
        stage.draw();

        // changeScreen is set by a runnable that the timer posts to this render thread.
        if (changeScreen) {
            ScreenManager.moveScreen(game, game.gameScreen, stage);
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Puts back the starting text and state so a replay from the game-over screen counts from
        // 3 again. Without this, the end text and the true flags would carry over into the next
        // visit.
        countdownTitle.setString(Constants.COUNTDOWNSTART, true, true);
        seconds = 3;
        changeScreen = false;
        countdownStarted = false;
    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
    }

    /**
     * Ticks on a java.util.Timer thread and posts each change of the text and the stage to the
     * render thread. Ticks at 0, 500, 1000, 1500 and 2000 ms show 3, 2, 1, 0 and then the end
     * text, so the game starts after about 2 seconds.
     */
    private void countDown() {
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Reached on the tick after the one that showed 0 and decremented seconds to -1.
                if (seconds == -1) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            countdownTitle.setString(Constants.COUNTDOWNEND, true, true);
                            ClearScreen.clear(stage);
                            changeScreen = true;
                        }
                    });
                    // Cancelling from inside the task stops any further ticks. Each countdown
                    // makes a new Timer, so none is reused.
                    timer.purge();
                    timer.cancel();
                } else {
                    // Captured in a final local because the runnable runs later on the render
                    // thread, after seconds has already been decremented below. Reading the field
                    // there could show one less than intended.
                    final String count = String.valueOf(seconds);
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            countdownTitle.setString(count, true, true);
                            countdownTitle.reposition();
                        }
                    });
                    seconds--;
                }
            }
        }, 0, 500);
    }
}
