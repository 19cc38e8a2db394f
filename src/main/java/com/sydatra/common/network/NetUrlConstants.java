package com.sydatra.common.network;

import com.sydatra.common.configs.Config;

import org.jetbrains.annotations.NotNull;

public final class NetUrlConstants {
    @NotNull
    public static final NetUrlConstants INSTANCE = new NetUrlConstants();
    @NotNull
    private static final String H5_USER_AGREEMENT;
    @NotNull
    private static final String H5_PRIVACY_POLICY;
    @NotNull
    private static final String H5_QIYUN;

    @NotNull
    public final String getH5_PRIVACY_POLICY() {
        return H5_PRIVACY_POLICY;
    }

    @NotNull
    public final String getH5_QIYUN() {
        return H5_QIYUN;
    }

    @NotNull
    public final String getH5_USER_AGREEMENT() {
        return H5_USER_AGREEMENT;
    }

    private NetUrlConstants() {
    }


    static {
        // These are built once when the class loads, from the base URL Config has at that moment;
        // later changes to that base URL do not change these values. Each path follows a "#/"
        // fragment.
        H5_USER_AGREEMENT = Config.INSTANCE.getH5_base_url() + "#/user-agreement";
        H5_PRIVACY_POLICY = Config.INSTANCE.getH5_base_url() + "#/privacy-policy";
        H5_QIYUN = Config.INSTANCE.getH5_base_url() + "#/qiyu";
    }
}
