package com.welvoro.engine.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Utils.Animations;
import com.welvoro.engine.Utils.AssetsManager;
import com.welvoro.engine.Utils.ImageManager;

/**
 * Shows the logo while assets load, then loads game elements and moves to the menu.
 */
public class SplashScreen implements Screen {

    // Main class
    private Main game;

    // Logo sprite and stage
    private Sprite logo;
    private Stage stage;
    private Image logoImage;

    // Loaded flag
    private boolean LOADED = false;

    public SplashScreen(Main game) {
        this.game = game;

        // The logo sprite keeps the texture made here, and dispose() frees it with the stage.
        logo = new Sprite(new Texture(Gdx.files.internal("images/edit/logo.png")));
        stage = new Stage();

        // Sprite Settings
        logo.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Scale logo
        logo = ImageManager.scaleSprite(logo, Constants.LOGOSIZE, 0);

        // Setup logo
        logoImage = new Image(logo);
        logoImage.setSize(logo.getWidth(), logo.getHeight());
        // Centres the logo on LOGOX and LOGOY by subtracting half its scaled size.
        logoImage.setPosition(Constants.LOGOX - (logoImage.getWidth()/2), Constants.LOGOY- (logoImage.getHeight()/2));

        // Add logo to stage
        stage.addActor(logoImage);
    }

    @Override
    public void render(float delta) {
        // The clear colour is set before the glClear that uses it.
        Gdx.gl.glClearColor(Constants.SPLASHBACKGROUNDCOLOR.r, Constants.SPLASHBACKGROUNDCOLOR.g, Constants.SPLASHBACKGROUNDCOLOR.b, 1.0f);
        // Clear the screen.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));

        // Step the world
        stage.act();
        stage.draw();

        // if finished loading and the end of animation then start the next screen
        if (AssetsManager.update() && Animations.done(logoImage)) {

            // Start loading screen
            if(!LOADED) {

                // Load elements
                game.loadElements();

                // Set flag
                LOADED = true;
            }
            else {

                // The false argument is passed through as is to the action resolver.
                Main.actionResolver.connect(false);

                // Start the game
                game.setScreen(game.menuScreen);
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        // skip
    }

    @Override
    public void show() {

        // Hide ads
        Main.actionResolver.showAds(false);

        // Start Animation
        Animations.splashLogo(logoImage);

        // Clears the asset manager before queueing so a second show() does not keep earlier
        // entries.
        AssetsManager.manager.clear();
        AssetsManager.queueLoading();
    }

    @Override
    public void hide() {
        // skip
    }

    @Override
    public void pause() {
        // skip
    }

    @Override
    public void resume() {
        // skip
    }

    @Override
    public void dispose() {
        stage.dispose();
        logo.getTexture().dispose();
    }
}
