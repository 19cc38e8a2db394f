/*
 * requestPermission first filters out granted permissions and asks only for the rest. With a
 * FragmentActivity it adds a PermissionFragment carrying them in its arguments and the listener in
 * a field. The fragment asks in onCreate, turns the answer into one success or fail call, then
 * removes itself.
 */
package com.sydatra.libutils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. requestPermission asks for the missing ones through a headless fragment,
 * so the answer reaches the listener without the host activity forwarding
 * onRequestPermissionsResult.
 */
public class PermissionUtil {

    /**
     * The request code is appended, so requests with different codes get distinct fragment tags.
     */
    private static final String FRAGMENT_TAG = "com.sydatra.libutils.PermissionUtil";

    public interface OnPermissionListener {
        void onPermissionSuccess();

        void onPermissionFail();
    }

    /**
     * An empty array gives true.
     */
    public static boolean isAllPermissionsGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls onPermissionSuccess at once when every permission is already granted. Otherwise asks
     * for the missing ones and calls onPermissionSuccess if all are then granted, onPermissionFail
     * if any is refused. The listener may be null. An activity that is not a FragmentActivity
     * gets the system request only, and its own onRequestPermissionsResult sees the answer.
     */
    public static void requestPermission(Activity activity, String[] permissions, int requestCode, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermissionSuccess();
            }
            return;
        }
        // Only the missing permissions are asked for; asking for camera and storage with camera
        // already granted asks for storage alone.
        String[] request = missing.toArray(new String[0]);
        if (!(activity instanceof FragmentActivity)) {
            ActivityCompat.requestPermissions(activity, request, requestCode);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray(PermissionFragment.KEY_PERMISSIONS, request);
        args.putInt(PermissionFragment.KEY_REQUEST_CODE, requestCode);
        fragment.setArguments(args);
        // The listener is a plain field, not in the arguments, so a fragment recreated with the
        // activity has no listener.
        fragment.listener = listener;
        // commitAllowingStateLoss lets the add go through even after the activity saved its state,
        // where commit would throw.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG + requestCode).commitAllowingStateLoss();
    }

    /**
     * Asks once when it is added, hands the answer to the listener and removes itself.
     */
    public static class PermissionFragment extends Fragment {
        static final String KEY_PERMISSIONS = "permissions";
        static final String KEY_REQUEST_CODE = "requestCode";

        OnPermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Asks only on first creation; a fragment restored after recreation does not ask
            // again.
            if (savedInstanceState == null) {
                requestPermissions(requireArguments().getStringArray(KEY_PERMISSIONS),
                        requireArguments().getInt(KEY_REQUEST_CODE));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // An empty result, as when the request is interrupted, starts false and so counts as
            // refused.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            // With no listener the answer only leads to the fragment's removal.
            if (listener != null) {
                if (allGranted) {
                    listener.onPermissionSuccess();
                } else {
                    listener.onPermissionFail();
                }
            }
            // Removed after every answer, so each request adds and drops its own fragment.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
