/*
 * Turns a request name and maps of form fields and headers into a Volley call, and hands the
 * parsed JSON object to a listener. Both public send methods reach the private send. It builds the
 * URL from the server address string and the enum constant's name, wraps everything in a
 * FormRequest and adds it to one queue shared by every activity. Volley does the network work on
 * its own threads and delivers answers and errors on the main thread.
 */
package com.melmera.drycleaning.view.activity;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.melmera.drycleaning.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Base of the app's activities: sends form POSTs to the server and hands back JSON answers.
 * The endpoint is the server address (R.string.server_address) plus the REQUEST constant's name.
 */
public class JSONActivity extends CustomActivity {

    /**
     * Each constant's name is used verbatim as the last part of the URL, so renaming a constant
     * changes the endpoint it calls; for example, FAQ goes to the server address followed by FAQ.
     */
    public enum REQUEST {
        Register, UpdateInfo, Login, LoginNew1, ValidateNew1, RegisterNew1, CheckActivationRequest,
        SendActivationRequest, SetUserAddress, GetUserAddress, GetAllOrder, GetAllMessage,
        GetAllSupportMessage, GetFactorDetails, RegisterFcmToken, GetOrderDetails, DeleteUserAddress,
        SendSupportMessage, SetOrder, GetDate1, GetHour1, GetDate2, GetHour2, ForgotPassword1,
        ForgotPassword2, DeleteOrder,
        About, Laws, Help, FAQ, GetProduct, Version
    }

    /**
     * Static, so one queue serves all activities; it is created on the first send from the
     * application context, so it holds no activity.
     */
    private static RequestQueue queue;

    /**
     * Same as sendSystemRequest, but it takes the form fields first and the headers second.
     */
    public void sendUserRequest(Map<String, String> params, Map<String, String> headers, int method, REQUEST request,
                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(params, headers, method, request, listener, errorListener);
    }

    /** The header map goes out as HTTP headers, the parameters as form fields. */
    public void sendSystemRequest(Map<String, String> headerParams, Map<String, String> parameters, int method, REQUEST request,
                                  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(parameters, headerParams, method, request, listener, errorListener);
    }

    private void send(Map<String, String> params, Map<String, String> headers, int method, REQUEST request,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (queue == null) {
            queue = Volley.newRequestQueue(getApplicationContext());
        }
        FormRequest formRequest = new FormRequest(method, getString(R.string.server_address) + request.name(),
                params, headers, listener, errorListener);
        // With caching off, each call goes to the network instead of being answered from Volley's
        // cache.
        formRequest.setShouldCache(false);
        queue.add(formRequest);
    }

    /** Sends params as a form body and headers as HTTP headers; parses the answer as a JSON object. */
    private static class FormRequest extends Request<JSONObject> {
        private final Map<String, String> params;
        private final Map<String, String> headers;
        private final Response.Listener<JSONObject> listener;

        FormRequest(int method, String url, Map<String, String> params, Map<String, String> headers,
                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.params = params;
            this.headers = headers;
            this.listener = listener;
        }

        /**
         * Volley encodes this map as the form-url-encoded body when the method carries one.
         */
        @Override
        protected Map<String, String> getParams() {
            return params;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                // The body is decoded as UTF-8 whatever charset the response names; text that is
                // not a single JSON object goes to the error listener as a ParseError.
                return Response.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(JSONObject response) {
            listener.onResponse(response);
        }
    }
}
