/*
 * Picks or records a video and uploads it to a server URL, reporting each stage to the app
 * listener. onWork stores the URL template and requests any missing media and camera permissions;
 * the picker task is posted directly when none are missing, and otherwise only from grand.
 * openVideoPicker starts the chooser with request code 1802, and onActivityResult turns the picked
 * or recorded file into a path. uploadVideo does the work on the network executor and ends in
 * postSuccess or postFail, whose dispatches run on the main thread. putUrl and captureUri carry
 * state between these steps.
 */
package com.draletro.ui.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.draletro.core.api.APIFactory;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.helper.APPListenerHelper;
import com.draletro.core.helper.LightPermissionManager;
import com.draletro.core.inner.RemoteTaskHandle;
import com.draletro.play.api.ActionType;
import com.draletro.play.utils.AppExecutors;
import com.draletro.ui.dialog.UploadDialog;
import com.draletro.ui.file.UriPathUtils;
import com.draletro.ui.http.HttpUtils;
import com.draletro.ui.interfaces.adapter.CloudTaskAdapter;
import com.draletro.ui.permission.PermissionChecker;
import com.draletro.ui.permission.TaskPermissionRequest;
import com.draletro.ui.resource.ResourceManager2;
import com.draletro.ui.util.FileNameUtils;
import com.draletro.ui.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class DownloadCloudTask extends CloudTaskAdapter {

    private static final String TAG = "UploadVideoTask";
    /**
     * Built lazily by showDialog and reused afterwards; dismissDialog does nothing while it is
     * still null.
     */
    public UploadDialog dialog;
    /**
     * URL template for the upload. It is set by onWork or sendFileData, filled with the encoded
     * file name in uploadVideo, and reset to null once the HTTP step finishes, so each upload
     * needs it set again.
     */
    public String putUrl;
    /**
     * 视频保存路径
     */
    public final String saveDir = Environment.getExternalStorageDirectory()
            + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
    /**
     * Output file for video capture. openVideoPicker sets it only when camera permission is held,
     * and onActivityResult uses its path when the result carries no data URI, or deletes the file
     * there if it is empty.
     */
    public Uri captureUri;

    /**
     * Stores the activity in the inherited mActivity, which is used for permission checks, the
     * picker, path resolution, the upload call and toasts.
     */
    public DownloadCloudTask(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Entry point. It reads fileUrl from the bundle (a missing key leaves putUrl null) and
     * collects only the permissions that are not yet held, so the request below asks for nothing
     * already granted.
     */
    @Override
    public synchronized void onWork(Bundle bundle) {
        VIULogger.water(Log.DEBUG, TAG, "UploadVideoTask onWork");
        putUrl = bundle.getString("fileUrl");
        // 申请权限
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android13和以上：申请 READ_MEDIA_IMAGES、READ_MEDIA_AUDIO、READ_MEDIA_VIDEO
            if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.READ_MEDIA_IMAGES)) {
                VIULogger.water(Log.DEBUG, TAG, "requestPermissions READ_MEDIA_IMAGES.");
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.READ_MEDIA_AUDIO)) {
                VIULogger.water(Log.DEBUG, TAG, "requestPermissions READ_MEDIA_AUDIO.");
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            }
            if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.READ_MEDIA_VIDEO)) {
                VIULogger.water(Log.DEBUG, TAG, "requestPermissions READ_MEDIA_VIDEO.");
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
        } else {
            // Android12和以下：申请WRITE_EXTERNAL_STORAGE
            if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                VIULogger.water(Log.DEBUG, TAG, "requestPermissions storage.");
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        // Camera is asked for on every version, but grand proceeds without it; it only decides
        // whether openVideoPicker offers recording.
        if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.CAMERA)) {
            VIULogger.water(Log.DEBUG, TAG, "requestPermissions camera.");
            permissions.add(Manifest.permission.CAMERA);
        }
        // With anything missing, the request goes to LightPermissionManager with this task as its
        // target, and the picker is then posted only from grand. With nothing missing,
        // VideoPickTask is posted to the main thread at once.
        if (permissions.size() > 0) {
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            LightPermissionManager.requestOrDispatchPermission(new TaskPermissionRequest(this,
                    permissionArray, 21000008));
        } else {
            VIULogger.water(Log.DEBUG, TAG, "postGetFile");
            AppExecutors.mainThread().execute(new VideoPickTask(this));
        }
    }

    /**
     * Handles only results for request code 1802, the code openVideoPicker starts the chooser
     * with, and returns true when it consumed the result.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        VIULogger.water(Log.DEBUG, TAG,
                " onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);
        // An OK result is processed only while putUrl is set. With an empty putUrl it falls
        // through to return false, because the second branch matches only RESULT_CANCELED.
        if (requestCode == 1802 && resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(putUrl)) {
            String imgPath = null;
            // No data URI means the camera recorded to captureUri, so that path is used; if
            // captureUri is also null the path stays null and postFail follows.
            if (data == null || data.getData() == null) {
                imgPath = captureUri != null ? captureUri.getPath() : null;
            } else {
                Uri selectedMedia = data.getData();
                imgPath = UriPathUtils.getPath(mActivity, selectedMedia);
                // When a video was picked, a zero-length file at captureUri is removed, while a
                // non-empty one is kept.
                if (captureUri != null) {
                    File movefile = new File(captureUri.getPath());
                    if (movefile.exists() && movefile.length() == 0) {
                        movefile.delete();
                    }
                }
            }

            if (TextUtils.isEmpty(imgPath)) {
                postFail("Unable to get file path");
            } else {
                VIULogger.water(Log.DEBUG, TAG, "postPrepare");
                // The dialog is shown through BeforeVideoUploadTask on the main thread while
                // uploadVideo starts right away, so the upload does not wait for the listener's
                // answer.
                AppExecutors.mainThread().execute(new BeforeVideoUploadTask(this, imgPath));
                uploadVideo(imgPath);
            }
            return true;
        } else if (requestCode == 1802 &&
                resultCode == Activity.RESULT_CANCELED) {
            // 失败逻辑处理
            VIULogger.water(Log.DEBUG, TAG, "Activity.RESULT_CANCELED");
            // A cancelled chooser sends a back key through the key input API and still counts as
            // handled.
            APIFactory.getKeyInput().sendKeyEvent(KeyEvent.KEYCODE_BACK);
            return true;
        }
        return false;
    }

    /**
     * Lets the listener supply a file after consuming BEFORE_VIDEO_OPEN: the put URL comes from
     * RemoteTaskHandle and the object's string form is uploaded. A null object becomes the text
     * "null", which uploadVideo rejects. Other action types return false.
     */
    @Override
    public boolean sendFileData(ActionType type, Object o) {
        if (type == ActionType.BEFORE_VIDEO_OPEN) {
            putUrl = RemoteTaskHandle.getPutUrl();
            uploadVideo(String.valueOf(o));
            return true;
        }
        return false;
    }

    /**
     * Re-checks the media or storage permissions for the running version and returns silently if
     * any is still missing. Only when they are all held is the picker posted, whether or not
     * camera was granted.
     */
    @Override
    public void grand(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android13和以上：检查 READ_MEDIA_IMAGES、READ_MEDIA_AUDIO、READ_MEDIA_VIDEO
            if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.READ_MEDIA_IMAGES)) {
                VIULogger.water(Log.DEBUG, TAG, "permission grand: READ_MEDIA_IMAGES No permission");
                return;
            }
            if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.READ_MEDIA_AUDIO)) {
                VIULogger.water(Log.DEBUG, TAG, "permission grand: READ_MEDIA_AUDIO No permission");
                return;
            }
            if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.READ_MEDIA_VIDEO)) {
                VIULogger.water(Log.DEBUG, TAG, "permission grand: READ_MEDIA_VIDEO No permission");
                return;
            }
        } else {
            // Android12和以下：检查WRITE_EXTERNAL_STORAGE
            if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                VIULogger.water(Log.DEBUG, TAG, "permission grand: storage No permission");
                return;
            }
        }
        if (!PermissionChecker.hasPermission(mActivity, Manifest.permission.CAMERA)) {
            // 对相机权限进行检测，缺少时仅记录日志
            VIULogger.water(Log.DEBUG, TAG, "permission grand: camera No permission");
        }
        VIULogger.water(Log.DEBUG, TAG, "postGetFile");
        // This posts the same VideoPickTask to the main thread as the direct path in onWork, so
        // both routes open the picker the same way.
        AppExecutors.mainThread().execute(new VideoPickTask(this));
    }

    /**
     * A plain denial is only logged; no failure is dispatched and the picker is not opened.
     */
    @Override
    public void deny(String[] permissions) {
        VIULogger.water(Log.DEBUG, TAG, "permission deny: " + Arrays.toString(permissions));
    }

    /**
     * A permanent denial is dispatched under PERMISSION_DENY_NOASK_WRITE_EXTERNAL_STORAGE with the
     * denied permissions array, whichever permissions it holds.
     */
    @Override
    public void denyNoAsk(String[] permissions) {
        VIULogger.water(Log.DEBUG, TAG, "permission denyNoAsk: " + Arrays.toString(permissions));
        APPListenerHelper.getInstance().dispatchFileTransferAction(ActionType.PERMISSION_DENY_NOASK_WRITE_EXTERNAL_STORAGE, permissions);
    }

    /**
     * 打开视频选择器，有相机权限时同时提供录像入口
     */
    public void openVideoPicker() {
        // The chooser wraps a gallery pick limited to video MIME types, titled with the
        // lp_pick_video string resource.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("video/*");
        Intent chooserIntent = Intent.createChooser(pickIntent, ResourceManager2.getStringByName("lp_pick_video"));
        // Recording is offered only with camera permission. The recorder is told to write to a
        // timestamped .mp4 in saveDir, and the same captureUri is read back in onActivityResult.
        if (PermissionChecker.hasPermission(mActivity, Manifest.permission.CAMERA)) {
            String videoFileName = "VIDEO_"
                    + DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".mp4";
            captureUri = Uri.fromFile(new File(saveDir + videoFileName));
            Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        }
        mActivity.startActivityForResult(chooserIntent, 1802);
    }

    /**
     * Posts VideoUploadSuccessTask on the main thread with the encoded file name.
     */
    private void postSuccess(final String path) {
        VIULogger.water(Log.DEBUG, TAG, "postSuccess");
        AppExecutors.mainThread().execute(new VideoUploadSuccessTask(this, path));
    }

    /**
     * Does nothing when no dialog was ever built.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        // The dialog is built once and reused. ResourceManager2.context is used when no wrapper
        // context (plugin resources) is set.
        if (dialog == null) {
            Context context = ResourceManager2.wrapperContext;
            dialog = new UploadDialog(context == null ? ResourceManager2.context : context,
                    ResourceManager2.getCommonDialogStyle());
            TextView messageView = dialog.messageView;
            // The message is set only when the dialog is first built, and only if the dialog
            // exposes a message view.
            if (messageView != null) {
                messageView.setText(ResourceManager2.getStringByName("lp_upload_video"));
            }
        }
        // A dialog already on screen is left alone, so repeated calls keep a single visible
        // dialog.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Sends a back key at once on the calling thread, which can be the network thread. It then
     * dispatches VIDEO_UPLOAD_FAIL with the message on the main thread, and only if the listener
     * does not consume it does it dismiss the dialog and show the lp_upload_video_fail toast.
     */
    public void postFail(final String message) {
        VIULogger.water(Log.DEBUG, TAG, "postFail: " + message);
        APIFactory.getKeyInput().sendKeyEvent(KeyEvent.KEYCODE_BACK);
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                boolean isUserConsumedAct = APPListenerHelper.getInstance().dispatchFileTransferAction(
                        ActionType.VIDEO_UPLOAD_FAIL, message);
                if (!isUserConsumedAct) {
                    // 表示SDK层此处自行消化消息，同时需要完成具体的逻辑实现
                    dismissDialog();
                    ToastUtils.show(mActivity, ResourceManager2.getStringByName("lp_upload_video_fail"));
                }
            }
        });
    }

    /**
     * Checks the path and putUrl on the calling thread, then does the size check, name encoding
     * and HTTP upload on the network executor. Every failure goes through postFail and success
     * through postSuccess.
     */
    public void uploadVideo(final String filePath) {
        VIULogger.water(Log.DEBUG, TAG, "uploadVideo filePath: " + filePath);
        // The literal text "null" is rejected because sendFileData passes String.valueOf of its
        // object, which turns null into that text.
        if (TextUtils.equals(filePath, "null") || TextUtils.isEmpty(filePath)) {
            postFail("filePath is empty");
            return;
        }
        // putUrl must already be set by onWork or sendFileData; it is not fetched here.
        if (TextUtils.isEmpty(putUrl)) {
            postFail("mPutFileUrl is empty");
            return;
        }
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                File imageFile = new File(filePath);
                // The limit is 100 * 1024 * 1024 = 104857600 bytes. A missing file reports length
                // 0 and passes this check.
                if (imageFile.length() > 100 * 1024 * 1024) {
                    postFail("The file cannot be larger than 100M");
                } else {
                    // Two parts of the split are used: the first is Base64 encoded and the second
                    // is appended unchanged. A null result fails the upload.
                    String[] fileNameInfo = FileNameUtils.split(filePath);
                    VIULogger.water(Log.DEBUG, TAG, "fileNameInfo: " + Arrays.toString(fileNameInfo));
                    if (fileNameInfo != null) {
                        // 先对文件名做base64编码
                        String base64FileName = Base64.encodeToString(fileNameInfo[0].getBytes(),
                                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

                        // URL-safe Base64 with no wrapping or padding keeps the name fit for a
                        // URL. For example, parts {"abc", ".mp4"} give "YWJj.mp4".
                        String finalCompleteFileName = base64FileName + fileNameInfo[1];
                        VIULogger.water(Log.DEBUG, TAG, "finalCompleteFileName: " + finalCompleteFileName);
                        // putUrl is used as a format template, so its format specifier receives
                        // the name, and the field is overwritten with the filled URL.
                        putUrl = String.format(putUrl, finalCompleteFileName);
                        VIULogger.water(Log.DEBUG, TAG, "mPutFileUrl: " + putUrl);
                        try {
                            // 开始进行上传静荷
                            String result = HttpUtils.uploadFile(mActivity, putUrl, filePath, finalCompleteFileName);
                            VIULogger.water(Log.DEBUG, TAG, "result : " + result);

                            // The response must be JSON, and a parse error lands in the catch
                            // below. optInt gives 0 when retCode is absent, so a JSON body without
                            // it counts as success.
                            JSONObject json = new JSONObject(result);
                            int retCode = json.optInt("retCode");
                            if (retCode == 0) {
                                // The reported path is the same encoded name sent to the server,
                                // not the local file path.
                                String successPath = base64FileName + fileNameInfo[1];
                                postSuccess(successPath);
                            } else {
                                postFail("Service notification failed, please check the request parameters");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            postFail(e.getMessage());
                        } finally {
                            // This clears putUrl after the HTTP step succeeds or fails, so the
                            // next upload needs a freshly set URL. The size and file-name failures
                            // above return without clearing it.
                            putUrl = null;
                        }
                    } else {
                        postFail("FileNameInfo equals null");
                    }
                }
            }
        });
    }

}
