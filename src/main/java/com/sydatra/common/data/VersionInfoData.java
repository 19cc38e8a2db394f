/*
 * Holds one version-check result: an app type code, a device type code, release notes text, the
 * newest version string, a download link, and flags for a forced update and for whether the
 * running build is already the newest. Fields are read and written only through plain getters and
 * setters, which do no checks.
 */
package com.sydatra.common.data;

import java.io.Serializable;

public class VersionInfoData implements Serializable {
    private int appType;
    private String content;
    private int deviceType;
    private boolean forceUpdate;
    private String latestVersion;
    private String upgradeUrl;
    /**
     * Starts true, so an instance that no setter has touched reports the current build as newest;
     * forceUpdate starts false, the ints start at 0 and the strings at null.
     */
    private boolean currentIsLatest = true;

    public int getAppType() {
        return appType;
    }

    public String getContent() {
        return content;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public boolean isCurrentIsLatest() {
        return currentIsLatest;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentIsLatest(boolean currentIsLatest) {
        this.currentIsLatest = currentIsLatest;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }
}
