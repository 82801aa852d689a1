package com.welvoro.engine.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

public class ScreenShotManager {

    /**
     * Writes the frame buffer to screenshot.png in the app's external files folder, where
     * share() picks it up.
     */
    public static void saveScreenshot() {
        // The back buffer size is in pixels, which can differ from the logical screen size. This
        // must run where the GL context is current.
        Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
        PixmapIO.writePNG(Gdx.files.external("screenshot.png"), pixmap);
        // A Pixmap holds native memory, so it is disposed once written.
        pixmap.dispose();
    }
}
