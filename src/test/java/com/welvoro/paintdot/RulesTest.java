/*
 * Four tests check groups of game rules through the engine's static state, each starting with
 * JobsTest.menu(). They cover floor and ball colour matching, speed that grows with the score, the
 * sound and music settings with their toggle icons, and the menu layout. Score, speed and
 * preferences are static and shared between tests. So the speed test resets them before and after,
 * and the settings test puts sound and music back afterwards.
 */
package com.welvoro.paintdot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import com.welvoro.engine.Game.Ball;
import com.welvoro.engine.Game.Floor;
import com.welvoro.engine.Game.GameConstants;
import com.welvoro.engine.Game.Utils.SpeedManager;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.UIElements.CompositeButtonSprite;
import com.welvoro.engine.UIElements.CustomTextActor;
import com.welvoro.engine.Utils.ElementPositionManager;
import com.welvoro.engine.Utils.FontManager;
import com.welvoro.engine.Utils.ImageManager;
import com.welvoro.engine.Utils.PreferencesManager;
import com.welvoro.engine.Utils.Score;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The rules the jobs rest on, each group on a launched game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGL.class)
public class RulesTest {

    @Test
    public void floorAndBallDecideWhatATapOrALandingDoes() {
        JobsTest.menu();
        Floor floor = new Floor();
        int start = floor.colorIndex;
        // Passing the floor's own colour index moves it to a different colour and leaves it alive.
        floor.changeColor(start);
        assertNotEquals(start, floor.colorIndex);
        assertFalse(floor.isDying());
        int now = floor.colorIndex;
        // Any index other than the current one marks the floor dying and keeps its colour. The
        // modulo keeps the index valid, e.g. with 4 colours and colour 3 it passes 0.
        floor.changeColor((now + 1) % GameConstants.HEROCOLORCOUNT);
        assertTrue(floor.isDying());
        assertEquals(now, floor.colorIndex);

        floor = new Floor();
        Ball ball = new Ball(floor);
        int other = (floor.colorIndex + 1) % GameConstants.HEROCOLORCOUNT;
        ball.setColor(GameConstants.HEROCOLORS.get(other), other);
        int score = Score.getScore();
        // A one-pixel rectangle far off-screen misses the ball, so there is no touch and no point.
        assertFalse(ball.touchCheck(new Rectangle(-100, -100, 1, 1), ball.getRect()));
        assertEquals(score, Score.getScore());
        // An overlapping rectangle with the ball in a colour different from the floor's counts as
        // a touch. It adds exactly one point and the floor stays alive.
        assertTrue(ball.touchCheck(new Rectangle(ball.getRect()), ball.getRect()));
        assertEquals(score + 1, Score.getScore());
        assertFalse(floor.isDying());

        // Once the ball matches the floor's colour, a touch kills the floor instead of scoring.
        ball.setColor(GameConstants.HEROCOLORS.get(floor.colorIndex), floor.colorIndex);
        assertTrue(ball.touchCheck(new Rectangle(ball.getRect()), ball.getRect()));
        assertTrue(floor.isDying());
        assertEquals(score + 1, Score.getScore());
        // With the floor dying, even a non-matching ball no longer reports a touch or scores.
        ball.setColor(GameConstants.HEROCOLORS.get(other), other);
        assertFalse(ball.touchCheck(new Rectangle(ball.getRect()), ball.getRect()));
        assertEquals(score + 1, Score.getScore());
    }

    @Test
    public void speedRisesEveryIncrementOfPointsAndStaysInItsBounds() {
        JobsTest.menu();
        Score.reset();
        SpeedManager.reset();
        assertEquals(GameConstants.HEROSPEED, GameConstants.MINSPEED, 0);
        // Every one of 1000 draws must fall in [MINSPEED, MAXSPEED).
        for (int i = 0; i < 1000; i++) {
            float speed = SpeedManager.getSpeed();
            assertTrue(speed >= GameConstants.MINSPEED && speed < GameConstants.MAXSPEED);
        }
        // GAMESPEEDINCREMENT − 1 points change nothing. The next point reaches the increment and
        // sets MINSPEED to HEROSPEED × 1.1 and MAXSPEED to 1.2 times that, e.g. HEROSPEED 10 gives
        // 11 and 13.2.
        for (int i = 1; i < GameConstants.GAMESPEEDINCREMENT; i++) Score.add();
        assertEquals(GameConstants.HEROSPEED, GameConstants.MINSPEED, 0);
        Score.add();
        float once = GameConstants.HEROSPEED * 1.1f;
        assertEquals(once, GameConstants.MINSPEED, 1e-3);
        assertEquals(once * 1.2f, GameConstants.MAXSPEED, 1e-3);
        // A second full increment multiplies MINSPEED by 1.1 again (12.1 in that example), and the
        // score label shows the total points.
        for (int i = 0; i < GameConstants.GAMESPEEDINCREMENT; i++) Score.add();
        assertEquals(once * 1.1f, GameConstants.MINSPEED, 1e-3);
        assertEquals(String.valueOf(2 * GameConstants.GAMESPEEDINCREMENT), Device.field(FontManager.currentScoreText, "text"));
        // A reset puts MAXSPEED back to 1.2 × HEROSPEED.
        SpeedManager.reset();
        assertEquals(GameConstants.HEROSPEED * 1.2f, GameConstants.MAXSPEED, 1e-3);
        // Clears the points added here so they don't carry into other tests sharing the static
        // score.
        Score.reset();
    }

    @Test
    public void settingsDefaultToOnAndToggleButtonsStartFromThemAndWrap() {
        JobsTest.menu();
        for (String name : new String[] {"sound", "music"}) {
            // Removing the stored status makes both settings read as on. A name with no preference
            // counts as active even though getPref gives null for it.
            PreferencesManager.getPref(name).remove("status");
            PreferencesManager.getPref(name).flush();
        }
        assertTrue(PreferencesManager.getSound());
        assertTrue(PreferencesManager.getMusic());
        assertTrue(PreferencesManager.isActive("other"));
        assertNull(PreferencesManager.getPref("other"));

        // A clone takes its starting icon from the current setting. After disableSound it starts
        // at audioOff, and nextIcon alternates between the two icons and wraps back.
        assertEquals("audioOn", Device.icon(ImageManager.soundBtn.clone()));
        PreferencesManager.disableSound();
        assertFalse(PreferencesManager.isActive("sound"));
        CompositeButtonSprite off = ImageManager.soundBtn.clone();
        assertEquals("audioOff", Device.icon(off));
        off.nextIcon();
        assertEquals("audioOn", Device.icon(off));
        off.nextIcon();
        assertEquals("audioOff", Device.icon(off));
        assertEquals("home", Device.icon(ImageManager.homeBtn.clone()));

        // Puts sound and music back toward the Constants defaults for later tests.
        if (Constants.SOUNDON) PreferencesManager.enableSound();
        if (!Constants.MUSICON) PreferencesManager.disableMusic();
    }

    @Test
    public void layoutCentresTheButtonRowUnderTheTextsAndTheTitle() {
        JobsTest.menu();
        CustomTextActor title = new CustomTextActor(FontManager.mainTitleText);
        CustomTextActor text = new CustomTextActor(FontManager.subTitleText);
        List<CompositeButtonSprite> row = List.of(ImageManager.playBtn.clone(), ImageManager.homeBtn.clone(),
                ImageManager.rateBtn.clone());
        // With a 720 px width, 100 px buttons and a 20 px margin, the 340 px row would start at x
        // = 190.
        ElementPositionManager.setRelativePositions(title, new CustomTextActor[] {text}, row);

        float left = row.get(0).getX();
        float right = Constants.REALSCREENWIDTH - (row.get(2).getX() + row.get(2).getWidth());
        assertEquals(left, right, 0.01);
        for (int i = 0; i < 3; i++) {
            assertEquals(row.get(0).getY(), row.get(i).getY(), 0);
            assertEquals(left + i * (Constants.BUTTONSIZE + Constants.REALSCREENMARGIN), row.get(i).getX(), 0.01);
            assertEquals(row.get(i).getY(), row.get(i).getShowVector().y, 0);
            // Buttons rest at their show position, and their hide position lies wholly below the
            // bottom edge.
            assertTrue(row.get(i).getHideVector().y + row.get(i).getHeight() <= 0);
        }
        float buttonsTop = row.get(0).getY() + Constants.BUTTONSIZE;
        // The text sits one divider above the button tops and the title one divider above the
        // text, both centred.
        assertEquals(buttonsTop + Constants.REALSCREENDIVIDER, text.getY(), 0.01);
        assertEquals(text.getY() + text.getHeight() + Constants.REALSCREENDIVIDER, title.getY(), 0.01);
        assertEquals(Constants.REALSCREENWIDTH / 2, text.getX() + text.getWidth() / 2, 0.01);
        assertEquals(Constants.REALSCREENWIDTH / 2, title.getX() + title.getWidth() / 2, 0.01);
    }
}
