/*
 * Covers password sign-in in LoginActivity, reusing the typing, dialog and registration helpers
 * from SignUpActivityTest. signIn opens a fresh login screen for the fixed mobile and submits a
 * password. The tests check four cases: a wrong password, the one-time code on the first sign-in
 * with the preferences saved afterwards, a failed code request that leaves login usable, and the
 * forgotten-password dialog surviving recreation.
 */
package com.melmera.drycleaning.view.activity;

import static android.os.Looper.getMainLooper;
import static com.melmera.drycleaning.view.activity.SignUpActivityTest.confirm;
import static com.melmera.drycleaning.view.activity.SignUpActivityTest.dialog;
import static com.melmera.drycleaning.view.activity.SignUpActivityTest.enterCode;
import static com.melmera.drycleaning.view.activity.SignUpActivityTest.register;
import static com.melmera.drycleaning.view.activity.SignUpActivityTest.signUp;
import static com.melmera.drycleaning.view.activity.SignUpActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;
import com.melmera.drycleaning.util.Globals.Constants.PreferencesTypes;
import com.melmera.drycleaning.util.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Password sign-in and forgotten password. */
public class LoginActivityTest extends StandInTest {
    /**
     * Every test uses this mobile, and register or signUp must create it first.
     */
    private static final String MOBILE = "09125550000";

    private static LoginActivity signIn(String password) {
        LoginActivity l = open(LoginActivity.class);
        type(l.findViewById(R.id.input_number), MOBILE);
        type(l.findViewById(R.id.input_password), password);
        l.findViewById(R.id.btn_login).performClick();
        return l;
    }

    /** A wrong password shows the server's message; the right one asks for the code once, then opens the dashboard. */
    @Test
    public void signsInWithPassword() {
        register(MOBILE, "secret1");
        LoginActivity l = signIn("secret2");
        pumpUntil(() -> "نام کاربری یا رمز عبور اشتباه است".equals(lastToast()));
        // A refused sign-in starts no activity.
        assertNull(shadowOf(l).getNextStartedActivity());

        Intent next = enterCode(signIn("secret1"), MOBILE);
        // The first sign-in that passes the code step goes to AddressDetailActivity with
        // isPrimaryAddress set to true.
        assertEquals(AddressDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isPrimaryAddress", false));

        // A second sign-in skips the code and opens the dashboard directly.
        l = signIn("secret1");
        assertEquals(DashboardActivity.class.getName(), nextStarted(l).getComponent().getClassName());
        Context c = l;
        // The server gives this first user ID 1, and the password and mobile are stored as typed.
        assertEquals("1", Utilities.readFromPreferences(c, PreferencesTypes.REGISTER_ID));
        assertEquals("secret1", Utilities.readFromPreferences(c, PreferencesTypes.PASSWORD));
        assertEquals(MOBILE, Utilities.readFromPreferences(c, PreferencesTypes.USERNAME));
    }

    /** When the code for a not yet activated account cannot be sent, sign-in can be tried again. */
    @Test
    public void failedActivationRequestLetsSignInAgain() throws Exception {
        register(MOBILE, "secret1");
        LoginActivity l;
        synchronized (server) { // the stand-in answers only once the screen has settled
            l = signIn("secret1");
            shadowOf(getMainLooper()).idle();
        }
        // Bounded at 2000 × 5 ms, about 10 s, the loop ends as soon as the looper has work queued.
        for (int i = 0; i < 2000 && shadowOf(getMainLooper()).isIdle(); i++) Thread.sleep(5); // the sign-in answer is in
        server.reset(); // the stand-in forgets the user before the code is asked for
        // With the user gone, the code request fails, and the screen must show the matching toast.
        pumpUntil(() -> "کاربر پیدا نشد".equals(lastToast()));
        // The login button is enabled again and no verify dialog is left, so sign-in can be
        // retried.
        assertTrue(l.findViewById(R.id.btn_login).isEnabled());
        assertNull(l.getSupportFragmentManager().findFragmentByTag("verify"));
    }

    /** The texted code sets a new password, which then signs in; the code dialog keeps its mode when recreated. */
    @Test
    public void forgottenPasswordIsReplacedByCode() {
        signUp(MOBILE, "secret1");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Forgot password opens the verifyMobile dialog, and confirming a mobile there then shows
        // the verify dialog.
        login.get().findViewById(R.id.login_forgotPassword).performClick();
        DialogFragment mobile = dialog(login.get(), "verifyMobile");
        type(mobile.getView().findViewById(R.id.edt_verify_mobile), MOBILE);
        confirm(mobile);
        dialog(login.get(), "verify");
        // Recreating the activity checks that the restored verify dialog still shows the
        // new-password field.
        LoginActivity l = login.recreate().get();
        DialogFragment verify = dialog(l, "verify");
        View v = verify.getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.edt_verify_newPassword).getVisibility());
        type(v.findViewById(R.id.edt_verify_code), server.lastCode(MOBILE));
        // The code alone is refused; both the code and a new password are required.
        confirm(verify);
        assertEquals("فیلدهای مربوطه نمی توانند خالی باشند", lastToast());
        type(v.findViewById(R.id.edt_verify_newPassword), "fresh99");
        confirm(verify);
        pumpUntil(() -> "رمز عبور با موفقیت تغییر کرد".equals(lastToast()));
        // After a successful change, the verify dialog is dismissed.
        pumpUntil(() -> l.getSupportFragmentManager().findFragmentByTag("verify") == null);

        // The new password now signs in straight to the dashboard.
        assertEquals(DashboardActivity.class.getName(), nextStarted(signIn("fresh99")).getComponent().getClassName());
    }
}
