/*
 * Holds the six text views of a request factor row (row, name, category, price, count and total
 * price), assigned once by the subclass constructor.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.request_factor_list_item; fields are its id-bearing views.
 */
public abstract class RequestFactorListItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView txtFactorItemCategory;

	@NonNull
	public final TextView txtFactorItemCount;

	@NonNull
	public final TextView txtFactorItemName;

	@NonNull
	public final TextView txtFactorItemPrice;

	@NonNull
	public final TextView txtFactorItemRow;

	@NonNull
	public final TextView txtFactorItemTotalPrice;

	/**
	 * Arguments come in alphabetical order of field name and are all TextViews, so the argument
	 * order alone ties each view to its field. Each one is stored unchanged.
	 */
	protected RequestFactorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView txtFactorItemCategory, TextView txtFactorItemCount, TextView txtFactorItemName,
			TextView txtFactorItemPrice, TextView txtFactorItemRow, TextView txtFactorItemTotalPrice) {
		super(_bindingComponent, _root, _localFieldCount);
		this.txtFactorItemCategory = txtFactorItemCategory;
		this.txtFactorItemCount = txtFactorItemCount;
		this.txtFactorItemName = txtFactorItemName;
		this.txtFactorItemPrice = txtFactorItemPrice;
		this.txtFactorItemRow = txtFactorItemRow;
		this.txtFactorItemTotalPrice = txtFactorItemTotalPrice;
	}
}
