/*
 * Shows a single-choice list of text rows, marking the selected row with accent-coloured text and
 * a check image. The selected flag lives on each AlertListItem: setSelectedItem writes it,
 * getSelectedItem reads it and getView draws from it, all through the items list given to the
 * four-argument constructor.
 */
package com.melmera.drycleaning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.model.AlertListItem;
import com.melmera.drycleaning.view.activity.CustomActivity;

import java.util.ArrayList;

public class AlertListViewAdapter extends ArrayAdapter<AlertListItem> {

    ArrayList<AlertListItem> items;
    Context context;
    CustomActivity activity;

    public AlertListViewAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public AlertListViewAdapter(Context context, CustomActivity activity, int textViewResourceId, ArrayList<AlertListItem> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            view = vi.inflate(R.layout.alert_dialog_item, parent, false);
        }
        AlertListItem item = items.get(position);
        TextView text = view.findViewById(R.id.txt_forwardDialog_text);
        ImageView done = view.findViewById(R.id.img_forwardDialog_done);
        text.setText(item.getText());
        // Colour and visibility are set in both branches because rows are reused; INVISIBLE keeps
        // the check's space so the text stays aligned across rows.
        if (item.isSelected()) {
            text.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            done.setVisibility(View.VISIBLE);
        } else {
            text.setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light));
            done.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Returns the index of the first selected item, or -1 when none is selected or the list is
     * empty.
     */
    public int getSelectedItem() {
        for (int i = 0; i < items.size(); i++) {
            AlertListItem item = items.get(i);
            if (item.isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clears every flag first so at most one item ends up selected. Example with 3 items:
     * setSelectedItem(1) selects only the second; -1 clears all and redraws; 3 clears all but
     * skips the redraw, since only positions below the size reach notifyDataSetChanged.
     */
    public void setSelectedItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            AlertListItem item = items.get(i);
            item.setSelected(false);
        }
        if (position < items.size()) {
            if (position >= 0) {
                AlertListItem item = items.get(position);
                item.setSelected(true);
            }
            notifyDataSetChanged();
        }
    }
}
