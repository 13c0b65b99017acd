/*
 * Shows the referral screen with two apps registered as able to receive plain-text ACTION_SEND,
 * and checks that the code stored in preferences is displayed. It then checks that the apps are
 * listed by label and that tapping one sends the referral text straight to that app's activity.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;
import com.melmera.drycleaning.util.Globals.Constants.PreferencesTypes;
import com.melmera.drycleaning.util.Utilities;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

public class ShareActivityTest extends StandInTest {

    private static ResolveInfo target(String pkg, String label) {
        // Builds the minimum ResolveInfo the screen needs: a label, plus an activity named
        // "<package>.Send" whose package is set both on the activity and on its application info.
        ResolveInfo r = new ResolveInfo();
        r.nonLocalizedLabel = label;
        r.activityInfo = new ActivityInfo();
        r.activityInfo.packageName = pkg;
        r.activityInfo.name = pkg + ".Send";
        r.activityInfo.applicationInfo = new ApplicationInfo();
        r.activityInfo.applicationInfo.packageName = pkg;
        return r;
    }

    /** Shows the referral code and the apps that take text, by name; a row sends the referral text to its app. */
    @Test
    public void showsCodeAndShareTargets() throws Exception {
        newUser("09125555555", "نیما", "");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Both targets are registered for the same text/plain ACTION_SEND intent, which is the
        // query the screen is expected to make.
        pm.addResolveInfoForIntent(send, target("com.whatsapp", "WhatsApp"));
        pm.addResolveInfoForIntent(send, target("org.telegram", "Telegram"));
        ShareActivity share = open(ShareActivity.class);
        String code = Utilities.readFromPreferences(share, PreferencesTypes.MOAREFI_CODE);
        assertEquals(code, text(share.getWindow().getDecorView(), R.id.txt_share_codeText));

        ListView rows = share.binding.lstShareResolves;
        pumpUntil(() -> rows.getChildCount() == 2);
        // WhatsApp was registered first but is listed second, so the rows are ordered by label,
        // not by registration.
        assertEquals("Telegram", text(rows.getChildAt(0), R.id.label));
        assertEquals("WhatsApp", text(rows.getChildAt(1), R.id.label));
        rows.getChildAt(0).performClick();
        Intent sent = nextStarted(share);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The chosen row sets an explicit component, so the intent goes to that app's activity
        // instead of through a chooser.
        assertEquals("org.telegram.Send", sent.getComponent().getClassName());
        String body = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith(Utilities.readFromPreferences(share, PreferencesTypes.FRIEND_LINK)));
        // The message starts with the stored friend link and ends with the referrer's name from
        // newUser and the stored referral code, each after its own Persian label.
        assertTrue(body.endsWith("نام معرف: نیما\nکد معرف: " + code));
    }
}
