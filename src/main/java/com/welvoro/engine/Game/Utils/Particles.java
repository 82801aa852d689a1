/*
 * Loads a trail effect and an explosion effect once, with their images from images/UI. It then
 * hands out fresh copies built from them, so each caller gets its own effect to run. The
 * constructor has to run before either getter, as Main.loadElements does.
 */
package com.welvoro.engine.Game.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class Particles {
    static ParticleEffect pe;
    static ParticleEffect explode;

    public Particles(){
        pe = new ParticleEffect();
        pe.load(Gdx.files.internal("ballTrail3"), Gdx.files.internal("images/UI"));
        explode = new ParticleEffect();
        explode.load(Gdx.files.internal("explode"), Gdx.files.internal("images/UI"));
    }

    public static ParticleEffect getParticleEffect() {
        return new ParticleEffect(pe);
    }
    public static ParticleEffect getExplodeEffect() {
        return new ParticleEffect(explode);
    }
}
