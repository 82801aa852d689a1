/*
 * Runs one round. Each frame it draws the background, the balls from BallHandler and the floor,
 * plus the live score text. When the floor reports death, the round ends: speeds and balls are
 * reset, a play is counted, the high score is saved and the game moves to the game-over screen.
 * hide resets balls and floor again so the next round starts fresh. BallHandler is built around
 * the same Floor instance that render checks for death.
 */
package com.welvoro.engine.Screens;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welvoro.engine.Game.Background;
import com.welvoro.engine.Game.BallHandler;
import com.welvoro.engine.Game.Floor;
import com.welvoro.engine.Game.Utils.GameImageManager;
import com.welvoro.engine.Game.Utils.SpeedManager;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.UIElements.CustomTextActor;
import com.welvoro.engine.Utils.Animations;
import com.welvoro.engine.Utils.FontManager;
import com.welvoro.engine.Utils.PlaysCounter;
import com.welvoro.engine.Utils.PreferencesManager;
import com.welvoro.engine.Utils.RenderGDXSettings;
import com.welvoro.engine.Utils.Score;
import com.welvoro.engine.Utils.ScreenManager;

public class GameScreen implements Screen {

    private CustomTextActor currentScore;

    private Main game;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Stage stage;

    private Floor floor;

    private BallHandler ballHandler;

    InputMultiplexer inputMultiplexer = new InputMultiplexer();

    boolean gameOver = false;

    Rectangle touchRect = new Rectangle();
    /**
     * Read when GameScreen is constructed, so GameImageManager must already have built heroSprite;
     * Main.loadElements builds it first.
     */
    float ballWidth = GameImageManager.heroSprite.getWidth();
    float ballHeight = GameImageManager.heroSprite.getHeight();

    public GameScreen(Main game) {

        this.game = game;

        currentScore = FontManager.currentScoreText;

        //Set up camera
        camera = new OrthographicCamera(Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT);
        camera.position.set(Constants.REALSCREENWIDTH / 2, Constants.REALSCREENHEIGHT / 2, 0);
        batch = new SpriteBatch();
        stage = new Stage();

        currentScore.setRelativePosition(Constants.GSCSTITLEX, Constants.GSCSTITLEY);

        floor = new Floor();
        ballHandler = new BallHandler(floor);

    }

    @Override
    public void show() {

        Main.actionResolver.showAds(false);
        currentScore.reposition();
        Animations.slideInFromTop(stage, currentScore, currentScore.getShowVector());

    }

    @Override
    public void render(float delta) {


        RenderGDXSettings.settings();
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        stage.getViewport().setCamera(camera);

        batch.begin();

        Background.showBackground(batch);
        // Checked on every frame, so a handler that reports paused is started again on the next
        // render.
        if (ballHandler.isPaused()) {
            ballHandler.start();
        }

        // Balls are updated before the floor, and the floor is handed the same batch afterwards.
        ballHandler.update(batch, delta, camera);

        floor.update(batch);

        batch.end();

        stage.act();
        stage.draw();

        // Checked after drawing, so the frame in which the round ends is still shown.
        if (floor.isDead()) {
            // Returns the shared speed range to the hero base speed, dropping any growth from
            // upSpeed during this round.
            SpeedManager.reset();
            ballHandler.reset();

            PlaysCounter.upPlays();

            // Saved here, before the game-over screen reads the high score for its label in show.
            Score.saveHighScore();
            ScreenManager.moveScreen(game, game.gameOverScreen, stage);
        }

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {
        // When the app is paused, stored score preferences are written out before the ball handler
        // pauses.
        PreferencesManager.scoreFlush();
        ballHandler.pause();
    }

    @Override
    public void resume() {
        ballHandler.resume();

    }

    @Override
    public void hide() {

        // The same resets also run on the way out of the screen, so both are fresh for the next
        // round.
        ballHandler.reset();
        floor.reset();
    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        ballHandler.dispose();
    }
}
