/*
 * Holds direct references to the seven text views of one order row so callers can reach them
 * without looking views up by id. The subclass supplies the views through the constructor and
 * fills them from the bound order.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.request_list_item; fields are its id-bearing views.
 */
public abstract class RequestListItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView txtRequestItemDateDeliver;

	@NonNull
	public final TextView txtRequestItemDatePickUp;

	@NonNull
	public final TextView txtRequestItemPrice;

	@NonNull
	public final TextView txtRequestItemStatus;

	@NonNull
	public final TextView txtRequestItemTimeDeliver;

	@NonNull
	public final TextView txtRequestItemTimePickUp;

	@NonNull
	public final TextView txtRequestItemTrackCode;

	/**
	 * The seven views must arrive in exactly this parameter order, because the subclass passes
	 * slots positionally. Every parameter is a TextView, so a swapped argument still compiles and
	 * only shows up as text in the wrong view.
	 */
	protected RequestListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView txtRequestItemDateDeliver, TextView txtRequestItemDatePickUp, TextView txtRequestItemPrice,
			TextView txtRequestItemStatus, TextView txtRequestItemTimeDeliver, TextView txtRequestItemTimePickUp,
			TextView txtRequestItemTrackCode) {
		super(_bindingComponent, _root, _localFieldCount);
		this.txtRequestItemDateDeliver = txtRequestItemDateDeliver;
		this.txtRequestItemDatePickUp = txtRequestItemDatePickUp;
		this.txtRequestItemPrice = txtRequestItemPrice;
		this.txtRequestItemStatus = txtRequestItemStatus;
		this.txtRequestItemTimeDeliver = txtRequestItemTimeDeliver;
		this.txtRequestItemTimePickUp = txtRequestItemTimePickUp;
		this.txtRequestItemTrackCode = txtRequestItemTrackCode;
	}
}
