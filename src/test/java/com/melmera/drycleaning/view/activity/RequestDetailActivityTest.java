/*
 * Runs one order through its detail screen: status and address, the invoice dialog before and
 * after the activity is recreated, payment, then delete, which is refused for the invoiced order
 * and succeeds for the other one. Each helper waits on or drives the UI through the fragment
 * manager, the toolbar menu or the latest alert dialog, and the server's GetOrderDetails confirms
 * which order is left.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;

import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class RequestDetailActivityTest extends StandInTest {

    /** Order detail, invoice lines and totals (also after recreation), payment link and refresh, delete. */
    @Test
    public void showsInvoicePaysAndDeletes() throws Exception {
        String user = newUser("09126666666", "مشتری", "");
        // Both orders are placed with the same code, but only the first gets invoice lines. That
        // lets the test check the discounted totals on one order and the disabled invoice button
        // on the other.
        List<String> ids = placeOrders(user, 2, "OFF10");
        server.addInvoiceLine(ids.get(0), "کت", "خشکشویی", 50000, 2);
        server.addInvoiceLine(ids.get(0), "پیراهن", "اتو", 20000, 3);
        ActivityController<RequestDetailActivity> shown = detail(ids.get(0));
        RequestDetailActivity detail = shown.get();
        // The invoice button becomes enabled once the detail has loaded for an order with an
        // invoice, so this wait also means the status and address below are filled in.
        pumpUntil(() -> detail.findViewById(R.id.txt_requestDetail_requestFactor).isEnabled());
        assertEquals("وضعیت: در انتظار پرداخت", show(detail, R.id.txt_requestDetail_status));
        assertEquals("تهران، خیابان آزادی", show(detail, R.id.txt_requestDetail_addressPickUp));

        detail.findViewById(R.id.txt_requestDetail_requestFactor).performClick();
        assertInvoice(detail);
        // recreate() rebuilds the activity as after a configuration change, and the invoice dialog
        // must come back with the same lines and totals.
        RequestDetailActivity again = shown.recreate().get();
        assertInvoice(again);

        again.findViewById(R.id.txt_requestDetail_requestPayment).performClick();
        Intent pay = nextStarted(again);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertTrue(pay.getDataString().endsWith("/pay/" + ids.get(0)));
        // Fetching the payment URL marks the order as paid on the server. The pause and resume
        // afterwards make the screen reload, and the new status then shows.
        new URL(pay.getDataString()).openStream().readAllBytes();
        shown.pause().resume();
        pumpUntil(() -> "وضعیت: پرداخت شده".equals(show(again, R.id.txt_requestDetail_status)));
        assertFalse(again.findViewById(R.id.txt_requestDetail_requestPayment).isEnabled());
        delete(again);
        // The first order has an invoice, so its deletion is refused with a toast and the activity
        // stays open.
        pumpUntil(() -> "سفارشی که فاکتور دارد قابل حذف نیست".equals(lastToast()));
        assertFalse(again.isFinishing());

        RequestDetailActivity other = detail(ids.get(1)).get();
        pumpUntil(() -> !show(other, R.id.txt_requestDetail_trackCode).isEmpty());
        assertFalse(other.findViewById(R.id.txt_requestDetail_requestFactor).isEnabled());
        delete(other);
        pumpUntil(other::isFinishing);
        assertEquals("سفارش حذف شد", lastToast());
        // After deletion the server answers the deleted order with Error true, while the invoiced
        // order is still found.
        assertTrue(post("GetOrderDetails", "OrderID", ids.get(1)).getBoolean("Error"));
        assertFalse(post("GetOrderDetails", "OrderID", ids.get(0)).getBoolean("Error"));
    }

    private static String show(RequestDetailActivity detail, int id) {
        // Reads from the decor view, so the lookup covers the whole window rather than one view.
        return text(detail.getWindow().getDecorView(), id);
    }

    private static ActivityController<RequestDetailActivity> detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestDetailActivity.class).putExtra("requestID", id);
        // setup() drives the activity through create, start, resume and visible, and the
        // controller is returned so the test can later recreate, pause and resume it.
        return Robolectric.buildActivity(RequestDetailActivity.class, intent).setup();
    }

    private static void assertInvoice(RequestDetailActivity detail) {
        DialogFragment[] invoice = new DialogFragment[1];
        // The dialog is looked up under its tag on each check. The one-element array lets the
        // lambda store the found fragment, and its view must exist before its list can be read.
        pumpUntil(() -> (invoice[0] = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("requestFactorFragment")) != null
                && invoice[0].getView() != null);
        RecyclerView lines = invoice[0].getView().findViewById(R.id.lst_requestDetail_factor);
        // Three children are the two invoice lines plus the footer row with the totals.
        pumpUntil(() -> lines.getChildCount() == 3);
        assertEquals("کت", text(lines.getChildAt(0), R.id.txt_factorItem_name));
        // The second line is 20000 × 3 = 60000.
        assertEquals("60000", text(lines.getChildAt(1), R.id.txt_factorItem_totalPrice));
        View footer = lines.getChildAt(2);
        // The subtotal is 50000 × 2 + 20000 × 3 = 160000. The discount is 16000, a tenth of that,
        // and the total is 160000 − 16000 = 144000.
        assertEquals("160000 16000 144000", text(footer, R.id.txt_footerItem_factorPrice) + " "
                + text(footer, R.id.txt_footerItem_takhfifPrice) + " " + text(footer, R.id.txt_footerItem_totalPrice));
    }

    private static void delete(RequestDetailActivity detail) {
        ((Toolbar) detail.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.menu_delete, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
