/*
 * Opens the product screen, checks that each of the three tabs shows its title and the first two
 * product names in its list, and then shares the first product of the second tab. Sharing is tried
 * twice: once with the loaded picture as it is, and once with that picture wrapped in an
 * AnimationDrawable.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;

import org.junit.Test;

/** Each price list tab lists its products from the stand-in; a row's share button shares its picture, animated too. */
public class ProductActivityTest extends StandInTest {

    @Test
    public void tabsListProductsAndShareOne() throws Exception {
        ProductActivity products = open(ProductActivity.class);
        TabLayout tabs = products.findViewById(R.id.tabs);
        String[][] expected = {{"منسوجات خانگی", "پتو دو نفره", "پرده"}, {"لباس زنانه", "مانتو", "لباس مجلسی"},
                {"لباس مردانه", "کت و شلوار", "پیراهن"}};
        // Keeps each tab's RecyclerView so the share step below can reach a row of the second tab
        // after the loop has moved on to other tabs.
        RecyclerView[] lists = new RecyclerView[3];
        for (int i = 2; i >= 0; i--) {
            tabs.getTabAt(i).select();
            // "android:switcher:<pager id>:<position>" is the tag that FragmentPagerAdapter gives
            // each page fragment, so this finds the fragment behind tab i.
            String tag = "android:switcher:" + R.id.container + ":" + i;
            pumpUntil(() -> products.getSupportFragmentManager().findFragmentByTag(tag) != null);
            RecyclerView list = lists[i] = products.getSupportFragmentManager().findFragmentByTag(tag).getView()
                    .findViewById(R.id.rcl_product);
            // The assertions read two rows by index, so the loop waits for the adapter to lay out
            // three children before reading them.
            pumpUntil(() -> list.getChildCount() == 3);
            assertEquals(expected[i][0], tabs.getTabAt(i).getText().toString());
            assertEquals(expected[i][1], text(list.getChildAt(0), R.id.txt_productItem_title));
            assertEquals(expected[i][2], text(list.getChildAt(1), R.id.txt_productItem_title));
        }

        View row = lists[1].getChildAt(0);
        ImageView image = row.findViewById(R.id.img_productItem_image);
        // The share handler works on the picture shown in the row, so the test waits for the image
        // to load before clicking.
        pumpUntil(() -> image.getDrawable() != null);
        row.findViewById(R.id.img_productItem_share).performClick();
        Intent chooser = shadowOf(products).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the shop name, then the title, then the description, each on its own
        // line, followed by the formatted price and a final newline.
        assertEquals("فروشگاه نمونه\nعنوان: مانتو\nتوضیحات: خشکشویی و اتو\n90,000 تومان\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture travels as a content URI from the app's provider, and reading one byte back
        // through the ContentResolver proves the URI can be opened.
        assertEquals("content://com.melmera.drycleaning.provider/pictures/201.webp", stream.toString());
        assertTrue(products.getContentResolver().openInputStream(stream).read() >= 0);

        // A one-frame animation holding the same drawable, shown for 100 ms, checks that sharing
        // still opens the chooser when the image view holds an AnimationDrawable instead of the
        // plain decoded drawable.
        AnimationDrawable animated = new AnimationDrawable(); // what an animated picture shows
        animated.addFrame(image.getDrawable(), 100);
        image.setImageDrawable(animated);
        row.findViewById(R.id.img_productItem_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(products).getNextStartedActivity().getAction());
    }
}
