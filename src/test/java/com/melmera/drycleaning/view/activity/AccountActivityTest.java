/*
 * Drives AccountActivity's profile form end to end. The fields are prefilled from the user created
 * for the test, an empty name is rejected on the form, and a valid save lands both in shared
 * preferences and on the server. The server side is checked by logging in again with LoginNew1 and
 * ValidateNew1, whose answer carries the stored name and email.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.melmera.drycleaning.StandInTest;
import com.melmera.drycleaning.util.Globals.Constants.PreferencesTypes;
import com.melmera.drycleaning.util.Utilities;

import org.json.JSONObject;
import org.junit.Test;

public class AccountActivityTest extends StandInTest {

    /** The form shows the stored profile; an empty name is refused, a save reaches the stand-in and preferences. */
    @Test
    public void editsNameAndEmail() throws Exception {
        String mobile = "09124444444";
        newUser(mobile, "سارا", "sara@example.com");
        AccountActivity account = open(AccountActivity.class);
        assertEquals("سارا", account.binding.edtAccountName.getText().toString());
        assertEquals("sara@example.com", account.binding.edtAccountEmail.getText().toString());

        account.binding.edtAccountName.setText("");
        account.binding.btnAccountSave.performClick();
        assertNotNull(account.binding.edtAccountName.getError());
        // The empty name only sets a field error; no toast appears.
        assertNull(lastToast());

        account.binding.edtAccountName.setText("سارا احمدی");
        account.binding.edtAccountEmail.setText("sara.ahmadi@example.com");
        account.binding.btnAccountSave.performClick();
        // The save is answered asynchronously, and its toast marks that the answer arrived, so
        // preferences are read only after it.
        pumpUntil(() -> lastToast() != null);
        assertEquals("سارا احمدی", Utilities.readFromPreferences(account, PreferencesTypes.NAME));
        assertEquals("sara.ahmadi@example.com", Utilities.readFromPreferences(account, PreferencesTypes.EMAIL));
        // LoginNew1 comes first so that a code exists for lastCode to hand to ValidateNew1.
        post("LoginNew1", "Mobile", mobile);
        JSONObject me = post("ValidateNew1", "Mobile", mobile, "Code", server.lastCode(mobile));
        // ValidateNew1 returns the stored name in its Message field.
        assertEquals("سارا احمدی", me.getString("Message"));
        assertEquals("sara.ahmadi@example.com", me.getString("Email"));
    }
}
