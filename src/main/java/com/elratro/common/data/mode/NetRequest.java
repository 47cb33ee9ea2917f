/*
 * Wraps one HTTP call. The constructor resolves the URL and adds common parameters to the caller's
 * map; get, post, upLoad or upLoadFile then sends it. Each response body is parsed as JSON. A
 * success code passes the response to the NetCallBack and tags its return value with success. An
 * error code, an unparseable body or a network error is tagged with faield. The handler and both
 * codes are fixed at construction, so one instance reports to one handler.
 */
package com.elratro.common.data.mode;

import android.os.Handler;

import com.elratro.common.base.App;
import com.elratro.common.base.Constants;
import com.elratro.common.data.volley.RequestQueue;
import com.elratro.common.data.volley.Response;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.common.data.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//网络请求：调用get（或post)上传给服务器，结果通过handler以success、faield消息发回
public class NetRequest extends VolleyModule {
    private Handler handler;
    private String url;
    private HashMap<String, String> jsonRequest;
    private int success = -1;
    private int faield = -2;

    //请求成功时调用onSuccess(response)将response解析生成bean类，生成的对象通过Handler发送
    public interface NetCallBack {
        public Object onSuccess(JSONObject response) throws JSONException;
    }

    /**
     * The map passed in is modified, not copied. The four common keys are put into it, overwriting
     * any entries of the same name, so it must be a mutable, non-null map. Their values are read
     * from Constants at construction time.
     */
    public NetRequest(Handler handler, String url, HashMap<String, String> jsonRequest, int success, int faield) {
        this.handler = handler;
        // Any URL containing "http" is used as given; anything else is taken relative to API_URL,
        // so "order/list" becomes API_URL + "order/list".
        if (url.contains("http")) {
            this.url = url;
        } else {
            this.url = NetworkConstants.API_URL + url;
        }
        this.jsonRequest = jsonRequest;
        //每个请求都附带的公共参数
        this.jsonRequest.put("source", "android");
        this.jsonRequest.put("cityname", Constants.CITY);
        this.jsonRequest.put("county", Constants.COUNTY);
        this.jsonRequest.put("managerId", Constants.MID);
        this.success = success;
        this.faield = faield;
    }

    //apply为0时为GET请求，为1时为POST请求
    private void request(final NetCallBack callBack, int apply) {
        RequestQueue requestQueue = App.getInstance().getRequestQueue();

        System.out.println("0321------>>>>" + url);
        StringRequest request = new StringRequest(apply, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                JSONObject response = null;
                try {
                    // A body that is not JSON throws JSONException here and is reported as a data
                    // format error.
                    response = new JSONObject(result);
                    //如果服务器返回的response非空且返回码code不为空
                    if (response != null && !response.isNull("code")) {
                        String code = response.optString("code");
                        String message = response.optString("message");
                        //服务器有两种成功返回码，成功时调用回调函数callBack的onSuccess(response)
                        if ("10000".equals(code) || "100000".equals(code)) {
                            if (callBack != null) {
                                // A JSONException thrown by onSuccess while it reads the response
                                // is caught below, so the handler then gets a data format error
                                // instead of success.
                                sendMessage(callBack.onSuccess(response), handler, success);
                            } else {
                                //如果回调函数为空，表明此时调用此网络请求，不需要进行数据回传
                                sendMessage(null, handler, success);
                            }
                        } else {
                            // A non-numeric code throws NumberFormatException, which is caught
                            // below and reported as a data format error.
                            sendCodeErrorMessage(Integer.valueOf(code), message, handler, faield);
                        }
                    } else {
                        sendDataFormatErrorMessage(handler, faield);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendDataFormatErrorMessage(handler, faield);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    sendDataFormatErrorMessage(handler, faield);
                }
                // response is non-null only when the body parsed, so this logging runs for both
                // success and error codes but not for unparseable bodies.
                if (response != null) {
                    System.out.println("0321------>>>1>" + response.optString("code"));
                    System.out.println("0321------>>>2>" + response.optString("message"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network-level failures pass the VolleyError object itself to the handler, tagged
                // faield.
                sendMessage(volleyError, handler, faield);
            }
        }) {//用于设置请求参数
            @Override
            protected Map<String, String> getParams() {
                return jsonRequest;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Turns jsonRequest into a query string by appending "&key=value" for each entry, with
     * URL-encoded values, and then changing the first "&" to "?". For example, base "a/b" becomes
     * "a/b&source=android&..." and then "a/b?source=android&...". Entry order follows HashMap
     * iteration, not insertion order. Because the url field itself is rewritten, call get once per
     * instance.
     */
    public void get(final NetCallBack callBack) {

        Iterator iter = jsonRequest.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            url = url + "&" + key + "=" + getUTF8XMLString(val);

        }
        url = url.replaceFirst("&", "?");
        request(callBack, 0);
    }

    /**
     * Sends the URL unchanged; the parameters go only through getParams.
     */
    public void post(final NetCallBack callBack) {

        request(callBack, 1);
    }

    // 对参数值进行UTF-8 URL编码
    public String getUTF8XMLString(String xml) {
        // A null value is appended as the text "null" and sent that way. Encoding follows
        // URLEncoder form rules, so "a b&c" becomes "a+b%26c". An UnsupportedEncodingException
        // leaves the empty string as the result.
        StringBuffer sb = new StringBuffer();
        sb.append(xml);
        String xmUTF8 = "";
        try {
            xmUTF8 = URLEncoder.encode(new String(sb.toString().getBytes("UTF-8")), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return xmUTF8;
    }

    /**
     * Sends jsonRequest and the files named in fileHashMap through multipartEntity, reading the
     * response as request does, except that only "10000" counts as success. Here "100000" is
     * reported as an error code.
     */
    public void upLoad(HashMap<String, String> fileHashMap, final NetCallBack callBack) {
        multipartEntity(url, jsonRequest, fileHashMap, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response != null && !response.isNull("code")) {
                        String code = response.optString("code");
                        String message = response.optString("message");
                        if ("10000".equals(code)) {
                            if (callBack != null) {
                                sendMessage(callBack.onSuccess(response), handler, success);
                            } else {
                                sendMessage(null, handler, success);
                            }
                        } else {
                            sendCodeErrorMessage(Integer.valueOf(code), message, handler, faield);
                        }
                    } else {
                        sendDataFormatErrorMessage(handler, faield);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendDataFormatErrorMessage(handler, faield);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    sendDataFormatErrorMessage(handler, faield);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendMessage(error, handler, faield);
            }
        });
    }

    /**
     * Same response handling as upLoad, but the data is sent through multipartEntitys.
     */
    public void upLoadFile(HashMap<String, String> fileHashMap, final NetCallBack callBack) {
        multipartEntitys(url, jsonRequest, fileHashMap, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response != null && !response.isNull("code")) {
                        String code = response.optString("code");
                        String message = response.optString("message");
                        if ("10000".equals(code)) {
                            if (callBack != null) {
                                sendMessage(callBack.onSuccess(response), handler, success);
                            } else {
                                sendMessage(null, handler, success);
                            }
                        } else {
                            sendCodeErrorMessage(Integer.valueOf(code), message, handler, faield);
                        }
                    } else {
                        sendDataFormatErrorMessage(handler, faield);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendDataFormatErrorMessage(handler, faield);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    sendDataFormatErrorMessage(handler, faield);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendMessage(error, handler, faield);
            }
        });
    }
}
