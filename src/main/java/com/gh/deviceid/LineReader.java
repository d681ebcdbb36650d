/*
 * Reads lines of bytes from an InputStream through a fixed buffer and decodes them with a charset
 * that must equal IdStore.charSet. readLine returns the text up to the next LF, drops a CR right
 * before it, and refills the buffer as needed. close releases the buffer and closes the stream,
 * after which readLine throws IOException; both methods synchronize on the stream.
 */
package com.gh.deviceid;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
    private static final byte LF = (byte) '\n';
    private static final byte CR = (byte) '\r';

    private final Charset charset;
    private final InputStream stream;
    private byte[] buffer;
    private int pos;
    private int end;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            // A null stream or charset throws NullPointerException.
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Any charset other than IdStore.charSet is rejected.
        if (!charset.equals(IdStore.charSet)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = in;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    /**
     * Refills from the start of the buffer. An exhausted stream throws EOFException instead of
     * returning, so readLine never returns null at the end of input.
     */
    private void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    /**
     * 是否已经读取到末尾
     *
     * @return true or false
     */
    public boolean isEof() {
        // True only after the multi-buffer path in readLine has set end to -1 and the refill then
        // reached the end of the stream.
        return end == -1;
    }

    @Override
    public void close() throws IOException {
        // A null buffer marks the reader closed, so a second close does nothing.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fillBuffer();
            }
            // Fast path, where the line ends inside the current buffer. For the bytes "ab\r\n"
            // from pos 0, LF is at 3 and CR is at 2, so the length is 3 - 0 - 2 + 1 = 2 and the
            // result is "ab".
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == LF) {
                    int lineEndingLength = 1;
                    if (i != pos && buffer[i - 1] == CR) {
                        lineEndingLength = 2;
                    }
                    String res = new String(buffer, pos, i - pos - lineEndingLength + 1, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Slow path for a line that spans buffers. A CR left at the end of the collected bytes
            // is dropped, which covers a CR and LF split across two reads.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    int length = count;
                    if (length > 0 && buf[length - 1] == CR) {
                        length--;
                    }
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buffer, pos, end - pos);
                // If the stream ends before an LF, fillBuffer throws EOFException and the bytes
                // gathered so far are not returned.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == LF) {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
