/*
 * Sets up Sentry error reporting with session tracking and sends exceptions and tags to it. init
 * must run first with a non-empty DSN, and sendSentryException and setTagInfo then report through
 * the global Sentry client.
 */
package com.sydatra.libperfmon;

import android.content.Context;
import android.text.TextUtils;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.Map;

public class SentryUtils {
    public static void init(Context context, String dsn) {
        if (TextUtils.isEmpty(dsn)) {
            // A null or empty DSN fails fast with an Error, not an Exception, before Sentry is
            // touched.
            throw new Error("=============sentry的dsn不能为空=============");
        }

        SentryAndroid.init(
                context,
                (SentryAndroidOptions options) -> {
                    options.setEnableSessionTracking(true);
                    options.setDsn(dsn);
                });

        Sentry.startSession();
    }

    public static void sendSentryException(Throwable err) {
        Sentry.captureException(err);
    }

    /**
     * tag信息设置
     */
    public static void setTagInfo(Map<String, ?> pairs) {
        if (pairs == null || pairs.keySet().size() <= 0) return;
        for (String key : pairs.keySet()) {
            // Each value must be a String because it is cast before becoming a tag, while null or
            // empty maps are skipped above.
            Sentry.setTag(key, (String) pairs.get(key));
        }
    }
}
