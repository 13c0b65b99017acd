/*
 * Fetches app texts, FAQ entries, products and version information from the server and delivers
 * each result through an AsyncResponseListener. Every method builds header and parameter maps,
 * defines a JSON response listener and a Volley error listener, and passes them all to the
 * activity's sendSystemRequest as a POST with its own REQUEST constant. Each method returns at
 * once. The listener is called later from those callbacks, with a value and true on success or
 * null and false on any failure.
 */
package com.melmera.drycleaning.core;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmera.drycleaning.model.FAQ;
import com.melmera.drycleaning.model.Product;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.view.activity.JSONActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemAPI {
    /**
     * Class.toString() yields "class " followed by the full class name, so log lines carry that
     * prefix.
     */
    private static final String TAG = SystemAPI.class.toString();

    private Context context;
    private JSONActivity activity;

    public SystemAPI(Context context, JSONActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Calls aboutListener with the Message text when the response has Error set to false. A
     * missing Error key, Error true, a missing Message or a network error all give null and false.
     */
    public void getAboutText(final AsyncResponseListener<String> aboutListener) {

        // Both maps stay empty; the request is told apart only by the About constant.
        HashMap<String, String> headerParams = new HashMap<>();
        final HashMap<String, String> parameters = new HashMap<>();

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The Error key must be present; without it the reply counts as a failure,
                    // just as when it is true.
                    if (response.has("Error")) {
                        boolean error = response.getBoolean("Error");
                        if (error) {
                            aboutListener.onAsyncResponse(null, false);
                        } else {
                            // Error was just read as false in this branch, so success is always
                            // true here.
                            boolean success = !response.getBoolean("Error");
                            String message = response.getString("Message");
                            aboutListener.onAsyncResponse(message, success);
                        }
                    } else {
                        aboutListener.onAsyncResponse(null, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    aboutListener.onAsyncResponse(null, false);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // networkResponse is null when no reply arrived, as on a timeout, and the log text
                // then reads "errornull".
                Log.e(TAG, "error" + error.networkResponse, error);
                aboutListener.onAsyncResponse(null, false);
            }
        };

        // Nothing is returned; the result arrives only through aboutListener once the request
        // completes.
        activity.sendSystemRequest(headerParams, parameters,
                Request.Method.POST, JSONActivity.REQUEST.About,
                responseListener, errorListener);
    }

    /**
     * Same flow as getAboutText, sent with the Laws constant; the listener gets the Message text,
     * or null and false.
     */
    public void getRolesText(final AsyncResponseListener<String> rolesListener) {

        HashMap<String, String> headerParams = new HashMap<>();
        final HashMap<String, String> parameters = new HashMap<>();

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("Error")) {
                        boolean error = response.getBoolean("Error");
                        if (error) {
                            rolesListener.onAsyncResponse(null, false);
                        } else {
                            boolean success = !response.getBoolean("Error");
                            String message = response.getString("Message");
                            rolesListener.onAsyncResponse(message, success);
                        }
                    } else {
                        rolesListener.onAsyncResponse(null, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rolesListener.onAsyncResponse(null, false);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                rolesListener.onAsyncResponse(null, false);
            }
        };

        activity.sendSystemRequest(headerParams, parameters,
                Request.Method.POST, JSONActivity.REQUEST.Laws,
                responseListener, errorListener);
    }

    /**
     * Same flow as getAboutText, sent with the Help constant.
     */
    public void getHelpText(final AsyncResponseListener<String> helpListener) {

        HashMap<String, String> headerParams = new HashMap<>();
        final HashMap<String, String> parameters = new HashMap<>();

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("Error")) {
                        boolean error = response.getBoolean("Error");
                        if (error) {
                            helpListener.onAsyncResponse(null, false);
                        } else {
                            boolean success = !response.getBoolean("Error");
                            String message = response.getString("Message");
                            helpListener.onAsyncResponse(message, success);
                        }
                    } else {
                        helpListener.onAsyncResponse(null, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    helpListener.onAsyncResponse(null, false);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                helpListener.onAsyncResponse(null, false);
            }
        };

        activity.sendSystemRequest(headerParams, parameters,
                Request.Method.POST, JSONActivity.REQUEST.Help,
                responseListener, errorListener);
    }

    /**
     * Unlike the text methods, no Error key is checked: the reply must hold a Data array whose
     * objects each have Title and Text strings.
     */
    public void getFAQ(final AsyncResponseListener<List<FAQ>> faqListener) {

        HashMap<String, String> headerParams = new HashMap<>();
        final HashMap<String, String> parameters = new HashMap<>();

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray datas = response.getJSONArray("Data");
                    List<FAQ> items = new ArrayList<>();
                    // An empty Data array gives an empty list with true; one entry missing Title
                    // or Text fails the whole call, so no partial list is delivered.
                    for (int i = 0; i < datas.length(); i++) {
                        String title = datas.getJSONObject(i).getString("Title");
                        String text = datas.getJSONObject(i).getString("Text");

                        items.add(new FAQ(title, text));
                    }
                    faqListener.onAsyncResponse(items, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    faqListener.onAsyncResponse(null, false);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                faqListener.onAsyncResponse(null, false);
            }
        };

        activity.sendSystemRequest(headerParams, parameters,
                Request.Method.POST, JSONActivity.REQUEST.FAQ,
                responseListener, errorListener);
    }

    /**
     * The product ID goes in the ID header, not in the body parameters, and the reply's Data array
     * is turned into Product objects.
     */
    public void getProducts(String id, final AsyncResponseListener<List<Product>> productListener) {

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("ID", id);
        final HashMap<String, String> parameters = new HashMap<>();

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray datas = response.getJSONArray("Data");
                    List<Product> products = new ArrayList<>();
                    // Each object needs ID, Title, Description, ImageUrl and Price, all read as
                    // strings; if any one is missing, the call reports null and false.
                    for (int i = 0; i < datas.length(); i++) {
                        // This id is the product's own ID from the reply, and it shadows the
                        // method's id argument inside the loop.
                        String id = datas.getJSONObject(i).getString("ID");
                        String title = datas.getJSONObject(i).getString("Title");
                        String description = datas.getJSONObject(i).getString("Description");
                        String imageUrl = datas.getJSONObject(i).getString("ImageUrl");
                        String price = datas.getJSONObject(i).getString("Price");

                        products.add(new Product(id, title, description, imageUrl, price));
                    }
                    productListener.onAsyncResponse(products, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    productListener.onAsyncResponse(null, false);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                productListener.onAsyncResponse(null, false);
            }
        };

        activity.sendSystemRequest(headerParams, parameters,
                Request.Method.POST, JSONActivity.REQUEST.GetProduct,
                responseListener, errorListener);
    }

    /**
     * Sends the given app version and the fixed OsType "android" as headers. When Error is false,
     * the reply's Message and Email go into a Result that is passed on with true.
     */
    public void getCurrentVersion(String version, final AsyncResponseListener<Result> versionListener) {

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Version", version);
        headerParams.put("OsType", "android");
        final HashMap<String, String> parameters = new HashMap<>();

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("Error")) {
                        boolean error = response.getBoolean("Error");
                        if (error) {
                            versionListener.onAsyncResponse(null, false);
                        } else {
                            String message = response.getString("Message");
                            // Email is required as well: if it is absent, getString throws and the
                            // listener gets null and false even though Error was false.
                            String email = response.getString("Email");

                            Result result = new Result(false, message, null,
                                    null, null, null, email, true);

                            versionListener.onAsyncResponse(result, true);
                        }
                    } else {
                        versionListener.onAsyncResponse(null, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    versionListener.onAsyncResponse(null, false);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error" + error.networkResponse, error);
                versionListener.onAsyncResponse(null, false);
            }
        };

        activity.sendSystemRequest(headerParams, parameters,
                Request.Method.POST, JSONActivity.REQUEST.Version,
                responseListener, errorListener);
    }

}
