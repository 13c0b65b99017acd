/*
 * Checks paged message loading in MessageActivity. With 13 messages on the server, the first page
 * shows 10, newest first, and scrolling to the bottom loads the remaining 3. An adapter observer
 * records any insert notification whose range ends past the adapter's item count, and the test
 * requires that none occur.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MessageActivityTest extends StandInTest {

    /** The first page of messages, newest first, then the rest after scrolling down. */
    @Test
    public void showsFirstPageThenRestOnScroll() throws Exception {
        String user = newUser("09122222222", "مریم", "");
        for (int i = 1; i <= 13; i++)
            server.postMessage(user, "پیام " + i);
        MessageActivity activity = open(MessageActivity.class);
        RecyclerView rows = activity.binding.lstMessage;
        // Entries are written as start+count. For example, 10+5 with only 13 items gives 15 > 13,
        // which would fail the final assertion.
        List<String> outside = new ArrayList<>();
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                if (start + count > rows.getAdapter().getItemCount()) outside.add(start + "+" + count);
            }
        });
        pumpUntil(() -> rows.getAdapter().getItemCount() == 10);
        pumpUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("پیام 13", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.txt_message_description));

        // Scrolling far past the end loads the next page: 10 + 3 = 13 items.
        rows.scrollBy(0, 100_000);
        pumpUntil(() -> rows.getAdapter().getItemCount() == 13);
        // A second scroll brings the last position, 12, into view so its holder gets bound.
        rows.scrollBy(0, 100_000);
        pumpUntil(() -> rows.findViewHolderForAdapterPosition(12) != null);
        // Since the list is newest first, position 12 holds the first posted message.
        assertEquals("پیام 1", text(rows.findViewHolderForAdapterPosition(12).itemView, R.id.txt_message_description));
        assertEquals("inserts announced past the list's end", "[]", outside.toString());
    }
}
