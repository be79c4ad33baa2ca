/*
 * Wraps an OkHttp response body so that reading it reports download progress in whole percent.
 * Reports go to the ProgressListener stored in ProgressInterceptor.LISTENER_MAP under the
 * constructor's url. Type and length come straight from the wrapped body, and only source() adds
 * the counting ProgressSource. When the lookup yields null, nothing is reported.
 */
package com.bellelin.arch.utils.glide;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public ResponseBody responseBody;

    public ProgressListener progressListener;

    public BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        progressListener = ProgressInterceptor.LISTENER_MAP.get(url);
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so repeated source() calls share one ProgressSource
        // and one running count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public class ProgressSource extends ForwardingSource {
        public int last;
        public long bytesRead = 0;

        public ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            // The local bytesRead is this call's count, or -1 at end of stream; this.bytesRead is
            // the running total. At the end the total is set to the full length, so with a known
            // length the final report is 100.
            long bytesRead = super.read(sink, byteCount);
            long fullLength = responseBody.contentLength();
            if (bytesRead == -1) {
                this.bytesRead = fullLength;
            } else {
                this.bytesRead += bytesRead;
            }
            // Example: 250 of 1000 bytes read gives 25. An unknown length (-1) reports nothing.
            int percent = fullLength > 0 ? (int) (100f * this.bytesRead / fullLength) : last;
            // last starts at 0, so a first read of 5 of 1000 bytes gives (int) 0.5 = 0 and is not
            // reported.
            if (progressListener != null && last != percent) {
                progressListener.onProgress(percent);
            }
            // Stop reporting once the whole body has been read
            if (progressListener != null && this.bytesRead == fullLength) {
                progressListener = null;
            }
            // last is updated on every read, so a percent seen on consecutive reads is reported
            // once. For example, 250 and then 259 of 1000 bytes both give 25.
            last = percent;
            return bytesRead;
        }
    }
}
