/*
 * Runs the main menu: a title (an image or a text actor, chosen by TITLEUSEIMAGE), a subtitle and
 * a set of buttons over the shared background and demo. Taps lead to the countdown, settings,
 * score or info screens, or to a rating request. Each touch listener sets a flag and starts a
 * bounce. render() acts on a flag only once that button's animation is done, then sets newScreen
 * and changeScreen so that ScreenManager.moveScreen runs on each frame until hide() clears the
 * flag. show() also resets the back-press counter and turns ads on.
 */
package com.welvoro.engine.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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
import com.welvoro.engine.Utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class MenuScreen implements Screen {

	private Main game;

	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Stage stage;

	private CustomImage titleImage;
	private CompositeButtonSprite playBtn, scoresBtn, rateBtn, settingsBtn, infoBtn;
	private List<CompositeButtonSprite> buttonList;

	public boolean playButton = false;
	public boolean scoresButton = false;
	public boolean shareButton = false;
	public boolean rateButton = false;
	public boolean googleButton = false;
	public boolean settingsButton = false;
	public boolean infoButton = false;

	public boolean changeScreen = false;
	private Screen newScreen;

	/**
	 * Field initializers run before the constructor body, so subTitle already holds FontManager's
	 * subtitle actor when it is passed to the layout call.
	 */
	private CustomTextActor subTitle = FontManager.subTitleText;

	public float zoom = 1.0f;
	private CompositeButtonSprite cbsHolder;

	private CustomTextActor mainTitle;
	/**
	 * Counts BACK presses since the last show(). Starting at 1 means the first press goes to the
	 * platform hook and the second press exits the app.
	 */
	private int backPresses = 1;

	public MenuScreen(Main game) {
		this.game = game;

		camera = new OrthographicCamera(Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT);
		camera.position.set(Constants.REALSCREENWIDTH / 2.0f, Constants.REALSCREENHEIGHT / 2.0f, 0);

		batch = new SpriteBatch();
		stage = new Stage();

		// Only one of titleImage and mainTitle is assigned and the other stays null, so each later
		// use checks TITLEUSEIMAGE again to reach the assigned one.
		if (Constants.TITLEUSEIMAGE) {
			titleImage = ImageManager.titleImage;
		} else {
			mainTitle = FontManager.mainTitleText;
		}

		playBtn = ImageManager.playBtn.clone();
		scoresBtn = ImageManager.scoresBtn;
		rateBtn = ImageManager.rateBtn.clone();
		settingsBtn = ImageManager.settingsBtn.clone();

		// When INFOUSEIMAGE is false, infoBtn stays null, so its creation, list entry, listener
		// and render check are all guarded by the same constant.
		if (Constants.INFOUSEIMAGE)
			infoBtn = ImageManager.infoBtn.clone();

		// The order play, scores, info (when used), rate, settings is both the order passed to the
		// layout call and the order in which show() starts the slide-ins.
		buttonList = new ArrayList<CompositeButtonSprite>();
		buttonList.add(playBtn);
		buttonList.add(scoresBtn);

		if (Constants.INFOUSEIMAGE)
			buttonList.add(infoBtn);

		buttonList.add(rateBtn);
		buttonList.add(settingsBtn);

		ElementPositionManager.setRelativePositions(Constants.TITLEUSEIMAGE ? titleImage : mainTitle, new CustomTextActor[] { subTitle },
				buttonList);

		playBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playButton = true;
				Animations.bounce(playBtn);

				return true;

			}
		});

		settingsBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				settingsButton = true;
				Animations.bounce(settingsBtn);
				return true;
			}
		});

		scoresBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				scoresButton = true;
				Animations.bounce(scoresBtn);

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

		if (Constants.INFOUSEIMAGE) {
			infoBtn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					infoButton = true;
					Animations.bounce(infoBtn);
					return true;

				}
			});
		}
	}

	@Override
	public void show() {
		// to control exiting on initial back press
		backPresses = 1;

		// restart demo
		if (game.demoDisplay.isPaused()) {
			game.demoDisplay.start();
		}

		subTitle.reposition();

		if (Constants.TITLEUSEIMAGE) {
			titleImage.reposition();
			Animations.slideInFromLeft(stage, titleImage, titleImage.getShowVector());
		} else {
			mainTitle.reposition();
			Animations.slideInFromLeft(stage, mainTitle, mainTitle.getShowVector());
		}

		Animations.slideInFromLeft(stage, subTitle, subTitle.getShowVector());

		for (int i = 0; i < buttonList.size(); i++) {
			cbsHolder = buttonList.get(i);
			Animations.slideInFromLeft(stage, cbsHolder, cbsHolder.getShowVector());
		}

		Gdx.input.setInputProcessor(stage);

		// Ads are requested on every show(); nothing in this class turns them off again.
		Main.actionResolver.showAds(true);

	}

	@Override
	public void render(float delta) {
		// prevent accidental back button exit
		if (Gdx.input.isKeyJustPressed(Keys.BACK)) {
			if (backPresses >= 2) {
				Gdx.app.exit();
			} else {
				Main.actionResolver.exitGame();
			}
			backPresses++;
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

		// Checks run play, settings, scores, info, and the last one to fire in a frame sets
		// newScreen. If play and scores finish together, the move goes to the score screen.
		if (Animations.done(playBtn) && playButton) {
			playButton = false;
			newScreen = game.countdownScreen;
			changeScreen = true;
			ClearScreen.clear(stage);
		}

		if (Animations.done(settingsBtn) && settingsButton) {
			settingsButton = false;
			newScreen = game.settingsScreen;
			changeScreen = true;
			ClearScreen.clear(stage);
		}

		if (Animations.done(scoresBtn) && scoresButton) {
			scoresButton = false;
			newScreen = game.scoreScreen;
			changeScreen = true;
			ClearScreen.clear(stage);
		}

		// INFOUSEIMAGE is tested first so that short-circuiting keeps Animations.done from being
		// called with a null infoBtn.
		if (Constants.INFOUSEIMAGE && Animations.done(infoBtn) && infoButton) {
			infoButton = false;
			newScreen = game.infoScreen;
			changeScreen = true;
			ClearScreen.clear(stage);
		}

		// Rating does not leave the menu. After the bounce it calls actionResolver.rate() once and
		// clears the flag, without touching changeScreen.
		if (Animations.done(rateBtn)) {
			if (rateButton) {
				Main.actionResolver.rate();
				rateButton = false;
			}
		}

		// schedule new screen if necessary
		if (changeScreen) {
			ScreenManager.moveScreen(game, newScreen, stage);
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {
		game.demoDisplay.pause();
	}

	@Override
	public void resume() {
		game.demoDisplay.resume();

	}

	@Override
	public void hide() {
		// reset change screen boolean
		changeScreen = false;

	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}

}
