package com.draletro.core.common.upload.progress;

import java.io.IOException;

import m8.c_2;
import m8.d_2;
import m8.r_2;
import m8.s_2;
import m8.t_2;

/**
 * Passes everything to the delegate while counting bytes, so ProgressTask can report progress
 * against contentLength.
 */
public class CountingSink  implements r_2, UploadProgressSource {

	private long bytesWritten = 0;
	private d_2 delegate;
	public final long contentLength;

	CountingSink(d_2 delegate, long contentLength) {
		this.delegate = delegate;
		this.contentLength = contentLength;
	}

	@Override
	public t_2 timeout() {
		return delegate.timeout();
	}

	@Override
	public void write(c_2 source, long byteCount) throws IOException {
		delegate.write(source, byteCount);
		// Counted after the delegate call, so a write that throws is not counted.
		bytesWritten += byteCount;
	}

	/**
	 * Reads the source in chunks of up to 8192 bytes until it returns -1, adding each chunk to
	 * bytesWritten; returns the total read.
	 */
	public long writeAll(s_2 source) throws IOException {
		if (source == null)
			throw new IllegalArgumentException("source == null");
		long totalBytesRead = 0L;
		c_2 buf = delegate.c();
		for (long readCount; ( readCount = source.read(buf, 8192L)) != -1L; ) {
			delegate.j();
			totalBytesRead += readCount;
			bytesWritten += readCount;
		}
		return totalBytesRead;
	}

	@Override
	public long getBytesWritten() {
		return bytesWritten;
	}

	@Override
	public long getTotalBytes() {
		return contentLength;
	}

	@Override
	public void close() throws IOException {
		delegate.close();
	}

	@Override
	public void flush() throws IOException {
		delegate.flush();
	}
}
