/*
 * Dialog for the final details of an order: a mobile number prefilled from saved preferences, a
 * discount field and a free-text detail field. Tapping the toolbar's verify item passes the three
 * texts to the hosting OrderActivity's addOrder. The dialog closes only when that call returns
 * true, so a rejected order leaves the inputs in place for correction.
 */
package com.melmera.drycleaning.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.databinding.FragmentOrderOptionBinding;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.activity.OrderActivity;

public class OrderOptionFragment extends DialogFragment {
    FragmentOrderOptionBinding binding;
    OrderActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate this data binding layout
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_order_option, container, false);
        // The cast requires this fragment to be shown from an OrderActivity; any other host throws
        // ClassCastException here.
        activity = (OrderActivity) getActivity();

        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setTitle("ثبت سفارش");

        binding.myToolbar.inflateMenu(R.menu.verify);
        binding.myToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Field texts are read at tap time, so any edits made after the dialog opened are
                // what get submitted.
                if (activity.addOrder(binding.edtOrderOptionMobile.getText().toString(),
                        binding.edtOrderOptionDiscount.getText().toString(),
                        binding.edtOrderOptionDetail.getText().toString()))
                    dismiss();
                // Returning true marks the click as handled whether or not the order was accepted.
                return true;
            }
        });

        // manage focus logic
        binding.imgOrderOptionDiscount.requestFocus();

        // Read some data in order to bind it
        String userMobile = Utilities.readFromPreferences(activity, Globals.Constants.PreferencesTypes.MOBILE);
        binding.edtOrderOptionMobile.setText(userMobile);

        // Keep the soft keyboard visible
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The toolbar already inflated this menu in onCreateView, so clearing before re-inflating
        // leaves exactly one copy of the verify item.
        binding.myToolbar.getMenu().clear();
        super.onCreateOptionsMenu(menu, inflater);
        binding.myToolbar.inflateMenu(R.menu.verify);
    }
}
