/*
 * Pools Ball objects and puts them into play on a timer. Six balls are built up front. A
 * java.util.Timer fires every BALLTIMER milliseconds after a 200 ms delay and, unless paused,
 * posts releaseBall to the render thread. Each frame, update draws the visible active balls and
 * sends hidden ones back to the pool, where they are reset. The handler starts paused, so start or
 * resume must be called before any ball appears.
 */
package com.welvoro.engine.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BallHandler implements Disposable {
    /**
     * Idle balls waiting for reuse; activeBalls holds the ones in play, and toRemove is a scratch
     * list that is cleared and refilled on every use.
     */
    private List<Ball> ballList = new ArrayList<>();
    private List<Ball> activeBalls = new ArrayList<>();
    private List<Ball> toRemove = new ArrayList<>();
    private int count;
    Ball newBall, tempBall, tempRemoveBall;
    int ballNumber;
    boolean paused = false;
    Color color;
    Random rand = new Random();
    public boolean started = false;
    Floor floor;
    final Timer timer;

    public BallHandler(Floor floor) {
        this.floor = floor;
        for (int i = 0; i < 6; i++) {
            ballList.add(createBall());
        }
        timer = new Timer();
        // Paused before the timer is scheduled, so its early ticks release nothing.
        paused = true;
        setTimer();
    }

    /**
     * Sends every active ball back to the pool and stops releases; the floor's flags and colour
     * are left as they are.
     */
    public void reset() {
        paused = true;
        toRemove.clear();
        toRemove.addAll(activeBalls);
        removeBalls();
    }

    public void setTimer(){
        // Runs on the Timer thread, so it posts releaseBall to the render thread that iterates
        // and resets the ball lists.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (!paused) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            releaseBall();
                        }
                    });
                }
            }
        }, 200, GameConstants.BALLTIMER);
    }

    public void start() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }


    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    private Ball createBall() {
        return new Ball(floor);
    }

    private void releaseBall() {
        // Index from 0 to HEROCOLORCOUNT - 1, kept by the ball for matching against the floor;
        // nextInt throws if the count is zero.
        ballNumber = rand.nextInt(GameConstants.HEROCOLORCOUNT);
        color = GameConstants.HEROCOLORS.get(ballNumber);
        // Reuses the head of the pool and only allocates a new Ball when the pool is empty, so the
        // pool grows when more than six balls are in flight.
        if (ballList.isEmpty()) {
            newBall = createBall();
        } else {
            newBall = ballList.get(0);
            ballList.remove(0);
        }
        newBall.setColor(color, ballNumber);
        activeBalls.add(newBall);
    }

    /**
     * Each ball is reset before it returns to the pool, so on its next release it starts from the
     * top on a fresh path.
     */
    private void removeBalls() {
        for (int i = 0; i < toRemove.size(); i++) {
            tempRemoveBall = toRemove.get(i);
            tempRemoveBall.reset();
            activeBalls.remove(tempRemoveBall);
            ballList.add(tempRemoveBall);
        }
    }

    public void update(SpriteBatch batch, float delta, OrthographicCamera camera) {
        tempBall = null;
        toRemove.clear();
        for (int i = 0; i < activeBalls.size(); i++) {
            tempBall = activeBalls.get(i);
            if (tempBall.isVisible) {
                tempBall.update(batch, delta, camera);
            } else {
                // Collect inactive balls for removal only if not exploding
                if (!tempBall.EXPLODE) {
                    toRemove.add(tempBall);
                }
            }
        }
        // Handle removal outside the loop
        removeBalls();
    }

    @Override
    public void dispose() {
        // The timer is cancelled first, so no new tick posts releaseBall while the balls are being
        // disposed.
        timer.cancel();
        for (Ball b : ballList) {
            b.dispose();
        }
        for (Ball b : activeBalls) {
            b.dispose();
        }
    }
}
