/*
 * Plays the looping background track and keeps its on/off state in step with the saved music
 * preference. Play and pause each persist the choice and return the resulting state, which
 * toggleMusic stores.
 */
package com.welvoro.engine.Utils;

import com.badlogic.gdx.audio.Music;
import com.welvoro.engine.Settings.Constants;

public class MusicManager {

	/**
	 * This is fetched when the class is first used, so music.mp3 must already be loaded by then.
	 */
	private static Music music = AssetsManager.manager.get("sounds/music.mp3", Music.class);

	public MusicManager() {
		music.setLooping(true);

		Constants.MUSICON = (PreferencesManager.musicPref != null) ? PreferencesManager.getMusic() : true;

		if (Constants.MUSICON) {
			play();
		} else {
			pause();
		}

	}

	public static boolean play() {
		PreferencesManager.enableMusic();
		music.play();
		return true;
	}

	public static boolean pause() {
		PreferencesManager.disableMusic();
		music.pause();
		return false;
	}

	public static void toggleMusic() {
		Constants.MUSICON = (Constants.MUSICON) ? pause() : play();
	}

}
