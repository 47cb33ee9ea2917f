/*
 * Base class for network modules. sendMessage and its two error variants post a result or a
 * VolleyError to a caller's Handler under a chosen what, which the screens' ResultHandlers route.
 * multipartEntity builds a POST with a multipart/form-data body of each text parameter and then
 * each file's bytes, adds it to App's queue, and passes back either the decoded string or a
 * wrapped error through the app's listener interfaces.
 */
package com.elratro.common.data.mode;

import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elratro.common.base.App;
import com.elratro.common.data.volley.Response;
import com.elratro.common.data.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

//各网络模块的父类：把结果或错误通过handler发回界面
public class VolleyModule {

    public void sendMessage(Object obj, Handler handler, int what) {
        // obtainMessage targets this handler, so the result is handled on the handler's own
        // thread.
        Message message = handler.obtainMessage(what, obj);
        handler.sendMessage(message);
    }

    //服务器返回了非成功的返回码
    public void sendCodeErrorMessage(int code, String message, Handler handler, int what) {
        // The code travels with the error, so BaseActivity.checkError can recognise the
        // not-logged-in value.
        sendMessage(new VolleyError(code, message), handler, what);
    }

    //服务器返回的数据无法解析
    public void sendDataFormatErrorMessage(Handler handler, int what) {
        sendMessage(new VolleyError("数据格式错误"), handler, what);
    }

    //以multipart/form-data上传参数和文件（files：字段名 -> 本地文件路径）
    public void multipartEntity(String url, final HashMap<String, String> params, final HashMap<String, String> files,
                                final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        // One boundary value is used by both the Content-Type header and every part separator, so
        // the two stay consistent.
        final String boundary = "----elratro" + System.currentTimeMillis();
        Request<String> request = new Request<String>(Request.Method.POST, url, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // Wrapping the error makes an HTTP status become the error's code.
                errorListener.onErrorResponse(new VolleyError(error));
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + boundary;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The whole body, including every file's bytes, is built in memory each time
                // Volley asks for it.
                try {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Each text part is the separator, a disposition line, a blank line, the
                        // value and CRLF. For example, {"a":"1"} produces "--B", then name="a", a
                        // blank line, then "1".
                        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                                + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                    }
                    for (Map.Entry<String, String> entry : files.entrySet()) {
                        File file = new File(entry.getValue());
                        // The filename sent is only the last path segment, and every file is
                        // labelled with a generic binary type.
                        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                                + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                        InputStream in = new FileInputStream(file);
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read signals end of file.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                        in.close();
                        body.write("\r\n".getBytes("UTF-8"));
                    }
                    // The final boundary ends with "--", which marks that no parts follow.
                    body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                    return body.toByteArray();
                } catch (IOException e) {
                    // getBody may only throw AuthFailureError, so read failures such as a missing
                    // file are rethrown as one.
                    throw new AuthFailureError(e.getMessage());
                }
            }

            @Override
            protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes with the charset from the Content-Type header, or UTF-8 if none is
                    // given, and keeps the response's cache headers.
                    return com.android.volley.Response.success(new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "UTF-8")), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // An unknown charset becomes a ParseError, which reaches errorListener wrapped
                    // like any other error.
                    return com.android.volley.Response.error(new com.android.volley.ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(String response) {
                listener.onResponse(response);
            }
        };
        // Requires App.onCreate to have run, since the queue lives on the App instance.
        App.getInstance().getRequestQueue().add(request);
    }

    public void multipartEntitys(String url, HashMap<String, String> params, HashMap<String, String> files,
                                 Response.Listener<String> listener, Response.ErrorListener errorListener) {
        multipartEntity(url, params, files, listener, errorListener);
    }
}
