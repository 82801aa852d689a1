/*
 * Plays the game's four short effects only while Constants.SOUNDON is set. toggleSound flips that
 * flag and saves the new value to the sound preference.
 */
package com.welvoro.engine.Utils;

import com.badlogic.gdx.audio.Sound;
import com.welvoro.engine.Settings.Constants;

public class Sounds {

	private static Sound click;

	private static Sound hit;
	private static Sound jump;
	private static Sound point;

	static {
		// This runs on first use of the class, so all four files must already be loaded into the
		// asset manager.
		click = AssetsManager.manager.get("sounds/click.wav", Sound.class);
		hit = AssetsManager.manager.get("sounds/pop2.wav", Sound.class);
		jump = AssetsManager.manager.get("sounds/jump.wav", Sound.class);
		point = AssetsManager.manager.get("sounds/point.wav", Sound.class);
	}

	public static void click() {
		if (Constants.SOUNDON)
			click.play();
	}

	public static void jump() {
		if (Constants.SOUNDON)
			jump.play();
	}

	public static void point() {
		if (Constants.SOUNDON)
			point.play();
	}

	public static void hit() {
		if (Constants.SOUNDON)
			hit.play();
	}

	/**
	 * Toggle sounds for the game
	 */
	public static void toggleSound() {
		Constants.SOUNDON = !Constants.SOUNDON;

		if (!Constants.SOUNDON) {
			PreferencesManager.disableSound();
		} else {
			PreferencesManager.enableSound();
		}
	}

}
