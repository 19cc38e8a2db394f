/*
 * A single lazily created instance holds build values; the setters return that instance so they
 * chain, e.g. getInstance().setIsDebug(true).setGitBuildCode(n).
 */
package com.sydatra.libutils;

/**
 * The app's build information, set once by the Application with the fluent setters.
 */
public class BuildConfigUtil {

    private static BuildConfigUtil instance;

    private String buildType;
    private int gitBuildCode;
    private String gitHashCode;
    private boolean isDebug;

    private BuildConfigUtil() {
    }

    /**
     * The outer check skips locking once the instance exists; the inner one stops two threads that
     * both saw null from each creating one.
     */
    public static BuildConfigUtil getInstance() {
        if (instance == null) {
            synchronized (BuildConfigUtil.class) {
                if (instance == null) {
                    instance = new BuildConfigUtil();
                }
            }
        }
        return instance;
    }

    public BuildConfigUtil setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    public BuildConfigUtil setGitBuildCode(int gitBuildCode) {
        this.gitBuildCode = gitBuildCode;
        return this;
    }

    public BuildConfigUtil setGitHashCode(String gitHashCode) {
        this.gitHashCode = gitHashCode;
        return this;
    }

    public BuildConfigUtil setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    /**
     * 0 until setGitBuildCode runs; isDebug is likewise false until set.
     */
    public int getGitBuildCode() {
        return gitBuildCode;
    }

    public boolean isDebug() {
        return isDebug;
    }
}
