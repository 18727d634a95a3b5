// Stand-in for OkGo 3 (com.lzy.okgo): the callback base. convertResponse runs on the background
// thread that made the call; onSuccess and onError run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
