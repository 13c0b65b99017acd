/*
 * Shows the user's saved addresses and lets them add, edit or delete one. onCreate sets up the
 * toolbar, an empty list adapter and a reusable edit/delete dialog. Each onResume clears the list
 * and fetches the addresses again from the server, using the register id stored in preferences, so
 * changes made on AddressDetailActivity appear on return. openEditDeleteMenu records an address id
 * in selectedAddressId and shows the dialog, and the dialog's click handler reads that id. Editing
 * opens the detail screen with the address's fields as extras, while deleting asks for
 * confirmation, calls the server and then fetches the list again. showAddressList switches between
 * the list and the empty-list text after each fetch.
 */
package com.melmera.drycleaning.view.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.adapter.AddressListAdapter;
import com.melmera.drycleaning.adapter.AlertListViewAdapter;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityAddressListBinding;
import com.melmera.drycleaning.model.Address;
import com.melmera.drycleaning.model.AlertListItem;
import com.melmera.drycleaning.util.AlertAsker;
import com.melmera.drycleaning.util.DividerItem;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

import java.util.ArrayList;

public class AddressListActivity extends JSONActivity {

    /**
     * Holds the addresses on screen; the dialog handler also uses it to look up the selected
     * address by id through getAddressById.
     */
    AddressListAdapter mAdapter;
    ActivityAddressListBinding binding;
    /**
     * Set by openEditDeleteMenu before the dialog shows and read in the dialog's click handler, so
     * it must be assigned before any item is chosen.
     */
    private String selectedAddressId;
    /**
     * Built once in buildEditDeleteMenu and shown again on each openEditDeleteMenu call, rather
     * than rebuilt per address.
     */
    private AlertDialog.Builder editDeleteBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_list);

        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("آدرس های من");

        // The adapter starts empty; its rows are filled only by the fetch in onResume or after a
        // delete.
        ArrayList<Address> addresses = new ArrayList<>();
        mAdapter = new AddressListAdapter(this, this, addresses);
        binding.lstAddressList.setAdapter(mAdapter);
        binding.lstAddressList.setLayoutManager(new LinearLayoutManager(this));
        binding.lstAddressList.addItemDecoration(new DividerItem(this));

        // Must run in onCreate, because openEditDeleteMenu calls show() on editDeleteBuilder and
        // would fail if it were still null.
        buildEditDeleteMenu();


        // Adding passes isPrimaryAddress false and no addressId, while the edit path passes
        // addressId and the stored fields.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressListActivity.this, AddressDetailActivity.class);
                intent.putExtra("isPrimaryAddress", false);
                intent.putExtra("fromOrder", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the request keeps entries from an earlier visit off screen while the new
        // list loads.
        mAdapter.removeAll();
        binding.lstAddressList.getLayoutManager().scrollToPosition(0);
        // The register id in preferences identifies the user for the address request.
        String registerId = Utilities.readFromPreferences(AddressListActivity.this, Globals.Constants.PreferencesTypes.REGISTER_ID);
        UserAPI api = new UserAPI(this, this);
        api.getUserAddress(registerId, new AsyncResponseListener<ArrayList<Address>>() {
            @Override
            public void onAsyncResponse(ArrayList<Address> addresses, boolean success) {
                if (success) {
                    // Cleared again because the list may have been filled between the request and
                    // this reply. On failure the list is not touched and an error is shown.
                    mAdapter.removeAll();
                    if (addresses != null)
                        mAdapter.addAll(addresses);
                    showAddressList();
                } else {
                    Toast.makeText(AddressListActivity.this, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Entry point for choosing an address: it stores the id first, because the shared dialog has
     * no other way to know which row was picked.
     */
    public void openEditDeleteMenu(String id) {
        this.selectedAddressId = id;
        editDeleteBuilder.show();
    }

    /**
     * Builds a two-item menu whose positions drive the click handler: position 0 edits and every
     * other position deletes.
     */
    private void buildEditDeleteMenu() {
        editDeleteBuilder = new AlertDialog.Builder(this);

        ArrayList<AlertListItem> items = new ArrayList<>();
        items.add(new AlertListItem(0,"ویرایش",false, "key1"));
        items.add(new AlertListItem(1,"حذف",false, "key2"));

        AlertListViewAdapter adapter = new AlertListViewAdapter(this, this, R.layout.alert_dialog_item, items);
        editDeleteBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The dialog is closed before the screen is left or the confirmation alert opens.
                dialogInterface.dismiss();
                // The id stored by openEditDeleteMenu is resolved through the adapter into the
                // Address object whose fields are sent as extras.
                Address addressToEdit = mAdapter.getAddressById(AddressListActivity.this.selectedAddressId);
                // Position 0 matches the first item added in buildEditDeleteMenu; swapping the
                // item order would swap the two actions.
                if (i == 0) {
                    Intent intent = new Intent(AddressListActivity.this, AddressDetailActivity.class);
                    intent.putExtra("isPrimaryAddress", addressToEdit.isPrimary());
                    intent.putExtra("addressId", AddressListActivity.this.selectedAddressId);
                    intent.putExtra("addressName", addressToEdit.getName());
                    intent.putExtra("addressText", addressToEdit.getText());
                    intent.putExtra("addressLat", addressToEdit.getLat());
                    intent.putExtra("addressLon", addressToEdit.getLon());
                    intent.putExtra("fromOrder", true);
                    startActivity(intent);
                } else {

                    Utilities.confirmAlert(AddressListActivity.this, "حذف آدرس","آدرس مورد نظر حذف شود؟",
                            new AlertAsker() {
                                @Override
                                public void AlertConfirmed(int choice) {

                                    // The progress dialog is shown before the request and closed
                                    // in the callback, whatever the result.
                                    final ProgressDialog progressDialog =
                                            Utilities.showIndefiniteProgress(AddressListActivity.this, "", "ارسال اطلاعات", false, true);

                                    final UserAPI userAPI = new UserAPI(AddressListActivity.this, AddressListActivity.this);
                                    // Final so the nested callbacks can reuse the same id for the
                                    // fetch that follows a delete.
                                    final String registerId = Utilities.readFromPreferences(AddressListActivity.this,
                                            Globals.Constants.PreferencesTypes.REGISTER_ID);

                                    userAPI.deleteUserAddress(registerId, AddressListActivity.this.selectedAddressId,
                                            new AsyncResponseListener<Boolean>() {
                                                @Override
                                                public void onAsyncResponse(Boolean deleted, boolean success) {

                                                    progressDialog.dismiss();
                                                    // The first argument only tells that an Error key came
                                                    // back (null on failure); success is the outcome.
                                                    if (success) {

                                                        // After a successful delete the whole list is
                                                        // fetched again instead of removing one row locally,
                                                        // so the screen matches the server; if this fetch
                                                        // fails, the old list stays and no message is shown.
                                                        userAPI.getUserAddress(registerId, new AsyncResponseListener<ArrayList<Address>>() {
                                                            @Override
                                                            public void onAsyncResponse(ArrayList<Address> addresses, boolean success) {
                                                                if (success) {
                                                                    mAdapter.removeAll();
                                                                    if (addresses != null)
                                                                        mAdapter.addAll(addresses);
                                                                    showAddressList();
                                                                }
                                                            }
                                                        });

                                                    } else
                                                        Toast.makeText(AddressListActivity.this, "خطا در حذف آدرس", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }

                                @Override
                                public void AlertNotConfirmed(int choice) {

                                }
                            });

                }
            }
        });
    }

    /**
     * Hides the loader, then shows the list if the adapter has at least one item and shows the
     * empty text otherwise; for example, 0 items hides the list.
     */
    public void showAddressList() {
        binding.ldrAddressAddressList.setVisibility(View.GONE);
        if (mAdapter.getItemCount() > 0) {
            binding.lstAddressList.setVisibility(View.VISIBLE);
            binding.txtAddressEmptyList.setVisibility(View.GONE);
        } else {
            binding.lstAddressList.setVisibility(View.GONE);
            binding.txtAddressEmptyList.setVisibility(View.VISIBLE);
        }
    }
}
