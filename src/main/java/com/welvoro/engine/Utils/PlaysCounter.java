package com.welvoro.engine.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.welvoro.engine.Main.Main;

public class PlaysCounter {
	
	static Preferences plays = Gdx.app.getPreferences("Plays");
	
	public static int getPlays() {
		return plays.getInteger("count", 0);
	}

	/**
	 * The incremented count is flushed, so it persists across launches and reads back, and then
	 * submitted.
	 */
	public static void upPlays() {
		plays.putInteger("count", getPlays() + 1);
		PlaysCounter.flush();
		Main.actionResolver.googleGamesSubmit(getPlays());
	}

	public static void flush() {
		plays.flush();
	}

}
