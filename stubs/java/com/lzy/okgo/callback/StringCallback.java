// Stand-in for OkGo 3.x (not served here): callback whose body is the response text, written from the project's callers.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
