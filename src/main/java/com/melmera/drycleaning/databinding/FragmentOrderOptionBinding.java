/*
 * Gives typed access to the order option screen's toolbar, its discount image and its three edit
 * fields for mobile, discount and detail. The subclass resolves the views, and this base only
 * keeps the final references.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_order_option; fields are its id-bearing views.
 */
public abstract class FragmentOrderOptionBinding extends ViewDataBinding {

	@NonNull
	public final EditText edtOrderOptionDetail;

	@NonNull
	public final EditText edtOrderOptionDiscount;

	@NonNull
	public final EditText edtOrderOptionMobile;

	@NonNull
	public final ImageView imgOrderOptionDiscount;

	@NonNull
	public final Toolbar myToolbar;

	/**
	 * Assigns the views exactly as passed. Swapping two EditText arguments would still compile but
	 * would point the fields at the wrong inputs, since all three share one type.
	 */
	protected FragmentOrderOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EditText edtOrderOptionDetail, EditText edtOrderOptionDiscount, EditText edtOrderOptionMobile,
			ImageView imgOrderOptionDiscount, Toolbar myToolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.edtOrderOptionDetail = edtOrderOptionDetail;
		this.edtOrderOptionDiscount = edtOrderOptionDiscount;
		this.edtOrderOptionMobile = edtOrderOptionMobile;
		this.imgOrderOptionDiscount = imgOrderOptionDiscount;
		this.myToolbar = myToolbar;
	}
}
