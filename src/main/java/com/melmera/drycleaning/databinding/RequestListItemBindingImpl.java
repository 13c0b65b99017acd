/*
 * Fills one order row from a bound Request. Construction maps the row's views into slots and marks
 * the binding dirty. setVariable stores the order and asks for a rebind. The framework later calls
 * executeBindings, which copies the seven strings into the text views. The dirty flag and mRequest
 * are written under the object's lock, because setVariable may run on a different thread from the
 * one that rebinds.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.model.Request;

public class RequestListItemBindingImpl extends RequestListItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot 0 belongs to the root layout, and each id is given a fixed slot from 1 to 7. For
		// example, txt_requestItem_dateDeliver gets slot 6, so bindings[6] becomes the first
		// constructor argument and ends up in txtRequestItemDateDeliver.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txt_requestItem_trackCode, 1);
		sViewsWithIds.put(R.id.txt_requestItem_status, 2);
		sViewsWithIds.put(R.id.txt_requestItem_price, 3);
		sViewsWithIds.put(R.id.txt_requestItem_datePickUp, 4);
		sViewsWithIds.put(R.id.txt_requestItem_timePickUp, 5);
		sViewsWithIds.put(R.id.txt_requestItem_dateDeliver, 6);
		sViewsWithIds.put(R.id.txt_requestItem_timeDeliver, 7);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	// variables
	@Nullable
	private Request mRequest;

	public RequestListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 8 here is the slot count: the root plus the seven ids put in sViewsWithIds. Adding a
		// view to the layout means raising this count and adding a slot.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private RequestListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are handed over in the base constructor's parameter order, not in slot order. The
		// 0 means no observable fields are watched, which matches onFieldChange always returning
		// false.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[1]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clearing the root's tag and then calling setRootTag lets the framework later find this
		// binding again from the root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty right away, so the first rebind runs even before any Request is
		// set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces any earlier value with the single bit this binding uses, so
			// hasPendingBindings reports true until executeBindings clears it.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Only variable id 6 is accepted. Any other id returns false without touching state, which
		// tells the caller that this binding has no such variable.
		if (variableId != 6) {
			return false;
		}
		synchronized(this) {
			mRequest = (Request) variable;
			// The store and the dirty bit are set together under the lock, so a concurrent
			// executeBindings sees either both changes or neither.
			mDirtyFlags |= 0x1L;
		}
		requestRebind();
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		Request request;
		synchronized(this) {
			// The flags are cleared and the order is copied under the lock, so a setVariable that
			// arrives during the view updates sets the bit again and schedules one more rebind.
			mDirtyFlags = 0;
			request = mRequest;
		}
		// With no order bound, no view is touched and each one keeps whatever text it already
		// showed.
		if (request != null) {
			txtRequestItemTrackCode.setText(request.getTrackCode());
			txtRequestItemStatus.setText(request.getStatus());
			txtRequestItemPrice.setText(request.getPrice());
			txtRequestItemDatePickUp.setText(request.getDatePickUp());
			txtRequestItemTimePickUp.setText(request.getTimePickUp());
			txtRequestItemDateDeliver.setText(request.getDateDeliver());
			txtRequestItemTimeDeliver.setText(request.getTimeDeliver());
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
