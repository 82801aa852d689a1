/*
 * Shows an info image with play, home and scores buttons over the shared background and demo
 * animation, and sends a tap on a button to another screen of the game. The constructor builds the
 * camera, batch and stage and attaches touch listeners. show() slides the image and buttons in and
 * gives input to the stage. render() draws a frame, then turns a set button flag into a pending
 * target screen. A target is taken only once that button's animation reports done, and
 * ScreenManager.moveScreen is called on every frame while changeScreen stays true, until hide()
 * clears it.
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
import com.welvoro.engine.Utils.ImageManager;
import com.welvoro.engine.Utils.RenderGDXSettings;
import com.welvoro.engine.Utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class InfoScreen implements Screen {

	private Main game;

	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Stage stage;

	private CustomImage infoImage;
	private CompositeButtonSprite homeBtn, playBtn, scoresBtn;
	private List<CompositeButtonSprite> buttonList;

	public boolean playButton = false;
	public boolean homeButton = false;
	public boolean scoresButton = false;

	public boolean changeScreen = false;
	private Screen newScreen;

	public float zoom = 1.0f;
	private CompositeButtonSprite cbsHolder;

	public InfoScreen(Main game) {
		this.game = game;

		// The camera spans the real screen size and is centred on it, so the visible world runs
		// from 0 to REALSCREENWIDTH across and from 0 to REALSCREENHEIGHT up.
		camera = new OrthographicCamera(Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT);
		camera.position.set(Constants.REALSCREENWIDTH / 2.0f, Constants.REALSCREENHEIGHT / 2.0f, 0);

		batch = new SpriteBatch();
		stage = new Stage();

		// The info image is the ImageManager object itself, while each button is whatever clone()
		// returns; the listeners below are attached to those returned objects.
		infoImage = ImageManager.infoImage;
		homeBtn = ImageManager.homeBtn.clone();
		playBtn = ImageManager.playBtn.clone();
		scoresBtn = ImageManager.scoresBtn.clone();

		// The list is what gets passed to the layout call and what show() loops over for
		// slide-ins, so a button left out of it takes part in neither.
		buttonList = new ArrayList<CompositeButtonSprite>();
		buttonList.add(playBtn);
		buttonList.add(homeBtn);
		buttonList.add(scoresBtn);

		ElementPositionManager.setRelativePositions(infoImage, new CustomTextActor[] {}, buttonList);

		homeBtn.addListener(new InputListener() {
			// Returning true claims the touch; the screen change itself waits in render() until
			// the bounce is done.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				homeButton = true;
				Animations.bounce(homeBtn);
				return true;

			}
		});

		playBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playButton = true;
				Animations.bounce(playBtn);
				return true;

			}
		});

		scoresBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				scoresButton = true;
				return true;

			}
		});

	}

	@Override
	public void show() {
		// restart demo
		if (game.demoDisplay.isPaused()) {
			game.demoDisplay.start();
		}

		infoImage.reposition();
		Animations.slideInFromLeft(stage, infoImage, infoImage.getShowVector());

		for (int i = 0; i < buttonList.size(); i++) {
			cbsHolder = buttonList.get(i);
			Animations.slideInFromLeft(stage, cbsHolder, cbsHolder.getShowVector());
		}

		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		RenderGDXSettings.settings();
		camera.update();

		batch.setProjectionMatrix(camera.combined);
		// The stage is given the batch's camera each frame, so its actors are drawn in the same
		// coordinates as the background and demo.
		stage.getViewport().setCamera(camera);

		// The background and demo go through the batch first, and the stage draws after
		// batch.end(), so the image and buttons end up on top.
		batch.begin();

		Background.showBackground(batch);
		game.demoDisplay.update(batch, delta, camera);

		batch.end();

		stage.act();
		stage.draw();

		// Checks run home, then play, then scores, and each one overwrites newScreen. If home and
		// scores finish in the same frame, the move goes to the score screen.
		if (Animations.done(homeBtn) && homeButton) {
			homeButton = false;
			newScreen = game.menuScreen;
			changeScreen = true;

			ClearScreen.clear(stage);

		}

		if (Animations.done(playBtn) && playButton) {
			playButton = false;
			newScreen = game.countdownScreen;
			changeScreen = true;

			ClearScreen.clear(stage);

		}

		if (Animations.done(scoresBtn) && scoresButton) {
			scoresButton = false;
			newScreen = game.scoreScreen;
			changeScreen = true;

			ClearScreen.clear(stage);

		}

		// isKeyPressed stays true while BACK is held. The !changeScreen guard stops a held key, or
		// a button that already picked a target this frame, from replacing newScreen.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && !changeScreen) {
			newScreen = game.menuScreen;
			changeScreen = true;

			ClearScreen.clear(stage);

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

	/**
	 * Clearing the flag stops render() from scheduling the same move again the next time this
	 * screen is shown.
	 */
	@Override
	public void hide() {
		// reset change screen boolean
		changeScreen = false;
	}

	/**
	 * Only the stage and batch built in the constructor are released; the image and buttons taken
	 * from ImageManager are not disposed here.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}

}
