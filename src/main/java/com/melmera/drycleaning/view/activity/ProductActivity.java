package com.melmera.drycleaning.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melmera.drycleaning.R;
import com.melmera.drycleaning.adapter.ProductListAdapter;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.SystemAPI;
import com.melmera.drycleaning.databinding.FragmentProductBinding;
import com.melmera.drycleaning.model.Product;
import com.melmera.drycleaning.util.DividerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Price list screen with three tabs of products, each loaded from the server by its section
 * number.
 */
public class ProductActivity extends JSONActivity {

    /**
     * The {@link androidx.viewpager.widget.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle("تعرفه خدمات");
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductActivity.this.onBackPressed();
            }
        });

        // Create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);

        tabLayout.setupWithViewPager(mViewPager);

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, android.R.color.white));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, android.R.color.white), ContextCompat.getColor(this, android.R.color.white));

        // Opens on the third tab ("لباس مردانه") instead of the first.
        mViewPager.setCurrentItem(2);

    }
    /**
     * A fragment showing the product list of one section.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        private ProductActivity activity;
        private ProductListAdapter mAdapter;
        private FragmentProductBinding binding;

        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The activity is also used as the context and listener owner for the API call and the
            // adapter.
            activity = (ProductActivity) getActivity();
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_product, container, false);
            ArrayList<Product> products = new ArrayList<>();
            mAdapter = new ProductListAdapter(activity, products);
            binding.rclProduct.setAdapter(mAdapter);
            binding.rclProduct.setLayoutManager(new LinearLayoutManager(activity));
            DividerItem dividerItem = new DividerItem(activity);
            binding.rclProduct.addItemDecoration(dividerItem);
            SystemAPI systemAPI = new SystemAPI(activity, activity);
            // The section number sent to the server is the page position plus one, so tabs 0 to 2
            // request sections 1 to 3; 0 is the fallback if the argument is missing.
            systemAPI.getProducts(String.valueOf(getArguments().getInt(ARG_SECTION_NUMBER , 0)), new AsyncResponseListener<List<Product>>() {
                @Override
                public void onAsyncResponse(List<Product> products, boolean bSuccess) {
                    // On failure the loader remains visible and the list is left unchanged.
                    if(bSuccess) {
                        // Clearing before adding means a repeated response replaces the list
                        // instead of appending to it.
                        mAdapter.removeAll();
                        if(products != null) {
                            mAdapter.addAll(products);
                        }
                        showProductList();
                    }
                }
            });
            return binding.getRoot();
        }

        public void showProductList(){
            binding.ldrProductList.setVisibility(View.GONE);
            if (mAdapter.getItemCount() > 0) {
                binding.rclProduct.setVisibility(View.VISIBLE);
                binding.txtProductEmptyList.setVisibility(View.GONE);
            } else {
                binding.rclProduct.setVisibility(View.GONE);
                binding.txtProductEmptyList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class).
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "منسوجات خانگی";
                case 1:
                    return "لباس زنانه";
                case 2:
                    return "لباس مردانه";
            }
            // Only positions 0 to 2 have titles, matching getCount.
            return null;
        }
    }
}
