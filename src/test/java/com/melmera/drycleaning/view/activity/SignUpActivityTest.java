/*
 * Drives sign-up through the UI: a failed empty submit, then a full registration, entry of the
 * texted code in the "verify" dialog and the move to the primary-address screen. The static
 * helpers are shared with SplashActivityTest, and enterCode works on any FragmentActivity that
 * shows the "verify" dialog. The server's lastCode supplies the code that was sent.
 */
package com.melmera.drycleaning.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;
import com.melmera.drycleaning.util.Globals.Constants.PreferencesTypes;
import com.melmera.drycleaning.util.Utilities;

import java.time.Duration;

import org.junit.Test;

/** Password sign-up, the texted code, then the primary address. */
public class SignUpActivityTest extends StandInTest {

    /**
     * Fills every field, taps the rules row to accept the terms, submits, and advances the main
     * looper by one second. It returns once the "verify" dialog exists, which means the server
     * accepted the registration.
     */
    static SignUpActivity register(String mobile, String password) {
        SignUpActivity s = open(SignUpActivity.class);
        type(s.findViewById(R.id.input_name), "مریم");
        type(s.findViewById(R.id.input_number), mobile);
        type(s.findViewById(R.id.input_email), "m@x.ir");
        type(s.findViewById(R.id.input_password), password);
        s.findViewById(R.id.singUp_rolesLayout).performClick();
        s.findViewById(R.id.signUp_btn).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog(s, "verify");
        return s;
    }

    static Intent enterCode(FragmentActivity a, String mobile) {
        DialogFragment verify = dialog(a, "verify");
        // Types the last code the server sent to this number, so the value always matches what the
        // server expects.
        type(verify.getView().findViewById(R.id.edt_verify_code), server.lastCode(mobile));
        confirm(verify);
        // Confirming should start the next activity, which is returned for the caller to check.
        return nextStarted(a);
    }

    static Intent signUp(String mobile, String password) {
        return enterCode(register(mobile, password), mobile);
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    static DialogFragment dialog(FragmentActivity a, String tag) {
        // Waits for the tag to appear before the cast, because the dialog is added asynchronously
        // after the server answers.
        pumpUntil(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static void confirm(DialogFragment d) {
        ((Toolbar) d.getView().findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.menu_verify, 0);
    }

    @Test
    public void signsUpConfirmsCodeAndAsksForPrimaryAddress() {
        SignUpActivity s = open(SignUpActivity.class);
        s.findViewById(R.id.signUp_btn).performClick();
        // Idling one second lets the validation and its toast run. The empty form must then show a
        // field error and the terms toast, and no code dialog must appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(((EditText) s.findViewById(R.id.input_name)).getError());
        assertEquals("موافقت با قوانین الزامی می باشد", lastToast());
        assertNull(s.getSupportFragmentManager().findFragmentByTag("verify"));

        Intent next = signUp("09121234567", "secret1");
        assertEquals(AddressDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isPrimaryAddress", false));
        assertEquals("حساب کاربری شما با موفقیت فعال گردید", lastToast());
        Context c = s;
        assertEquals("09121234567", Utilities.readFromPreferences(c, PreferencesTypes.USERNAME));
        assertEquals("secret1", Utilities.readFromPreferences(c, PreferencesTypes.PASSWORD));
        assertEquals("مریم", Utilities.readFromPreferences(c, PreferencesTypes.NAME));
        assertEquals("09121234567", Utilities.readFromPreferences(c, PreferencesTypes.MOBILE));
        // "1" is the register id stored after activation, and SplashActivityTest checks that it is
        // restored to this value after being cleared.
        assertEquals("1", Utilities.readFromPreferences(c, PreferencesTypes.REGISTER_ID));
        // Once the code is used, the server has no pending code left for the number.
        assertNull(server.lastCode("09121234567"));
    }

    /** A code that is accepted after the user has left the code dialog still moves on to the address. */
    @Test
    public void codeAcceptedAfterLeavingDialogMovesOn() {
        SignUpActivity s = register("09121234568", "secret1");
        DialogFragment verify = dialog(s, "verify");
        type(verify.getView().findViewById(R.id.edt_verify_code), server.lastCode("09121234568"));
        confirm(verify);
        // Dismissing the dialog right after confirming, with the fragment transaction forced
        // through, must not stop the navigation that follows the code's acceptance.
        verify.dismiss();
        s.getSupportFragmentManager().executePendingTransactions();
        assertEquals(AddressDetailActivity.class.getName(), nextStarted(s).getComponent().getClassName());
    }
}
