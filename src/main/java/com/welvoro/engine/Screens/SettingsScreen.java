/*
 * Builds the settings screen: a title, shown as an image or a text actor depending on
 * Constants.SETTINGSUSEIMAGE, and a column of cloned buttons that slide in from the left on a
 * scene2d stage, while the shared demo display keeps drawing behind them. Touch listeners only
 * raise flags or toggle sound or music. render() acts on the home and ads flags once that button's
 * bounce animation has finished. After that, and also after the back key, changeScreen keeps
 * ScreenManager.moveScreen running every frame until hide() clears it.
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
import com.welvoro.engine.Utils.MusicManager;
import com.welvoro.engine.Utils.RenderGDXSettings;
import com.welvoro.engine.Utils.ScreenManager;
import com.welvoro.engine.Utils.Sounds;

import java.util.ArrayList;
import java.util.List;

public class SettingsScreen implements Screen {

    /**
     * The home flag is set by the touch listener and read in render() only after the bounce
     * finishes, so the animation plays before the screen leaves.
     */
    public boolean homeButton = false;
    public boolean adsButton = false;
    public boolean changeScreen = false;
    public float zoom = 1.0f;

    private Main game;
    /**
     * render() sets this target before it raises changeScreen, and moveScreen then receives it.
     */
    private Screen newScreen;

    // Stage
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Stage stage;

    // Labels
    private CustomImage settingsImage;

    // Buttons
    private CompositeButtonSprite cbsHolder;
    private CompositeButtonSprite homeBtn;
    private CompositeButtonSprite musicBtn;
    private CompositeButtonSprite soundBtn;
    private CompositeButtonSprite adsBtn;

    private List<CompositeButtonSprite> buttonList;

    private CustomTextActor settingsTitle;

    /**
     * Runs once per screen object. The buttons come from ImageManager through clone() so that this
     * screen's listeners go on its own instances, while the title is used by reference.
     */
    public SettingsScreen(Main game) {

        this.game = game;

        // Create Camera
        camera = new OrthographicCamera(Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT);
        // Putting the camera at half the screen size makes the bottom-left corner world (0,0). For
        // example, a 1080x1920 screen gives position (540,960) and a visible range of 0..1080 by
        // 0..1920, so pixel values from Constants map directly.
        camera.position.set(Constants.REALSCREENWIDTH / 2, Constants.REALSCREENHEIGHT / 2, 0);

        // Create a spritebatch
        batch = new SpriteBatch();

        // Create Stage
        stage = new Stage();

        // Create labels
        if(Constants.SETTINGSUSEIMAGE) {
            settingsImage = ImageManager.settingsImage;
        }
        else {
            settingsTitle = FontManager.settingsTitleText;
        }

        // Create buttons
        homeBtn = ImageManager.homeBtn.clone();
        musicBtn = ImageManager.musicBtn.clone();
        soundBtn = ImageManager.soundBtn.clone();
        adsBtn = ImageManager.adsBtn.clone();

        // List order is home, then music if USEMUSIC, then sound, then ads if USEIAP. This order
        // drives both the layout and the slide-in sequence.
        buttonList = new ArrayList<CompositeButtonSprite>();
        buttonList.add(homeBtn);

        if(Constants.USEMUSIC) buttonList.add(musicBtn);

        buttonList.add(soundBtn);

        // Setup IAPS
        if(Constants.USEIAP) buttonList.add(adsBtn);

        // Layout runs once here, with the title, an empty text-actor array and the button list.
        // show() then only slides each element toward its getShowVector().
        ElementPositionManager.setRelativePositions(Constants.SETTINGSUSEIMAGE ? settingsImage : settingsTitle, new CustomTextActor[]{}, buttonList);

        // The listener only records the tap, and returning true claims the touch for this button.
        homeBtn.addListener(new InputListener() {
                                 @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                     homeButton = true;
                                     Animations.bounce(homeBtn);
                                     return true;
                                 }
                             });

        // Sound toggles on the same touch that swaps the icon, so icon and sound state flip
        // together on every tap.
        soundBtn.addListener(new InputListener() {
                                @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    Animations.bounce(soundBtn);
                                    soundBtn.nextIcon();
                                    Sounds.toggleSound();
                                    return true;
                                }
                            });

        // Shop opening is deferred to render(), after adsBtn's bounce is done.
        adsBtn.addListener(new InputListener() {
                                 @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                     adsButton = true;
                                     Animations.bounce(adsBtn);
                                     return true;
                                 }
                             });

        // The listener is registered only under the same USEMUSIC flag that added musicBtn to
        // buttonList.
        if(Constants.USEMUSIC) {
            musicBtn.addListener(new InputListener() {
                                    @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        Animations.bounce(musicBtn);
                                        musicBtn.nextIcon();
                                        MusicManager.toggleMusic();
                                        return true;
                                    }
                                 });
        }
    }

    /**
     * Runs each time the screen becomes current. The title and the listed buttons are animated in
     * again, and input is routed to the stage so the button listeners fire.
     */
    @Override
    public void show() {

        // The demo display belongs to game and is shared across screens. It is started here only
        // if it is paused.
        if(game.demoDisplay.isPaused())
            game.demoDisplay.start();

        // Place the image outside the window
        if(Constants.SETTINGSUSEIMAGE) {
            settingsImage.reposition();
            Animations.slideInFromLeft(stage, settingsImage,settingsImage.getShowVector());
        }
        else {
            settingsTitle.reposition();
            Animations.slideInFromLeft(stage, settingsTitle, settingsTitle.getShowVector());
        }

        // Place the button outside the window
        for(int i = 0; i < buttonList.size(); i++)
        {
            // Get button
            cbsHolder = buttonList.get(i);

            // The cbsHolder field serves as the loop's scratch variable.
            Animations.slideInFromLeft(stage, cbsHolder, cbsHolder.getShowVector());
        }

        // Add the listener to the input
        // What will process the inputs from the system.
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * The batch draws the background and demo first, and the stage draws afterwards, so the
     * buttons sit on top of the demo.
     */
    @Override
    public void render(float delta) {

        // Clear the screen
        RenderGDXSettings.settings();

        // Update the camera
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        // The stage viewport gets the same camera each frame, so stage actors and batch drawing
        // share one coordinate space.
        stage.getViewport().setCamera(camera);

        // Start drawing with the spritebatch
        batch.begin();
            Background.showBackground(batch);
            game.demoDisplay.update(batch, delta, camera);
        batch.end();

        // Act
        stage.act();

        // Draw
        stage.draw();

        // Return to the main menu
        if(Animations.done(homeBtn) && homeButton)
        {
            // Change the flag
            homeButton = false;

            // Move to main menu
            newScreen = game.menuScreen;
            // homeButton is cleared before this, so the branch runs once per tap. changeScreen
            // then stays true, which keeps moveScreen being called each frame until hide() resets
            // it.
            changeScreen = true;

            ClearScreen.clear(stage);
        }

        // Start purchase
        if(Animations.done(adsBtn) && adsButton) {
            // The shop opens once per tap, because adsButton is cleared straight after.
            Main.actionResolver.openShop();
            adsButton = false;
        }

        // The !changeScreen guard stops a held back key from clearing the stage again on every
        // frame of an ongoing transition.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && !changeScreen)
        {
            // Move to main menu
            newScreen = game.menuScreen;
            changeScreen = true;
            ClearScreen.clear(stage);
        }

        // Move the screen
        if(changeScreen)
        {
            // Called on every frame while changeScreen is true, not just once.
            ScreenManager.moveScreen(game, newScreen, stage);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Skip
    }

    @Override
    public void pause() {
        // Pause and resume are only forwarded to the shared demo display.
        game.demoDisplay.pause();
    }

    @Override
    public void resume() {
        game.demoDisplay.resume();
    }

    @Override
    public void hide() {
        // Resetting the flag here means a later show() does not immediately trigger another screen
        // move.
        changeScreen = false;
    }

    @Override
    public void dispose() {
        // Only the stage and batch created here are freed. The title and button sources stay with
        // their managers.
        stage.dispose();
        batch.dispose();
    }
}
