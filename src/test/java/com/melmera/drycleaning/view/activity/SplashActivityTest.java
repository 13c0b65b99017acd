/*
 * Checks where the launcher sends each kind of stored state. With nothing stored it opens
 * MiddleActivity and finishes; with a signed-in user it opens the Dashboard. With only a stored
 * username and password it signs in again, and the server's answer decides between LoginActivity,
 * the code dialog and the Dashboard.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.melmera.drycleaning.StandInTest;
import com.melmera.drycleaning.util.Globals.Constants.PreferencesTypes;
import com.melmera.drycleaning.util.Utilities;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes by what is stored. */
public class SplashActivityTest extends StandInTest {

    @Test
    public void routesNewUserToMobileSignInAndKnownUserToDashboard() {
        SplashActivity splash = open(SplashActivity.class);
        // Prints the app-name text and the target class to standard output for the run log. No
        // assertion depends on these lines.
        System.out.println("Splash shows: " + text(splash.getWindow().getDecorView(), com.melmera.drycleaning.R.id.txt_splash_appName));
        Intent next = nextStarted(splash);
        System.out.println("Splash opens: " + next.getComponent().getShortClassName());
        assertEquals(MiddleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // signedInAs stores a user id and mobile, and with those stored the launcher goes straight
        // to the Dashboard.
        signedInAs("7", "09120000000");
        splash = open(SplashActivity.class);
        assertEquals(DashboardActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    /** Stored USERNAME/PASSWORD sign in again: refused -> LoginActivity, not activated -> code, activated -> Dashboard. */
    @Test
    public void storedPasswordSignsInAgain() {
        Context c = RuntimeEnvironment.getApplication();
        Utilities.addToPreferences(c, PreferencesTypes.USERNAME, "09123330000");
        Utilities.addToPreferences(c, PreferencesTypes.PASSWORD, "secret1");
        Intent next = nextStarted(open(SplashActivity.class));
        // The number has no account yet, so signing in again with the stored pair is refused and
        // the user is sent to the password login.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        SignUpActivityTest.register("09123330000", "secret1");
        // After registering without confirming, signing in again finds the account not activated.
        // The launcher itself then shows the "verify" dialog, and the shared helper completes it.
        next = SignUpActivityTest.enterCode(open(SplashActivity.class), "09123330000");
        assertEquals(AddressDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isPrimaryAddress", false));

        // Clearing REGISTER_ID leaves only the username and password, so reaching the Dashboard
        // proves the sign-in ran again. The value read back as "1" shows that the sign-in stored
        // it anew.
        Utilities.addToPreferences(c, PreferencesTypes.REGISTER_ID, "");
        assertEquals(DashboardActivity.class.getName(), nextStarted(open(SplashActivity.class)).getComponent().getClassName());
        assertEquals("1", Utilities.readFromPreferences(c, PreferencesTypes.REGISTER_ID));
    }
}
