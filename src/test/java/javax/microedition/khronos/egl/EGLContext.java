/*
 * Device stand-in: the phone's EGL. libGDX asks it for a config while the activity is created; the
 * real class needs the phone's native library, so this one answers with a proxy that reports one
 * config and succeeds. It comes before android-all on the test classpath.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                // args[4] is num_config in EGL10.eglChooseConfig, so the caller sees one matching
                // config.
                if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
                Class<?> type = method.getReturnType();
                // Every boolean call succeeds except eglGetConfigAttrib, whose false leaves the
                // caller's value array unwritten.
                if (type == boolean.class) return !method.getName().equals("eglGetConfigAttrib");
                if (type == int.class) return 0;
                return null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
