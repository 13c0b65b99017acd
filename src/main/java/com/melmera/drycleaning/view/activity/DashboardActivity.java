/*
 * Shows the main menu and ties each of its buttons to one screen. BUTTONS and SCREENS are parallel
 * arrays: the view id at index i opens the activity class at the same index, so an entry added to
 * one must go into the other at the same position.
 */
package com.melmera.drycleaning.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melmera.drycleaning.R;

/**
 * Main menu: one button per screen.
 */
public class DashboardActivity extends JSONActivity {

    private static final int[] BUTTONS = {R.id.btn_dashboard_order, R.id.btn_dashboard_requests,
            R.id.btn_dashboard_addresses, R.id.btn_dashboard_messages, R.id.btn_dashboard_products,
            R.id.btn_dashboard_contactUs, R.id.btn_dashboard_support, R.id.btn_dashboard_share,
            R.id.btn_dashboard_faq, R.id.btn_dashboard_help, R.id.btn_dashboard_roles,
            R.id.btn_dashboard_about, R.id.btn_dashboard_account};
    private static final Class<?>[] SCREENS = {OrderActivity.class, RequestActivity.class,
            AddressListActivity.class, MessageActivity.class, ProductActivity.class,
            ContactUsActivity.class, SupportListActivity.class, ShareActivity.class,
            FAQActivity.class, HelpActivity.class, RolesActivity.class,
            AboutActivity.class, AccountActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The loop is bounded by BUTTONS, so SCREENS must be at least as long; for example, index
        // 0 ties btn_dashboard_order to OrderActivity.
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied into a final local because the anonymous listener runs later and cannot read
            // the changing loop index.
            final Class<?> screen = SCREENS[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(DashboardActivity.this, screen));
                }
            });
        }
    }
}
