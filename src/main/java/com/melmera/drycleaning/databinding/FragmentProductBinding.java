/*
 * Keeps typed references to the product screen's list, its loading indicator and its empty-list
 * text view, filled once by the subclass constructor.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;

/**
 * Binding for R.layout.fragment_product; fields are its id-bearing views.
 */
public abstract class FragmentProductBinding extends ViewDataBinding {

	@NonNull
	public final CrystalPreloader ldrProductList;

	@NonNull
	public final RecyclerView rclProduct;

	@NonNull
	public final TextView txtProductEmptyList;

	/**
	 * Stores each argument as it is and passes the count of observed local fields to the base
	 * unchanged.
	 */
	protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CrystalPreloader ldrProductList, RecyclerView rclProduct, TextView txtProductEmptyList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ldrProductList = ldrProductList;
		this.rclProduct = rclProduct;
		this.txtProductEmptyList = txtProductEmptyList;
	}
}
