/*
 * Fills Robolectric's Build and TelephonyManager shadows with fixed device and SIM values, builds
 * a TrackingInfo for a user id and serializes it with JsonHelper's Gson. It checks the user id,
 * the deviceInfo and simInfo objects with their field order, and that simInfo has no mcc or mnc
 * when the SIM operator is empty.
 */
package ir.tapsell.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class TrackingInfoTest {

    /** T3: tracking info carries the user, the device and the SIM (or no SIM) through the tracker's Gson. */
    @Test
    @Config(qualifiers = "w400dp-h700dp-mdpi")
    public void serializesUserDeviceAndSim() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("SM-A515F");
        ShadowBuild.setVersionRelease("15");
        ShadowTelephonyManager sim = shadowOf(context.getSystemService(TelephonyManager.class));
        sim.setSimOperatorName("Irancell");
        sim.setSimCountryIso("ir");
        // The operator "43235" is expected to split as mcc "432", its first three digits, and mnc
        // "35", the rest.
        sim.setSimOperator("43235");
        JsonObject json = JsonHelper.getGson().toJsonTree(new TrackingInfo(context, "u7")).getAsJsonObject();
        assertEquals("u7", json.get("userId").getAsString());
        assertEquals("{\"manufacturer\":\"Samsung\",\"brand\":\"samsung\",\"model\":\"SM-A515F\",\"osVersion\":\"15\","
                + "\"sdkVersion\":35,\"screenWidth\":400,\"screenHeight\":700}", json.get("deviceInfo").toString());
        assertEquals("{\"operatorName\":\"Irancell\",\"countryIso\":\"ir\",\"mcc\":\"432\",\"mnc\":\"35\"}", json.get("simInfo").toString());

        // With an empty operator there are no digits to split, so simInfo keeps the two empty
        // strings and leaves out mcc and mnc.
        sim.setSimOperatorName("");
        sim.setSimCountryIso("");
        sim.setSimOperator("");
        json = JsonHelper.getGson().toJsonTree(new TrackingInfo(context, "u7")).getAsJsonObject();
        assertEquals("{\"operatorName\":\"\",\"countryIso\":\"\"}", json.get("simInfo").toString());
    }
}
