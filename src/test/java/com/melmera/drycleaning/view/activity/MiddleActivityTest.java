/*
 * Walks mobile sign-in through MiddleActivity and NewValidateActivity, first for an unknown mobile
 * and then for a registered one. enterMobile types the mobile, ticks the rules checkbox and
 * submits. It checks that the intent carries the mobile in ASCII digits and the expected
 * mobileExists flag, then opens the validation screen. The second pass clears preferences and
 * types Persian digits, so its values must come back through the sign-in.
 */
package com.melmera.drycleaning.view.activity;

import static com.melmera.drycleaning.view.activity.SignUpActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;
import com.melmera.drycleaning.util.Globals.Constants.PreferencesTypes;
import com.melmera.drycleaning.util.Utilities;

import org.junit.Test;

/** Mobile sign-in with the texted code, for a new and then a known mobile (typed with Persian digits). */
public class MiddleActivityTest extends StandInTest {
    private static final String MOBILE = "09127654321";

    private static NewValidateActivity enterMobile(String typed, boolean exists) {
        MiddleActivity m = open(MiddleActivity.class);
        type(m.findViewById(R.id.input_number), typed);
        m.findViewById(R.id.signUp_rolesChk).performClick();
        m.findViewById(R.id.btn_middle).performClick();
        Intent next = nextStarted(m);
        assertEquals(NewValidateActivity.class.getName(), next.getComponent().getClassName());
        // The extra is compared with the ASCII mobile even when Persian digits were typed, so the
        // digits are converted before the mobile is passed on.
        assertEquals(MOBILE, next.getStringExtra("mobile"));
        // The default is the opposite of exists, so a missing extra fails the assertion.
        assertEquals(exists, next.getBooleanExtra("mobileExists", !exists));
        return open(NewValidateActivity.class, next);
    }

    @Test
    public void newMobileSignsUpThenSignsInWithCode() {
        NewValidateActivity v = enterMobile(MOBILE, false);
        // For an unknown mobile, the action button shows the sign-up text rather than the login
        // text checked later.
        assertEquals("ثبت نام", text(v.findViewById(android.R.id.content), R.id.btn_login));
        // No button is clicked; typing into the code field alone leads to the wrong-code toast
        // below.
        type(v.findViewById(R.id.input_verify), "0000");
        pumpUntil(() -> "کد وارد شده اشتباه است".equals(lastToast()));
        assertNull(shadowOf(v).getNextStartedActivity());

        type(v.findViewById(R.id.input_verify), server.lastCode(MOBILE));
        Intent next = nextStarted(v);
        assertEquals(NewSignUpActivity.class.getName(), next.getComponent().getClassName());
        NewSignUpActivity s = open(NewSignUpActivity.class, next);
        // The sign-up screen shows the verified mobile in a disabled field.
        assertEquals(MOBILE, text(s.findViewById(android.R.id.content), R.id.input_number));
        assertFalse(s.findViewById(R.id.input_number).isEnabled());
        type(s.findViewById(R.id.input_name), "علی");
        type(s.findViewById(R.id.input_email), "ali@x.ir");
        s.findViewById(R.id.signUp_btn).performClick();
        assertEquals(DashboardActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        Context c = s;
        // The server gives this first user ID 1 and MOAREFI_CODE DC1.
        assertEquals("1", Utilities.readFromPreferences(c, PreferencesTypes.REGISTER_ID));
        assertEquals("علی", Utilities.readFromPreferences(c, PreferencesTypes.NAME));
        assertEquals("ali@x.ir", Utilities.readFromPreferences(c, PreferencesTypes.EMAIL));
        assertEquals("DC1", Utilities.readFromPreferences(c, PreferencesTypes.MOAREFI_CODE));

        // Clearing the drycleaning preferences file starts the second pass with no stored values.
        c.getSharedPreferences("drycleaning", Context.MODE_PRIVATE).edit().clear().commit();
        // numbersToPersian turns the ASCII mobile into Persian digits, which exercises the
        // conversion back.
        v = enterMobile(Utilities.numbersToPersian(MOBILE), true);
        assertEquals("ورود", text(v.findViewById(android.R.id.content), R.id.btn_login));
        type(v.findViewById(R.id.input_verify), server.lastCode(MOBILE));
        // A known mobile goes straight to the dashboard after the code.
        assertEquals(DashboardActivity.class.getName(), nextStarted(v).getComponent().getClassName());
        assertEquals("1", Utilities.readFromPreferences(c, PreferencesTypes.REGISTER_ID));
        assertEquals("علی", Utilities.readFromPreferences(c, PreferencesTypes.NAME));
        assertEquals(MOBILE, Utilities.readFromPreferences(c, PreferencesTypes.MOBILE));
        assertEquals(MOBILE, Utilities.readFromPreferences(c, PreferencesTypes.USERNAME));
    }
}
