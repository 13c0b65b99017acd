/*
 * Registers a push token through UserAPI for a freshly created user, then checks two things: the
 * callback's ok flag and the token the server now holds for that user.
 */
package com.melmera.drycleaning.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melmera.drycleaning.StandInTest;
import com.melmera.drycleaning.view.activity.DashboardActivity;

import org.junit.Test;

public class UserAPITest extends StandInTest {

    /** registerFcmToken sends the user's push token; the stand-in keeps it and the call reports success. */
    @Test
    public void registersFcmToken() throws Exception {
        String user = newUser("09126666666", "امید", "");
        DashboardActivity activity = open(DashboardActivity.class);
        // done[0] marks that the callback ran and done[1] keeps its ok flag. An array is used
        // because the lambda can only capture effectively final locals, and the flags must be read
        // after the call returns.
        boolean[] done = new boolean[2];
        new UserAPI(activity, activity).registerFcmToken(user, "fcm-token-1", (data, ok) -> {
            done[0] = true;
            done[1] = ok;
        });
        pumpUntil(() -> done[0]);
        assertTrue(done[1]);
        assertEquals("fcm-token-1", server.fcmToken(user));
    }
}
