// Stand-in for the Baidu Map SDK, which Maven Central does not serve: UiSettings (com.baidu.mapapi.map), the map's gesture switches.
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.allGesturesEnabled = enabled;
    }
}
