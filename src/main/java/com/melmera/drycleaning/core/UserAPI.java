/*
 * Wraps server calls for accounts, activation codes, saved addresses, orders and their invoices,
 * user and support messages, pickup and delivery slots, and password reset. Each call builds a
 * string parameter map and hands it to the JSONActivity's sendUserRequest as a POST with an empty
 * header map and a JSONActivity.REQUEST constant. Some calls pack their fields into a JSON object
 * sent as one "Data" parameter; others send plain key/value pairs. Each call pairs a success
 * listener, which turns the JSON reply into model objects (Result, Address, Request, Message,
 * RequestFactor, AlertListItem), with an error listener that logs the Volley error. Both listeners
 * report to the caller's AsyncResponseListener as a value plus a boolean flag. The only state is
 * the context and activity captured at construction, so this class puts no order on its calls.
 */
package com.melmera.drycleaning.core;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmera.drycleaning.model.Address;
import com.melmera.drycleaning.model.AlertListItem;
import com.melmera.drycleaning.model.Message;
import com.melmera.drycleaning.model.Request;
import com.melmera.drycleaning.model.RequestFactor;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.activity.JSONActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public method returns void and hands its request to the activity, so a caller gets results
 * only through the AsyncResponseListener it passes in. How the boolean flag pairs with the value
 * differs from method to method, as noted at each one.
 */
public class UserAPI {
    /**
     * Class.toString prefixes "class ", so the tag is "class
     * com.melmera.drycleaning.core.UserAPI", the full name with that prefix, not the simple name.
     */
    private final static String TAG = UserAPI.class.toString();

    private Context context;
    /**
     * Each request in this class goes out through this activity's sendUserRequest, so its lifetime
     * bounds every pending call made through this object.
     */
    private JSONActivity activity;

    /**
     * Both references are stored as given, without checks; a null activity surfaces only later, as
     * a NullPointerException when a request method calls sendUserRequest.
     */
    public UserAPI(Context context, JSONActivity activity){
        this.context = context;
        this.activity = activity;
    }

    /**
     * Sends the full sign-up form (name, mobile, email, password, MoarefCode) as one JSON object
     * in the "Data" parameter and reports a Result built from the reply. The flag is false when
     * the server sets Error to true and true when it sets it to false. A reply without an Error
     * key, a malformed reply, or a network failure yields (null, false).
     */
    public void register(String Name, String Mobile, final String email, String Password, String MoarefCode,final AsyncResponseListener<Result> resultListener){
        JSONObject data = new JSONObject();
        // Each key is new on a fresh object, so accumulate acts like put here. The empty catch
        // means a JSONException leaves the object partly filled and the request is still sent with
        // whatever was added.
        try {
            data.accumulate("Name", Name);
            data.accumulate("Mobile", Mobile);
            data.accumulate("Email", email);
            data.accumulate("Password", Password);
            data.accumulate("MoarefCode",MoarefCode);
        } catch (JSONException e) { }

        Map<String, String> params = new HashMap<>();
        // The server gets the whole form as one string, for example
        // Data={"Name":"…","Mobile":"…","Email":"…","Password":"…","MoarefCode":"…"}.
        params.put("Data", data.toString());

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    // Replies are told apart by the Error key. Without it nothing is parsed and
                    // the caller gets (null, false).
                    if (resultJson.has("Error")) {
                        // Both branches read the same fields and build the same kind of Result.
                        // They differ only in the flag passed on: false here, where the server
                        // reported Error true.
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            // getString throws JSONException when a key is absent, which jumps to
                            // the catch and reports (null, false). So even an error reply must
                            // carry ID, Mobile, MoarefiCode and FriendLink to reach the caller as
                            // a Result.
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            // The reply key is MoarefiCode, spelled differently from the
                            // MoarefCode key sent in the request.
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            // optBoolean yields false when Activated is absent, so a reply without
                            // that key still parses.
                            boolean activated = resultJson.optBoolean("Activated");
                            // email here is the method argument captured by the anonymous
                            // listener, which is why the parameter is final. The Result carries
                            // the address as sent, not one read from the reply.
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result,false);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            // Success path: Error is false in the reply, so the Result's error
                            // field is false and the flag is true.
                            resultListener.onAsyncResponse(result,true);

                        }
                    } else {
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley may leave networkResponse null, for example on a timeout or no
                // connection. String concatenation then logs "errornull" while the throwable still
                // carries the cause.
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        // The header map is a fresh empty HashMap, so no extra headers are added by this class.
        // The REQUEST constant selects the endpoint inside JSONActivity.
        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.Register,
                listener, errorListener);
    }


    /**
     * Updates profile fields. Only name and email go into "Data"; the user id goes alongside as a
     * separate top-level "ID" parameter. Unlike register, an error reply is reported with flag
     * true and a Result whose error field is true.
     */
    public void editAccount(String id,String name, String email, String password, String moarefCode,final AsyncResponseListener<Result> resultListener){
        JSONObject data = new JSONObject();
        try {
            data.accumulate("Name", name);
            // A null or empty email is sent as "", so the Email key is always present in Data and
            // the server sees an explicit blank rather than an absent field.
            if (Utilities.isNullOrEmpty(email))
                data.accumulate("Email", "");
            else
                data.accumulate("Email", email);
        } catch (JSONException e) { }

        Map<String, String> params = new HashMap<>();
        params.put("Data", data.toString());
        // The id travels outside the JSON payload, so the server gets two parameters: Data and ID.
        params.put("ID", id);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    if (resultJson.has("Error")) {
                        // For an error reply only Message is read, so absent ID or Mobile fields
                        // cannot make this branch fail. The Result holds true, the message, four
                        // nulls, a null email and false.
                        if (resultJson.getBoolean("Error")) {
                            Result result = new Result(true,
                                    resultJson.getString("Message"),null,null,null,null,null,false);
                            resultListener.onAsyncResponse(result,true);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            // This local id shadows the method's id parameter inside the listener,
                            // so the Result carries the ID returned by the server, not the one
                            // sent.
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            boolean activated = resultJson.optBoolean("Activated");
                            // email is still the captured argument. If the caller passed null, the
                            // request sent "" but this Result carries null.
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result,true);

                        }
                    } else {
                        // No Error key means the reply is not recognised, and the caller gets
                        // (null, false).
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        // Network or HTTP failures report (null, false), the same pair as an unrecognised reply,
        // so the caller cannot tell the two apart from the arguments alone.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.UpdateInfo,
                listener, errorListener);
    }

    /**
     * Password login. UserName and Password go inside "Data", and the reply is parsed like
     * register's, except that Email is read from the reply instead of taken from an argument.
     */
    public void login(String UserName, String Password, final AsyncResponseListener<Result> resultListener){
        JSONObject data = new JSONObject();
        try {
            data.accumulate("UserName", UserName);
            data.accumulate("Password", Password);
        } catch (JSONException e) { }

        Map<String, String> params = new HashMap<>();
        params.put("Data", data.toString());

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {

                    if(resultJson.has("Error")) {
                        // Error true: a full Result is still built from the reply and passed with
                        // flag false, so all getString keys must be present even on failure.
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            // optString returns "" when Email is absent, so the Result's email is
                            // never null on this path even if the server omits it.
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result,false);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            // Error false: the same fields, passed with flag true.
                            resultListener.onAsyncResponse(result,true);

                        }
                    } else {
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.Login,
                listener, errorListener);
    }

    /**
     * Mobile-only login step. Mobile is sent as a plain parameter with no "Data" wrapper. The
     * reply is read exactly as in login, with flag false when Error is true and true when it is
     * false.
     */
    public void loginNew1(String Mobile, final AsyncResponseListener<Result> resultListener){
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", Mobile);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    // A reply lacking Error, or lacking any getString key, ends with (null, false)
                    // through the else branch or the catch.
                    if(resultJson.has("Error")) {
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            // The server-reported failure still yields a populated Result, so
                            // callers can show its Message with flag false.
                            resultListener.onAsyncResponse(result, false);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result, true);

                        }
                    } else {
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        // The endpoint is chosen by REQUEST.LoginNew1; the parameter map holds one entry.
        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.LoginNew1,
                listener, errorListener);
    }

    /**
     * Sends the mobile number together with a code as plain "Mobile" and "Code" parameters and
     * reads the same account-shaped reply as loginNew1.
     */
    public void validateNew1(String Mobile,String code, final AsyncResponseListener<Result> resultListener){
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", Mobile);
        params.put("Code", code);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    if(resultJson.has("Error")) {
                        // If the server rejects the code, Error is true and the Result comes back
                        // with flag false. ID, Mobile, MoarefiCode and FriendLink must still be
                        // present or the catch reports (null, false).
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result, false);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            // optString gives "" for an absent Email, so an account without one
                            // still validates.
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result, true);

                        }
                    } else {
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        // The request goes through REQUEST.ValidateNew1 with the two plain parameters built above.
        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.ValidateNew1,
                listener, errorListener);
    }


    /**
     * Plain-parameter registration. Mobile and Name are always sent, Email and Moaref only when
     * non-empty, and Source is fixed to "android". For example, a call with an empty email and a
     * null moaref sends exactly Mobile, Name and Source.
     */
    public void registerNew1(String name, String mobile, String email, String moaref, final AsyncResponseListener<Result> resultListener){
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", mobile);
        params.put("Name", name);
        // Utilities.isNullOrEmpty gates the optional fields, so the keys are left out rather than
        // sent blank. editAccount instead sends a blank Email.
        if (!Utilities.isNullOrEmpty(email))
            params.put("Email", email);
        if (!Utilities.isNullOrEmpty(moaref))
            params.put("Moaref", moaref);
        // Every request from this method is tagged with Source=android, whatever the caller
        // passes.
        params.put("Source", "android");

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    if(resultJson.has("Error")) {
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            // This local mobile, and the email below, shadow the method parameters
                            // inside the listener, so the Result carries the server's values.
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result, false);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            // Error false: the new account's fields come back with flag true.
                            resultListener.onAsyncResponse(result, true);

                        }
                    } else {
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.RegisterNew1,
                listener, errorListener);
    }

    /**
     * Checks an activation code for a user id, both as plain parameters ("UserID", "Code"). The
     * reply becomes a Result with the same field set and flag rule as the login calls.
     */
    public void checkActivationCode(String userId,String code, final AsyncResponseListener<Result> resultListener){
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("Code", code);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    if(resultJson.has("Error")) {
                        // A rejected code arrives as Error true and is passed with flag false. Its
                        // Result still needs every getString field to be present.
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result, false);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            // optBoolean makes Activated false when absent, so the caller sees
                            // false rather than a parse failure.
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result, true);

                        }
                    } else {
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        // The constant used is REQUEST.CheckActivationRequest.
        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.CheckActivationRequest,
                listener, errorListener);
    }

    /**
     * Asks the server to send an activation code for a user id. Only "UserID" is sent, and the
     * reply is parsed into a Result with the same fields and flag rule as checkActivationCode.
     */
    public void SendActivationRequest(String userId, final AsyncResponseListener<Result> resultListener){
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    // A reply without Error goes to the else branch and reports (null, false),
                    // like every other Result call here.
                    if(resultJson.has("Error")) {
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            // Error true is still turned into a full Result and passed with flag
                            // false.
                            resultListener.onAsyncResponse(result, false);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            String mobile = resultJson.getString("Mobile");
                            String moarefCode = resultJson.getString("MoarefiCode");
                            String friendLink = resultJson.getString("FriendLink");
                            String email = resultJson.optString("Email");
                            boolean activated = resultJson.optBoolean("Activated");
                            Result result = new Result(error, message, id, mobile, moarefCode, friendLink, email, activated);
                            resultListener.onAsyncResponse(result, true);

                        }
                    } else {
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        // Dispatched through REQUEST.SendActivationRequest.
        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.SendActivationRequest,
                listener, errorListener);
    }

    /**
     * Creates or updates a saved address; addressId is sent as given. All fields go inside "Data".
     * Lat and Lon are sent as JSON strings and isPrimary as a JSON boolean, for example
     * "isPrimary":true.
     */
    public void setUserAddress(String id, String addressId, String addressName, String address, String lat, String lon , boolean isPrimary, final AsyncResponseListener<Result> resultListener){
        JSONObject data = new JSONObject();
        try {
            data.accumulate("ID", id);
            data.accumulate("AddressID", addressId);
            data.accumulate("AddressName", addressName);
            data.accumulate("Address", address);
            data.accumulate("Lat", lat);
            data.accumulate("Lon", lon);
            // The key is written isPrimary here while getUserAddress reads IsPrimary from its
            // reply; both spellings are used as they stand.
            data.accumulate("isPrimary", isPrimary);
        } catch (JSONException e) { }

        Map<String, String> params = new HashMap<>();
        params.put("Data", data.toString());

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    if(resultJson.has("Error")) {
                        // Both branches pass flag true, so the flag does not show whether the
                        // server accepted the address. The Result's error field, taken from the
                        // reply, is what differs.
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            // Only ID and Message are read. A Result is built from error, message
                            // and ID, with nulls for the other strings and false for activated.
                            String ID = resultJson.getString("ID");
                            String message = resultJson.getString("Message");
                            resultListener.onAsyncResponse(new Result(error,message,ID,null,null,null,null,false),true);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String ID = resultJson.getString("ID");
                            String message = resultJson.getString("Message");
                            resultListener.onAsyncResponse(new Result(error,message,ID,null,null,null,null,false),true);

                        }
                    } else {
                        // No Error key: (null, false), which is also what a network failure
                        // reports.
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.SetUserAddress,
                listener, errorListener);
    }

    /**
     * Fetches the user's saved addresses by user id. The reply's "Data" array is read directly,
     * with no Error check. A reply without Data, or any element lacking a field, fails the whole
     * list.
     */
    public void getUserAddress(String id, final AsyncResponseListener<ArrayList<Address>> addressListener){
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    JSONArray data = resultJson.getJSONArray("Data");
                    ArrayList<Address> addresses = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        // Each getJSONObject(i) call returns the same element, so the repeated
                        // lookups read one address. A getString on an absent key throws and
                        // abandons the addresses gathered so far.
                        String ID = data.getJSONObject(i).getString("AddressID");
                        String Name = data.getJSONObject(i).getString("AddressName");
                        String AddressText = data.getJSONObject(i).getString("Address");
                        String Lat = data.getJSONObject(i).getString("Lat");
                        String Lon = data.getJSONObject(i).getString("Lon");
                        // getBoolean throws when IsPrimary is absent, so every element must carry
                        // it.
                        boolean isPrimary = data.getJSONObject(i).getBoolean("IsPrimary");
                        addresses.add(new Address(ID,Name, AddressText, Lat, Lon , isPrimary));
                    }
                    // An empty Data array gives an empty list with flag true, which callers see as
                    // a successful fetch with no addresses.
                    addressListener.onAsyncResponse(addresses,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure reports (null, true) while a network failure reports (null,
                    // false), so a null list can arrive with either flag.
                    addressListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                addressListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetUserAddress,
                listener, errorListener);
    }

    /**
     * Fetches one page of the user's orders. page is passed through as a string, unchecked. Each
     * Data element becomes a Request built with the eight-argument constructor.
     */
    public void getAllOrder(String userId , String page, final AsyncResponseListener<ArrayList<Request>> requestListener){
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("Page", page);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    JSONArray data = resultJson.getJSONArray("Data");
                    ArrayList<Request> requests = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        String ID = data.getJSONObject(i).getString("ID");
                        String Date1 = data.getJSONObject(i).getString("Date1");
                        String Hour1 = data.getJSONObject(i).getString("Hour1");
                        String Date2 = data.getJSONObject(i).getString("Date2");
                        String Hour2 = data.getJSONObject(i).getString("Hour2");
                        // RahgiryCode and Status are kept as raw strings from the reply; no
                        // conversion happens here.
                        String RahgiryCode = data.getJSONObject(i).getString("RahgiryCode");
                        String Status = data.getJSONObject(i).getString("Status");
                        // The reply key FactorPrice feeds the last constructor argument, held
                        // locally as Price.
                        String Price = data.getJSONObject(i).getString("FactorPrice");
                        requests.add(new Request(ID, Date1, Hour1, Date2, Hour2, RahgiryCode, Status,Price));
                    }
                    // The list keeps the server's order. An empty page gives an empty list with
                    // flag true.
                    requestListener.onAsyncResponse(requests,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any absent field in any order gives (null, true), not a partial list.
                    requestListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                requestListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetAllOrder,
                listener, errorListener);
    }

    /**
     * Fetches one page of user messages as Message objects built from ID, Date and Description
     * with the three-argument constructor.
     */
    public void getAllMessage(String userId, String page, final AsyncResponseListener<ArrayList<Message>> messageListener){
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("Page", page);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    JSONArray data = resultJson.getJSONArray("Data");
                    ArrayList<Message> messages = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        String ID = data.getJSONObject(i).getString("ID");
                        String date = data.getJSONObject(i).getString("Date");
                        String desc = data.getJSONObject(i).getString("Description");
                        // The constructor order is id, date, description. getAllSupportMessage
                        // uses a different, five-argument overload.
                        messages.add(new Message(ID, date, desc));
                    }
                    messageListener.onAsyncResponse(messages,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failure is reported with flag true and a null list, the same
                    // convention as the other list fetches here.
                    messageListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                messageListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetAllMessage,
                listener, errorListener);
    }

    /**
     * Fetches one page of support messages. Each element also needs Type and Title, which feed the
     * five-argument Message constructor.
     */
    public void getAllSupportMessage(String userId, String page, final AsyncResponseListener<ArrayList<Message>> messageListener){
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("Page", page);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    JSONArray data = resultJson.getJSONArray("Data");
                    ArrayList<Message> messages = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        String ID = data.getJSONObject(i).getString("ID");
                        String date = data.getJSONObject(i).getString("Date");
                        String desc = data.getJSONObject(i).getString("Description");
                        String type = data.getJSONObject(i).getString("Type");
                        String title = data.getJSONObject(i).getString("Title");
                        // Values are read as ID, Date, Description, Type, Title but passed as (ID,
                        // title, type, date, desc); keep this order if the constructor changes.
                        messages.add(new Message(ID,title,type,date, desc));
                    }
                    messageListener.onAsyncResponse(messages,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // As elsewhere, an absent Type or Title in any element drops the whole page to
                    // (null, true).
                    messageListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                messageListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetAllSupportMessage,
                listener, errorListener);
    }

    /**
     * Fetches an order's invoice lines by user id and order id. The result list holds one
     * RequestFactor per "Data" row followed by one summary entry built from the first "Footer"
     * element.
     */
    public void getAllFactorDetail(String userId, String orderId, final AsyncResponseListener<ArrayList<RequestFactor>> factorListener){
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("OrderID", orderId);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    JSONArray data = resultJson.getJSONArray("Data");
                    ArrayList<RequestFactor> requests = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        String radif = data.getJSONObject(i).getString("Radif");
                        String title = data.getJSONObject(i).getString("Title");
                        String category = data.getJSONObject(i).getString("Category");
                        String price = data.getJSONObject(i).getString("Price");
                        String totalPrice = data.getJSONObject(i).getString("TotalPrice");
                        // Count is read after TotalPrice but passed before it, matching the
                        // constructor order (radif, title, category, price, count, totalPrice).
                        String count = data.getJSONObject(i).getString("Count");
                        requests.add(new RequestFactor(radif, title, category, price, count, totalPrice));
                    }
                    // Only element 0 of Footer is used. An empty or absent Footer throws, and the
                    // caller gets (null, true) even when Data parsed fine.
                    JSONArray footer = resultJson.getJSONArray("Footer");
                    String factorPrice = footer.getJSONObject(0).getString("FactorPrice");
                    String takhfifPrice = footer.getJSONObject(0).getString("TakhfifPrice");
                    String totalPrice = footer.getJSONObject(0).getString("TotalPrice");
                    // The summary entry puts FactorPrice, TakhfifPrice and TotalPrice where rows
                    // put Radif, Title and Category, with null for the other three. For example, a
                    // reply with 3 rows yields a list of 4, whose last element holds the invoice
                    // totals.
                    requests.add(new RequestFactor(factorPrice, takhfifPrice, totalPrice, null, null, null));

                    // Consumers must treat the final element differently from the line items,
                    // since its fields follow the footer layout above.
                    factorListener.onAsyncResponse(requests,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    factorListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                factorListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetFactorDetails,
                listener, errorListener);
    }

    /**
     * Registers a push token for a user as plain UserID and Token parameters. The reply body is
     * not read, so any successful response reports (null, true) and any Volley error (null,
     * false).
     */
    public void registerFcmToken(String userId, String token, final AsyncResponseListener<Void> fcmListener){
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("Token", token);
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                // No field of resultJson is read, so even a reply that reports an error on the
                // server side arrives as success here.
                fcmListener.onAsyncResponse(null,true);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                fcmListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.RegisterFcmToken,
                listener, errorListener);
    }

    /**
     * Fetches full details of one order by id and builds a single Request with the
     * seventeen-argument constructor from element 0 of "Data".
     */
    public void getOrderDetails(String orderId , final AsyncResponseListener<Request> requestListener){

        Map<String, String> params = new HashMap<>();
        params.put("OrderID", orderId);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    // Only the first array element is read. An empty Data array makes
                    // getJSONObject(0) throw, and the caller gets (null, true).
                    JSONArray data = resultJson.getJSONArray("Data");
                    String ID = data.getJSONObject(0).getString("ID");
                    String DateSabt = data.getJSONObject(0).getString("DateSabt");
                    String TimeSabt = data.getJSONObject(0).getString("TimeSabt");
                    String Date1 = data.getJSONObject(0).getString("Date1");
                    String Hour1 = data.getJSONObject(0).getString("Hour1");
                    String Date2 = data.getJSONObject(0).getString("Date2");
                    String Hour2 = data.getJSONObject(0).getString("Hour2");
                    String RahgiryCode = data.getJSONObject(0).getString("RahgiryCode");
                    String Status = data.getJSONObject(0).getString("Status");
                    String Price = data.getJSONObject(0).getString("FactorPrice");
                    String Address1 = data.getJSONObject(0).getString("Address1");
                    String Address2 = data.getJSONObject(0).getString("Address2");
                    String CodeTakhfif = data.getJSONObject(0).getString("CodeTakhfif");
                    // HasFactor and PaymentStatus must be JSON booleans, or strings getBoolean
                    // accepts; every other field is read as a string, including PaymentUrl and
                    // PaymentText.
                    boolean HasFactor = data.getJSONObject(0).getBoolean("HasFactor");
                    boolean PaymentStatus = data.getJSONObject(0).getBoolean("PaymentStatus");
                    String PaymentUrl = data.getJSONObject(0).getString("PaymentUrl");
                    String PaymentText = data.getJSONObject(0).getString("PaymentText");
                    // The arguments follow the eight-argument order first (ID through Price) and
                    // then DateSabt, TimeSabt, Address1, Address2, CodeTakhfif, HasFactor,
                    // PaymentStatus, PaymentUrl, PaymentText, which differs from the order they
                    // are read in above.
                    Request request = new Request(ID, Date1, Hour1, Date2, Hour2, RahgiryCode, Status, Price,
                            DateSabt, TimeSabt, Address1, Address2, CodeTakhfif, HasFactor, PaymentStatus,PaymentUrl,PaymentText);
                    requestListener.onAsyncResponse(request,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                requestListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetOrderDetails,
                listener, errorListener);
    }

    /**
     * Deletes a saved address identified by the user id and address id. The Boolean value tells
     * whether the reply had an Error key, and the flag tells whether the server reported success.
     */
    public void deleteUserAddress(String id, String addressId, final AsyncResponseListener<Boolean> deleteListener){
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);
        params.put("AddressID", addressId);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    // Cases: Error false gives (true, true); Error true gives (true, false); no
                    // Error key gives (false, false); a non-boolean Error gives (null, false), as
                    // does a network failure.
                    if(resultJson.has("Error")) {
                        if (resultJson.getBoolean("Error")) {
                            deleteListener.onAsyncResponse(true, false);
                        } else {
                            deleteListener.onAsyncResponse(true, true);
                        }
                    } else {
                        deleteListener.onAsyncResponse(false,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the other Boolean cases, this one passes null, so callers unboxing
                    // the value must handle null.
                    deleteListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                deleteListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.DeleteUserAddress,
                listener, errorListener);
    }

    /**
     * Submits a support message (UserID, Type, Title, Content inside "Data"). On success it
     * reports a display string built from the returned ID; every failure path reports (null,
     * false).
     */
    public void sendSupportMessage(String userId, String type, String title, String content, final AsyncResponseListener<String> resultListener){
        JSONObject data = new JSONObject();
        try {
            data.accumulate("UserID", userId);
            data.accumulate("Type", type);
            data.accumulate("Title", title);
            data.accumulate("Content", content);
        } catch (JSONException e) { }

        Map<String, String> params = new HashMap<>();
        params.put("Data", data.toString());

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    if(resultJson.has("Error")) {
                        if (resultJson.getBoolean("Error")) {
                            resultListener.onAsyncResponse(null,false);
                        } else {
                            // ID is read only on success. A success reply without ID throws and
                            // turns into (null, false).
                            String id = resultJson.getString("ID");
                            // The text is a fixed Persian confirmation prefix followed by the
                            // returned ID. For example, an ID of 57 gives that prefix ending in
                            // 57.
                            String text = "اطلاعات با موفقیت ثبت شد، کد رهگیری: " + id;
                            resultListener.onAsyncResponse(text,true);
                        }
                    } else {
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.SendSupportMessage,
                listener, errorListener);
    }

    /**
     * Places an order. Pickup and delivery dates, hours and address ids, the contact mobile, a
     * CodeTakhfif value, the comment and Source=android are packed into "Data". On success it
     * reports a two-entry map; otherwise (null, false).
     */
    public void sendOrder(String userId, String date1, String hour1, String date2, String hour2, String addressId1, String addressId2, String mobile, String code, String comment, final AsyncResponseListener<HashMap<String,String>> resultListener){
        JSONObject data = new JSONObject();
        try {
            data.accumulate("UserID", userId);
            data.accumulate("Date1", date1);
            data.accumulate("Hour1", hour1);
            data.accumulate("Date2", date2);
            data.accumulate("Hour2", hour2);
            data.accumulate("AddressID1", addressId1);
            data.accumulate("AddressID2", addressId2);
            data.accumulate("Comment", comment);
            data.accumulate("Mobile", mobile);
            data.accumulate("CodeTakhfif", code);
            // Source is fixed to "android" inside the JSON payload here, whereas registerNew1
            // sends it as a plain parameter.
            data.accumulate("Source", "android");
        } catch (JSONException e) { }

        Map<String, String> params = new HashMap<>();
        params.put("Data", data.toString());

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    if(resultJson.has("Error")) {
                        if (resultJson.getBoolean("Error")) {
                            resultListener.onAsyncResponse(null,false);
                        } else {
                            HashMap<String,String> resultItem = new HashMap<>();
                            // The confirmation text appends the reply's Message, not its ID. The
                            // ID goes separately under the "ID" key, so the map holds exactly Text
                            // and ID.
                            String text = "اطلاعات با موفقیت ثبت شد، کد رهگیری: " + resultJson.getString("Message");
                            resultItem.put("Text",text);
                            // getString("ID") runs after Text is stored but before the callback,
                            // so an absent ID still ends in the catch with (null, false).
                            resultItem.put("ID",resultJson.getString("ID"));
                            resultListener.onAsyncResponse(resultItem,true);
                        }
                    } else {
                        resultListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                resultListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.SetOrder,
                listener, errorListener);
    }

    /**
     * Fetches the selectable first dates. The request carries no parameters, and each "Data"
     * element becomes an AlertListItem whose ID is the element's ID and whose label is its Name.
     */
    public void getDate1(final AsyncResponseListener<ArrayList<AlertListItem>> dateListener){
        // Declared as HashMap rather than Map but passed the same way. It stays empty.
        HashMap<String,String> params = new HashMap<>();
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    JSONArray data = resultJson.getJSONArray("Data");
                    ArrayList<AlertListItem> dates = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        String ID = data.getJSONObject(i).getString("ID");
                        String Name = data.getJSONObject(i).getString("Name");
                        // The loop index is the first argument, so items are numbered 0, 1, 2… in
                        // reply order. false is passed for the third argument on every item.
                        dates.add(new AlertListItem(i,Name,false,ID));
                    }
                    dateListener.onAsyncResponse(dates,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply without Data, or an element lacking ID or Name, gives (null, true).
                    dateListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                dateListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetDate1,
                listener, errorListener);
    }

    /**
     * Fetches the hours available for a chosen first date, sent as "Date1". The result list is
     * shaped like getDate1's.
     */
    public void getTime1(String date1, final AsyncResponseListener<ArrayList<AlertListItem>> timeListener){
        Map<String, String> params = new HashMap<>();
        params.put("Date1", date1);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    JSONArray hours = resultJson.getJSONArray("Data");
                    ArrayList<AlertListItem> times = new ArrayList<>();
                    for (int i = 0; i < hours.length(); i++) {
                        // Both ID and Name are read from the Name key, so each item's ID equals
                        // its label. A chosen hour is therefore identified by its text.
                        String ID = hours.getJSONObject(i).getString("Name");
                        String Name = hours.getJSONObject(i).getString("Name");
                        times.add(new AlertListItem(i,Name,false,ID));
                    }
                    // The list keeps reply order, indexed from 0; an empty Data array gives an
                    // empty list with flag true.
                    timeListener.onAsyncResponse(times,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    timeListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                timeListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetHour1,
                listener, errorListener);
    }

    /**
     * Fetches the selectable second dates, based on the first date passed as "Date1", and parses
     * them exactly as getDate1 does, with ID and Name taken from separate keys.
     */
    public void getDate2(String date1, final AsyncResponseListener<ArrayList<AlertListItem>> dateListener){
        Map<String, String> params = new HashMap<>();
        params.put("Date1", date1);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    JSONArray data = resultJson.getJSONArray("Data");
                    ArrayList<AlertListItem> dates = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        String ID = data.getJSONObject(i).getString("ID");
                        String Name = data.getJSONObject(i).getString("Name");
                        // Index, label, false and ID are passed in the same order as in getDate1,
                        // so lists from both calls can be handled alike.
                        dates.add(new AlertListItem(i,Name,false,ID));
                    }
                    dateListener.onAsyncResponse(dates,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dateListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                dateListener.onAsyncResponse(null,false);
            }
        };

        // Same parameter key as getTime1 but a different endpoint, REQUEST.GetDate2.
        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetDate2,
                listener, errorListener);
    }

    /**
     * Fetches hours for a chosen second date, sent under the key "Date2". Items are built as in
     * getTime1.
     */
    public void getTime2(String date2, final AsyncResponseListener<ArrayList<AlertListItem>> timeListener){
        Map<String, String> params = new HashMap<>();
        params.put("Date2", date2);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    JSONArray hours = resultJson.getJSONArray("Data");
                    ArrayList<AlertListItem> times = new ArrayList<>();
                    for (int i = 0; i < hours.length(); i++) {
                        // As in getTime1, the item's ID is its Name, since both are read from the
                        // same key.
                        String ID = hours.getJSONObject(i).getString("Name");
                        String Name = hours.getJSONObject(i).getString("Name");
                        times.add(new AlertListItem(i,Name,false,ID));
                    }

                    timeListener.onAsyncResponse(times,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failure: (null, true); a network failure below gives (null, false).
                    timeListener.onAsyncResponse(null,true);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                timeListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.GetHour2,
                listener, errorListener);
    }

    /**
     * First step of password reset. Sends the mobile number and reports a Result holding only the
     * error flag, the message and the returned ID; the other fields are null and activated is
     * false.
     */
    public void forgotPassword1(String mobile, final AsyncResponseListener<Result> forgotListener){
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", mobile);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    if(resultJson.has("Error")) {
                        // Flag false when the server sets Error to true, true otherwise. ID and
                        // Message must be present in both cases, or the catch reports (null,
                        // false).
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            // Mobile, MoarefiCode, FriendLink and Email are not read here, so this
                            // Result carries nulls for them regardless of the reply.
                            Result result = new Result(error,message,id,null,null,null,null,false);
                            forgotListener.onAsyncResponse(result,false);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            Result result = new Result(error,message,id,null,null,null,null,false);
                            forgotListener.onAsyncResponse(result,true);
                        }
                    } else {
                        forgotListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    forgotListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                forgotListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.ForgotPassword1,
                listener, errorListener);
    }

    /**
     * Second step of password reset. UserID, Code and the new Password go as plain parameters, and
     * the reply is read into the same short Result as in forgotPassword1.
     */
    public void forgotPassword2(String userId, String code, String password, final AsyncResponseListener<Result> forgotListener){
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("Code", code);
        params.put("Password", password);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    if(resultJson.has("Error")) {
                        // Rejection arrives as Error true with flag false. The message is still
                        // passed on inside the Result.
                        if (resultJson.getBoolean("Error")) {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            Result result = new Result(error,message,id,null,null,null,null,false);
                            forgotListener.onAsyncResponse(result,false);
                        } else {
                            boolean error = resultJson.getBoolean("Error");
                            String message = resultJson.getString("Message");
                            String id = resultJson.getString("ID");
                            Result result = new Result(error,message,id,null,null,null,null,false);
                            // Error false: flag true with the returned ID and message.
                            forgotListener.onAsyncResponse(result,true);
                        }
                    } else {
                        forgotListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    forgotListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                forgotListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.ForgotPassword2,
                listener, errorListener);
    }

    /**
     * Deletes an order identified by ID and OrderID. It reports the server's Message text, with
     * the flag set to the negation of Error.
     */
    public void deleteRequest(String ID, String orderID, final AsyncResponseListener<String> deleteListener){
        Map<String, String> params = new HashMap<>();
        params.put("ID", ID);
        params.put("OrderID", orderID);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resultJson) {
                try {
                    // This method checks for Message instead of Error. A reply with Message but no
                    // Error makes getBoolean throw and ends in (null, false).
                    if(resultJson.has("Message")) {
                        boolean error = resultJson.getBoolean("Error");
                        // For example, a reply {"Error":false,"Message":"…"} yields (that message,
                        // true), and Error true yields (that message, false).
                        deleteListener.onAsyncResponse(resultJson.getString("Message"),!error);
                    } else {
                        // No Message key: (null, false), the same pair as a network failure.
                        deleteListener.onAsyncResponse(null,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    deleteListener.onAsyncResponse(null,false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                deleteListener.onAsyncResponse(null,false);
            }
        };

        activity.sendUserRequest(params, new HashMap<String, String>(), com.android.volley.Request.Method.POST,
                JSONActivity.REQUEST.DeleteOrder,
                listener, errorListener);
    }
}
