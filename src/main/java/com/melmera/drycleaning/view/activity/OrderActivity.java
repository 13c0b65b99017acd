/*
 * Runs a form for placing a new order: it loads pick-up and delivery dates, times and saved
 * addresses through UserAPI, lets the user pick each one from a list dialog, and then submits the
 * order. Loading is chained through callbacks, and each build method stores a default key that the
 * next request reads. The six selected flags and keys are shared between the build methods, their
 * dialog handlers and addOrder, which sends the keys as they stand at that moment. A new address
 * added in AddressDetailActivity comes back through onActivityResult, which reloads both address
 * menus.
 */
package com.melmera.drycleaning.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.adapter.AddressAlertListViewAdapter;
import com.melmera.drycleaning.adapter.AlertListViewAdapter;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityOrderBinding;
import com.melmera.drycleaning.model.Address;
import com.melmera.drycleaning.model.AlertListItem;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.fragment.OrderOptionFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All callbacks below write to the same fields, so the most recent response to arrive decides what
 * a menu shows and which key is sent.
 */
public class OrderActivity extends JSONActivity {

    private ActivityOrderBinding binding;

    /**
     * Each builder stays null until its list arrives non-empty; the row click listeners only show
     * a builder once it is set, so taps made before loading finishes do nothing.
     */
    private AlertDialog.Builder pickUpDateAlertBuilder;
    /**
     * Each Selected flag is only ever set to true, when its list arrives non-empty; the send
     * button checks the flags in a fixed order before calling addOrder.
     */
    private boolean pickUpDateSelected;
    /**
     * Each SelectedKey holds the key of the chosen item and defaults to the first entry of its
     * list (for addresses, the primary one); it stays null until that list arrives.
     */
    private String pickUpDateSelectedKey;
    private AlertDialog.Builder pickUpTimeAlertBuilder;
    private boolean pickUpTimeSelected;
    private String pickUpTimeSelectedKey;
    private AlertDialog.Builder deliverDateAlertBuilder;
    private boolean deliverDateSelected;
    private String deliverDateSelectedKey;
    private AlertDialog.Builder deliverTimeAlertBuilder;
    private boolean deliverTimeSelected;
    private String deliverTimeSelectedKey;
    private AlertDialog.Builder pickUpAddressAlertBuilder;
    private boolean pickUpAddressSelected;
    private String pickUpAddressSelectedKey;
    private AlertDialog.Builder deliverAddressAlertBuilder;
    private boolean deliverAddressSelected;
    private String deliverAddressSelectedKey;

    /**
     * Created in onCreate before any request is made; addOrder and onActivityResult rely on it
     * already being set.
     */
    private UserAPI userAPI;
    /**
     * Read from preferences in onCreate and reused for the address requests, the reload in
     * onActivityResult and sendOrder.
     */
    private String registerId;

    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell which side's
     * address menu should preselect the newly added address.
     */
    private int NEW_ADDRESS_PICK_UP = 998;
    private int NEW_ADDRESS_DELIVER = 997;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);

        binding.toolbar.setTitle("سفارش جدید");
        binding.toolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The verify menu item opens OrderOptionFragment rather than sending; sending is wired to
        // txtOrderSend further down.
        binding.toolbar.inflateMenu(R.menu.verify);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                new OrderOptionFragment().show(getSupportFragmentManager(), "orderOption");
                return true;
            }
        });

        // Both address toolbars open AddressDetailActivity for a non-primary address marked as
        // coming from an order; only the request code tells the two apart when the result returns.
        binding.toolbarPickUpAddress.inflateMenu(R.menu.order_add_address);
        binding.toolbarPickUpAddress.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent addPickUpAddress = new Intent(OrderActivity.this, AddressDetailActivity.class);
                addPickUpAddress.putExtra("isPrimaryAddress", false);
                addPickUpAddress.putExtra("fromOrder", true);
                startActivityForResult(addPickUpAddress, NEW_ADDRESS_PICK_UP);
                return true;
            }
        });
        binding.toolbarDeliverAddress.inflateMenu(R.menu.order_add_address);
        binding.toolbarDeliverAddress.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent addDeliverAddress = new Intent(OrderActivity.this, AddressDetailActivity.class);
                addDeliverAddress.putExtra("isPrimaryAddress", false);
                addDeliverAddress.putExtra("fromOrder", true);
                startActivityForResult(addDeliverAddress, NEW_ADDRESS_DELIVER);
                return true;
            }
        });

        // Prefills the contact number with the mobile stored in preferences; addOrder still
        // rejects the field if the user clears it.
        binding.edtOrderMobileNumber.setText(Utilities.readFromPreferences(OrderActivity.this, Globals.Constants.PreferencesTypes.MOBILE));

        // Each row opens the list dialog built by its build method; AlertDialog.Builder.show()
        // creates a fresh dialog on every tap.
        binding.layOrderDatePickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickUpDateAlertBuilder != null) {
                    pickUpDateAlertBuilder.show();
                }
            }
        });
        binding.layOrderTimePickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickUpTimeAlertBuilder != null) {
                    pickUpTimeAlertBuilder.show();
                }
            }
        });
        binding.layOrderDateDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deliverDateAlertBuilder != null) {
                    deliverDateAlertBuilder.show();
                }
            }
        });
        binding.layOrderTimeDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deliverTimeAlertBuilder != null) {
                    deliverTimeAlertBuilder.show();
                }
            }
        });
        binding.layOrderPickUpAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickUpAddressAlertBuilder != null) {
                    pickUpAddressAlertBuilder.show();
                }
            }
        });
        binding.layOrderDeliverAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deliverAddressAlertBuilder != null) {
                    deliverAddressAlertBuilder.show();
                }
            }
        });

        // One progress dialog covers the whole date and time chain; it is dismissed only in the
        // final getTime2 callback, or when the pick-up date request fails.
        final ProgressDialog progressDialog =
                Utilities.showIndefiniteProgress(OrderActivity.this, "", "دریافت اطلاعات", false, false);

        // Pick-up dates come first; the time and delivery menus depend on the selected pick-up date
        userAPI = new UserAPI(this, OrderActivity.this);
        userAPI.getDate1(new AsyncResponseListener<ArrayList<AlertListItem>>() {
            @Override
            public void onAsyncResponse(ArrayList<AlertListItem> response, boolean requestSuccess) {
                // buildPickUpDateMenu must run before the two requests below, because it sets
                // pickUpDateSelectedKey, which both of them read.
                if (response != null && requestSuccess && response.size() > 0) {
                    buildPickUpDateMenu(response);
                    // getTime1 and getDate2 run side by side with the same key; the progress
                    // dialog does not wait for the pick-up time menu before closing.
                    userAPI.getTime1(pickUpDateSelectedKey, new AsyncResponseListener<ArrayList<AlertListItem>>() {
                        @Override
                        public void onAsyncResponse(ArrayList<AlertListItem> response, boolean requestSuccess) {
                            buildPickUpTimeMenu(response);
                        }
                    });
                    userAPI.getDate2(pickUpDateSelectedKey, new AsyncResponseListener<ArrayList<AlertListItem>>() {
                        @Override
                        public void onAsyncResponse(ArrayList<AlertListItem> response, boolean requestSuccess) {
                            buildDeliverDateMenu(response);
                            // deliverDateSelectedKey is read after buildDeliverDateMenu; if the
                            // delivery date list was null or empty, no menu is built and the key
                            // keeps its previous value, which is null on the first load.
                            userAPI.getTime2(deliverDateSelectedKey, new AsyncResponseListener<ArrayList<AlertListItem>>() {
                                @Override
                                public void onAsyncResponse(ArrayList<AlertListItem> response, boolean requestSuccess) {
                                    buildDeliverTimeMenu(response);
                                    // Closes the dialog whatever the delivery time response was,
                                    // since buildDeliverTimeMenu simply skips a null or empty
                                    // list.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // A failure or an empty list shows an error toast and closes the dialog; no
                    // date menu is built, so the date and time rows stay inert.
                    Toast.makeText(OrderActivity.this, "در انجام عملیات خطا رخ داد", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }
        });

        registerId = Utilities.readFromPreferences(OrderActivity.this, Globals.Constants.PreferencesTypes.REGISTER_ID);
        // The address request runs alongside the date chain and is not covered by the progress
        // dialog; with no id given, both menus default to the primary address.
        userAPI.getUserAddress(registerId, new AsyncResponseListener<ArrayList<Address>>() {
            @Override
            public void onAsyncResponse(ArrayList<Address> response, boolean requestSuccess) {
                buildAddressPickUpMenu(response, false, null);
                buildAddressDeliverMenu(response, false, null);
            }
        });

        binding.txtOrderSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and only the first missing choice is reported;
                // for example, when no dates loaded, the pick-up date message appears even if both
                // addresses are set.
                if (!pickUpDateSelected) {
                    Toast.makeText(OrderActivity.this, "تاریخ دریافت نمی تواند خالی باشد", Toast.LENGTH_SHORT).show();
                } else if (!pickUpTimeSelected) {
                    Toast.makeText(OrderActivity.this, "زمان دریافت نمی تواند خالی باشد", Toast.LENGTH_SHORT).show();
                } else if (!deliverDateSelected) {
                    Toast.makeText(OrderActivity.this, "تاریخ تحویل نمی تواند خالی باشد", Toast.LENGTH_SHORT).show();
                } else if (!deliverTimeSelected) {
                    Toast.makeText(OrderActivity.this, "زمان تحویل نمی تواند خالی باشد", Toast.LENGTH_SHORT).show();
                } else if (!pickUpAddressSelected) {
                    Toast.makeText(OrderActivity.this, "آدرس دریافت نمی تواند خالی باشد", Toast.LENGTH_SHORT).show();
                } else if (!deliverAddressSelected) {
                    Toast.makeText(OrderActivity.this, "آدرس تحویل نمی تواند خالی باشد", Toast.LENGTH_SHORT).show();
                } else {
                    // Mobile, discount code and notes are passed as raw text; only the mobile
                    // number is checked for emptiness, inside addOrder.
                    addOrder(binding.edtOrderMobileNumber.getText().toString(),
                            binding.edtOrderDiscountCode.getText().toString(),
                            binding.edtOrderInfo.getText().toString());
                }
            }
        });

        // Posted 100 ms later so the form is scrolled back to its top after the first layout pass
        // rather than during onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.scrollOrder.scrollTo(0, 0);
            }
        }, 100);
    }

    /**
     * Sends the order with the current six keys. It returns false only when the mobile number is
     * null or empty, in which case no request is made. True means the request was started, not
     * that the order was accepted; that is known only in the callback.
     */
    public boolean addOrder(String mobile, String discount, String description) {
        if (Utilities.isNullOrEmpty(mobile)) {
            Toast.makeText(OrderActivity.this, "شماره تماس نباید خالی باشد", Toast.LENGTH_SHORT).show();
            return false;
        }
        final ProgressDialog progressDialog =
                Utilities.showIndefiniteProgress(OrderActivity.this, "", "ارسال اطلاعات", false, false);

        userAPI.sendOrder(registerId, pickUpDateSelectedKey, pickUpTimeSelectedKey, deliverDateSelectedKey, deliverTimeSelectedKey,
                pickUpAddressSelectedKey, deliverAddressSelectedKey, mobile, discount, description,
                new AsyncResponseListener<HashMap<String, String>>() {
                    @Override
                    public void onAsyncResponse(HashMap<String, String> response, boolean requestSuccess) {
                        // The dialog is closed before either outcome is handled.
                        progressDialog.dismiss();
                        if (requestSuccess) {
                            // On success, the response map supplies the message under "Text" and
                            // the new request's id under "ID"; the id is passed to
                            // RequestDetailActivity as "requestID".
                            Toast.makeText(OrderActivity.this, response.get("Text"), Toast.LENGTH_LONG).show();
                            Intent requestDetailIntent = new Intent(OrderActivity.this, RequestDetailActivity.class);
                            requestDetailIntent.putExtra("requestID", response.get("ID"));
                            // FLAG_ACTIVITY_CLEAR_TOP brings forward an existing
                            // RequestDetailActivity in the task and closes the activities above
                            // it; finish() removes this form so back does not return to a
                            // submitted order.
                            requestDetailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(requestDetailIntent);
                            finish();
                        } else {
                            // On failure the form stays open with every choice kept, so the user
                            // can press send again.
                            Toast.makeText(OrderActivity.this, "در ارسال سفارش خطا رخ داد", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        return true;
    }

    /**
     * The progress dialog is shown before the request code and result are checked. It is dismissed
     * inside the address callbacks, or at once when no address was saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final ProgressDialog progressDialog =
                Utilities.showIndefiniteProgress(OrderActivity.this, "", "دریافت اطلاعات", false, false);
        // RESULT_OK means AddressDetailActivity saved an address and returned its id as
        // "addressID"; any other result, or an unknown request code, just closes the dialog.
        if (requestCode == NEW_ADDRESS_PICK_UP) {
            if (resultCode == Activity.RESULT_OK) {
                final String addressID = data.getStringExtra("addressID");
                // Addresses are fetched again so the list includes the new one. The pick-up menu
                // selects it by id, while the delivery menu is rebuilt with no id and so returns
                // to the primary (or first) address.
                userAPI.getUserAddress(registerId, new AsyncResponseListener<ArrayList<Address>>() {
                    @Override
                    public void onAsyncResponse(ArrayList<Address> response, boolean requestSuccess) {
                        buildAddressPickUpMenu(response, true, addressID);
                        buildAddressDeliverMenu(response, false, null);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else if (requestCode == NEW_ADDRESS_DELIVER) {
            if (resultCode == Activity.RESULT_OK) {
                final String addressID = data.getStringExtra("addressID");
                userAPI.getUserAddress(registerId, new AsyncResponseListener<ArrayList<Address>>() {
                    @Override
                    public void onAsyncResponse(ArrayList<Address> response, boolean requestSuccess) {
                        // Mirror of the pick-up case: the delivery menu matches the new id and the
                        // pick-up menu falls back to its default.
                        buildAddressDeliverMenu(response, true, addressID);
                        buildAddressPickUpMenu(response, false, null);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the pick-up date dialog and preselects the first entry; a null or empty list leaves
     * the builder, key and flag as they were. Choosing another date reloads the delivery dates,
     * then the delivery times, and also the pick-up times for the new key, because both lists
     * depend on the pick-up date.
     */
    private void buildPickUpDateMenu(final ArrayList<AlertListItem> pickUpDateList) {
        if (pickUpDateList != null) {
            if (!pickUpDateList.isEmpty()) {
                pickUpDateAlertBuilder = new AlertDialog.Builder(OrderActivity.this);

                final AlertListViewAdapter listViewAdapter = new AlertListViewAdapter(this, OrderActivity.this, R.layout.alert_dialog_item, pickUpDateList);

                pickUpDateAlertBuilder.setAdapter(listViewAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int item) {
                        listViewAdapter.setSelectedItem(item);
                        pickUpDateSelectedKey = pickUpDateList.get(item).getKey();
                        binding.txtOrderDatePickUp.setText(pickUpDateList.get(item).getText());
                        // This dialog waits only for the delivery time response; the getTime1 call
                        // below is not tracked by it.
                        final ProgressDialog progressDialog =
                                Utilities.showIndefiniteProgress(OrderActivity.this, "", "دریافت اطلاعات", false, false);

                        // Both requests read the key set just above; buildDeliverDateMenu resets
                        // the delivery date to the first new entry, and that key then feeds
                        // getTime2.
                        userAPI.getDate2(pickUpDateSelectedKey, new AsyncResponseListener<ArrayList<AlertListItem>>() {
                            @Override
                            public void onAsyncResponse(ArrayList<AlertListItem> response, boolean requestSuccess) {
                                buildDeliverDateMenu(response);
                                userAPI.getTime2(deliverDateSelectedKey, new AsyncResponseListener<ArrayList<AlertListItem>>() {
                                    @Override
                                    public void onAsyncResponse(ArrayList<AlertListItem> response, boolean requestSuccess) {
                                        buildDeliverTimeMenu(response);
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        });
                        userAPI.getTime1(pickUpDateSelectedKey, new AsyncResponseListener<ArrayList<AlertListItem>>() {
                            @Override
                            public void onAsyncResponse(ArrayList<AlertListItem> response, boolean requestSuccess) {
                                buildPickUpTimeMenu(response);
                            }
                        });
                        // The list dialog closes right away; the menus it triggered are rebuilt
                        // when their responses arrive.
                        dialog.dismiss();
                    }
                });
                // The default is index 0: for a list [d1, d2, d3], the key of d1 is stored and its
                // text shown until the user picks another date.
                pickUpDateSelected = true;
                listViewAdapter.setSelectedItem(0);
                pickUpDateSelectedKey = pickUpDateList.get(0).getKey();
                binding.txtOrderDatePickUp.setText(pickUpDateList.get(0).getText());
            }
        }
    }

    /**
     * Same pattern as the date menu but with no follow-up requests: index 0 is preselected, and a
     * pick only updates the key and the shown text.
     */
    private void buildPickUpTimeMenu(final ArrayList<AlertListItem> pickUpTimeList) {
        if (pickUpTimeList != null) {
            if (!pickUpTimeList.isEmpty()) {
                pickUpTimeAlertBuilder = new AlertDialog.Builder(OrderActivity.this);

                final AlertListViewAdapter listViewAdapter = new AlertListViewAdapter(this, OrderActivity.this, R.layout.alert_dialog_item, pickUpTimeList);

                pickUpTimeAlertBuilder.setAdapter(listViewAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int item) {
                        listViewAdapter.setSelectedItem(item);
                        pickUpTimeSelectedKey = pickUpTimeList.get(item).getKey();
                        binding.txtOrderTimePickUp.setText(pickUpTimeList.get(item).getText());
                        dialog.dismiss();
                    }
                });
                pickUpTimeSelected = true;
                listViewAdapter.setSelectedItem(0);
                pickUpTimeSelectedKey = pickUpTimeList.get(0).getKey();
                binding.txtOrderTimePickUp.setText(pickUpTimeList.get(0).getText());
            }
        }
    }

    /**
     * Builds the delivery date dialog with the first entry preselected; picking another date
     * fetches that date's delivery times and rebuilds the delivery time menu under its own
     * progress dialog.
     */
    private void buildDeliverDateMenu(final ArrayList<AlertListItem> deliverDateList) {
        if (deliverDateList != null) {
            if (!deliverDateList.isEmpty()) {
                deliverDateAlertBuilder = new AlertDialog.Builder(OrderActivity.this);

                final AlertListViewAdapter listViewAdapter = new AlertListViewAdapter(this, OrderActivity.this, R.layout.alert_dialog_item, deliverDateList);

                deliverDateAlertBuilder.setAdapter(listViewAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int item) {
                        listViewAdapter.setSelectedItem(item);
                        deliverDateSelectedKey = deliverDateList.get(item).getKey();
                        binding.txtOrderDateDeliver.setText(deliverDateList.get(item).getText());
                        final ProgressDialog progressDialog =
                                Utilities.showIndefiniteProgress(OrderActivity.this, "", "دریافت اطلاعات", false, false);

                        userAPI.getTime2(deliverDateSelectedKey, new AsyncResponseListener<ArrayList<AlertListItem>>() {
                            @Override
                            public void onAsyncResponse(ArrayList<AlertListItem> response, boolean requestSuccess) {
                                buildDeliverTimeMenu(response);
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                        dialog.dismiss();
                    }
                });
                deliverDateSelected = true;
                listViewAdapter.setSelectedItem(0);
                deliverDateSelectedKey = deliverDateList.get(0).getKey();
                binding.txtOrderDateDeliver.setText(deliverDateList.get(0).getText());
            }
        }
    }

    /**
     * Last link of the chain: sets the delivery time choice, defaulting to index 0, and triggers
     * nothing further.
     */
    private void buildDeliverTimeMenu(final ArrayList<AlertListItem> deliverTimeList) {
        if (deliverTimeList != null) {
            if (!deliverTimeList.isEmpty()) {
                deliverTimeAlertBuilder = new AlertDialog.Builder(OrderActivity.this);

                final AlertListViewAdapter listViewAdapter = new AlertListViewAdapter(this, OrderActivity.this, R.layout.alert_dialog_item, deliverTimeList);

                deliverTimeAlertBuilder.setAdapter(listViewAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int item) {
                        listViewAdapter.setSelectedItem(item);
                        deliverTimeSelectedKey = deliverTimeList.get(item).getKey();
                        binding.txtOrderTimeDeliver.setText(deliverTimeList.get(item).getText());
                        dialog.dismiss();
                    }
                });
                deliverTimeSelected = true;
                listViewAdapter.setSelectedItem(0);
                deliverTimeSelectedKey = deliverTimeList.get(0).getKey();
                binding.txtOrderTimeDeliver.setText(deliverTimeList.get(0).getText());
            }
        }
    }

    /**
     * Builds the pick-up address dialog from the saved addresses. With matchWithId and a non-empty
     * addressId, it preselects the address with that id; otherwise it preselects the first primary
     * address, or index 0 if none is primary.
     */
    private void buildAddressPickUpMenu(final ArrayList<Address> pickUpAddressList, boolean matchWithId, String addressId) {
        if (pickUpAddressList != null) {
            if (!pickUpAddressList.isEmpty()) {
                pickUpAddressSelected = true;
                pickUpAddressAlertBuilder = new AlertDialog.Builder(OrderActivity.this);

                final AddressAlertListViewAdapter listViewAdapter = new AddressAlertListViewAdapter(
                        this,
                        OrderActivity.this,
                        R.layout.address_list_item,
                        pickUpAddressList);

                pickUpAddressAlertBuilder.setAdapter(listViewAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int item) {
                        pickUpAddressSelected = true;
                        // Address choices are keyed by Address.getId() rather than by an
                        // AlertListItem key.
                        pickUpAddressSelectedKey = pickUpAddressList.get(item).getId();
                        binding.txtOrderPickUpAddress.setText(pickUpAddressList.get(item).getText());
                        dialog.dismiss();
                    }
                });
                int primaryIndex = 0;
                // If no id matches, the loop ends without a break and the previous key and text
                // are kept; primaryIndex is unused on this path.
                if (matchWithId && !Utilities.isNullOrEmpty(addressId)) {
                    for (int i = 0; i < pickUpAddressList.size(); i++) {
                        pickUpAddressSelected = true;
                        // Each address needs a non-null id here, since equals is called on it.
                        if (pickUpAddressList.get(i).getId().equals(addressId)) {
                            pickUpAddressSelectedKey = pickUpAddressList.get(i).getId();
                            binding.txtOrderPickUpAddress.setText(pickUpAddressList.get(i).getText());
                            break;
                        }
                    }
                } else {
                    pickUpAddressSelected = true;
                    // Example: for addresses [A, B primary, C primary], the loop stops at B, so
                    // primaryIndex is 1; with no primary address it stays 0 and A is chosen.
                    for (int i = 0; i < pickUpAddressList.size(); i++) {
                        if (pickUpAddressList.get(i).isPrimary()) {
                            primaryIndex = i;
                            break;
                        }
                    }
                    pickUpAddressSelectedKey = pickUpAddressList.get(primaryIndex).getId();
                    binding.txtOrderPickUpAddress.setText(pickUpAddressList.get(primaryIndex).getText());
                }
            }
        }
    }

    /**
     * Delivery-side twin of buildAddressPickUpMenu with the same selection rules; both are built
     * from the same response list, so the two dialogs show identical entries.
     */
    private void buildAddressDeliverMenu(final ArrayList<Address> deliverAddressList, boolean matchWithId, String addressId) {
        if (deliverAddressList != null) {
            if (!deliverAddressList.isEmpty()) {
                int primaryIndex = 0;
                deliverAddressSelected = true;
                deliverAddressAlertBuilder = new AlertDialog.Builder(OrderActivity.this);

                final AddressAlertListViewAdapter listViewAdapter = new AddressAlertListViewAdapter(
                        this,
                        OrderActivity.this,
                        R.layout.address_list_item,
                        deliverAddressList);

                deliverAddressAlertBuilder.setAdapter(listViewAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int item) {
                        deliverAddressSelected = true;
                        deliverAddressSelectedKey = deliverAddressList.get(item).getId();
                        binding.txtOrderDeliverAddress.setText(deliverAddressList.get(item).getText());
                        dialog.dismiss();
                    }
                });
                // Only onActivityResult passes matchWithId as true, after a new delivery address
                // has been saved.
                if (matchWithId && !Utilities.isNullOrEmpty(addressId)) {
                    for (int i = 0; i < deliverAddressList.size(); i++) {
                        deliverAddressSelected = true;
                        if (deliverAddressList.get(i).getId().equals(addressId)) {
                            deliverAddressSelectedKey = deliverAddressList.get(i).getId();
                            binding.txtOrderDeliverAddress.setText(deliverAddressList.get(i).getText());
                            break;
                        }
                    }
                } else {
                    deliverAddressSelected = true;
                    for (int i = 0; i < deliverAddressList.size(); i++) {
                        if (deliverAddressList.get(i).isPrimary()) {
                            primaryIndex = i;
                            break;
                        }
                    }
                    deliverAddressSelectedKey = deliverAddressList.get(primaryIndex).getId();
                    binding.txtOrderDeliverAddress.setText(deliverAddressList.get(primaryIndex).getText());
                }
            }
        }
    }
}
