/*
 * Checks the order history screen: first with no orders, where only the empty message shows, then
 * with twelve orders, where paging loads ten at first and the last two after scrolling. The
 * expected tracking codes are read back from the server's GetAllOrder pages, so the test does not
 * depend on how codes are generated.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;

public class RequestActivityTest extends StandInTest {

    /** No orders shows the empty message; 12 orders show 10, scrolling to the end loads the rest. */
    @Test
    public void showsFirstPageThenLoadsRestOnScroll() throws Exception {
        String user = newUser("09125555555", "مشتری", "");
        RequestActivity requests = open(RequestActivity.class);
        // A brand-new user has no orders, so the screen must end up showing the empty-list text.
        pumpUntil(() -> requests.findViewById(R.id.txt_request_emptyList).getVisibility() == View.VISIBLE);

        List<String> ids = placeOrders(user, 12, "");
        RequestActivity history = open(RequestActivity.class);
        RecyclerView list = history.findViewById(R.id.lst_request);
        // Waiting for both conditions means the first page of 10 has reached the adapter and at
        // least one row is laid out, so getChildAt(0) is not null.
        pumpUntil(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        JSONArray held = post("GetAllOrder", "UserID", user, "Page", "0").getJSONArray("Data");
        assertEquals("کد پیگیری: " + held.getJSONObject(0).getString("RahgiryCode"), text(list.getChildAt(0), R.id.txt_requestItem_trackCode));

        // Scrolling far past the end reaches the last row, which makes the list ask for page 1 and
        // grow from 10 to 12 items.
        list.scrollBy(0, 100_000);
        pumpUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100_000);
        View last = list.findViewHolderForAdapterPosition(11).itemView;
        // Page 1 holds items 10 and 11 of the list, so its entry at index 1 belongs to adapter
        // position 11.
        held = post("GetAllOrder", "UserID", user, "Page", "1").getJSONArray("Data");
        assertEquals("کد پیگیری: " + held.getJSONObject(1).getString("RahgiryCode"), text(last, R.id.txt_requestItem_trackCode));
        last.performClick();
        // The last row opens the detail of the first order placed, so the list shows the newest
        // orders first.
        assertEquals(ids.get(0), nextStarted(history).getStringExtra("requestID"));
    }
}
