/*
 * Shows the result after a round, over the still-running demo. It displays a title or image, the
 * score and best score, and five buttons that slide in from the left. A touch only sets a flag and
 * starts a bounce; render acts on that flag once the button's animation has finished. The action
 * is either a platform call through Main.actionResolver or choosing the next screen, which clears
 * the stage and sets changeScreen so moveScreen runs each frame. show also requests an
 * interstitial and banner ads, then resets the score after the labels have read it.
 */
package com.welvoro.engine.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welvoro.engine.Game.Background;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.UIElements.CompositeButtonSprite;
import com.welvoro.engine.UIElements.CustomImage;
import com.welvoro.engine.UIElements.CustomTextActor;
import com.welvoro.engine.Utils.Animations;
import com.welvoro.engine.Utils.ClearScreen;
import com.welvoro.engine.Utils.ElementPositionManager;
import com.welvoro.engine.Utils.FontManager;
import com.welvoro.engine.Utils.ImageManager;
import com.welvoro.engine.Utils.RenderGDXSettings;
import com.welvoro.engine.Utils.Score;
import com.welvoro.engine.Utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class GameOverScreen implements Screen {


    private Main game;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Stage stage;

    private CustomImage gameOverImage;

    private CompositeButtonSprite replayBtn;
    private CompositeButtonSprite homeBtn;
    private CompositeButtonSprite rateBtn;
    private CompositeButtonSprite googleBtn;
    private CompositeButtonSprite trophyBtn;

    /**
     * Touch flags, set by the listeners during input handling and consumed in render once the
     * matching bounce ends.
     */
    public boolean replayButton = false;
    public boolean homeButton = false;
    public boolean shareButton = false;
    public boolean rateButton = false;
    public boolean googleButton = false;
    public boolean trophyButton = false;

    /**
     * Public; hide and dispose set it back to false.
     */
    public boolean changeScreen = false;

    /**
     * Target for moveScreen. The back key and the home button pick the menu, and replay picks the
     * countdown.
     */
    private Screen newScreen;

    private CustomTextActor gameOverTitle = FontManager.gameOverTitleText;
    /**
     * The best-score label is a new actor built from the shared one, while the title and score
     * labels are the shared FontManager instances themselves.
     */
    private CustomTextActor bestScoreTitle = new CustomTextActor(FontManager.bestScoreTitleText);
    private CustomTextActor scoreTitle = FontManager.scoreTitleText;
    /**
     * Scratch reference reused by the slide-in loop in show.
     */
    private CompositeButtonSprite cbsHolder;
    private List<CompositeButtonSprite> buttonList;

    public GameOverScreen(Main game) {
        this.game = game;

        camera = new OrthographicCamera(Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT);
        camera.position.set(Constants.REALSCREENWIDTH / 2, Constants.REALSCREENHEIGHT / 2, 0);
        batch = new SpriteBatch();
        stage = new Stage();

        if (Constants.GAMEOVERUSEIMAGE) {
            gameOverImage = ImageManager.gameOverImage;
        } else {
            gameOverTitle = FontManager.gameOverTitleText;
        }

        // Four buttons come from clone() on the ImageManager templates, but homeBtn is the
        // template object itself. The listener and position set below therefore land on that
        // shared object.
        replayBtn = ImageManager.replayBtn.clone();
        homeBtn = ImageManager.homeBtn;
        rateBtn = ImageManager.rateBtn.clone();
        googleBtn = ImageManager.googleBtn.clone();
        trophyBtn = ImageManager.trophyBtn.clone();

        // This list order is the order in which the buttons are passed to ElementPositionManager
        // and slid in by show.
        buttonList = new ArrayList<CompositeButtonSprite>();
        buttonList.add(replayBtn);
        buttonList.add(homeBtn);
        buttonList.add(googleBtn);
        buttonList.add(trophyBtn);
        buttonList.add(rateBtn);

        // Passes the image or the text title as the first element, matching the branch above.
        ElementPositionManager.setRelativePositions(Constants.GAMEOVERUSEIMAGE ? gameOverImage : gameOverTitle, new CustomTextActor[]{scoreTitle, bestScoreTitle}, buttonList);

        // Returning true from touchDown marks the event as handled, so scene2d keeps sending the
        // rest of that touch to this listener.
        replayBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                replayButton = true;
                Animations.bounce(replayBtn);
                return true;
            }
        });
        homeBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                homeButton = true;
                Animations.bounce(homeBtn);
                return true;
            }
        });

        googleBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                googleButton = true;
                Animations.bounce(googleBtn);
                return true;
            }
        });

        trophyBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                trophyButton = true;
                Animations.bounce(trophyBtn);
                return true;
            }
        });

        rateBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                rateButton = true;
                Animations.bounce(rateBtn);
                return true;
            }
        });
    }

    @Override
    public void show() {
        // The demo keeps playing behind this screen. It is started only when paused, so coming
        // back here leaves a running demo alone.
        if (game.demoDisplay.isPaused()) {
            game.demoDisplay.start();
        }

        if (Constants.GAMEOVERUSEIMAGE) {
            gameOverImage.reposition();
            Animations.slideInFromLeft(stage, gameOverImage, gameOverImage.getShowVector());
        } else {
            gameOverTitle.reposition();
            Animations.slideInFromLeft(stage, gameOverTitle, gameOverTitle.getShowVector());
        }

        // For example, with BESTTEXT "Best" and a high score of 12, the label reads "Best 12".
        bestScoreTitle.setString(Constants.BESTTEXT+" "+ Score.getHighScore(), true, false);
        scoreTitle.setString(Constants.SCORETEXT+" "+Score.getScore(), true, false);

        Animations.slideInFromLeft(stage, bestScoreTitle, bestScoreTitle.getShowVector());
        Animations.slideInFromLeft(stage, scoreTitle, scoreTitle.getShowVector());

        for (int i = 0; i < buttonList.size(); i++) {
            cbsHolder = buttonList.get(i);
            Animations.slideInFromLeft(stage, cbsHolder, cbsHolder.getShowVector());
        }

        // Only this stage receives input, so the button listeners get the touches.
        Gdx.input.setInputProcessor(stage);

        Main.actionResolver.showInterAds();
        Main.actionResolver.showAds(true);

        // Clears the current score only after both labels above have read it; moving this line
        // earlier would make the score label show the reset value.
        Score.reset();


    }

    @Override
    public void render(float delta) {

        // The back key is polled every frame while held. The !changeScreen guard makes it take
        // effect once while the move is under way.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && !changeScreen) {
            ClearScreen.clear(stage);
            newScreen = game.menuScreen;
            changeScreen = true;
        }

        RenderGDXSettings.settings();

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        stage.getViewport().setCamera(camera);

        batch.begin();
        Background.showBackground(batch);
        game.demoDisplay.update(batch, delta, camera);
        batch.end();

        stage.act();
        stage.draw();

        // Each flag waits for its button's bounce to finish, so the bounce is seen before the
        // action. Clearing the flag makes the action run once per touch.
        if (Animations.done(replayBtn) && replayButton) {
            replayButton = false;
            newScreen = game.countdownScreen;
            changeScreen = true;
            ClearScreen.clear(stage);
        }

        if (Animations.done(homeBtn) && homeButton) {
            homeButton = false;
            newScreen = game.menuScreen;
            changeScreen = true;
            ClearScreen.clear(stage);
        }

        if (Animations.done(googleBtn) && googleButton) {
            Main.actionResolver.connect(true);
            googleButton = false;
        }

        if (Animations.done(trophyBtn) && trophyButton) {
            Main.actionResolver.trophies();
            trophyButton = false;
        }

        if (Animations.done(rateBtn) && rateButton) {
            Main.actionResolver.rate();
            rateButton = false;
        }

        // Stays set across frames until hide or dispose clears it, so moveScreen is called on each
        // of those frames.
        if (changeScreen) {
            ScreenManager.moveScreen(game, newScreen, stage);
        }

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {
        // Pausing the app pauses the demo, and resume continues it.
        game.demoDisplay.pause();
    }

    @Override
    public void resume() {
        game.demoDisplay.resume();
    }

    @Override
    public void hide() {
        changeScreen=false;

    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        changeScreen=false;
    }
}
