/*
 * Holds one Gson instance shared by every caller.
 */
package ir.tapsell.tracker;

import com.google.gson.Gson;

class JsonHelper {
    private static final Gson gson = new Gson();

    static Gson getGson() {
        return gson;
    }
}
