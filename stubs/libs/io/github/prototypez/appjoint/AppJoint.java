// Stand-in for the AppJoint library (io.github.prototypez.appjoint), written from its caller (AgentApp):
// holds the module Applications registered with it and forwards the host Application's callbacks to
// each, in the order they were registered. A module Application is never created by the system, so
// the base context the host is given is attached to it (on registration when the host already has
// one), which makes its applicationContext the host Application.
package io.github.prototypez.appjoint;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AppJoint {

    private static final AppJoint INSTANCE = new AppJoint();

    private final List<Application> moduleApplications = new ArrayList<>();
    private Context baseContext;

    private AppJoint() {
    }

    public static AppJoint get() {
        return INSTANCE;
    }

    /** Registers a module Application to receive the host's callbacks. */
    public synchronized AppJoint register(Application moduleApplication) {
        if (!moduleApplications.contains(moduleApplication)) {
            moduleApplications.add(moduleApplication);
            if (baseContext != null) {
                attach(moduleApplication, baseContext);
            }
        }
        return this;
    }

    private synchronized List<Application> snapshot() {
        return new ArrayList<>(moduleApplications);
    }

    public void attachBaseContext(Context base) {
        synchronized (this) {
            baseContext = base;
        }
        for (Application app : snapshot()) {
            attach(app, base);
        }
    }

    public void onCreate() {
        for (Application app : snapshot()) {
            app.onCreate();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (Application app : snapshot()) {
            app.onConfigurationChanged(newConfig);
        }
    }

    public void onLowMemory() {
        for (Application app : snapshot()) {
            app.onLowMemory();
        }
    }

    public void onTerminate() {
        for (Application app : snapshot()) {
            app.onTerminate();
        }
    }

    public void onTrimMemory(int level) {
        for (Application app : snapshot()) {
            app.onTrimMemory(level);
        }
    }

    private static void attach(Application app, Context base) {
        if (base == null || app.getBaseContext() != null) {
            return;
        }
        try {
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot attach " + app.getClass().getName(), e);
        }
    }
}
