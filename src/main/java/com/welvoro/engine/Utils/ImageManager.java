/*
 * Loads the game's artwork from the shared asset manager into public static sprites, composite
 * buttons and title images that other code reads directly. Constructing an instance runs the
 * optional background load, then the buttons, then the titles. Every texture must already be
 * loaded into AssetsManager.manager, because the lookup only fetches. Each button pairs one base
 * sprite with a tinted icon. Sizing goes through scaleSprite, which keeps each texture's aspect
 * ratio.
 */
package com.welvoro.engine.Utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Settings.Globals;
import com.welvoro.engine.UIElements.CompositeButtonSprite;
import com.welvoro.engine.UIElements.CustomImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ImageManager {

	public static CompositeButtonSprite homeBtn;

	public static CompositeButtonSprite soundBtn;

	public static CompositeButtonSprite musicBtn;

	public static CompositeButtonSprite scoresBtn;

	public static CompositeButtonSprite playBtn;

	public static CompositeButtonSprite rateBtn;

	public static CompositeButtonSprite shareBtn;

	public static CompositeButtonSprite googleBtn;

	public static CompositeButtonSprite replayBtn;

	public static CompositeButtonSprite trophyBtn;

	public static CompositeButtonSprite settingsBtn;

	public static CompositeButtonSprite adsBtn;
	public static CompositeButtonSprite infoBtn;

	public static Sprite home;
	public static Sprite soundOn;
	public static Sprite soundOff;
	public static Sprite audioOn;
	public static Sprite audioOff;
	public static Sprite scores;
	public static Sprite info;
	public static Sprite play;
	public static Sprite rate;

	public static Sprite share;
	public static Sprite google;
	public static Sprite replay;
	public static Sprite trophy;
	public static Sprite settings;
	public static Sprite ads;
	public static Sprite buttonBase;
	public static Sprite backgroundSprite;

	public static Sprite bestScoreTitleBG;

	public static Sprite scoreTitleBG;

	public static Sprite titleSprite;

	public static Sprite gameOverSprite;

	public static Sprite highScoreSprite;

	public static Sprite settingsSprite;

	public static Sprite infoSprite;

	public static Sprite subTitleBG;

	public static Sprite mainTitleBG;

	public static Sprite gameOverTitleBG;

	public static Sprite highScoreTitleBG;

	public static CustomImage titleImage;

	public static CustomImage gameOverImage;

	public static CustomImage highScoreImage;

	public static CustomImage settingsImage;

	public static CustomImage infoImage;

	static Random rand = new Random();

	List<Texture> texList = new ArrayList<>();

	/**
	 * Flag-controlled assets are loaded only when their Constants switch is on, so the matching
	 * static field stays null unless set earlier, and callers should check the same switch first.
	 */
	public ImageManager() {
		// LOAD BACKGROUND
		if (Constants.USEBACKGROUNDIMAGE) {
			loadBackground();
		}

		// LOAD UI ELEMENTS LIKE BUTTONS
		loadButtons();

		// LOAD TITLES, GAME OVER, ETC
		loadTitles();
	}

	private void loadBackground() {
		backgroundSprite = new Sprite(getTexture("edit/background"));

		// A width of zero skips the width branch, so the background fills the real screen height
		// and its width follows the texture ratio, e.g. a 1080x1920 image on a 1280-tall screen
		// becomes 720x1280.
		scaleSprite(backgroundSprite, 0, Constants.REALSCREENHEIGHT);
	}

	private void loadButtons() {
		// The "custom" base comes from the "edit" folder, and any other value names a texture
		// under "UI", so BUTTONBASETYPE must match a loaded file in one of them.
		if (Constants.BUTTONBASETYPE.equals("custom")) {

			buttonBase = new Sprite(getTexture("edit/" + Constants.BUTTONBASETYPE));

		} else {
			buttonBase = new Sprite(getTexture("UI/" + Constants.BUTTONBASETYPE));
		}

		home = new Sprite(getTexture("UI/home"));
		soundOn = new Sprite(getTexture("UI/soundOn"));
		soundOff = new Sprite(getTexture("UI/soundOff"));
		audioOn = new Sprite(getTexture("UI/audioOn"));
		audioOff = new Sprite(getTexture("UI/audioOff"));

		scores = new Sprite(getTexture("UI/scores"));

		play = new Sprite(getTexture("UI/play"));

		rate = new Sprite(getTexture("UI/star"));

		share = new Sprite(getTexture("UI/share"));

		google = new Sprite(getTexture("UI/google"));

		replay = new Sprite(getTexture("UI/replay"));

		trophy = new Sprite(getTexture("UI/trophy"));

		settings = new Sprite(getTexture("UI/settings"));

		ads = new Sprite(getTexture("UI/ads"));

		info = new Sprite(getTexture("UI/info"));

		home.setColor(Constants.HOMEBUTTONICONCOLOR);
		audioOn.setColor(Constants.AUDIOOFFBUTTONICONCOLOR);
		audioOff.setColor(Constants.AUDIOONBUTTONICONCOLOR);
		soundOn.setColor(Constants.SOUNDOFFBUTTONICONCOLOR);
		soundOff.setColor(Constants.SOUNDONBUTTONICONCOLOR);
		scores.setColor(Constants.SCOREBUTTONICONCOLOR);
		play.setColor(Constants.PLAYBUTTONICONCOLOR);
		rate.setColor(Constants.RATEBUTTONICONCOLOR);
		share.setColor(Constants.SHAREBUTTONICONCOLOR);
		google.setColor(Constants.GOOGLEBUTTONICONCOLOR);
		replay.setColor(Constants.REPLAYBUTTONICONCOLOR);
		trophy.setColor(Constants.TROPHYBUTTONICONCOLOR);
		settings.setColor(Constants.SETTINGSBUTTONICONCOLOR);
		ads.setColor(Constants.ADSBUTTONICONCOLOR);
		info.setColor(Constants.INFOBUTTONICONCOLOR);

		// The same buttonBase Sprite object is listed first in every button, ahead of that
		// button's icon.
		homeBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, home));
		// The sound and music buttons take one icon per on/off state plus a key string, and those
		// keys match the names PreferencesManager.isActive recognises.
		soundBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, audioOn, audioOff), "sound");
		musicBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, soundOn, soundOff), "music");
		scoresBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, scores));
		playBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, play));
		rateBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, rate));
		shareBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, share));
		googleBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, google));
		replayBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, replay));
		trophyBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, trophy));
		settingsBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, settings));
		adsBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, ads));
		infoBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, info));

	}

	private void loadTitles() {
		// TITLE
		if (Constants.TITLEUSEIMAGE == true) {
			titleSprite = new Sprite(getTexture("edit/title"));
			// Titles are scaled by width only, as a share of the screen width: 0.7 here, 0.75 for
			// info and 0.6 for the rest, with heights taken from each texture's ratio.
			scaleSprite(titleSprite, Globals.getWidth(0.7f), 0);
			titleImage = new CustomImage(titleSprite);
		}

		// GAMEOVER
		if (Constants.GAMEOVERUSEIMAGE == true) {
			gameOverSprite = new Sprite(getTexture("edit/gameover"));
			scaleSprite(gameOverSprite, Globals.getWidth(0.6f), 0);
			gameOverImage = new CustomImage(gameOverSprite);
		}

		// HIGHSCORE
		if (Constants.HIGHSCOREUSEIMAGE == true) {
			highScoreSprite = new Sprite(getTexture("edit/highscore"));
			scaleSprite(highScoreSprite, Globals.getWidth(0.6f), 0);
			highScoreImage = new CustomImage(highScoreSprite);
		}

		// SETTINGS
		if (Constants.SETTINGSUSEIMAGE == true) {
			settingsSprite = new Sprite(getTexture("edit/settings"));
			scaleSprite(settingsSprite, Globals.getWidth(0.6f), 0);
			settingsImage = new CustomImage(settingsSprite);
		}

		// INFO
		if (Constants.INFOUSEIMAGE == true) {
			infoSprite = new Sprite(getTexture("edit/info"));
			scaleSprite(infoSprite, Globals.getWidth(0.75f), 0);
			infoImage = new CustomImage(infoSprite);
		}

	}

	/**
	 * Builds the asset key from a short path, so "UI/home" is looked up as "images/UI/home.png".
	 */
	public static Texture getTexture(String path) {
		return AssetsManager.manager.get("images/" + path + ".png", Texture.class);
	}

	/**
	 * Resizes the sprite in place and returns the same object, using the ratio of its current
	 * size; a zero or negative target skips that axis.
	 */
	public static Sprite scaleSprite(Sprite sprite, float scaleWidth, float scaleHeight) {

		float spriteWidth, spriteHeight;
		float ratio;

		spriteWidth = sprite.getWidth();
		spriteHeight = sprite.getHeight();

		ratio = spriteWidth / spriteHeight;

		// Example: a 400x200 sprite has ratio 2, so a target width of 300 gives 300x150.
		if (scaleWidth > 0) {
			sprite.setSize(scaleWidth, scaleWidth / ratio);
		}
		// This is checked after width, so when both targets are positive the height wins: width
		// 300 and height 100 leave the 400x200 sprite at 200x100.
		if (scaleHeight > 0) {
			sprite.setSize(scaleHeight * ratio, scaleHeight);
		}
		return sprite;
	}

	public static Texture createCube(int width, int height, Color color) {
		Texture tex;

		Pixmap cube = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		cube.setColor(color);
		cube.fillRectangle(0, 0, width, height);

		tex = new Texture(cube);
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Once the texture is built, the pixmap is no longer needed and its native memory is freed
		// here; the returned texture is the caller's to dispose.
		cube.dispose();

		return tex;
	}

}
