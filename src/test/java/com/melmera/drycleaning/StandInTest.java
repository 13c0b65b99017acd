/*
 * Base class for Robolectric screen tests that talk to a StandInServer over real HTTP on port
 * 8080. Its helpers drive the main looper until Volley answers, open activities and seed the
 * sign-in preferences. They also create users, addresses and orders by posting forms straight to
 * the server.
 */
package com.melmera.drycleaning;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melmera.drycleaning.util.Globals.Constants.PreferencesTypes;
import com.melmera.drycleaning.util.Utilities;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Base of the screen tests: the stand-in server on the app's address, emptied before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static StandInServer server;

    @Before
    public void resetServer() throws Exception {
        // Started on first use and kept in a static field, so later tests reuse the same server.
        if (server == null) server = StandInServer.start(8080);
        server.reset();
    }

    /** Runs the main looper (where Volley answers) until done holds; fails after 10 s. */
    protected static void pumpUntil(BooleanSupplier done) {
        // Volley's network threads run for real while the looper is paused, so each round idles
        // the looper, checks the condition, then sleeps 10 ms; the condition is checked before the
        // deadline, so a condition met in the last round still passes.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** The activity that from started last, waiting for it, or null once 10 s have passed. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        // A one-element array holds the result because a lambda cannot assign a local.
        // getNextStartedActivity removes the intent it returns, so successive calls yield
        // successive starts. On timeout, pumpUntil throws instead of returning.
        pumpUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so both onCreate and onResume
        // have run on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Stores the sign-in preferences of a user the stand-in knows. */
    protected static void signedInAs(String registerId, String mobile) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Only the register id and mobile are stored, with no username or password, so
        // SplashActivity routes such a user straight to the dashboard.
        Utilities.addToPreferences(c, PreferencesTypes.REGISTER_ID, registerId);
        Utilities.addToPreferences(c, PreferencesTypes.MOBILE, mobile);
    }

    /** Form-posts name/value pairs to the stand-in's /api/path and returns its JSON answer. */
    protected static JSONObject post(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // form holds alternating names and values and must have an even length; only values are
        // URL-encoded, so ("Mobile", "0912", "Code", "1 2") becomes Mobile=0912&Code=1+2.
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], UTF_8));
        // setDoOutput makes HttpURLConnection send a POST; an error status makes getInputStream
        // throw, which fails the calling test.
        HttpURLConnection c = (HttpURLConnection) URI.create("http://127.0.0.1:8080/api/" + path).toURL().openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), UTF_8));
    }

    /** Signs a new user up by mobile code, as the app does, stores what the app stores; returns the user's id. */
    protected static String newUser(String mobile, String name, String email) throws Exception {
        post("LoginNew1", "Mobile", mobile);
        // The code comes from what the server last issued for this mobile, so the validation step
        // matches the request just made.
        post("ValidateNew1", "Mobile", mobile, "Code", server.lastCode(mobile));
        JSONObject r = post("RegisterNew1", "Mobile", mobile, "Name", name, "Email", email, "Source", "android");
        signedInAs(r.getString("ID"), mobile);
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Message is stored as the name, as SplashActivity does after a sign-in.
        Utilities.addToPreferences(c, PreferencesTypes.NAME, r.getString("Message"));
        Utilities.addToPreferences(c, PreferencesTypes.EMAIL, r.getString("Email"));
        Utilities.addToPreferences(c, PreferencesTypes.MOAREFI_CODE, r.getString("MoarefiCode"));
        Utilities.addToPreferences(c, PreferencesTypes.FRIEND_LINK, r.getString("FriendLink"));
        return r.getString("ID");
    }

    protected static String addAddress(String userId, String name, String text) throws Exception {
        return post("SetUserAddress", "Data", new JSONObject().put("ID", userId).put("AddressName", name)
                .put("Address", text).toString()).getString("ID");
    }

    /** Places n orders from one new address with the discount code; returns their ids, oldest first. */
    protected static List<String> placeOrders(String userId, int n, String code) throws Exception {
        // A fresh address is created on each call and used as both AddressID1 and AddressID2.
        String address = addAddress(userId, "خانه", "تهران، خیابان آزادی");
        List<String> ids = new ArrayList<>();
        // Date1 is tomorrow and Date2 is three days from today, both in ISO form; every order has
        // the same hours and discount code.
        for (int i = 0; i < n; i++)
            ids.add(post("SetOrder", "Data", new JSONObject().put("UserID", userId).put("AddressID1", address)
                    .put("AddressID2", address).put("Date1", LocalDate.now().plusDays(1).toString()).put("Hour1", "9 تا 12")
                    .put("Date2", LocalDate.now().plusDays(3).toString()).put("Hour2", "9 تا 12").put("CodeTakhfif", code)
                    .toString()).getString("ID"));
        return ids;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
