/*
 * Byte counts that ProgressTask polls: the bytes sent so far and the expected total.
 */
package com.draletro.core.common.upload.progress;

public interface UploadProgressSource {
	 long getBytesWritten();

	long getTotalBytes();
}
