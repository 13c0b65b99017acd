/*
 * Checks how SystemAPI handles unreadable answers, with no network, by giving it a JSONActivity
 * whose sendSystemRequest answers at once with fixed JSON.
 */
package com.melmera.drycleaning.core;

import static org.junit.Assert.assertEquals;

import com.android.volley.Response;
import com.melmera.drycleaning.view.activity.JSONActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemAPITest {

    /** A FAQ or price list answer that lacks what is read is reported as a failure, not as success. */
    @Test
    public void unreadableFaqAndProductsAreFailures() {
        List<String> got = new ArrayList<>();
        // The listener runs synchronously inside getFAQ, so got is filled before the assertion;
        // the first constructor argument is null.
        new SystemAPI(null, answering("{}")).getFAQ((items, ok) -> got.add(items + " " + ok));
        new SystemAPI(null, answering("{\"Data\":[{\"ID\":\"1\",\"Title\":\"پرده\",\"Description\":\"\",\"ImageUrl\":\"\"}]}"))
                .getProducts("1", (items, ok) -> got.add(items + " " + ok));
        // Each callback appends its items and its flag, so two null lists with false give exactly
        // this text, in call order.
        assertEquals("[null false, null false]", got.toString());
    }

    /** An activity whose requests all get this answer. */
    private static JSONActivity answering(String json) {
        return new JSONActivity() {
            @Override
            public void sendSystemRequest(Map<String, String> headerParams, Map<String, String> parameters, int method, REQUEST request,
                                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
                try {
                    // Calls the success listener directly, bypassing the queue and FormRequest
                    // parsing; a malformed json string fails the test with an AssertionError.
                    listener.onResponse(new JSONObject(json));
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }
        };
    }
}
