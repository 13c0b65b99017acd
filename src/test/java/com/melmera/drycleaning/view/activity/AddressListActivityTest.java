/*
 * Exercises AddressListActivity against the server: listing, adding through the floating button,
 * editing and deleting through each row's menu, and a delete the server refuses. Server state is
 * read back with held, which posts GetUserAddress, so assertions compare the screen, the result
 * intent and the stored data. The helpers choose and row wrap the row tap, the menu pick and the
 * confirmation, and wait for view holders to be bound before touching them.
 */
package com.melmera.drycleaning.view.activity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;
import com.melmera.drycleaning.adapter.AddressListAdapter;
import com.melmera.drycleaning.model.Address;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class AddressListActivityTest extends StandInTest {

    /**
     * Returns the user's stored addresses in server order. Callers index into it, so the order in
     * which addresses are added matters.
     */
    private static JSONArray held(String userId) throws Exception {
        return post("GetUserAddress", "ID", userId).getJSONArray("Data");
    }

    /** Taps row i, picks item (0 edit, 1 delete) of its menu and, for delete, confirms. */
    private static void choose(RecyclerView rows, int i, int item) {
        row(rows, i).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // Delete asks for confirmation in a second dialog, while edit goes straight to the detail
        // screen, so only item 1 clicks the positive button.
        if (item == 1)
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View row(RecyclerView rows, int i) {
        // findViewHolderForAdapterPosition returns null until that position has been laid out, so
        // the wait must come before the dereference below.
        pumpUntil(() -> rows.findViewHolderForAdapterPosition(i) != null);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Lists the addresses, adds one, edits one and deletes one through the screens; the adapter inserts where asked. */
    @Test
    public void listsAddsEditsAndDeletesAddresses() throws Exception {
        String user = newUser("09121111111", "علی", "");
        addAddress(user, "خانه", "تهران، خیابان اول");
        String work = addAddress(user, "محل کار", "تهران، خیابان دوم");
        // Built through a controller rather than open, so the same activity can later be paused
        // and resumed.
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        RecyclerView rows = list.binding.lstAddressList;
        // Two rows means both addAddress entries arrived, with home at position 0 and work at
        // position 1.
        pumpUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("خانه", text(row(rows, 0), R.id.txt_address_title));
        assertEquals("تهران، خیابان دوم", text(row(rows, 1), R.id.txt_address_text));

        list.binding.fab.performClick();
        AddressDetailActivity detail = open(AddressDetailActivity.class, nextStarted(list));
        // Saving with an empty name must set a field error and keep the detail screen open.
        detail.binding.btnAddressDetailSave.performClick();
        assertNotNull(detail.binding.edtAddressDetailName.getError());
        assertFalse(detail.isFinishing());
        detail.binding.edtAddressDetailName.setText("ویلا");
        detail.binding.edtAddressDetailText.setText("شمال، جاده ساحلی");
        detail.binding.btnAddressDetailSave.performClick();
        pumpUntil(detail::isFinishing);
        assertEquals(RESULT_OK, shadowOf(detail).getResultCode());
        // The new address is third on the server (index 2, after home and work), and its ID comes
        // back in the addressID result extra.
        assertEquals(held(user).getJSONObject(2).getString("AddressID"), shadowOf(detail).getResultIntent().getStringExtra("addressID"));
        assertEquals("ویلا", held(user).getJSONObject(2).getString("AddressName"));
        // The list is expected to reload on resume, which raises the count to 3.
        controller.pause().resume();
        pumpUntil(() -> rows.getAdapter().getItemCount() == 3);

        // Row 1 is the work address. Item 0 of its menu is edit, which starts the detail screen
        // with addressId set to the work address's ID.
        choose(rows, 1, 0);
        Intent edit = nextStarted(list);
        assertEquals(work, edit.getStringExtra("addressId"));
        detail = open(AddressDetailActivity.class, edit);
        assertEquals("محل کار", detail.binding.edtAddressDetailName.getText().toString());
        detail.binding.edtAddressDetailText.setText("تهران، خیابان سوم");
        detail.binding.btnAddressDetailSave.performClick();
        pumpUntil(detail::isFinishing);
        // The edit changes index 1 in place; the length staying at 3 shows it updated the address
        // rather than adding one.
        assertEquals("تهران، خیابان سوم", held(user).getJSONObject(1).getString("Address"));
        assertEquals(3, held(user).length());

        // Deleting row 0 removes home, so work moves to index 0 both on the server and in the
        // list.
        choose(rows, 0, 1);
        pumpUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(work, held(user).getJSONObject(0).getString("AddressID"));
        assertEquals("محل کار", text(row(rows, 0), R.id.txt_address_title));

        ((AddressListAdapter) rows.getAdapter()).addAddress(new Address("0", "باغ", "لواسان", "", "", false), 0);
        // addAddress with position 0 must put the new row above the existing one, pushing work
        // down to row 1.
        assertEquals("باغ", text(row(rows, 0), R.id.txt_address_title));
        assertEquals("محل کار", text(row(rows, 1), R.id.txt_address_title));
    }

    /** A delete the stand-in refuses shows the error and keeps the list. */
    @Test
    public void refusedDeleteShowsErrorAndKeepsList() throws Exception {
        String user = newUser("09121111112", "علی", "");
        // gone keeps the ID of the address that is deleted directly on the server below.
        String gone = addAddress(user, "خانه", "تهران");
        addAddress(user, "محل کار", "کرج");
        AddressListActivity list = open(AddressListActivity.class);
        RecyclerView rows = list.binding.lstAddressList;
        pumpUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The address is removed on the server while the list still shows it, so the screen's own
        // delete of row 0 is refused.
        post("DeleteUserAddress", "ID", user, "AddressID", gone);

        choose(rows, 0, 1);
        pumpUntil(() -> "خطا در حذف آدرس".equals(lastToast()));
        // After the refusal, the adapter still holds both rows.
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
