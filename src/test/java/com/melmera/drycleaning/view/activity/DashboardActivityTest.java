/*
 * Clicks each dashboard button in turn and checks which activity it starts, using a table that
 * pairs each view ID with its expected target class.
 */
package com.melmera.drycleaning.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.StandInTest;

import org.junit.Test;

/** Every Dashboard button opens its screen. */
public class DashboardActivityTest extends StandInTest {

    @Test
    public void eachButtonOpensItsScreen() {
        DashboardActivity dashboard = open(DashboardActivity.class);
        // Each row is {button view ID, target activity class}; a new dashboard button needs a new
        // row here.
        Object[][] buttons = {{R.id.btn_dashboard_order, OrderActivity.class},
                {R.id.btn_dashboard_requests, RequestActivity.class}, {R.id.btn_dashboard_addresses, AddressListActivity.class},
                {R.id.btn_dashboard_messages, MessageActivity.class}, {R.id.btn_dashboard_products, ProductActivity.class},
                {R.id.btn_dashboard_contactUs, ContactUsActivity.class}, {R.id.btn_dashboard_support, SupportListActivity.class},
                {R.id.btn_dashboard_share, ShareActivity.class}, {R.id.btn_dashboard_faq, FAQActivity.class},
                {R.id.btn_dashboard_help, HelpActivity.class}, {R.id.btn_dashboard_roles, RolesActivity.class},
                {R.id.btn_dashboard_about, AboutActivity.class}, {R.id.btn_dashboard_account, AccountActivity.class}};
        for (Object[] b : buttons) {
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the activity started by its own click.
            dashboard.findViewById((Integer) b[0]).performClick();
            assertEquals(((Class<?>) b[1]).getName(),
                    shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
