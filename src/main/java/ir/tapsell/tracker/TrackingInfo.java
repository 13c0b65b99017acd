/*
 * Bundles a user id with DeviceInfo and SimInfo objects built from the same Context; the
 * SerializedName annotations fix the Gson field names, and only deviceInfo has a getter.
 */
package ir.tapsell.tracker;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

class TrackingInfo {
    @SerializedName("userId")
    private String userId;

    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName("simInfo")
    private SimInfo simInfo;

    TrackingInfo(Context context, String userId) {
        this.userId = userId;
        deviceInfo = new DeviceInfo(context);
        simInfo = new SimInfo(context);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
