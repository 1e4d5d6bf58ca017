/*
 * A TimerTask that, on each run, reports the bytes sent since the previous run and the percentage
 * done, rounded half-up to two decimals. It cancels itself once the count equals the total.
 */
package com.draletro.core.common.upload.progress;

import com.draletro.core.common.upload.IUploadListener;

import java.math.BigDecimal;
import java.util.TimerTask;

public class ProgressTask extends TimerTask {
	private long lastBytes = 0; //上一次的字节数
	private UploadProgressSource source;
	private final long totalBytes; //总字节数
	private IUploadListener listener;

	public ProgressTask(UploadProgressSource source, IUploadListener listener) {
		this.source = source;
		this.totalBytes = source.getTotalBytes();
		this.listener = listener;
	}

	@Override
	public void run() {
		long currentBytes = source.getBytesWritten();
		long deltaBytes = currentBytes - lastBytes;

		lastBytes = currentBytes;

		// With a total of 2048 and 1024 bytes written, 1024*100/2048 gives 50.00. A zero total
		// reports 100.00, avoiding division by zero.
		BigDecimal CurrentProgress = totalBytes == 0 ? new BigDecimal(100).setScale(2)
				: new BigDecimal(currentBytes * 100).divide(new BigDecimal(totalBytes),2, BigDecimal.ROUND_HALF_UP);
		if (listener!=null){
			// deltaBytes/1024 is labelled kb/s because the task runs once per second. For example,
			// 1024 bytes shows as 1.
			listener.onProgress("正在上传：上传速度  " + (deltaBytes/1024) + "kb/s" + " ,上传进度  " + CurrentProgress.toString() +"%",deltaBytes,currentBytes,CurrentProgress.doubleValue());

		}

		if (totalBytes == currentBytes) cancel();
	}
}
