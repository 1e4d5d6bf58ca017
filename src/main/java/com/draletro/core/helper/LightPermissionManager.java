/*
 * Routes permission requests either to the Android permission dialog or to the host app, depending
 * on the play config. In active mode the request is kept in a shared set and passed to
 * PermissionUtils.requestPermissions with its code. The result later reaches
 * findRequestPermissionsResult, which matches it by code, removes it, and calls grand, deny or
 * denyNoAsk. In passive mode the request goes straight to the APPListenerHelper listeners and is
 * never stored. release empties the set so later results are ignored.
 */
package com.draletro.core.helper;

import android.app.Activity;
import android.util.Log;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.play.api.PermissionRequest;
import com.draletro.play.binding.video.VideoBindingManager;
import com.draletro.play.utils.PermissionUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LightPermissionManager {

    private static final String TAG = "LightPermissionManager";

    /**
     * Volatile, so the double-checked creation in getPermissionRequestCollection publishes a fully
     * built set. It is null until first use and again after release.
     */
    private static volatile Set<PermissionRequest> mPermissionRequestsSet;

    public static Set<PermissionRequest> getPermissionRequestCollection() {

        if (mPermissionRequestsSet == null) {

            synchronized (LightPermissionManager.class) {
                if (mPermissionRequestsSet == null) {
                    mPermissionRequestsSet = new HashSet<>();
                }
            }
        }

        return mPermissionRequestsSet;
    }

    /**
     * Resolves the first stored request whose code matches, then stops. The matched request is
     * removed from the set, and a code with no match is ignored.
     */
    public static void findRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (mPermissionRequestsSet == null) return;

        Iterator<PermissionRequest> iterator = mPermissionRequestsSet.iterator();

        while (iterator.hasNext()) {

            PermissionRequest permissionRequest = iterator.next();
            if (permissionRequest.getRequestCode() == requestCode) {

                // The request is removed before its callbacks run, so a repeated result cannot
                // resolve this request a second time.
                iterator.remove();

                if (PermissionUtils.isAllGranted(grantResults)) {

                    permissionRequest.grand(permissions);

                } else {
                    // When not every permission was granted, the request gets denyNoAsk if the
                    // activity would show no rationale, and deny otherwise.
                    if (!PermissionUtils.shouldShowRationale(VideoBindingManager.getInstance().getActivity(), permissions)) {

                        permissionRequest.denyNoAsk(permissions);

                    } else {

                        permissionRequest.deny(permissions);
                    }
                }
                break;
            }
        }
    }

    public static void requestOrDispatchPermission(PermissionRequest permissionRequest) {

        if (DataCenter.getInstance().getPlayConfig().isActivePermissionRequest()) {
            // 主动请求（SDK-> 手机权限弹窗）
            VIULogger.water(
                    Log.DEBUG,
                    TAG,
                    "requestOrDispatchPermission active: " + Arrays.toString(permissionRequest.getPermissions()));
            Activity activity = VideoBindingManager.getInstance().getActivity();
            // With no activity the request is neither stored nor forwarded, so no result callback
            // ever reaches it.
            if (null != activity) {
                // 集合中仅保存主动请求的权限
                LightPermissionManager.getPermissionRequestCollection().add(permissionRequest);
                PermissionUtils.requestPermissions(activity, permissionRequest.getPermissions(), permissionRequest.getRequestCode());
            }
        } else {
            // 被动请求（上层提前授权，SDK -> 上层）
            VIULogger.water(
                    Log.DEBUG,
                    TAG,
                    "requestOrDispatchPermission passive: " + Arrays.toString(permissionRequest.getPermissions()));
            APPListenerHelper.getInstance().dispatchPermissionRequest(permissionRequest);
        }

    }

    /**
     * After release a late result finds a null set and returns at once. The next active request
     * creates a new set.
     */
    public static void release() {
        if (mPermissionRequestsSet != null) {
            mPermissionRequestsSet.clear();
            mPermissionRequestsSet = null;
        }
    }
}
