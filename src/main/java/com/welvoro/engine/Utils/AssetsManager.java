/*
 * Queues every sound, music track and texture the game uses on one static libGDX AssetManager, and
 * exposes a polling step that loads them incrementally. `queueLoading` must run first; `update` is
 * then called repeatedly until it returns true. Some assets are queued only when the matching
 * configuration flag is set. The path strings used here are the keys AssetManager stores the
 * assets under.
 */
package com.welvoro.engine.Utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.welvoro.engine.Game.GameConstants;
import com.welvoro.engine.Settings.Constants;

public class AssetsManager {
    /**
     * Shared static instance, so every loaded asset stays available program-wide until the manager
     * unloads or disposes it.
     */
    public static AssetManager manager = new AssetManager();

    public static void queueLoading() {
        // One parameter object is reused for every texture, so all of them get linear minification
        // and magnification filtering for smoother scaling.
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;
        param.magFilter = Texture.TextureFilter.Linear;

        manager.load("sounds/click.wav", Sound.class);
        manager.load("sounds/pop2.wav", Sound.class);
        manager.load("sounds/jump.wav", Sound.class);
        manager.load("sounds/point.wav", Sound.class);

        // Optional assets are queued only when their flag is set; asking AssetManager for an asset
        // that was never loaded throws, so readers must check the same flags.
        if (Constants.USEMUSIC)
            manager.load("sounds/music.mp3", Music.class);
        if (GameConstants.USEHEROIMAGE)
            manager.load("images/edit/hero.png", Texture.class, param);
        if (Constants.USEBACKGROUNDIMAGE)
            manager.load("images/edit/background.png", Texture.class, param);

        manager.load("images/UI/circle.png", Texture.class, param);
        manager.load("images/UI/audioOn.png", Texture.class, param);
        manager.load("images/UI/audioOff.png", Texture.class, param);
        manager.load("images/UI/soundOn.png", Texture.class, param);
        manager.load("images/UI/soundOff.png", Texture.class, param);
        manager.load("images/UI/home.png", Texture.class, param);
        manager.load("images/UI/play.png", Texture.class, param);
        manager.load("images/UI/replay.png", Texture.class, param);
        manager.load("images/UI/scores.png", Texture.class, param);
        manager.load("images/UI/share.png", Texture.class, param);
        manager.load("images/UI/star.png", Texture.class, param);
        manager.load("images/UI/google.png", Texture.class, param);
        manager.load("images/UI/trophy.png", Texture.class, param);
        manager.load("images/UI/settings.png", Texture.class, param);
        manager.load("images/UI/ads.png", Texture.class, param);
        manager.load("images/UI/info.png", Texture.class, param);
        // The button base file is named after BUTTONBASETYPE: "custom" loads
        // images/edit/custom.png, and any other value X loads images/UI/X.png.
        if(Constants.BUTTONBASETYPE.equals("custom")) {
            manager.load("images/edit/" + Constants.BUTTONBASETYPE + ".png", Texture.class, param);
        } else {
            manager.load("images/UI/" + Constants.BUTTONBASETYPE + ".png", Texture.class, param);
        }

        if(Constants.TITLEUSEIMAGE)
            manager.load("images/edit/title.png", Texture.class, param);
        if(Constants.GAMEOVERUSEIMAGE)
            manager.load("images/edit/gameover.png", Texture.class, param);
        if(Constants.HIGHSCOREUSEIMAGE)
            manager.load("images/edit/highscore.png", Texture.class, param);
        if(Constants.SETTINGSUSEIMAGE)
            manager.load("images/edit/settings.png", Texture.class, param);
        if(Constants.INFOUSEIMAGE)
            manager.load("images/edit/info.png", Texture.class, param);
    }

    /**
     * AssetManager.update does one step of loading and returns true only once the whole queue has
     * finished, so callers poll it, for example once per frame.
     */
    public static boolean update() {
        return manager.update();
    }
}
