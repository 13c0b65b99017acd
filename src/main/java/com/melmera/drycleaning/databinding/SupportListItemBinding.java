/*
 * Holds the four text views of a support message row: date, description, title and type. The
 * subclass fills them from a bound Message.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.support_list_item; fields are its id-bearing views.
 */
public abstract class SupportListItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView txtSupportDate;

	@NonNull
	public final TextView txtSupportDescription;

	@NonNull
	public final TextView txtSupportTitle;

	@NonNull
	public final TextView txtSupportType;

	/**
	 * Arguments come in alphabetical order of field name. The subclass passes slots 3, 4, 1 and 2
	 * to match, so reordering these parameters would silently mix the views up.
	 */
	protected SupportListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView txtSupportDate, TextView txtSupportDescription, TextView txtSupportTitle,
			TextView txtSupportType) {
		super(_bindingComponent, _root, _localFieldCount);
		this.txtSupportDate = txtSupportDate;
		this.txtSupportDescription = txtSupportDescription;
		this.txtSupportTitle = txtSupportTitle;
		this.txtSupportType = txtSupportType;
	}
}
