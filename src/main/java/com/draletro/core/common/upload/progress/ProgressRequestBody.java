/*
 * An OkHttp RequestBody that streams a file from a path and reports progress. While writeTo copies
 * the file through a CountingSink, a Timer runs a ProgressTask once per second. The length is
 * captured at construction and is 0 when the path is not an existing regular file.
 */
package com.draletro.core.common.upload.progress;

import android.text.TextUtils;

import com.draletro.core.common.upload.IUploadListener;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody  {

	private File file;
	private String filePath;
	private long fileLength;
	private IUploadListener listener;
	private Timer timer;
	private long uploadedBytes = 0;
	private String contentType;

	// 静态工厂方法 参数文件路径
	public static ProgressRequestBody create(String filePath, IUploadListener listener) {
		return new ProgressRequestBody(filePath,listener);
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {

		Source source = null;
		try {
			source = Okio.source(file);
			CountingSink countingSink = new CountingSink(sink,contentLength());

			ProgressTask task = new ProgressTask(countingSink, listener);

			// The first report fires immediately and then once per second.
			timer.schedule(task,0,1000);

			countingSink.writeAll(source);

			// A cancelled Timer cannot schedule again, so each instance supports only one writeTo.
			// FileUploader builds a new body for every attempt.
			timer.cancel();

		} catch (IOException e) {

			timer.cancel();

			throw e;
		} finally {
			okhttp3.internal.Util.closeQuietly(source);
		}

	}

	@Override
	public MediaType contentType() {
		// An empty or null type falls back to "application/octet-stream".
		if (TextUtils.isEmpty(contentType)) {
			contentType = "application/octet-stream";
		}
		return MediaType.parse(contentType);
	}

	public String getFileName(){
		return file.getName();
	}

	/**
	 * 私有化构造函数
	 * @param filePath 文件路径
	 */
	private ProgressRequestBody(String filePath, IUploadListener listener) {
		super();
		this.filePath = filePath;
		timer = new Timer();
		this.listener = listener;
		this.file = new File(this.filePath);

		if (this.file.exists() && this.file.isFile())  this.fileLength = file.length();

		else this.fileLength = 0;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	@Override
	public long contentLength() {
		return fileLength;
	}

}
