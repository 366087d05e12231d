/*
 * Carries an APPStatus value together with a package name; both are set only in the constructor
 * and read back through two getters.
 */
package com.mivarex.market.core.event;

import com.mivarex.bsamagent.butler.data.APPStatus;

public class AppStatusUpdateEvent {
    private APPStatus status;
    private String pkg;

    public AppStatusUpdateEvent(APPStatus status, String pkg) {
        this.status = status;
        this.pkg = pkg;
    }

    public APPStatus getStatus() {
        return status;
    }

    public String getPkg() {
        return pkg;
    }
}
