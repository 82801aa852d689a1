/*
 * Models one coloured ball that falls from the top of the screen at a fixed per-frame speed, in a
 * straight line towards a random x at the floor, with a particle trail behind it. Each update
 * either moves and draws the ball, or, once it has been tapped or has reached the floor, plays its
 * explosion until it is complete and then hides the ball. A landing recolours the shared Floor
 * through changeColor. A tap either starts the floor dying or adds to the score, depending on
 * whether the colours match. setColor and reset prepare an instance for reuse.
 */
package com.welvoro.engine.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.welvoro.engine.Game.Utils.GameImageManager;
import com.welvoro.engine.Game.Utils.Particles;
import com.welvoro.engine.Game.Utils.SpeedManager;
import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.Utils.ImageManager;
import com.welvoro.engine.Utils.Score;
import com.welvoro.engine.Utils.Sounds;

import java.util.Random;

public class Ball implements Disposable {
    static final float floorHeight = GameConstants.FLOORHEIGHT;
    static final float screenWidth = Constants.REALSCREENWIDTH;
    static final float screenHeight = Constants.REALSCREENHEIGHT;
    static final  float floorY = floorHeight;
    static final float size = GameConstants.HEROSIZE;
    /**
     * Shared by every ball and overwritten by each constructor with the scaled sprite size, so all
     * balls use one size.
     */
    static float height;
    static float width;

    double angle;
    float speed;
    float y;
    int colorIndex;
    Rectangle rect;
    Sprite sprite;
    Color color;
    float minXPos;
    float maxXPos;
    float x;
    double deltaX;
    double deltaY;
    float startX;
    double trailAngle;
    ParticleEffect pe;
    ParticleEmitter peFirst;
    ParticleEffect explode;
    ParticleEmitter explodeFirst;

    Random rand = new Random();
    float[] particleColors = {0, 0, 0};
    boolean isVisible = true;
    boolean EXPLODE = false;
    boolean TOUCH = false;

    float rotation = 0;

    Vector3 touchPoint  = new Vector3();
    Floor floor;

    /**
     * Order matters here: width must be known before the x range is set, and x and targetX must
     * both be set before computeDirection reads them.
     */
    public Ball(Floor floor) {
        this.floor = floor;
        sprite = new Sprite(GameImageManager.heroSprite);
        sprite = ImageManager.scaleSprite(sprite, size, 0f);
        height = sprite.getHeight();
        width = sprite.getWidth();
        speed = getSpeed();
        y = screenHeight;
        minXPos = width;
        maxXPos = screenWidth - width;
        x = getRandomX();
        targetX = getRandomX();
        startX = x;
        pe = Particles.getParticleEffect();
        peFirst = pe.getEmitters().first();
        peFirst.getXScale().setHigh(width);
        pe.start();
        explode = Particles.getExplodeEffect();
        explodeFirst = explode.getEmitters().first();
        explodeFirst.setContinuous(false);
        explodeFirst.setAdditive(false);
        // The explosion's particle size and velocity range are derived from the ball width, so a
        // larger ball throws a wider, faster burst.
        explodeFirst.getXScale().setHigh(width / 1.5f);
        explodeFirst.getVelocity().setHighMin(width / 2);
        explodeFirst.getVelocity().setHighMax(width * 5);
        explode.start();
        rect = new Rectangle();
        computeDirection();
    }

    /**
     * Puts the ball back in its freshly built state, with a new speed, start x and target x, so it
     * can be handed out again; the colour is kept until setColor is called again.
     */
    public void reset() {
        EXPLODE = false;
        pe.reset();
        explode.reset();
        speed = getSpeed();
        x = getRandomX();
        startX = x;
        targetX = getRandomX();
        y = screenHeight;
        rotation = 0;
        TOUCH = false;
        isVisible = true;
        computeDirection();
    }


    /**
     * The index is kept as colorIndex and later compared with the floor's colour index, so it
     * must index HEROCOLORS.
     */
    public void setColor(Color color, int colorIndex) {
        this.colorIndex = colorIndex;
        if (GameConstants.USEHEROIMAGE == false) {
            sprite.setColor(color);
        }
        particleColors[0] = color.r;
        particleColors[1] = color.g;
        particleColors[2] = color.b;
        peFirst.getTint().setColors(particleColors);
        explodeFirst.getTint().setColors(particleColors);
    }

    // Computes the fall direction from the top of the screen towards the target x on the floor
    private void computeDirection() {
        deltaX = targetX - x;
        deltaY = floorHeight - screenHeight;
        // deltaY is negative while the floor is below the top, so the angle lies between 0 and -90
        // degrees for a rightward fall and between -90 and -180 degrees for a leftward one.
        angle = Math.atan2(deltaY, deltaX);
        trailAngle = 90 + Math.tan(angle);
        if (GameConstants.USEHEROIMAGE == true) {
            sprite.setOriginCenter();
            sprite.setRotation((float)Math.toDegrees(angle) + 270);
        }
    }

    private float getRandomX() {
        // Adds minXPos to a whole number in [0, maxXPos - minXPos), so x lands in [width,
        // screenWidth - width); nextInt throws if the screen is not wider than two ball widths.
        return rand.nextInt((int)(maxXPos - minXPos)) + minXPos;
    }

    private float getSpeed() {
        return SpeedManager.getSpeed();
    }

    float travelled;
    float offsetX;
    private void updateTravelX() {
        // Vertical distance fallen, taken from y after this frame's step less one more step, so it
        // is 0 on the first frame and grows by speed each frame after.
        travelled = screenHeight - (y + speed);
        // The horizontal shift is the fall distance divided by tan(angle). With a screen 1000
        // high, floor 50, startX 100 and targetX 290, tan is -5, so after 500 fallen offsetX is
        // -100 and x becomes 200.
        offsetX = (float)(travelled / Math.tan(angle));
        // A rightward fall gives a negative tangent and so a negative offset, hence the abs; a
        // leftward fall gives a positive offset, which is subtracted from startX.
        if (targetX > x) {
            x = startX + Math.abs(offsetX);
        } else {
           x = startX - offsetX;
        }
    }

    public Rectangle getRect() {
        return sprite.getBoundingRectangle();
    }

    /**
     * A tap counts only while the floor is neither dying nor dead. A ball whose colour matches the
     * floor starts the floor dying, and any other colour scores. TOUCH stops the trail from
     * following the exploded ball.
     */
    public boolean touchCheck(Rectangle touchRect, Rectangle ballRect) {
        if (touchRect.overlaps(ballRect)) {
            if (floor.isDying || floor.isDead) return false;
            else {
                EXPLODE = true;
                TOUCH = true;
                Sounds.hit();
                if (colorIndex == floor.colorIndex) {

                    floor.isDying = true;
                } else {
                    if (!floor.isDying) Score.add();
                }
                return true;
            }
        } else {
            return false;
        }
    }

    float targetX;

    public void update(SpriteBatch batch, float delta, OrthographicCamera camera) {
        if (!isVisible) {
            return; // Do nothing if not visible
        }
        
        if (EXPLODE) {
            explodeFirst.setPosition(x, y);
            explode.draw(batch, delta);
            // A ball that landed rather than being tapped keeps moving its trail downward while
            // the burst plays.
            if (!TOUCH) {
                peFirst.setPosition(x + width / 2, y -= speed);
                pe.draw(batch, delta);
            }
            // When the burst finishes, the ball hides itself, which tells BallHandler to recycle
            // it; a dying floor becomes dead at this point.
            if (explode.isComplete()) {
                EXPLODE = false;
                pe.allowCompletion();
                isVisible = false;
                if (floor.isDying) {
                    floor.isDead = true;
                }
            }
        } else {
            y -= speed;
            updateTravelX();
            peFirst.setPosition(x + width / 2, y + height / 2);
            pe.draw(batch, delta);

            sprite.setPosition(x, y);
            sprite.draw(batch);
            // On reaching the floor the ball starts exploding, recolours the floor or sets it
            // dying, and pins y to the floor sprite's top so the explosion shows there.
            if (y <= floorY) {
                EXPLODE = true;
                Sounds.hit();
                floor.changeColor(colorIndex);
                y = floor.sprite.getHeight();
            }
        }

        // Checked every frame while a touch is held. The hit box is twice the ball's size, centred
        // on the touch point after unproject converts it to world coordinates.
        if (Gdx.input.isTouched()) {
            if (!EXPLODE) {
                camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                rect.setPosition(touchPoint.x - width, touchPoint.y - height);
                rect.setWidth(width * 2);
                rect.setHeight(height * 2);
                touchCheck(rect, getRect());
            }
        }
    }

    @Override
    public void dispose() {
        // Only the two particle effects are released; the sprite is built from GameImageManager's
        // shared hero sprite and is not disposed here.
        pe.dispose();
        explode.dispose();
    }
}
