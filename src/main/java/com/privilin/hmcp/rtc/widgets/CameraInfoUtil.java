/*
 * Builds a JSON description of the device's back- and front-facing cameras: a list of cameras with
 * an id and a position code, the id of the first camera of each facing, and for each facing an
 * array of output sizes, each tagged with one camera-wide minimum and maximum frame rate. The
 * public entry always takes the Camera2 path, which sorts each CameraManager id by lens facing and
 * asks buildResolutionListCamera2 for that camera's sizes. The Camera1 path builds the same shape
 * from camera indices by briefly opening each camera to read its parameters. Errors are logged and
 * not thrown, so callers get a JSON object that may be missing keys.
 */
package com.privilin.hmcp.rtc.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import com.privilin.hmcp.utils.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 采集信息工具：构建相机列表及各相机支持的分辨率、帧率信息。
 */
public final class CameraInfoUtil {

    private static final String TAG = "CameraInfoUtil";

    private static final int POSITION_BACK = 1;
    private static final int POSITION_FRONT = 2;

    /**
     * Only static members, so the class is never instantiated.
     */
    private CameraInfoUtil() {
    }

    // -------------------------------------------------------------------------
    // 公开入口
    // -------------------------------------------------------------------------

    /**
     * 构建完整的 captureInfo JSON（含 availableCameras、backDeviceId、frontDeviceId、back、front）。
     * 通过 Camera2 枚举相机。
     */
    public static JSONObject buildCaptureInfoJson(Context context) {
        // A null context gives an empty object with none of the documented keys.
        return buildWithCamera2(context);
    }

    // -------------------------------------------------------------------------
    // Camera2 / Camera1 实现
    // -------------------------------------------------------------------------

    @TargetApi(21)
    private static JSONObject buildWithCamera2(Context context) {
        JSONObject result = new JSONObject();
        if (context == null) {
            return result;
        }
        try {
            CameraManager manager =
                    (CameraManager) context.getApplicationContext().getSystemService(
                            Context.CAMERA_SERVICE);
            if (manager == null) {
                return result;
            }
            // Throws CameraAccessException when the camera service is unavailable; the catch below
            // then returns the still-empty result, since every key is written only after the loop.
            String[] cameraIds = manager.getCameraIdList();
            JSONArray availableCameras = new JSONArray();
            String backDeviceId = null;
            String frontDeviceId = null;
            JSONArray backResolutions = new JSONArray();
            JSONArray frontResolutions = new JSONArray();

            for (String cameraId : cameraIds) {
                CameraCharacteristics characteristics =
                        manager.getCameraCharacteristics(cameraId);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Stays 0 when the lens facing is missing or is neither back nor front, for
                // example an external camera; such cameras are left out of the JSON entirely.
                int position = 0;
                if (lensFacing != null) {
                    if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                        position = POSITION_BACK;
                        // The device id keeps the first back-facing camera. backResolutions is
                        // taken from that same camera only, so "back" describes the camera
                        // named by backDeviceId.
                        if (backDeviceId == null) {
                            backDeviceId = cameraId;
                        }
                    } else if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                        position = POSITION_FRONT;
                        if (frontDeviceId == null) {
                            frontDeviceId = cameraId;
                        }
                    }
                }
                if (position == 0) {
                    continue;
                }

                JSONObject item = new JSONObject();
                item.put("uniqueID", cameraId);
                // Position codes are 1 for back and 2 for front.
                item.put("position", position);
                availableCameras.put(item);

                StreamConfigurationMap map =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map != null) {
                    JSONArray senderSide = buildResolutionListCamera2(characteristics, map);
                    // Only the first camera of each facing can match, because each device id is
                    // set once. For example, with back ids "0" and "2", camera "2" matches neither
                    // branch and its sizes are discarded. If the first back camera has no stream
                    // map, "back" stays empty even when a later back camera has one.
                    if (cameraId.equals(backDeviceId)) {
                        backResolutions = senderSide;
                    } else if (cameraId.equals(frontDeviceId)) {
                        frontResolutions = senderSide;
                    }
                }
            }
            result.put("availableCameras", availableCameras);
            // A facing with no camera is reported as an empty string, not left out.
            result.put("backDeviceId", backDeviceId == null ? "" : backDeviceId);
            result.put("frontDeviceId", frontDeviceId == null ? "" : frontDeviceId);
            result.put("back", backResolutions);
            result.put("front", frontResolutions);
        } catch (Exception e) {
            LogUtils.e(TAG, "=cameraVideoUpload=buildWithCamera2 error: " + e.getMessage());
        }
        return result;
    }

    /**
     * Camera1 ids are camera indices as strings, such as "0" and "1", so they are not comparable
     * with Camera2 ids.
     */
    private static JSONObject buildWithCamera1() {
        JSONObject result = new JSONObject();
        try {
            int cameraCount = Camera.getNumberOfCameras();
            JSONArray availableCameras = new JSONArray();
            String backDeviceId = null;
            String frontDeviceId = null;
            JSONArray backResolutions = new JSONArray();
            JSONArray frontResolutions = new JSONArray();

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                int position = 0;
                String deviceId = String.valueOf(i);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    position = POSITION_BACK;
                    if (backDeviceId == null) {
                        backDeviceId = deviceId;
                    }
                } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    position = POSITION_FRONT;
                    if (frontDeviceId == null) {
                        frontDeviceId = deviceId;
                    }
                } else {
                    continue;
                }

                JSONObject item = new JSONObject();
                item.put("uniqueID", deviceId);
                item.put("position", position);
                availableCameras.put(item);

                // Runs for every back or front camera, which opens each one, but only the first
                // camera of each facing keeps its result.
                JSONArray senderSide = buildResolutionListCamera1(i);
                if (deviceId.equals(backDeviceId)) {
                    backResolutions = senderSide;
                } else if (deviceId.equals(frontDeviceId)) {
                    frontResolutions = senderSide;
                }
            }

            result.put("availableCameras", availableCameras);
            result.put("backDeviceId", backDeviceId == null ? "" : backDeviceId);
            result.put("frontDeviceId", frontDeviceId == null ? "" : frontDeviceId);
            result.put("back", backResolutions);
            result.put("front", frontResolutions);
        } catch (Exception e) {
            LogUtils.e(TAG, "=cameraVideoUpload=buildWithCamera1 error: " + e.getMessage());
        }
        return result;
    }

    // -------------------------------------------------------------------------
    // 内部工具
    // -------------------------------------------------------------------------

    @TargetApi(21)
    private static JSONArray buildResolutionListCamera2(
            CameraCharacteristics characteristics,
            StreamConfigurationMap map) {
        JSONArray array = new JSONArray();
        try {
            // YUV_420_888 sizes are preferred. JPEG sizes are used only when YUV gives null or
            // none, and a null JPEG result returns an empty array.
            Size[] sizes = map.getOutputSizes(ImageFormat.YUV_420_888);
            if (sizes == null || sizes.length == 0) {
                sizes = map.getOutputSizes(ImageFormat.JPEG);
            }
            if (sizes == null) {
                return array;
            }

            // These defaults are kept only when the camera reports no auto-exposure target FPS
            // ranges.
            int maxFrameRate = 30;
            int minFrameRate = 1;
            Range<Integer>[] ranges =
                    characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            if (ranges != null && ranges.length > 0) {
                // Starting from the extremes lets the first range set both bounds. For example,
                // ranges [15,30], [30,30] and [7,30] give a max of 30 and a min of 7.
                maxFrameRate = 0;
                minFrameRate = Integer.MAX_VALUE;
                for (Range<Integer> range : ranges) {
                    int upper = range.getUpper();
                    int lower = range.getLower();
                    // 部分设备以 fps*1000 的形式上报
                    if (upper > 1000) {
                        // A reported 30000 becomes 30; values of 1000 or less are taken as plain
                        // fps.
                        upper /= 1000;
                    }
                    if (lower > 1000) {
                        lower /= 1000;
                    }
                    if (upper > maxFrameRate) {
                        maxFrameRate = upper;
                    }
                    if (lower < minFrameRate) {
                        minFrameRate = lower;
                    }
                }
            }

            // Every size gets the same rate pair, because the rates describe the whole camera and
            // are not computed per size.
            for (Size size : sizes) {
                JSONObject item = new JSONObject();
                item.put("width", size.getWidth());
                item.put("height", size.getHeight());
                item.put("maxFrameRate", maxFrameRate);
                item.put("minFrameRate", minFrameRate);
                array.put(item);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "=cameraVideoUpload=buildResolutionListCamera2 error: " + e.getMessage());
        }
        return array;
    }

    /**
     * Opens the camera at this index to read its preview sizes and FPS ranges, and releases it
     * before returning.
     */
    private static JSONArray buildResolutionListCamera1(int cameraIndex) {
        JSONArray array = new JSONArray();
        Camera camera = null;
        try {
            // Throws if the camera is in use or unavailable; the catch logs this and the caller
            // gets an empty array.
            camera = Camera.open(cameraIndex);
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes == null || sizes.isEmpty()) {
                return array;
            }
            int maxFrameRate = 30;
            int minFrameRate = 1;
            List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
            if (ranges != null && !ranges.isEmpty()) {
                maxFrameRate = 0;
                minFrameRate = Integer.MAX_VALUE;
                for (int[] range : ranges) {
                    // Camera1 always reports ranges in fps*1000, so both bounds are divided
                    // unconditionally, and integer division truncates: [7500, 30000] gives a lower
                    // bound of 7 and an upper bound of 30.
                    int upper = range[1] / 1000;
                    int lower = range[0] / 1000;
                    if (upper > maxFrameRate) {
                        maxFrameRate = upper;
                    }
                    if (lower < minFrameRate) {
                        minFrameRate = lower;
                    }
                }
                // A range lower bound below 1000 truncates to 0, so the minimum is raised to 1.
                if (minFrameRate < 1) {
                    minFrameRate = 1;
                }
            }
            for (Camera.Size size : sizes) {
                JSONObject item = new JSONObject();
                item.put("width", size.width);
                item.put("height", size.height);
                item.put("maxFrameRate", maxFrameRate);
                item.put("minFrameRate", minFrameRate);
                array.put(item);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "=cameraVideoUpload=buildResolutionListCamera1 cameraId=" + cameraIndex
                    + " error: " + e.getMessage());
        } finally {
            // Releasing in finally frees the camera for other users even when reading the
            // parameters failed; an exception from release itself is swallowed.
            if (camera != null) {
                try {
                    camera.release();
                } catch (Exception ignore) {
                }
            }
        }
        return array;
    }
}
