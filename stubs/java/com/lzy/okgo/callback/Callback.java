// Stand-in for OkGo 3.x (not served here): the request callback, run on the main thread, written from the project's callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Order: onStart, uploadProgress (multipart uploads), onSuccess or onError, onFinish; all on the
 * main thread. convertResponse runs on a background thread.
 */
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void uploadProgress(Progress progress);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
