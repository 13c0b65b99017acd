/*
 * Opens the FAQ list and checks the first two titles. It then taps the first title twice, letting
 * the animation run out each time, and checks that the answer container expands and then
 * collapses.
 */
package com.melmera.drycleaning.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;

import java.time.Duration;

import org.junit.Test;

/** The FAQ lists the stand-in's entries; a title tap expands its answer, a second collapses it. */
public class FAQActivityTest extends StandInTest {

    @Test
    public void listsEntriesAndTogglesAnswers() {
        FAQActivity faq = open(FAQActivity.class);
        RecyclerView list = faq.binding.lstFaq;
        // Waits until three rows are laid out as children, since they are then read by child
        // index.
        pumpUntil(() -> list.getChildCount() == 3);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("سفارش چه زمانی دریافت می شود؟", text(first, R.id.txt_faq_title));
        assertEquals("هزینه ها چگونه محاسبه می شود؟", text(second, R.id.txt_faq_title));
        View answer = first.findViewById(R.id.lay_faq_container);
        // Answers start collapsed.
        assertEquals(View.GONE, answer.getVisibility());

        first.findViewById(R.id.lay_faq_title).performClick();
        // Idling 400 ms of main-looper time lets the expand animation run out, so visibility and
        // alpha are checked at their end values.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(1f, answer.getAlpha(), 0f);
        assertEquals("در تاریخ و بازه ساعتی که هنگام ثبت سفارش انتخاب کرده اید.", text(first, R.id.txt_faq_text));
        // Expanding one entry leaves the other entries collapsed.
        assertEquals(View.GONE, second.findViewById(R.id.lay_faq_container).getVisibility());

        first.findViewById(R.id.lay_faq_title).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, answer.getVisibility());
    }
}
