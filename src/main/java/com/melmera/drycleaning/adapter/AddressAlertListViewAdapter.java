/*
 * Fills rows of a ListView-style list with addresses, one inflated row per position showing the
 * name, the address text and a marker for the primary address.
 */
package com.melmera.drycleaning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.model.Address;
import com.melmera.drycleaning.view.activity.CustomActivity;

import java.util.ArrayList;

public class AddressAlertListViewAdapter extends ArrayAdapter<Address> {

    ArrayList<Address> items;
    Context context;
    CustomActivity activity;

    public AddressAlertListViewAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    /**
     * Keeps its own references to items and context because getView reads these fields, not the
     * superclass storage, to pick each row's Address and inflater.
     */
    public AddressAlertListViewAdapter(Context context, CustomActivity activity, int textViewResourceId, ArrayList<Address> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // convertView is a recycled row; inflating only when it is null reuses old rows, so every
        // field below is set again each time.
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            view = vi.inflate(R.layout.address_list_item, parent, false);
        }
        Address item = items.get(position);
        TextView title = view.findViewById(R.id.txt_address_title);
        TextView addressText = view.findViewById(R.id.txt_address_text);
        ImageView primary = view.findViewById(R.id.img_address_primary);
        title.setText(item.getName());
        addressText.setText(item.getText());
        // Both branches set visibility because a reused row may still show the marker from an
        // earlier primary address.
        if (item.isPrimary()) {
            primary.setVisibility(View.VISIBLE);
        } else {
            primary.setVisibility(View.GONE);
        }
        return view;
    }
}
