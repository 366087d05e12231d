// Stand-in for the maker's game dock SDK (com.mivarex.gamedock), written from its caller
// (mine/AppSettingActivity): reads a numbered dock setting. The dock keeps its settings as system
// properties "persist.gamedock.config.<id>" here; a machine without the dock has none, so every
// setting reads 0 (off).
package com.mivarex.gamedock;

import android.os.SystemProperties;

public final class GameDockManager {
    private static final String PROPERTY_PREFIX = "persist.gamedock.config.";

    private GameDockManager() {
    }

    public static int getGameDockConfig(int id) {
        return SystemProperties.getInt(PROPERTY_PREFIX + id, 0);
    }
}
