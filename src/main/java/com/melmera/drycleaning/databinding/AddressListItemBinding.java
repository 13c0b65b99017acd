/*
 * Holds final references to one address row's views: an image and two text views. The subclass
 * passes in views found in the inflated row and writes the address into the two text views.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.address_list_item; fields are its id-bearing views.
 */
public abstract class AddressListItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imgAddressPrimary;

	@NonNull
	public final TextView txtAddressText;

	@NonNull
	public final TextView txtAddressTitle;

	protected AddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView imgAddressPrimary, TextView txtAddressText, TextView txtAddressTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imgAddressPrimary = imgAddressPrimary;
		this.txtAddressText = txtAddressText;
		this.txtAddressTitle = txtAddressTitle;
	}
}
