/*
 * Shows the high-score view: a heading (an image or a text actor, chosen by HIGHSCOREUSEIMAGE), a
 * line with the stored best score, and home, google, trophy and share buttons over the shared
 * background and demo. Each touch listener sets a flag and starts a bounce. render() waits for
 * that bounce to finish and then does one of two things. For google, trophy and share it calls a
 * platform action through actionResolver and stays here. For home, and for BACK, it sets newScreen
 * to the menu and sets changeScreen, so ScreenManager.moveScreen runs on each frame until hide()
 * clears the flag.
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

public class ScoreScreen implements Screen {

	private Main game;

	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Stage stage;

	private CustomImage highScoreImage;
	private CompositeButtonSprite homeBtn, googleBtn, shareBtn, trophyBtn;
	private List<CompositeButtonSprite> buttonList;

	public boolean homeButton = false;
	public boolean shareButton = false;
	public boolean rateButton = false;
	public boolean googleButton = false;
	public boolean trophyButton = false;

	public boolean changeScreen = false;
	private Screen newScreen;

	/**
	 * Unlike the heading, the best-score line is a new CustomTextActor built from FontManager's
	 * template, so setString in show() works on this screen's own actor.
	 */
	private CustomTextActor bestScoreTitle = new CustomTextActor(FontManager.bestScoreTitleText);

	public float zoom = 1.0f;
	private CompositeButtonSprite cbsHolder;
	private CustomTextActor highScoreTitle;

	public ScoreScreen(Main game) {
		this.game = game;

		camera = new OrthographicCamera(Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT);
		camera.position.set(Constants.REALSCREENWIDTH / 2.0f, Constants.REALSCREENHEIGHT / 2.0f, 0);

		batch = new SpriteBatch();
		stage = new Stage();

		// Only one of highScoreImage and highScoreTitle is set and the other stays null, so each
		// later use checks HIGHSCOREUSEIMAGE again.
		if (Constants.HIGHSCOREUSEIMAGE) {
			highScoreImage = ImageManager.highScoreImage;
		} else {
			highScoreTitle = FontManager.highScoreTitleText;
		}

		homeBtn = ImageManager.homeBtn.clone();
		googleBtn = ImageManager.googleBtn.clone();
		shareBtn = ImageManager.shareBtn.clone();
		trophyBtn = ImageManager.trophyBtn.clone();

		// Insertion order home, google, trophy, share is the order passed to the layout call and
		// the order in which show() starts the slide-ins.
		buttonList = new ArrayList<CompositeButtonSprite>();
		buttonList.add(homeBtn);
		buttonList.add(googleBtn);
		buttonList.add(trophyBtn);
		buttonList.add(shareBtn);

		ElementPositionManager.setRelativePositions(Constants.HIGHSCOREUSEIMAGE ? highScoreImage : highScoreTitle,
				new CustomTextActor[] { bestScoreTitle }, buttonList);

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

		shareBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				shareButton = true;
				Animations.bounce(shareBtn);
				return true;
			}
		});
	}

	/**
	 * The demo is restarted only if it is paused. Then the heading, score line and buttons slide
	 * in, and the stage takes input so the listeners get touches.
	 */
	@Override
	public void show() {
		// restart demo
		if (game.demoDisplay.isPaused()) {
			game.demoDisplay.start();
		}

		if (Constants.HIGHSCOREUSEIMAGE) {
			highScoreImage.reposition();
			Animations.slideInFromLeft(stage, highScoreImage, highScoreImage.getShowVector());
		} else {
			highScoreTitle.reposition();
			Animations.slideInFromLeft(stage, highScoreTitle, highScoreTitle.getShowVector());
		}

		// The text is rebuilt on every show(), so a high score reached since the last visit shows
		// up. With a stored high score of 42, it reads BESTTEXT, a space, then 42.
		bestScoreTitle.setString(Constants.BESTTEXT + " " + Score.getHighScore(), true, false);
		Animations.slideInFromLeft(stage, bestScoreTitle, bestScoreTitle.getShowVector());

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
		stage.getViewport().setCamera(camera);

		batch.begin();

		Background.showBackground(batch);
		game.demoDisplay.update(batch, delta, camera);

		batch.end();

		stage.act();
		stage.draw();

		// Home is the only button that leaves this screen; both it and BACK lead to the menu.
		if (Animations.done(homeBtn) && homeButton) {
			homeButton = false;
			newScreen = game.menuScreen;
			changeScreen = true;

			ClearScreen.clear(stage);

		}

		// Share, google and trophy keep the player here. Each makes its actionResolver call once
		// after the bounce and clears its flag, so the call is not repeated on the next frame.
		if (Animations.done(shareBtn)) {
			if (shareButton) {
				Main.actionResolver.share();
				shareButton = false;
			}
		}

		if (Animations.done(googleBtn)) {
			if (googleButton) {
				Main.actionResolver.connect(true);
				googleButton = false;
			}
		}

		if (Animations.done(trophyBtn) && trophyButton) {
			Main.actionResolver.trophies();
			trophyButton = false;
		}

		// The !changeScreen guard keeps a held BACK key, or a home tap already handled this frame,
		// from setting the target again.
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

	@Override
	public void hide() {
		// reset change screen boolean
		changeScreen = false;

	}

	@Override
	public void dispose() {
		// Only the stage and batch built in the constructor are released; the heading and buttons
		// taken from ImageManager and FontManager are not disposed here.
		stage.dispose();
		batch.dispose();
	}

}
