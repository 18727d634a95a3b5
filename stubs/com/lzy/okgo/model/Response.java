// Stand-in for OkGo 3 (com.lzy.okgo): Response, what a callback is handed. code() is the HTTP
// status (-1 when none came back), body() the converted body (null on error), message() the HTTP
// reason, or the failure's message when there was no reply.
package com.lzy.okgo.model;

public class Response<T> {

    private final int code;
    private final T body;
    private final String message;
    private final Throwable exception;

    public Response(int code, T body, String message, Throwable exception) {
        this.code = code;
        this.body = body;
        this.message = message;
        this.exception = exception;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
