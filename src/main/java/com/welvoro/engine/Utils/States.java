/*
 * Enums for the game's phases, show/hide state and movement directions.
 */
package com.welvoro.engine.Utils;

public class States {

	public static enum Gamestate {
		COUNTDOWN, RUNNING, GAMEOVER
	};

	public static enum MoveState {
		SHOW, HIDE
	};

	public static enum MoveTo {
		TOP, BOTTOM, LEFT, RIGHT
	};

}
