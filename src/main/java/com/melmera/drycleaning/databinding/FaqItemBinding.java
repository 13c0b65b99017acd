/*
 * Holds typed references to the views of the FAQ item layout so callers can reach them without
 * lookups. A concrete subclass finds the views and passes them to the protected constructor, and
 * the references never change after that.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.faq_item; fields are its id-bearing views.
 */
public abstract class FaqItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imgFaqExpandColapse;

	@NonNull
	public final LinearLayout layFaqContainer;

	@NonNull
	public final LinearLayout layFaqTitle;

	@NonNull
	public final TextView txtFaqText;

	@NonNull
	public final TextView txtFaqTitle;

	/**
	 * Stores each view in the argument order the subclass supplies, after the base has recorded
	 * the root and the count of observed local fields.
	 */
	protected FaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView imgFaqExpandColapse, LinearLayout layFaqContainer, LinearLayout layFaqTitle,
			TextView txtFaqText, TextView txtFaqTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imgFaqExpandColapse = imgFaqExpandColapse;
		this.layFaqContainer = layFaqContainer;
		this.layFaqTitle = layFaqTitle;
		this.txtFaqText = txtFaqText;
		this.txtFaqTitle = txtFaqTitle;
	}
}
