/*
 * Application subclass whose initApp hook does nothing; initBuildConfig sets the shared
 * BuildConfigUtil to a release, non-debug build with git build code 0 and a blank hash.
 */
package com.sydatra.web;

import com.sydatra.base.BaseApplication;
import com.sydatra.libutils.BuildConfigUtil;

public class BDApplication extends BaseApplication {
    @Override
    public void initApp() {
    }

    private void initBuildConfig() {
        BuildConfigUtil.getInstance().setBuildType("release")
                .setGitBuildCode(0)
                .setGitHashCode("")
                .setIsDebug(false);
    }

    private void initArouter() {

    }

    private void initSharedPreference() {

    }
}
