/*
 * Holds final references to a floating action button, a CrystalPreloader, a RecyclerView, a
 * toolbar and an empty-list TextView, all handed in once by a concrete subclass.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for R.layout.activity_address_list; one field per view with an id.
 */
public abstract class ActivityAddressListBinding extends ViewDataBinding {

	@NonNull
	public final FloatingActionButton fab;

	@NonNull
	public final CrystalPreloader ldrAddressAddressList;

	@NonNull
	public final RecyclerView lstAddressList;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtAddressEmptyList;

	/**
	 * Parameters are sorted by field name, not by where the views sit in the layout, so a subclass
	 * must pick each view by name; the first three go to ViewDataBinding unchanged.
	 */
	protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FloatingActionButton fab, CrystalPreloader ldrAddressAddressList, RecyclerView lstAddressList,
			Toolbar myToolbar, TextView txtAddressEmptyList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fab = fab;
		this.ldrAddressAddressList = ldrAddressAddressList;
		this.lstAddressList = lstAddressList;
		this.myToolbar = myToolbar;
		this.txtAddressEmptyList = txtAddressEmptyList;
	}
}
