/*
 * Device stand-in: the phone's GPU answers for the few queries libGDX makes. Shaders compile and
 * link, the version is GLES 2.0, and nothing is drawn.
 */
package com.welvoro.paintdot;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class ShadowGL extends ShadowGLES20 {
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Every shader query, compile status included, reports true.
        params.put(0, GLES20.GL_TRUE);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        // Only link status reports success. Every other program query reads 0.
        params.put(0, pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return "OpenGL ES 2.0 device stand-in";
    }
}
