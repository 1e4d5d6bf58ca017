/*
 * Uploads a file by HTTP POST, configured through chained setters and then started. In zip mode,
 * start first compresses the source path into the app's external tmp directory. uploadFile then
 * posts through OkHttp, either raw or wrapped as a multipart form part, and judges success by HTTP
 * status and, optionally, a JSON return code. Failed attempts retry recursively while the budget
 * lasts. Afterwards the temporary zip is deleted, and on success the source can be cleaned up with
 * the filter.
 */
package com.draletro.core.common.upload;

import android.text.TextUtils;
import android.util.Log;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.common.upload.progress.ProgressRequestBody;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.lpestimate.util.FileUtil;
import com.draletro.play.utils.AppExecutors;
import com.draletro.play.utils.HttpClientFactory;
import com.draletro.play.utils.ZipUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FileUploader {

	private String uploadUrl;
	private String sourcePath;
	private String contentType = "application/octet-stream";

	private IUploadListener listener;

	private UploadMode mode = UploadMode.ORINAL;
	private FilenameFilter filter;
	private String fileName;
	private int retryCount = 0;
	private boolean cleanupAfterUpload = false;
	private boolean multipart = true;

	// 是否解析服务端响应
	private boolean parseResponse = true;

	public static FileUploader create() {
		return new FileUploader();
	}

	public FileUploader setRetryCount(int retryCount) {
		this.retryCount = retryCount;
		return this;
	}

	public FileUploader setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
		return this;
	}

	public FileUploader setMultipart(boolean multipart) {
		this.multipart = multipart;
		return this;
	}

	public FileUploader setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
		return this;
	}

	/**
	 * Trailing slash lets a file name be appended directly.
	 */
	private String getTempDir() {
		File tempDir = DataCenter.getInstance().getAppInfo().context.getExternalFilesDir("tmp");
		return tempDir.getAbsolutePath() + "/";
	}

	/**
	 * retryCount is decremented before each attempt, and the method recurses only while it is
	 * still above zero. The default 0 gives one attempt (0→-1). A value of 3 gives three attempts
	 * (3→2, 2→1, 1→0). Retries are immediate, with no delay between them.
	 */
	private void uploadFile(String sourcePath) {
		retryCount--;
		OkHttpClient client = HttpClientFactory.getInstance().getDefaultClient();

		RequestBody requestBody = ProgressRequestBody.create(sourcePath, listener);
		((ProgressRequestBody) requestBody).setContentType(contentType);

		// Wraps the progress body as form field "file", using the source file's own name.
		if (multipart) {
			requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
					.addFormDataPart("file", ((ProgressRequestBody) requestBody).getFileName(), requestBody)
					.build();
		}
		if (listener != null) {
			listener.onProgress("开始上传： ", 0, 0, 0);
		}

		String msg = "";
		Response response = null;
		try {
			Request request = new Request.Builder().post(requestBody).url(uploadUrl).build();
			// Synchronous call: it blocks the calling thread, which is why startAsync exists.
			response = client.newCall(request).execute();
			if (response != null && response.isSuccessful()) {
				if (parseResponse && response.body() != null) {
					String string = response.body().string();
					JSONObject json = new JSONObject(string);
					VIULogger.water(Log.DEBUG, "Uploader", "response:" + string);
					// Reads the top-level "retCode", falling back to "ret"."code" when it is
					// absent. Only 0 counts as success, so {"ret":{"code":0}} succeeds.
					int retCode = json.optInt("retCode", -1);
					if (retCode == -1) {
						JSONObject jsonObject = json.optJSONObject("ret");
						if (jsonObject != null) {
							retCode = jsonObject.optInt("code", -1);
						}
					}
					if (retCode == 0) {
						onUploadSuccess();
						return;
					}
					msg = "responseFail: " + json.optString("retMsg");
				} else if (!parseResponse) {
					onUploadSuccess();
					return;
				} else {
					msg = "respone body null";
				}
			} else {
				msg = response.toString();
			}
		} catch (Exception e) {
			// Socket errors get a network-error message. Anything else, including malformed JSON,
			// is reported with the exception text.
			if (e instanceof SocketException || e instanceof SocketTimeoutException) {
				msg = "网络异常";
			} else {
				msg = "client Exception: " + e.toString();
			}
		} finally {
			// The response is closed before any retry recursion opens a new one.
			if (response != null) {
				response.close();
			}
		}
		if (retryCount > 0) {
			uploadFile(sourcePath);
		} else {
			onUploadFailure(msg);
		}
	}

	/**
	 * The listener is told first, then the temporary zip is deleted, then source cleanup is queued
	 * on the disk executor.
	 */
	private void onUploadSuccess() {
		if (listener != null) {
			listener.onUploadSuc();
		}
		deleteTempZip();
		if (cleanupAfterUpload) {
			cleanupSourceDir();
		}
	}

	public FileUploader setListener(IUploadListener listener) {
		this.listener = listener;
		return this;
	}

	public FileUploader setCleanupAfterUpload(boolean cleanupAfterUpload) {
		this.cleanupAfterUpload = cleanupAfterUpload;
		return this;
	}

	private void onUploadFailure(String cause) {
		if (listener != null) {
			listener.onUploadFailed(cause);
		}
		deleteTempZip();
	}

	public FileUploader setMode(UploadMode mode) {
		this.mode = mode;
		return this;
	}

	/**
	 * Only zip mode creates a temporary file, named by the fileName that start fills in.
	 */
	private void deleteTempZip() {
		if (mode == UploadMode.COMPRESS_ZIP) {
			new File(getTempDir(), fileName).delete();
		}
	}

	public FileUploader setFilter(FilenameFilter filter) {
		this.filter = filter;
		return this;
	}

	public FileUploader setFileName(String fileName) {
		this.fileName = fileName;
		return this;
	}

	public FileUploader setParseResponse(boolean parseResponse) {
		this.parseResponse = parseResponse;
		return this;
	}

	/**
	 * Deletes entries under the original source path chosen by the filter, not the zip.
	 */
	private void cleanupSourceDir() {
		AppExecutors.diskIO().execute(new Runnable() {
			@Override
			public void run() {
				FileUtil.deleteDirectionWithFilter(sourcePath, filter);
			}
		});
	}

	public void start() {
		// This local variable shadows the field. In zip mode it is repointed at the archive, while
		// the field keeps the original directory.
		String sourcePath = this.sourcePath;
		if (mode == UploadMode.COMPRESS_ZIP) {
			try {
				// Without a given name, the archive is named from the current time using the
				// pattern yyyy-MM-dd-HHmmss plus ".zip".
				if (TextUtils.isEmpty(fileName)) {
					DateFormat format = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
					Date date = new Date();
					date.setTime(System.currentTimeMillis());
					fileName = format.format(date) + ".zip";

				}
				sourcePath = getTempDir() + fileName;
				if (listener != null) {
					listener.onProgress("正在压缩资源....", 0, 0, 0);
				}

				ZipUtils.compress(this.sourcePath, sourcePath, filter);

			} catch (Exception e) {
				// A compression failure is reported when a listener is set, and nothing is
				// uploaded.
				if (listener != null) {
					listener.onUploadFailed("compress failed");
				}
				return;
			}
		}
		uploadFile(sourcePath);
	}

	/**
	 * Runs start on the network IO executor, so callers avoid blocking on compression and the HTTP
	 * call.
	 */
	public void startAsync() {
		AppExecutors.networkIO().execute(new Runnable() {
			@Override
			public void run() {
				start();
			}
		});
	}

}
