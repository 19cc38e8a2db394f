// Stand-in for the Luban image-compress library (top.zibin.luban, not served by Maven Central):
// the listener that ImageCompressUtils hands to Luban.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
