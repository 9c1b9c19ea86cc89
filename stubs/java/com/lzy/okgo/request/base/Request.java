// Stand-in for OkGo 3.x (not served here): request base that runs through OkHttp and calls back on the main thread, written from the project's callers.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    /** The last tag set wins. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.put(httpParams);
        }
        return (R) this;
    }

    /** The URL and method (with body) of the raw request; headers and tag are added here. */
    protected abstract okhttp3.Request.Builder rawRequest(Callback<?> callback);

    /**
     * Runs the request on OkHttp's executor. Callbacks come on the main thread: onStart,
     * uploadProgress, then onSuccess (HTTP 404 or 5xx and failures give onError), then onFinish.
     */
    public void execute(Callback<?> callback) {
        final Callback cb = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cb.onStart(Request.this);
                okhttp3.Request raw;
                try {
                    okhttp3.Request.Builder builder = rawRequest(cb);
                    // Only OkGo's common headers are merged here. OkGo also copies its common
                    // params into every request, which this stub never sends.
                    for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
                        builder.header(e.getKey(), e.getValue());
                    }
                    for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                        builder.header(e.getKey(), e.getValue());
                    }
                    raw = builder.tag(tag).build();
                } catch (RuntimeException e) {
                    deliver(cb, new Response(null, -1, e), false);
                    return;
                }
                OkHttpClient client = OkGo.getInstance().getOkHttpClient();
                int retries = OkGo.getInstance().getRetryCount();
                if (retries > 0) {
                    client = client.newBuilder().addInterceptor(new RetryInterceptor(retries)).build();
                }
                client.newCall(raw).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(cb, new Response(null, -1, e), false);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        int code = response.code();
                        try {
                            if (code == 404 || code >= 500) {
                                deliver(cb, new Response(null, code, new IOException("HTTP " + code)), false);
                            } else {
                                deliver(cb, new Response(cb.convertResponse(response), code, null), true);
                            }
                        } catch (Throwable t) {
                            deliver(cb, new Response(null, code, t), false);
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        });
    }

    protected static void postProgress(final Callback callback, long current, long total) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.uploadProgress(progress);
            }
        });
    }

    private static void deliver(final Callback callback, final Response response, final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }

    /** Tries again on IOException, up to count more times, unless the call was cancelled. */
    private static class RetryInterceptor implements Interceptor {
        private final int count;

        RetryInterceptor(int count) {
            this.count = count;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            IOException last = null;
            for (int i = 0; i <= count; i++) {
                try {
                    return chain.proceed(chain.request());
                } catch (IOException e) {
                    last = e;
                    if (chain.call().isCanceled()) {
                        break;
                    }
                }
            }
            throw last;
        }
    }
}
