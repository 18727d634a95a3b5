package com.amap.api.navi.model;

/**
 * Stand-in for the AMap navigation SDK's navigation info (InnerNaviInfo): the values a navigation
 * engine reports for the current step and the whole route, as read by com.amap.api.col.ln3. The
 * setters let a screen or a test feed it, as the engine would.
 */
public class InnerNaviInfo {
    private int curStepRetainDistance;
    private String nextRoadName;
    private int pathRetainTime;
    private int pathRetainDistance;
    private byte[] iconData;
    private int iconType;

    // metres left to the end of the current step
    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public void setCurStepRetainDistance(int curStepRetainDistance) {
        this.curStepRetainDistance = curStepRetainDistance;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    // seconds left on the route
    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public void setPathRetainTime(int pathRetainTime) {
        this.pathRetainTime = pathRetainTime;
    }

    // metres left on the route
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public void setPathRetainDistance(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    // the turn icon as image bytes, or null to show the built-in icon of the icon type
    public byte[] getIconData() {
        return iconData;
    }

    public void setIconData(byte[] iconData) {
        this.iconData = iconData;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }
}
