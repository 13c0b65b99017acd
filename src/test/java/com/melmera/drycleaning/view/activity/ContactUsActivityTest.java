/*
 * Sends contact messages through ContactUsActivity and checks them on the server and in
 * SupportListActivity. send fills the type spinner, subject and message, then taps send. When a
 * subject is given, it also confirms the dialog and waits for the form to close. Server data is
 * read with GetAllSupportMessage, page 0.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ContactUsActivityTest extends StandInTest {

    private static void send(int type, String subject, String message) {
        ContactUsActivity form = open(ContactUsActivity.class);
        form.binding.actionSpinner.setSelection(type);
        form.binding.contactSubject.setText(subject);
        form.binding.contactMessage.setText(message);
        form.binding.txtContactSend.performClick();
        // An empty subject is refused with a toast before any confirmation dialog opens, so there
        // is no button to click.
        if (subject.isEmpty())
            return;
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pumpUntil(form::isFinishing);
    }

    /** Messages sent to support are stored and listed; an empty subject sends nothing. */
    @Test
    public void sendsSupportMessagesAndListsThem() throws Exception {
        String user = newUser("09123333333", "رضا", "");
        send(0, "", "متن");
        assertEquals("عنوان نمی تواند خالی باشد", lastToast());
        // No alert dialog exists at all, showing the refusal came before the confirmation step.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        send(1, "دیر رسید", "لباس ها دیر رسید");
        assertTrue(lastToast().startsWith("اطلاعات با موفقیت ثبت شد"));
        send(2, "ساعت کاری", "شنبه ها هم باز باشید");
        // Two messages were sent, so two are listed. Index 1 holds the earlier one, sent with
        // spinner position 1, so the server lists newest first.
        JSONArray held = post("GetAllSupportMessage", "UserID", user, "Page", "0").getJSONArray("Data");
        assertEquals(2, held.length());
        assertEquals("انتقاد", held.getJSONObject(1).getString("Type"));
        assertEquals("لباس ها دیر رسید", held.getJSONObject(1).getString("Description"));

        RecyclerView rows = open(SupportListActivity.class).binding.lstSupport;
        pumpUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        // Row 0 is the later message, sent with spinner position 2, so the support list also shows
        // the newest first.
        assertEquals("ساعت کاری", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.txt_support_title));
        assertEquals("پیشنهاد", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.txt_support_type));
        assertEquals("دیر رسید", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.txt_support_title));
    }
}
