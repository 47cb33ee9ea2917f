/*
 * A Volley StringRequest that converts callbacks to the app's listener interfaces. The string
 * response passes through unchanged, and each Volley error is wrapped in the app's VolleyError so
 * an HTTP status becomes its code. Method constants are Volley's, and POST parameters come from
 * getParams overrides.
 */
package com.elratro.common.data.volley.toolbox;

import com.elratro.common.data.volley.Response;
import com.elratro.common.data.volley.VolleyError;

//method为0时GET，1时POST；POST参数由子类覆盖的getParams()给出
public class StringRequest extends com.android.volley.toolbox.StringRequest {

    public StringRequest(int method, String url, final Response.Listener<String> listener,
                         final Response.ErrorListener errorListener) {
        super(method, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onResponse(response);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                errorListener.onErrorResponse(new VolleyError(error));
            }
        });
    }
}
