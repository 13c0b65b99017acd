/*
 * Holds the two text views of a message list row, date and description, assigned once by the
 * subclass constructor.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.message_list_item; fields are its id-bearing views.
 */
public abstract class MessageListItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView txtMessageDate;

	@NonNull
	public final TextView txtMessageDescription;

	/**
	 * Stores both views as passed, after the base has recorded the root.
	 */
	protected MessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView txtMessageDate, TextView txtMessageDescription) {
		super(_bindingComponent, _root, _localFieldCount);
		this.txtMessageDate = txtMessageDate;
		this.txtMessageDescription = txtMessageDescription;
	}
}
