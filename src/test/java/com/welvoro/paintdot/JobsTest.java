/*
 * Drives the whole app the way a user does: each test builds a Device, which launches
 * AndroidLauncher under Robolectric with ShadowGL, then taps buttons by icon name, presses back
 * and waits for screens by class name. Checks read the stage's texts and icons, the banner's
 * visibility, started intents and toasts, and private game state through Device.field. menu() and
 * game() bring a fresh device to the settled menu or to a running round, and tapBall picks a ball
 * from the game's own list of active balls.
 */
package com.welvoro.paintdot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.math.Rectangle;
import com.google.android.gms.common.api.GoogleApiClient;
import com.welvoro.engine.Game.Ball;
import com.welvoro.engine.Game.Floor;
import com.welvoro.engine.Game.GameConstants;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Utils.PlaysCounter;
import com.welvoro.engine.Utils.PreferencesManager;
import com.welvoro.engine.Utils.Score;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** One test a job of shared/PROJECT.md, each driven from AndroidLauncher as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGL.class)
public class JobsTest {

    /**
     * The launcher's adView field, whose visibility tells whether the banner is up.
     */
    static View banner(Device d) {
        return (View) Device.field(d.activity, "adView");
    }

    /**
     * Signed in means the launcher's GoogleApiClient reports that it is connected.
     */
    static boolean signedIn(Device d) {
        return ((GoogleApiClient) Device.field(d.activity, "mGoogleApiClient")).isConnected();
    }

    static Device menu() {
        Device d = new Device();
        d.waitFor("MenuScreen");
        return d;
    }

    @Test
    public void launchShowsTheSplashThenSignsInSilentlyAndShowsTheMenu() {
        // Right after the first frame the splash is up with no banner and no purchase; by the time
        // the menu settles the client is connected, seeScore is false and no activity has been
        // started.
        Device d = new Device();
        assertEquals("SplashScreen", d.screen());
        assertEquals(View.GONE, banner(d).getVisibility());
        assertFalse(d.activity.premiumBought());
        d.waitFor("MenuScreen");
        assertTrue(signedIn(d));
        assertFalse((Boolean) Device.field(d.activity, "seeScore"));
        assertNull(d.lastIntent());
    }

    @Test
    public void menuShowsTitlesAndButtonsOverTheBannerAndBackTwiceExits() {
        Device d = menu();
        assertEquals(List.of("Paint Dot", "Tap the balls that do not match"), d.texts());
        assertEquals(List.of("play", "scores", "info", "rate", "settings"), d.icons());
        assertEquals(View.VISIBLE, banner(d).getVisibility());
        // The first back only warns with a toast; the second, followed by six frames, finishes the
        // activity.
        d.back();
        assertEquals("Press back again to exit", Device.toast());
        assertFalse(d.activity.isFinishing());
        d.back();
        d.waitSeconds(0.1);
        assertTrue(d.activity.isFinishing());
    }

    @Test
    public void playCountsDownThenStartsTheGame() throws InterruptedException {
        Device d = menu();
        d.tap("play");
        d.waitFor("CountdownScreen");
        // LinkedHashSet keeps each text in the order it was first seen and drops repeats from
        // later frames, so the list below checks the countdown's order.
        Set<String> seen = new LinkedHashSet<>();
        // At most 300 frames, about 5 s, and only while the countdown screen is up.
        for (int i = 0; i < 60 * 5 && d.screen().equals("CountdownScreen"); i++) {
            seen.addAll(d.texts());
            // Holds in every frame from the first one showing 3 until 2 has been seen.
            if (seen.equals(Set.of("Ready", "3"))) {
                // The count changes only on the render thread: a tick between frames shows nothing.
                Thread.sleep(700);
                assertEquals(List.of("3"), d.texts());
            }
            d.waitSeconds(1 / 60.0);
        }
        assertEquals(List.of("Ready", "3", "2", "1", "0", "Go!"), new ArrayList<>(seen));
        assertEquals("GameScreen", d.screen());
        assertEquals(View.GONE, banner(d).getVisibility());
    }

    static Device game() {
        // From a fresh menu, play goes through the countdown to a running round.
        Device d = menu();
        d.tap("play");
        d.waitFor("GameScreen");
        return d;
    }

    /**
     * Taps the first falling ball whose colour does (or does not) match the floor and that no other
     * ball is near, nor one released at the top: the game's touch box is twice a ball's size, so
     * one tap can hit two balls.
     */
    static boolean tapBall(Device d, boolean matching) {
        // The floor's colorIndex is what each ball's colour is compared with.
        Floor floor = (Floor) Device.field(Main.game.gameScreen, "floor");
        Object handler = Device.field(Main.game.gameScreen, "ballHandler");
        // A copy of the handler's active balls, taken once for this choice.
        List<?> balls = new ArrayList<>((List<?>) Device.field(handler, "activeBalls"));
        for (Object ball : balls) {
            Rectangle r = new Rectangle(((Ball) ball).getRect());
            // A ball counts only while it is visible and not exploding.
            boolean visible = (Boolean) Device.field(ball, "isVisible") && !(Boolean) Device.field(ball, "EXPLODE");
            // The ball's rectangle grown by one ball size on every side, e.g. a 50 by 50 ball at
            // (100, 500) gives a 150 by 150 box at (50, 450).
            Rectangle near = new Rectangle(r.x - r.width, r.y - r.height, r.width * 3, r.height * 3);
            for (Object other : balls)
                if (other != ball && (Boolean) Device.field(other, "isVisible") && near.overlaps(((Ball) other).getRect())) visible = false;
            // Stage y counts up, so the ball must sit above the lowest third and at least two ball
            // heights below the top; the colour test then picks matching or non-matching balls.
            if (visible && r.y > Device.HEIGHT / 3f && r.y + r.height * 3 < Device.HEIGHT && ((Integer) Device.field(ball, "colorIndex") == floor.colorIndex) == matching) {
                // Taps the ball's centre in touch pixels, with y flipped against the screen
                // height.
                d.tap(r.x + r.width / 2, Device.HEIGHT - (r.y + r.height / 2));
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRoundScoresOtherColoursAndEndsOnTheFloorsColour() throws InterruptedException {
        Device d = game();
        // Balls are released on the render thread: after one release, the next tick adds none
        // between frames.
        List<?> active = (List<?>) Device.field(Device.field(Main.game.gameScreen, "ballHandler"), "activeBalls");
        int released;
        // released is read before each frame, so the loop stops on the first frame that adds a
        // ball.
        do {
            released = active.size();
            d.waitSeconds(1 / 60.0);
        } while (active.size() <= released);
        released = active.size();
        // One and a half release intervals pass with no frame drawn, and the count must not
        // change.
        Thread.sleep(GameConstants.BALLTIMER * 3 / 2);
        assertEquals(released, active.size());
        int plays = PlaysCounter.getPlays();
        int best = Score.getHighScore();
        int score = Score.getScore() + 1;
        Floor floor = (Floor) Device.field(Main.game.gameScreen, "floor");
        // Up to 120 frames to find a non-matching ball clear of others; that tap must add one
        // point, show as the only text and leave the floor alive.
        for (int i = 0; i < 120 && !tapBall(d, false); i++) d.waitSeconds(1 / 60.0);
        assertEquals(score, Score.getScore());
        assertEquals(List.of(String.valueOf(score)), d.texts());
        assertFalse(floor.isDying());
        boolean tapped = false;
        // Up to 600 frames for a matching ball, stopping early if the round leaves GameScreen by
        // itself.
        for (int i = 0; i < 600 && !tapped && d.screen().equals("GameScreen"); i++) {
            tapped = tapBall(d, true);
            if (!tapped) d.waitSeconds(1 / 60.0);
        }
        // When a matching ball was tapped the floor must be dying; either way the round ends on
        // GameOverScreen with one more play counted and the higher of the old best and this score
        // kept.
        if (tapped) assertTrue(floor.isDying());
        d.waitFor("GameOverScreen");
        assertEquals(plays + 1, PlaysCounter.getPlays());
        assertEquals(Math.max(best, score), Score.getHighScore());
        assertTrue(d.texts().contains("Score: " + score));
    }

    @Test
    public void gameOverShowsTheScoresAndItsButtonsWork() {
        // No ball is tapped here, so the round is left to end by itself.
        Device d = game();
        int score = Score.getScore();
        d.waitFor("GameOverScreen");
        // Texts come in stage order: title, best, then this round's score.
        assertEquals(List.of("Game Over", "Best: " + Score.getHighScore(), "Score: " + score), d.texts());
        assertEquals(View.VISIBLE, banner(d).getVisibility());
        d.tap("google");
        d.waitSeconds(1);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", d.lastIntent().getAction());
        // The leaderboards intent carries the play count as its leaderboard_plays extra.
        assertEquals(PlaysCounter.getPlays(), d.lastIntent().getLongExtra("leaderboard_plays", -1));
        d.tap("trophy");
        d.waitSeconds(1);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", d.lastIntent().getAction());
        d.tap("rate");
        d.waitSeconds(1);
        assertEquals("market://details?id=com.welvoro.paintdot", d.lastIntent().getDataString());
        // Replay goes through the countdown to another untouched round; home, play and back then
        // cover the other ways out.
        d.tap("replay");
        d.waitFor("CountdownScreen");
        d.waitFor("GameOverScreen");
        d.tap("home");
        d.waitFor("MenuScreen");
        d.tap("play");
        d.waitFor("GameOverScreen");
        d.back();
        d.waitFor("MenuScreen");
    }

    @Test
    public void highScoresShowTheBestAndShareIt() {
        Device d = menu();
        // The stored best is set before the scores screen opens, so it shows 42.
        PreferencesManager.setScore(42);
        d.tap("scores");
        d.waitFor("ScoreScreen");
        assertEquals(List.of("High Score", "Best: 42"), d.texts());
        d.tap("share");
        d.waitSeconds(1);
        Intent chooser = d.lastIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share opens a chooser, and the text to share sits in its wrapped send intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I scored 42 in Paint Dot! Can you beat me? "
                + "https://play.google.com/store/apps/details?id=com.welvoro.paintdot", send.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing also writes a non-empty screenshot.png into the app's external files folder.
        assertTrue(new java.io.File(d.activity.getExternalFilesDir(null), "screenshot.png").length() > 0);
        d.tap("trophy");
        d.waitSeconds(1);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", d.lastIntent().getAction());
        d.tap("home");
        d.waitFor("MenuScreen");
        d.tap("scores");
        d.waitFor("ScoreScreen");
        d.back();
        d.waitFor("MenuScreen");
    }

    @Test
    public void settingsToggleSoundAndMusicAndRemoveAdsEndsUnpaid() {
        Device d = menu();
        d.tap("settings");
        d.waitFor("SettingsScreen");
        // Starting values are read first, so the checks hold whichever way the settings were left.
        boolean sound = PreferencesManager.getSound(), music = Constants.MUSICON;
        // In stage order the music button is second and the sound button third; each is tapped by
        // its current icon.
        String soundIcon = Device.icon(d.buttons().get(2)), musicIcon = Device.icon(d.buttons().get(1));
        d.tap(soundIcon);
        d.tap(musicIcon);
        d.waitSeconds(1);
        assertNotEquals(soundIcon, Device.icon(d.buttons().get(2)));
        assertNotEquals(musicIcon, Device.icon(d.buttons().get(1)));
        assertEquals(!sound, PreferencesManager.getSound());
        assertEquals(!music, PreferencesManager.getMusic());
        assertEquals(!music, Constants.MUSICON);
        // The remove-ads purchase does not complete here, so premium stays off and the menu banner
        // stays up.
        d.tap("ads");
        d.waitSeconds(1);
        assertFalse(d.activity.premiumBought());
        d.tap("home");
        d.waitFor("MenuScreen");
        assertEquals(View.VISIBLE, banner(d).getVisibility());
        d.tap("settings");
        d.waitFor("SettingsScreen");
        d.back();
        d.waitFor("MenuScreen");
    }

    @Test
    public void infoShowsItsImageAndLeadsOn() {
        Device d = menu();
        d.tap("info");
        d.waitFor("InfoScreen");
        assertEquals(List.of("play", "home", "scores"), d.icons());
        d.tap("scores");
        d.waitFor("ScoreScreen");
        d.tap("home");
        d.waitFor("MenuScreen");
        d.tap("info");
        d.waitFor("InfoScreen");
        d.back();
        d.waitFor("MenuScreen");
        d.tap("info");
        d.waitFor("InfoScreen");
        d.tap("play");
        d.waitFor("CountdownScreen");
    }

    @Test
    public void scoresPlaysAndSettingsAreKeptForTheNextLaunch() {
        // One launcher ends a round, stores a best of 7 and flips sound.
        Device d = game();
        d.waitFor("GameOverScreen");
        int plays = PlaysCounter.getPlays();
        PreferencesManager.setScore(7);
        d.tap("home");
        d.waitFor("MenuScreen");
        d.tap("settings");
        d.waitFor("SettingsScreen");
        String soundIcon = Device.icon(d.buttons().get(2));
        d.tap(soundIcon);

        // A second launcher in the same test must read back the play count, best score and sound
        // setting left by the first.
        Device next = menu();
        assertEquals(plays, PlaysCounter.getPlays());
        next.tap("scores");
        next.waitFor("ScoreScreen");
        assertEquals(List.of("High Score", "Best: 7"), next.texts());
        next.tap("home");
        next.waitFor("MenuScreen");
        next.tap("settings");
        next.waitFor("SettingsScreen");
        // The sound button no longer shows the icon it had before the tap.
        assertNotEquals(soundIcon, Device.icon(next.buttons().get(2)));
    }
}
