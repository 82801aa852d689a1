/*
 * Keeps the best score and the music and sound switches in three named preference stores. Each
 * switch is saved as a "status" boolean that reads as on until first written. Every setter flushes
 * at once, so a change survives the app closing.
 */
package com.welvoro.engine.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferencesManager {

	static Preferences scoresPref = Gdx.app.getPreferences("Game Scores");
	static Preferences musicPref = Gdx.app.getPreferences("music");
	static Preferences soundPref = Gdx.app.getPreferences("sound");

	public static Preferences getPref(String pref) {

		// Only "score", "music" and "sound" are recognised; any other name returns null.
		return (pref.equals("score")) ? scoresPref : (pref.equals("music")) ? musicPref : (pref.equals("sound")) ? soundPref : null;

	}

	public static boolean isActive(String pref) {
		// Names other than "music" and "sound" count as active.
		return (pref.equals("music")) ? getMusic() : (pref.equals("sound")) ? getSound() : true;
	}

	public static void disableMusic() {
		musicPref.putBoolean("status", false);
		musicPref.flush();
	}

	public static void enableMusic() {
		musicPref.putBoolean("status", true);
		musicPref.flush();
	}

	public static boolean getMusic() {
		// Checking contains first makes a fresh install default to music on, rather than
		// getBoolean's false.
		return (musicPref.contains("status")) ? musicPref.getBoolean("status") : true;
	}

	public static void disableSound() {
		soundPref.putBoolean("status", false);
		Gdx.app.log("sound", "==============" + " " + getSound() + " " + soundPref.contains("status"));
		soundPref.flush();

	}

	public static void enableSound() {
		soundPref.putBoolean("status", true);
		soundPref.flush();

	}

	public static boolean getSound() {
		return (soundPref.contains("status")) ? soundPref.getBoolean("status") : true;
	}

	public static int getScore() {
		return scoresPref.getInteger("score", 0);
	}

	public static void setScore(int score) {
		scoresPref.putInteger("score", score);
		scoresPref.flush();
	}

	public static void scoreFlush() {
		scoresPref.flush();
	}

}
