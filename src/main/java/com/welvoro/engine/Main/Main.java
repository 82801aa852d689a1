/*
 * Holds the single game object and the platform bridge in static fields, and owns one instance of
 * each screen. create only builds and shows the splash screen, while loadElements builds fonts,
 * images, game sprites, optional music, particles and then the screens. That order matters because
 * screens read static assets when they are constructed; for example, GameScreen takes its ball
 * size from the hero sprite.
 */
package com.welvoro.engine.Main;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welvoro.engine.Game.DemoDisplay;
import com.welvoro.engine.Game.Utils.GameImageManager;
import com.welvoro.engine.Game.Utils.Particles;
import com.welvoro.engine.Screens.CountdownScreen;
import com.welvoro.engine.Screens.GameOverScreen;
import com.welvoro.engine.Screens.GameScreen;
import com.welvoro.engine.Screens.InfoScreen;
import com.welvoro.engine.Screens.MenuScreen;
import com.welvoro.engine.Screens.ScoreScreen;
import com.welvoro.engine.Screens.SettingsScreen;
import com.welvoro.engine.Screens.SplashScreen;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Utils.FontManager;
import com.welvoro.engine.Utils.ImageManager;
import com.welvoro.engine.Utils.MusicManager;

public class Main extends Game {

	public static Main game;
	public static ActionResolver actionResolver;
	public MenuScreen menuScreen;
	public SettingsScreen settingsScreen;
	public CountdownScreen countdownScreen;
	public GameScreen gameScreen;
	public GameOverScreen gameOverScreen;
	public ScoreScreen scoreScreen;
	public SplashScreen splashScreen;
	public InfoScreen infoScreen;
	public DemoDisplay demoDisplay;
	public MusicManager musicManager;
	SpriteBatch batch;

	Texture img;

	/**
	 * Stores the bridge and this instance in static fields before libGDX calls create, so code
	 * that runs later can reach both through Main.
	 */
	public Main(ActionResolver ar) {
		actionResolver = ar;
		game = this;
	}

	@Override
	public void create () {
		// Catches the Android back key so screens can read it themselves, as GameOverScreen does,
		// instead of the system closing the app.
		Gdx.input.setCatchBackKey(true);
		splashScreen = new SplashScreen(this);
		setScreen(splashScreen);
	}

	@Override
	public void render (){
		super.render();
	}


	public void loadElements(){
		new FontManager();
		new ImageManager();
		new GameImageManager();

		// musicManager stays null when music is off.
		if (Constants.USEMUSIC){
			musicManager = new MusicManager();
		}

		new Particles();

		demoDisplay = new DemoDisplay(this);
		menuScreen = new MenuScreen(this);
		scoreScreen = new ScoreScreen(this);
		countdownScreen = new CountdownScreen(this);
		gameOverScreen = new GameOverScreen(this);

		// Built after GameImageManager because its field initialisers read the hero sprite's width
		// and height.
		gameScreen = new GameScreen(this);
		settingsScreen = new SettingsScreen(this);

		// infoScreen stays null unless the info screen uses an image.
		if (Constants.INFOUSEIMAGE) {
			infoScreen = new InfoScreen(this);
		}

	}

	public static Main getMain(){
		return game;
	}

}
