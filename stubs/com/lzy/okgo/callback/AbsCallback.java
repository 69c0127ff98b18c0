/* Stand-in for OkGo 2.x (com.lzy.okgo): the callback a request reports to (see BaseRequest.execute). */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** The calling (main) thread, before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** OkHttp's thread: turns a 2xx response into the result; an exception makes it an error. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** Network failure (response null), non-2xx response, or convertSuccess threw. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** After onSuccess (e null) or onError (t null). */
    public void onAfter(T t, Exception e) {
    }
}
