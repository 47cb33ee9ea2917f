/*
 * A Volley error with an extra int code. The code is zero by default, the server's return code
 * when built with one, or the HTTP status when wrapping a network error that had a response.
 */
package com.elratro.common.data.volley;

//在Volley的VolleyError上加上服务器返回码code
public class VolleyError extends com.android.volley.VolleyError {
    private int code;

    public VolleyError() {
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(int code, String message) {
        super(message);
        this.code = code;
    }

    //网络层的错误（无网络、超时、HTTP错误码）
    public VolleyError(com.android.volley.VolleyError cause) {
        // This keeps the response but leaves the message null, so getMessage falls back to the
        // cause.
        super(cause.networkResponse);
        initCause(cause);
        if (cause.networkResponse != null) {
            code = cause.networkResponse.statusCode;
        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A stored message wins. Without one, the cause's toString is returned, so a wrapped
        // timeout still gives readable text.
        return message != null || getCause() == null ? message : getCause().toString();
    }
}
