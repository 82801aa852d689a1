package com.welvoro.engine.Utils;

import com.welvoro.engine.Game.GameConstants;
import com.welvoro.engine.Game.Utils.SpeedManager;
import com.welvoro.engine.Main.Main;

public class Score {

	static int score = 0;

	public static int getScore() {
		return score;
	}

	/**
	 * Each point updates the display, plays a sound, and raises the speed every GAMESPEEDINCREMENT
	 * points. For example, with an increment of 5, the speed rises at 5, 10, 15 and so on. The
	 * increment must not be 0.
	 */
	public static void add() {
		score++;

		FontManager.currentScoreText.setString(Integer.toString(score), true, true);

		Sounds.point();

		// UP ONE SPEED IF IT'S TIME
		if ((score % GameConstants.GAMESPEEDINCREMENT) == 0)
			SpeedManager.upSpeed();

	}

	/**
	 * Achievements are checked with the final score before it is zeroed.
	 */
	public static void reset() {
		// googleplay achievements
		Main.actionResolver.achievementCheck(score, PlaysCounter.getPlays());
		score = 0;
		FontManager.currentScoreText.setString("0", true, true);

	}

	public static void saveHighScore() {
		// if score was the highest
		// save the highScore
		if (getScore() > getHighScore()) {
			// googleplay high score
			Main.actionResolver.googleScoreSubmit(getScore());
			// save score locally, just in case
			PreferencesManager.setScore(getScore());
		}
	}

	public static int getHighScore() {
		return PreferencesManager.getScore();
	}

}
