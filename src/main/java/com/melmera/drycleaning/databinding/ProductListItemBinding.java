/*
 * Gives typed access to a product row's image and share icon and to its title, description and
 * price text views, all set once by the subclass constructor.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.product_list_item; fields are its id-bearing views.
 */
public abstract class ProductListItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imgProductItemImage;

	@NonNull
	public final ImageView imgProductItemShare;

	@NonNull
	public final TextView txtProductItemDescription;

	@NonNull
	public final TextView txtProductItemPrice;

	@NonNull
	public final TextView txtProductItemTitle;

	/**
	 * Stores each view as passed. The three TextView arguments share a type, so only their order
	 * keeps description, price and title apart.
	 */
	protected ProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView imgProductItemImage, ImageView imgProductItemShare, TextView txtProductItemDescription,
			TextView txtProductItemPrice, TextView txtProductItemTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imgProductItemImage = imgProductItemImage;
		this.imgProductItemShare = imgProductItemShare;
		this.txtProductItemDescription = txtProductItemDescription;
		this.txtProductItemPrice = txtProductItemPrice;
		this.txtProductItemTitle = txtProductItemTitle;
	}
}
