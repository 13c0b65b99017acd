/*
 * Feeds address rows to a RecyclerView through data binding and, when the host is the address list
 * screen, opens an edit and delete menu for a tapped row. The adapter changes the list given to
 * its constructor in place: removeAll, addAddress and addAll edit it and then send the matching
 * RecyclerView notice, so anyone holding that list sees the same changes.
 */
package com.melmera.drycleaning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.databinding.AddressListItemBinding;
import com.melmera.drycleaning.model.Address;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.activity.AddressListActivity;
import com.melmera.drycleaning.view.activity.JSONActivity;

import java.util.Collections;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, which must allow add, remove and clear, since the
     * methods below change it in place.
     */
    private List<Address> data = Collections.emptyList();
    private JSONActivity activity;

    public AddressListAdapter(Context context, JSONActivity activity, List<Address> data) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressListItemBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.address_list_item, parent, false);
        return new MyHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            final Address address = data.get(position);
            if (address != null) {
                myHolder.bind(address);
                if (address.isPrimary()) {
                    myHolder.viewDataBinding.imgAddressPrimary.setVisibility(View.VISIBLE);
                } else {
                    myHolder.viewDataBinding.imgAddressPrimary.setVisibility(View.GONE);
                }
                // The listener is set on each bind, so a reused holder opens the menu for the
                // address it now shows, captured as final.
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hosts other than AddressListActivity get no action on tap.
                        if (activity instanceof AddressListActivity) {
                            ((AddressListActivity) activity).openEditDeleteMenu(address.getId());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Removes from the front one at a time, notifying position 0 each time so each removal is
     * animated; an empty or null list is left as is.
     */
    public void removeAll() {
        if (data != null && data.size() > 0) {
            while (data.size() > 0) {
                data.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    /**
     * Linear scan by id returning the first match, or null when the id is null, empty or not
     * found.
     */
    public Address getAddressById(String addressId) {
        if (!Utilities.isNullOrEmpty(addressId)) {
            for (int i = 0; i < data.size(); i++) {
                if (addressId.equals(data.get(i).getId())) {
                    return data.get(i);
                }
            }
        }
        return null;
    }

    /**
     * position must be from 0 to the current size, or List.add throws IndexOutOfBoundsException.
     */
    public void addAddress(Address address, int position) {
        data.add(position, address);
        notifyItemInserted(position);
    }

    /**
     * Clears and refills the same list object rather than swapping the reference; a null argument
     * leaves it empty, and notifyDataSetChanged redraws every row.
     */
    public void addAll(List<Address> addressList) {
        data.clear();
        if (addressList != null) {
            for (int i = 0; i < addressList.size(); i++) {
                data.add(addressList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        private AddressListItemBinding viewDataBinding;

        MyHolder(AddressListItemBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public void bind(Object obj) {
            // executePendingBindings applies the variable at once instead of on the next frame, so
            // the row is filled before it is laid out.
            viewDataBinding.setVariable(1, obj);
            viewDataBinding.executePendingBindings();
        }
    }
}
