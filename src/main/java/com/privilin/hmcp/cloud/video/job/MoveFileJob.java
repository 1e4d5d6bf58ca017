/*
 * Moves a downloaded temporary file into its final directory, renames it to the cloud file's name,
 * optionally copies it into the shared media gallery, and reports the outcome through the download
 * callback. run drives the steps in order: check cid, resolve source and destination, avoid name
 * clashes, check the size, copy through file channels, delete the source, rename, then save to the
 * gallery. saveToGallery leaves its chosen display name in mFinalGalleryName, which run then
 * reads. run uses it to set the cloud file's path and downloaded name. Every callback call first
 * copies mCallback into a local and null-checks it, so cancel only silences reports and does not
 * stop the file work.
 */
package com.privilin.hmcp.cloud.video.job;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.privilin.hmcp.cloud.video.bean.InnerCloudFile;
import com.privilin.hmcp.listeners.InnerDownloadCallback;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.MediaUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import org.hmokhttp3.MediaType;

/**
 * 文件移动任务
 *
 */
public class MoveFileJob implements Runnable {
    /**
     * log tag.
     **/
    private static final String TAG = "MoveFileJob";
    /**
     * Context.
     **/
    private Context mContext;
    /**
     * 文件移动完成回调.
     **/
    private InnerDownloadCallback mCallback;
    /**
     * 任务文件信息.
     **/
    private final InnerCloudFile mInnerCloudFile;
    /**
     * cid.
     **/
    private final String cid;
    /**
     * Display name used by the last successful gallery insert; it stays null until saveToGallery
     * finishes writing a file.
     */
    private String mFinalGalleryName;

    public MoveFileJob(Context context, String cid, InnerCloudFile file,
                       InnerDownloadCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
        this.mInnerCloudFile = file;
        this.cid = cid;
    }

    /**
     * 取消任务，之后不再回调
     */
    public void cancel() {
        LogUtils.d(TAG, "download-file: cancel temp file move job");
        // run never checks for cancellation, so copying and renaming carry on; only the later
        // success or failure calls are dropped.
        mCallback = null;
    }

    /**
     * 生成附加时间戳的文件名
     */
    private String appendTimestamp(String fileName) {
        // The last dot is used, so "a.b.mp4" becomes "a.b-<millis>.mp4"; a leading dot (index 0)
        // counts as no extension, so ".nomedia" becomes ".nomedia-<millis>".
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex > 0) {
            return fileName.substring(0, dotIndex) + "-" 
                    + System.currentTimeMillis() + fileName.substring(dotIndex);
        } else {
            return fileName + "-" + System.currentTimeMillis();
        }
    }

    /**
     * 检查文件名拼接到目录后是否仍位于该目录内
     */
    private boolean isInsideDir(File dir, String name) {
        try {
            // Canonical paths resolve ".." and links, so a name like "../x.jpg" lands outside dir
            // and the check returns false.
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                // The trailing separator keeps a sibling such as "/a/bc" from passing as inside
                // "/a/b"; it also makes an empty name, which resolves to dir itself, fail the
                // check.
                base += File.separator;
            }
            return new File(dir, name).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If either path cannot be resolved, the name is rejected rather than accepted.
            return false;
        }
    }

    /**
     * 检查重名文件
     */
    private boolean checkSameFileName(String fileName, File path) {
        LogUtils.d(TAG, "download-file:  checking exist file name = "
                + fileName);

        //检查文件名是否存在
        File[] files = path.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // This is an exact name match, so "a.jpg" does not match "copy-a.jpg".
                // listFiles returns null for a missing or unreadable directory, which counts as no
                // match.
                return name.equals(fileName);
            }
        });

        // Any exact match counts as a clash; the loop only builds the log line listing the
        // matching names.
        if (files != null && files.length > 0) {
            StringBuffer sameFiles = new StringBuffer();
            for (File file : files) {
                sameFiles.append(file.getName()).append(", ");
            }
            LogUtils.d(TAG, "download-file: same name files = " + sameFiles);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通过 MediaStore 查询是否存在同名文件。
     *
     * @param uri         MediaStore 的 Images 或 Video 集合 URI
     * @param displayName 带后缀的显示名（如 image.jpg）
     * @param relPath     相对路径（如 Pictures），带或不带末尾斜线均会匹配
     * @return 去重后的新文件名（无同名时返回 null）
     */
    private String queryDuplicateInMediaStore(Uri uri, String displayName, String relPath) {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{MediaStore.MediaColumns._ID};
            // Matches rows with the same display name whose relative path equals relPath with or
            // without a trailing slash, since stored paths may be written either way.
            cursor = mContext.getContentResolver().query(uri, projection,
                    MediaStore.MediaColumns.DISPLAY_NAME + "=? AND ("
                    + MediaStore.MediaColumns.RELATIVE_PATH + "=? OR "
                    + MediaStore.MediaColumns.RELATIVE_PATH + "=?)",
                    new String[]{displayName, relPath, relPath + "/"},
                    null);
            // Any matching row is enough; the returned name only adds a timestamp and is not
            // re-queried, so it is assumed to be free.
            if (cursor != null && cursor.getCount() > 0) {
                // 命中同名文件，返回去重后的名称
                return appendTimestamp(displayName);
            }
        } catch (SecurityException se) {
            // A query that throws is logged and treated like no duplicate, so the insert still
            // goes ahead under the original name.
            LogUtils.w(TAG, "download-file: no permission to query MediaStore, skip duplicate check: "
                    + Log.getStackTraceString(se));
        } catch (Exception e) {
            LogUtils.e(TAG, "download-file: query MediaStore failed, skip duplicate check: "
                    + Log.getStackTraceString(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 保存到本地图库，目前只保存图片和视频
     */
    private Uri saveToGallery(InnerCloudFile file, String finalFilePath) {
        // Returns null (no gallery copy) unless the file is flagged for the gallery and both the
        // local path and the suffix are present.
        if (file == null || !file.isSaveToGallery) {
            return null;
        }

        if (TextUtils.isEmpty(finalFilePath)) {
            return null;
        }


        String suffix = file.getFileSuffix();
        if (TextUtils.isEmpty(suffix)) {
            return null;
        }
        File srcFile = new File(finalFilePath);
        // The display name comes from the local final file, which may already carry a timestamp
        // added by run.
        String fileName = srcFile.getName(); // 原始文件名（含后缀）
        String mimeType;
        Uri insertUri;
        if (MediaUtil.isSupportPicture(suffix)) {
            // The MIME type is built straight from the suffix, so "png" gives "image/png" and
            // "mp4" gives "video/mp4"; suffixes MediaUtil rejects end the gallery step.
            mimeType = "image/" + suffix;
            insertUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (MediaUtil.isSupportVideo(suffix)) {
            mimeType = "video/" + suffix;
            insertUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            LogUtils.d(TAG, "download-file: is not support file suffix: " + suffix);
            return null;
        }

        // The parsed type is used only for its string form in the MIME_TYPE column.
        MediaType mType = MediaType.parse(mimeType);
        int sdkVersion = Build.VERSION.SDK_INT;
        String destKey;
        String destDir;
        // From Android 10 the row names a relative public folder ("Pictures" or "Movies"); before
        // that it names an absolute file path in the DATA column.
        if (sdkVersion >= Build.VERSION_CODES.Q) {//10.0系统已经不支持DATA字段
            destDir = (MediaUtil.isSupportPicture(suffix)
                    ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
            destKey = MediaStore.MediaColumns.RELATIVE_PATH;
        } else {
            String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            // Before Android 10 the gallery file name is rebuilt from the cloud name plus suffix
            // and always placed under the public Pictures folder, even for video.
            String galleryFileName = file.cloudFile.getName() + "." + suffix;
            if (!isInsideDir(new File(picturesPath), galleryFileName)) {
                LogUtils.d(TAG, "download-file: invalid gallery file name: " + galleryFileName);
                return null;
            }
            destDir = picturesPath + File.separator
                    + galleryFileName;
            destKey = MediaStore.MediaColumns.DATA;
        }

        // Android 10+ 先查询 MediaStore 是否存在同名文件，再决定写入
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            // destDir here is the bare folder name, which is why the query also tries it with a
            // trailing slash.
            String duplicateName = queryDuplicateInMediaStore(insertUri, fileName, destDir);
            if (duplicateName != null) {
                LogUtils.d(TAG, "download-file: has same name in MediaStore, rename to: " + duplicateName);
                fileName = duplicateName;
            }
        }

        ContentResolver contentResolver = mContext.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mType.toString());
        contentValues.put(destKey, destDir);

        // Android 10+ 写入时标记为 pending，系统会保持文件不可见直至写入完成
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }

        Uri insertResultUri = null;
        try {
            insertResultUri = contentResolver.insert(insertUri, contentValues);
        } catch (IllegalStateException e) {
            // insert 失败时追加时间戳后重试一次
            LogUtils.e(TAG, "download-file: insert to MediaStore failed, retry with unique name: "
                    + Log.getStackTraceString(e));
            // Only IllegalStateException triggers this single retry; if the retry also throws,
            // nothing is written and no row is left behind.
            fileName = appendTimestamp(fileName);
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            try {
                insertResultUri = contentResolver.insert(insertUri, contentValues);
            } catch (Exception ex) {
                LogUtils.e(TAG, "download-file: insert to MediaStore retry also failed: "
                        + Log.getStackTraceString(ex));
                return null;
            }
        }
        // A null insert result means MediaStore created no row, so there is nothing to write to or
        // clean up.
        if (insertResultUri == null) {
            return null;
        }

        FileInputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(new File(finalFilePath));
            // Copies in 512-byte chunks; each read's length limits the write, so a short final
            // chunk writes no stale bytes.
            byte[] readByte = new byte[512];
            output = contentResolver.openOutputStream(insertResultUri);
            if (output == null) {
                // Raising IOException here sends a null stream down the same path as a write
                // error, so the row just inserted is deleted.
                throw new IOException("openOutputStream returned null for uri: " + insertResultUri);
            }
            int len = -1;
            while ((len = input.read(readByte)) != -1) {
                output.write(readByte, 0, len);
            }
            output.flush();
            // Android 10+ 写入完成后解除 pending 标记，文件才真正对外可见
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues updateValues = new ContentValues();
                updateValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentResolver.update(insertResultUri, updateValues, null, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // 写入失败，删除 MediaStore 中已插入的记录
            try {
                contentResolver.delete(insertResultUri, null, null);
            } catch (Exception deleteEx) {
            }
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Set only after the bytes are written, so run sees a name only for a complete gallery
        // copy.
        mFinalGalleryName = fileName;
        return insertResultUri;
    }

    public String galleryImagePath(Context context, Uri imageUri) {
        String imagePath = null;
        // Android 10+ 使用 RELATIVE_PATH 查询，需要拼接构建完整路径
        // Android 10 以下使用 DATA 字段直接获取路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ rows expose RELATIVE_PATH and DISPLAY_NAME; the joined result is
            // relative, for example "Pictures" and "a.jpg" give "Pictures/a.jpg".
            String[] projection = {MediaStore.MediaColumns.RELATIVE_PATH,
                                   MediaStore.MediaColumns.DISPLAY_NAME};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(imageUri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String relativePath = cursor.getString(0);
                    String displayName = cursor.getString(1);
                    if (!TextUtils.isEmpty(relativePath) && !TextUtils.isEmpty(displayName)) {
                        // 拼接完整路径：相对路径末尾补斜线 + 文件名
                        String dir = relativePath.endsWith("/") ? relativePath : relativePath + "/";
                        imagePath = dir + displayName;
                    }
                }
            } catch (Exception e) {
                // 查询失败时不崩溃，继续尝试 DATA 字段
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Reached before Android 10, and also on Android 10+ when the first query threw, found no
        // row, or gave an empty path or name.
        if (imagePath == null) {
            // Android 10 以下，或上面的查询失败时，尝试 DATA 字段
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(imageUri, projection, null, null, null);
                if (cursor != null) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    // If the cursor has no rows, getString throws; the catch below then leaves the
                    // path null.
                    cursor.moveToFirst();
                    imagePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Null means neither query yielded a path; run then leaves the cloud file's path
        // unchanged.
        return imagePath;
    }

    @Override
    public void run() {
        LogUtils.d(TAG, "download-file: start temp file move job");
        if (TextUtils.isEmpty(cid)) {
            InnerDownloadCallback callback = mCallback;
            if (callback != null) {
                // Code 1001 is used only for a missing cid; 1002 marks an invalid final name and
                // 1003 every other file-operation failure.
                callback.onMovedFail(mInnerCloudFile, 1001, "cid is null");
            }
            return;
        }
        String sourceDir = mInnerCloudFile.tempPath;
        // Both directory strings are forced to end in a separator so they can be joined directly
        // with file names below.
        if (!sourceDir.endsWith("/")) {
            sourceDir += File.separator;
        }
        String sourceName = mInnerCloudFile.tempFileName;

        String destDir = null;
        // An empty cloud path falls back to the file's default download directory.
        if (TextUtils.isEmpty(mInnerCloudFile.cloudFile.getPath())) {
            destDir = mInnerCloudFile.defaultPath;
        } else {
            destDir = mInnerCloudFile.cloudFile.getPath();
        }
        if (!destDir.endsWith("/")) {
            destDir += File.separator;
        }
        String destName = sourceName;
        LogUtils.d(TAG, "download-file: move file job init: source file="
                + sourceDir + sourceName + ", dest file=" + destDir + destName);

        //尝试创建文件目标路径
        File destFilePath = new File(destDir);
        if (destFilePath.exists()) {
            //检查重名文件
            if (checkSameFileName(sourceName, destFilePath)) {
                // Only the temporary copy is renamed when its name is taken, for example "v.tmp"
                // becomes "v-<millis>.tmp"; every ".tmp" in the name is removed before the suffix
                // is added back.
                destName = sourceName.replace(".tmp", "") + "-" + System.currentTimeMillis()
                        + ".tmp";
                LogUtils.d(TAG, "download-file: "
                        + " has same name file and rename: " + destName);
            }
        } else {
            // The result is not checked; if the directory still does not exist, createNewFile
            // below throws and the job fails with 1003.
            destFilePath.mkdirs();
        }

        //移动文件到目标路径
        LogUtils.d(TAG, "download-file: ready move temp file");
        File file = new File(sourceDir + sourceName);
        if (!file.exists()) {
            //文件移动失败，源文件不存在
            String errorMessage = sourceName + " is not exists when move tmp file";
            InnerDownloadCallback callback = mCallback;
            if (callback != null) {
                callback.onMovedFail(mInnerCloudFile, 1003, errorMessage);
            }
            return;
        }
        //验证文件大小
        if (mInnerCloudFile.cloudFile.getSize() != file.length()) {
            //文件移动失败，文件长度验证失败
            String errorMessage = sourceName + " length error, length = " + file.length();
            InnerDownloadCallback callback = mCallback;
            if (callback != null) {
                callback.onMovedFail(mInnerCloudFile, 1003, errorMessage);
            }
            return;
        }

        //移动文件处理
        File destFile = new File(destDir + destName);
        LogUtils.d(TAG, "download-file: move temp file, source=" + sourceDir
                + sourceName);
        LogUtils.d(TAG, "download-file: move temp file, dest=" + destDir
                + destName);

        if (!destFile.exists()) {
            try {
                LogUtils.d(TAG, "download-file: create dest file");
                destFile.createNewFile();
            } catch (IOException e) {
                //文件移动失败，目标文件创建失败
                String errorMessage = "dest file create fail, cause: "
                        + Log.getStackTraceString(e);
                InnerDownloadCallback callback = mCallback;
                if (callback != null) {
                    callback.onMovedFail(mInnerCloudFile, 1003, errorMessage);
                }
                return;
            }
        }

        //复制文件
        FileChannel sourceChannel = null;
        FileChannel destChannel = null;
        try {
            sourceChannel = new FileInputStream(file).getChannel();
            // FileOutputStream truncates the destination, and the transfer starts at offset 0 for
            // the full source size, so the copy replaces any earlier bytes.
            destChannel = new FileOutputStream(destFile).getChannel();
            destChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
        } catch (IOException e) {
            LogUtils.e(TAG, "download-file:  "
                    + Log.getStackTraceString(e));
            //文件移动失败，复制失败
            String errorMessage = "copy temp file fail, cause: "
                    + Log.getStackTraceString(e);
            InnerDownloadCallback callback = mCallback;
            if (callback != null) {
                callback.onMovedFail(mInnerCloudFile, 1003, errorMessage);
            }
            return;
        } finally {
            try {
                if (sourceChannel != null) {
                    sourceChannel.close();
                }
                if (destChannel != null) {
                    destChannel.close();
                }
                // This log runs in finally, so it is also written after a failed copy.
                LogUtils.d(TAG, "download-file: move temp file success");
            } catch (IOException e) {
                LogUtils.e(TAG, "download-file:  "
                        + Log.getStackTraceString(e));
            }
        }

        //删除源文件
        file.delete();
        LogUtils.d(TAG, "download-file: delete source file: " + sourceName);

        //将临时文件名改为云端文件名
        String fileRealName = mInnerCloudFile.cloudFile.getName();

        LogUtils.d(TAG, "download-file: ready rename to dest temp file, rename: " + fileRealName);

        // Rejects an empty cloud name or one that escapes the destination directory, such as
        // "../a.jpg", with code 1002.
        if (TextUtils.isEmpty(fileRealName) || !isInsideDir(destFilePath, fileRealName)) {
            StringBuffer errorMessage = new StringBuffer();
            errorMessage.append("file name error; ").append(mInnerCloudFile);
            InnerDownloadCallback callback = mCallback;
            if (callback != null) {
                callback.onMovedFail(mInnerCloudFile, 1002, errorMessage.toString());
            }
            return;
        }

        //修改名字之前，对最终名字的重名检查
        if (checkSameFileName(mInnerCloudFile.cloudFile.getName(), destFilePath)) {
            LogUtils.d(TAG, "download-file: the " + fileRealName + " has already exist");
            if (fileRealName.lastIndexOf(".") == -1) {
                //文件后缀异常
                StringBuffer errorMessage = new StringBuffer();
                errorMessage.append("file suffix error; ").append(mInnerCloudFile);
                InnerDownloadCallback callback = mCallback;
                if (callback != null) {
                    callback.onMovedFail(mInnerCloudFile, 1002, errorMessage.toString());
                }
                return;
            }

            fileRealName = appendTimestamp(fileRealName);
            LogUtils.d(TAG, "download-file: the new name: " + fileRealName);
        }

        String newFileName = destDir + fileRealName;
        LogUtils.d(TAG, "download-file: the final path and name: " + newFileName);
        // Renames the temporary copy in place within destDir; it does not copy the file.
        if (destFile.renameTo(new File(newFileName))) {
            //文件移动成功
            //保存到图库
            Uri uri = saveToGallery(mInnerCloudFile, newFileName);
            if (uri != null) {
                String galleryPath = galleryImagePath(mContext, uri);
                if (!TextUtils.isEmpty(galleryPath)) {
                    LogUtils.d(TAG, "download-file: gallery save path: " + galleryPath);
                    LogUtils.d(TAG, "download-file: InnerCloudFile: " + mInnerCloudFile);
                    // Cuts the display name off the gallery path to keep its folder, so
                    // "Pictures/a-<millis>.jpg" becomes "Pictures/"; indexOf finds the first
                    // match, and -1 leaves the path unchanged.
                    int lastIndex = galleryPath.indexOf(mFinalGalleryName == null ? fileRealName : mFinalGalleryName);
                    if (lastIndex != -1) {
                        String path = galleryPath.substring(0, lastIndex);
                        if (!TextUtils.isEmpty(path)) {
                            mInnerCloudFile.cloudFile.setPath(path);
                        }
                    }
                    // destFile still names the temporary path, which the rename has already moved
                    // away.
                    destFile.delete();
                }else {
                    LogUtils.d(TAG, "download-file: gallery save path null");
                }
            }

            // The reported downloaded name is the gallery display name when a gallery copy was
            // made, otherwise the local final name.
            if (mFinalGalleryName != null){
                mInnerCloudFile.cloudFile.setDownloadedName(mFinalGalleryName);
            }else {
                mInnerCloudFile.cloudFile.setDownloadedName(fileRealName);
            }
            InnerDownloadCallback callback = mCallback;
            if (callback != null) {
                callback.onMovedSuccess(mInnerCloudFile);
            }
        } else {
            LogUtils.d(TAG, "download-file: dest temp file rename fail");
            StringBuffer errorMessage = new StringBuffer();
            errorMessage.append("rename fail; ").append(mInnerCloudFile);
            errorMessage.append("; ");
            // Adds the temp file's writability and existence to the error text to show why the
            // rename failed.
            errorMessage.append("destCanWrite=")
                    .append(destFile.canWrite())
                    .append(", ");
            errorMessage.append("destExists=")
                    .append(destFile.exists());
            InnerDownloadCallback callback = mCallback;
            if (callback != null) {
                callback.onMovedFail(mInnerCloudFile, 1003, errorMessage.toString());
            }
        }
    }
}
