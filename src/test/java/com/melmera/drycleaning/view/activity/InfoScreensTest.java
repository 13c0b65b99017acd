/*
 * Opens the rules, about and help screens together and checks their texts. The texts stay hidden
 * at first, then appear with their loaders gone after a second of main-looper time.
 */
package com.melmera.drycleaning.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.melmera.drycleaning.StandInTest;

import java.time.Duration;

import org.junit.Test;

/** Rules, about and help show the stand-in's texts a second after opening. */
public class InfoScreensTest extends StandInTest {

    @Test
    public void showsRulesAboutAndHelpTexts() {
        RolesActivity roles = open(RolesActivity.class);
        AboutActivity about = open(AboutActivity.class);
        HelpActivity help = open(HelpActivity.class);
        TextView[] texts = {roles.binding.txtRolesRolesUs, about.binding.txtAboutText, help.binding.txtHelpText};
        View[] loaders = {roles.binding.ldrRolesText, about.binding.ldrAboutText, help.binding.ldrHelpText};
        // idle runs only the tasks due now, so delayed ones stay pending and the texts must still
        // be hidden.
        shadowOf(getMainLooper()).idle();
        for (TextView t : texts) assertEquals(View.GONE, t.getVisibility());

        // Advancing the clock by a second releases the delayed loading; pumpUntil then waits for
        // all three texts to be shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        pumpUntil(() -> texts[0].isShown() && texts[1].isShown() && texts[2].isShown());
        assertTrue(texts[0].getText().toString().startsWith("۱. زمان دریافت"));
        assertTrue(texts[1].getText().toString().startsWith("خشکشویی ما"));
        assertTrue(texts[2].getText().toString().startsWith("برای ثبت سفارش"));
        // Each loader is hidden once its text shows.
        for (View l : loaders) assertEquals(View.GONE, l.getVisibility());
    }
}
