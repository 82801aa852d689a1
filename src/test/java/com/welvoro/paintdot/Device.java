/*
 * Device stand-in: does the phone's part for AndroidLauncher under Robolectric. It plays the GL
 * thread (surface created, surface changed, a frame every ~16 ms in real time), passes taps and the
 * back key to the game view, and reads back what the phone would show.
 */
package com.welvoro.paintdot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.UIElements.CompositeButtonSprite;
import com.welvoro.engine.UIElements.CustomTextActor;
import com.welvoro.engine.Utils.ImageManager;
import com.welvoro.engine.Utils.ScreenManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs one AndroidLauncher under Robolectric and plays the phone's side: it feeds GL callbacks,
 * touches and back keys, and reads screen state back through reflection.
 */
public class Device {
    /**
     * Surface size given to onSurfaceChanged; HEIGHT also turns stage y, which counts up from the
     * bottom, into touch y, which counts down from the top.
     */
    public static final int WIDTH = 720, HEIGHT = 1280;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    final AndroidGraphics graphics;
    final View gameView;
    /**
     * A GL10 proxy: glGetString returns a fixed text and every other call returns null, so the
     * backend can run its surface callbacks with no real GL context.
     */
    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0 device stand-in" : null);

    public Device() {
        // Every media source reports a 2000 ms duration and no preparation delay, so media players
        // can be prepared here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // setup() takes the activity through create, start and resume; the surface is then created
        // and sized, and one frame is drawn.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        gameView = graphics.getView();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        frame();
    }

    /** One frame, and 16 ms on the main looper's clock. */
    public void frame() {
        // After the frame, the main looper's clock moves on 16 ms and the tasks due by then run,
        // so work the game posts to the UI thread happens.
        graphics.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Frames every ~16 ms of real time, for this many seconds. */
    public void waitSeconds(double seconds) {
        // Runs seconds * 60 frames: 1/60.0 gives one frame, 0.1 gives six; each frame is padded
        // with sleep to about 16 ms so real-time timers move on as they would on a phone.
        for (int i = 0; i < seconds * 60; i++) {
            long start = System.currentTimeMillis();
            frame();
            long rest = 16 - (System.currentTimeMillis() - start);
            if (rest > 0) {
                try {
                    Thread.sleep(rest);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Frames until this screen shows and nothing on it moves; fails after 30 seconds. */
    public void waitFor(String screen) {
        // Up to 1800 one-frame waits, about 30 s; it returns only once the screen's class name
        // matches and no actor on its stage has actions left.
        for (int i = 0; i < 60 * 30; i++) {
            if (screen().equals(screen) && ScreenManager.animationsDone(stage())) return;
            waitSeconds(1 / 60.0);
        }
        throw new AssertionError("still on " + screen() + ", not " + screen);
    }

    /** A tap at screen pixels from the top left. */
    public void tap(float x, float y) {
        // Down and up each get their own frame, so the game sees the press and the release in
        // separate renders.
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    void touch(int action, float x, float y) {
        // Down time and event time are the same uptime, and metaState is 0.
        long t = SystemClock.uptimeMillis();
        gameView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    public void back() {
        gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
        gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /**
     * Reads a field by name, private ones too, looking in the owner's class and then each
     * superclass; if none declares it, the NoSuchFieldException comes out wrapped in
     * IllegalStateException.
     */
    public static Object field(Object owner, String name) {
        try {
            Class<?> c = owner.getClass();
            while (true) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(owner);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                    if (c == null) throw e;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String screen() {
        // Simple class name of the game's current screen, e.g. MenuScreen.
        return Main.game.getScreen().getClass().getSimpleName();
    }

    Stage stage() {
        // The current screen or one of its superclasses must declare a field named stage.
        return (Stage) field(Main.game.getScreen(), "stage");
    }

    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Keeps stage order and reads each text actor's current string.
        for (Actor a : stage().getActors())
            if (a instanceof CustomTextActor) texts.add((String) field(a, "text"));
        return texts;
    }

    public List<CompositeButtonSprite> buttons() {
        List<CompositeButtonSprite> buttons = new ArrayList<>();
        for (Actor a : stage().getActors())
            if (a instanceof CompositeButtonSprite) buttons.add((CompositeButtonSprite) a);
        return buttons;
    }

    public List<String> icons() {
        List<String> icons = new ArrayList<>();
        for (CompositeButtonSprite b : buttons()) icons.add(icon(b));
        return icons;
    }

    /** The name of the icon the button shows now, from ImageManager's sprite fields. */
    public static String icon(CompositeButtonSprite button) {
        // The shown sprite is icons[currentIndex]; it is compared by identity with each public
        // static field of ImageManager, and the first matching field's name is returned, or "?"
        // when none matches.
        List<?> icons = (List<?>) field(button, "icons");
        Object shown = icons.get((Integer) field(button, "currentIndex"));
        for (Field f : ImageManager.class.getFields()) {
            try {
                if (Modifier.isStatic(f.getModifiers()) && f.get(null) == shown) return f.getName();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return "?";
    }

    /** Taps the button whose current icon has this name. */
    public void tap(String icon) {
        for (CompositeButtonSprite b : buttons()) {
            if (icon(b).equals(icon)) {
                // Only the first button showing this icon is tapped, at its centre; with stage y
                // counting up, a centre at y 200 becomes touch y 1080.
                tap(b.getX() + b.getWidth() / 2, HEIGHT - (b.getY() + b.getHeight() / 2));
                return;
            }
        }
        throw new AssertionError("no " + icon + " button on " + screen());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public Intent lastIntent() {
        // The most recently started intent, left in place so later calls see it too; null when
        // nothing has been started.
        return shadowOf(activity).peekNextStartedActivity();
    }

    public String show() {
        // Sums up the screen, its texts, each button's icon and centre in touch pixels, the latest
        // toast and the last started intent.
        StringBuilder s = new StringBuilder("screen: " + screen() + "\ntexts: " + texts() + "\nbuttons:");
        for (CompositeButtonSprite b : buttons())
            s.append(String.format(" %s (%.0f, %.0f)", icon(b), b.getX() + b.getWidth() / 2,
                    HEIGHT - (b.getY() + b.getHeight() / 2)));
        s.append("\ntoast: ").append(toast());
        Intent i = lastIntent();
        if (i != null) {
            // For a chooser the text sits in the wrapped EXTRA_INTENT, so it is read there when
            // the outer intent has none.
            Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
            String text = i.getStringExtra(Intent.EXTRA_TEXT);
            if (text == null && inner != null) text = inner.getStringExtra(Intent.EXTRA_TEXT);
            s.append("\nintent: ").append(i.getAction()).append(" data=").append(i.getData())
                    .append(" text=").append(text).append(" extras=").append(i.getExtras());
        } else {
            s.append("\nintent: none");
        }
        return s.toString();
    }
}
