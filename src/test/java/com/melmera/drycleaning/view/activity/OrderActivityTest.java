/*
 * Places orders through OrderActivity against the server. The first test picks pickup and delivery
 * dates, times and addresses from list dialogs and adds both addresses from the order screen. It
 * then compares what the order detail stores with what the screen shows. The second test fills the
 * order options dialog. The helpers work on the shared order field, so each test must set order
 * before calling them; choose returns the dialog list's size, and addFromOrder runs the
 * add-address screen for a result and delivers that result back.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;
import com.melmera.drycleaning.view.fragment.OrderOptionFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

public class OrderActivityTest extends StandInTest {
    /**
     * Set by each test before show, orders' siblings choose and addFromOrder, or show itself, use
     * it.
     */
    private OrderActivity order;

    /** Dates, times and addresses from the lists, addresses added from the order (one left unsaved), send. */
    @Test
    public void placesOrderWithChosenDatesTimesAndNewAddresses() throws Exception {
        String user = newUser("09121111111", "مشتری", "");
        order = open(OrderActivity.class);
        // Both time fields being nonempty means the defaults arrived; firstHour keeps the default
        // pickup time.
        pumpUntil(() -> !show(R.id.txt_order_timeDeliver).isEmpty() && !show(R.id.txt_order_timePickUp).isEmpty());
        String firstHour = show(R.id.txt_order_timePickUp);

        // Sending with no address is refused, and the server has no order yet.
        order.findViewById(R.id.txt_order_send).performClick();
        assertEquals("آدرس دریافت نمی تواند خالی باشد", lastToast());
        assertEquals(0, orders(user));

        choose(R.id.lay_order_timePickUp, 1);
        // Picking time index 1 changes the shown pickup time from the default.
        assertFalse(firstHour.equals(show(R.id.txt_order_timePickUp)));
        // Seven pickup dates are offered. Choosing index 1 shows a progress dialog, after which
        // the pickup time is back to firstHour, so a new date resets the time.
        assertEquals(7, choose(R.id.lay_order_DatePickUp, 1));
        Dialog progress = ShadowDialog.getLatestDialog();
        pumpUntil(() -> !progress.isShowing() && firstHour.equals(show(R.id.txt_order_timePickUp)));
        // Time index 1 is picked again after the reset.
        choose(R.id.lay_order_timePickUp, 1);
        // Delivery date index 2 also shows a progress dialog, and the wait for it ends before the
        // delivery time is picked.
        choose(R.id.lay_order_dateDeliver, 2);
        Dialog progress2 = ShadowDialog.getLatestDialog();
        pumpUntil(() -> !progress2.isShowing());
        choose(R.id.lay_order_timeDeliver, 1);

        ((Toolbar) order.findViewById(R.id.toolbar_pickUpAddress)).getMenu().performIdentifierAction(R.id.menu_add_address, 0);
        // A cancelled add-address result must leave no dialog showing.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Request code 998 is used for pickup, and the new address also fills the still-empty
        // delivery field.
        addFromOrder(R.id.toolbar_pickUpAddress, 998, "خانه", "تهران، خیابان آزادی");
        assertEquals("تهران، خیابان آزادی", show(R.id.txt_order_deliverAddress));
        // Request code 997 is used for delivery; adding it leaves the pickup address unchanged.
        addFromOrder(R.id.toolbar_deliverAddress, 997, "محل کار", "تهران، میدان ونک");
        assertEquals("تهران، خیابان آزادی", show(R.id.txt_order_pickUpAddress));
        // Pickup takes index 1, the second address added, and delivery takes index 0. This is why
        // Address1 holds the second address and Address2 the first.
        assertEquals(2, choose(R.id.lay_order_pickUpAddress, 1));
        choose(R.id.lay_order_deliverAddress, 0);

        order.findViewById(R.id.txt_order_send).performClick();
        // Sending starts RequestDetailActivity with the new order's requestID and finishes the
        // order screen.
        Intent detail = nextStarted(order);
        assertEquals(RequestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(order.isFinishing());
        JSONObject held = post("GetOrderDetails", "OrderID", detail.getStringExtra("requestID")).getJSONArray("Data").getJSONObject(0);
        // Concatenating both sides compares the six stored fields in one assertion, in order:
        // pickup date and hour, delivery date and hour, pickup address, delivery address.
        assertEquals(show(R.id.txt_order_DatePickUp) + show(R.id.txt_order_timePickUp) + show(R.id.txt_order_dateDeliver)
                        + show(R.id.txt_order_timeDeliver) + "تهران، میدان ونک" + "تهران، خیابان آزادی",
                held.getString("Date1") + held.getString("Hour1") + held.getString("Date2") + held.getString("Hour2")
                        + held.getString("Address1") + held.getString("Address2"));
    }

    /** The order options dialog sends the order with its mobile, discount code and detail. */
    @Test
    public void optionsDialogSendsOrderWithDiscountCode() throws Exception {
        String user = newUser("09122222222", "مشتری", "");
        addAddress(user, "خانه", "تهران، خیابان آزادی");
        order = open(OrderActivity.class);
        // Here the home address must also be loaded before the options dialog opens.
        pumpUntil(() -> !show(R.id.txt_order_timeDeliver).isEmpty() && !show(R.id.txt_order_timePickUp).isEmpty()
                && !show(R.id.txt_order_pickUpAddress).isEmpty());
        ((Toolbar) order.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_verify, 0);
        pumpUntil(() -> order.getSupportFragmentManager().findFragmentByTag("orderOption") != null);
        OrderOptionFragment options = (OrderOptionFragment) order.getSupportFragmentManager().findFragmentByTag("orderOption");
        EditText mobile = options.getView().findViewById(R.id.edt_orderOption_mobile);
        // The options dialog starts with the user's mobile filled in.
        assertEquals("09122222222", mobile.getText().toString());

        mobile.setText("");
        Toolbar bar = options.getView().findViewById(R.id.my_toolbar);
        bar.getMenu().performIdentifierAction(R.id.menu_verify, 0);
        assertEquals("شماره تماس نباید خالی باشد", lastToast());
        // An empty mobile is refused with a toast, and the dialog stays added.
        assertTrue(options.isAdded());

        mobile.setText("09123333333");
        ((EditText) options.getView().findViewById(R.id.edt_orderOption_discount)).setText("WELCOME");
        ((EditText) options.getView().findViewById(R.id.edt_orderOption_detail)).setText("با دقت اتو شود");
        bar.getMenu().performIdentifierAction(R.id.menu_verify, 0);
        Intent detail = nextStarted(order);
        // A valid send removes the dialog and stores exactly one order.
        assertFalse(options.isAdded());
        assertEquals(1, orders(user));
        // The discount code is stored as CodeTakhfif.
        assertEquals("WELCOME", post("GetOrderDetails", "OrderID", detail.getStringExtra("requestID"))
                .getJSONArray("Data").getJSONObject(0).getString("CodeTakhfif"));
    }

    /**
     * Reads a view's text by ID from the whole window, so a view anywhere in the order layout is
     * found.
     */
    private String show(int id) {
        return text(order.getWindow().getDecorView(), id);
    }

    private int orders(String user) throws Exception {
        // Counts the user's orders on page 0 of GetAllOrder.
        return post("GetAllOrder", "UserID", user, "Page", "0").getJSONArray("Data").length();
    }

    /** Opens the row's list dialog, picks the item and returns how many the list offered. */
    private int choose(int row, int item) {
        order.findViewById(row).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // The count is read before the item click, while this list dialog is the one at hand.
        int count = list.getListView().getAdapter().getCount();
        list.getListView().performItemClick(null, item, item);
        return count;
    }

    private void addFromOrder(int toolbar, int requestCode, String name, String text) {
        ((Toolbar) order.findViewById(toolbar)).getMenu().performIdentifierAction(R.id.menu_add_address, 0);
        // Takes the intent launched for a result, so its request code can be checked and the same
        // intent used when replying.
        IntentForResult asked = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        AddressDetailActivity detail = open(AddressDetailActivity.class, asked.intent);
        ((EditText) detail.findViewById(R.id.edt_addressDetail_name)).setText(name);
        ((EditText) detail.findViewById(R.id.edt_addressDetail_text)).setText(text);
        detail.findViewById(R.id.btn_addressDetail_save).performClick();
        pumpUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not pass results between activities by itself, so the detail's result
        // intent is handed to the order screen directly.
        shadowOf(order).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // Waits until the matching field shows the new text: the pickup toolbar maps to the pickup
        // address view, and any other toolbar to the delivery one.
        pumpUntil(() -> text.equals(show(toolbar == R.id.toolbar_pickUpAddress ? R.id.txt_order_pickUpAddress : R.id.txt_order_deliverAddress)));
    }
}
