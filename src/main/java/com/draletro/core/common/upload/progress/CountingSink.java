/*
 * An okio Sink that forwards writes to a BufferedSink and counts the bytes it sends. It exposes
 * that count and the expected total to ProgressTask, which polls them from a timer thread.
 */
package com.draletro.core.common.upload.progress;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.Sink;
import okio.Source;
import okio.Timeout;

public class CountingSink  implements Sink, UploadProgressSource {

	private long bytesWritten = 0;
	private BufferedSink delegate;
	public final long contentLength;

	CountingSink(BufferedSink delegate, long contentLength) {
		this.delegate = delegate;
		this.contentLength = contentLength;
	}

	@Override
	public Timeout timeout() {
		return delegate.timeout();
	}

	@Override
	public void write(Buffer source, long byteCount) throws IOException {
		delegate.write(source, byteCount);
		bytesWritten += byteCount;
	}

	/**
	 * Reads the source in chunks of up to 8192 bytes straight into the delegate's buffer,
	 * bypassing write(), and counts each chunk. After each read it emits complete segments, so the
	 * buffer does not grow to the whole file. An empty source returns 0.
	 */
	public long writeAll(Source source) throws IOException {
		if (source == null)
			throw new IllegalArgumentException("source == null");
		long totalBytesRead = 0L;
		Buffer buf = delegate.buffer();
		for (long readCount; ( readCount = source.read(buf, 8192L)) != -1L; ) {
			delegate.emitCompleteSegments();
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
