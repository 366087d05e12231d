// Stand-in for the maker's analytics SDK (com.mivarex.analyticssdk), written from its caller
// (core/util/VerticalAnalytics): the SDK's one configuration, set up by the application. BsEventAgent
// records events only once it is initialised, the user has accepted the terms (hasUserProtocal) and
// tracking is on.
package com.mivarex.analyticssdk;

import android.app.Application;

public final class BsAnalyticsConfigure {

    private static BsAnalyticsConfigure instance;

    public boolean hasUserProtocal;
    public boolean trackEnable;
    public boolean isImeiEnable;
    public boolean isPageAutoTrackEnable;
    public boolean isWidgetAutoTrackEnable;

    private Application application;
    private boolean logEnable;

    private BsAnalyticsConfigure() {
    }

    public static synchronized BsAnalyticsConfigure getInstance(Application application) {
        if (instance == null) {
            instance = new BsAnalyticsConfigure();
        }
        return instance;
    }

    /** The configuration once an application has initialised it, else null. */
    static synchronized BsAnalyticsConfigure initialised() {
        return instance != null && instance.application != null ? instance : null;
    }

    public BsAnalyticsConfigure setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public BsAnalyticsConfigure init(Application application) {
        this.application = application;
        return this;
    }

    boolean isLogEnable() {
        return logEnable;
    }

    boolean acceptsEvents() {
        return hasUserProtocal && trackEnable;
    }
}
