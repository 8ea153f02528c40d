/* Stand-in for OkGo 3 (com.lzy.okgo), not served on Maven Central: requests with a body (JSON, form or multipart with files), handing on to OkHttp. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request that sends a body. A JSON body given by upJson wins; otherwise the params go
 * as a multipart form when files were added or isMultipart(true) was set, else as a
 * url-encoded form. Upload progress goes to the callback's uploadProgress on the main thread.
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json;
    private boolean multipart;
    /** File params in the order given: key and file. */
    private final List<Object[]> files = new ArrayList<Object[]>();

    protected BodyRequest(String url) {
        super(url);
    }

    /** The HTTP method: POST, PUT or DELETE. */
    protected abstract String method();

    public R upJson(String json) {
        this.json = json;
        return self();
    }

    public R upJson(JSONObject jsonObject) {
        this.json = jsonObject == null ? null : jsonObject.toString();
        return self();
    }

    public R isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return self();
    }

    public R params(String key, File file) {
        if (file != null) {
            files.add(new Object[]{key, file});
        }
        return self();
    }

    public R addFileParams(String key, List<File> fileList) {
        if (fileList != null) {
            for (File file : fileList) {
                params(key, file);
            }
        }
        return self();
    }

    @Override
    protected void build(okhttp3.Request.Builder builder, HttpUrl httpUrl, StringCallback callback) {
        builder.url(httpUrl);
        RequestBody body = body();
        if (body == null) {
            builder.method(method(), null);
        } else {
            builder.method(method(), callback == null ? body : new ProgressBody(body, callback));
        }
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                mb.addFormDataPart(p[0], p[1]);
            }
            for (Object[] f : files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                mb.addFormDataPart((String) f[0], file.getName(), RequestBody.create(mediaType, file));
            }
            if (params.isEmpty() && files.isEmpty()) {
                // A multipart body needs a part.
                return RequestBody.create(null, new byte[0]);
            }
            return mb.build();
        }
        if (!params.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (String[] p : params) {
                fb.add(p[0], p[1]);
            }
            return fb.build();
        }
        // POST and PUT need a body; DELETE goes without one.
        return "DELETE".equals(method()) ? null : RequestBody.create(null, new byte[0]);
    }

    /** Counts the bytes written and reports the fraction on the main thread. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final StringCallback callback;

        ProgressBody(RequestBody delegate, StringCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private float reported = -1f;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    float fraction = total > 0 ? Math.min(1f, written / (float) total) : 0f;
                    // Reports at most about a hundred steps, always the last one.
                    if (fraction >= 1f || fraction - reported >= 0.01f) {
                        reported = fraction;
                        report(fraction);
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
            if (total <= 0) {
                report(1f);
            }
        }

        private void report(final float fraction) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.uploadProgress(new Progress(fraction));
                }
            });
        }
    }
}
