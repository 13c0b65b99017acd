/*
 * Resolves the request-detail screen's root layout and 27 id-bearing views and passes them to the
 * superclass in its parameter order. These are an app bar, two toolbars, six relative layouts,
 * fifteen text views and three separator views. Binding state is one dirty-flag word: construction
 * marks it pending, executeBindings clears it, and no view content is set here.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;

public class ActivityRequestDetailBindingImpl extends ActivityRequestDetailBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots are numbered in layout order from 1 to 27. Slot 0 is reserved for the root, which
		// is why mapBindings below is given 28.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layAppbar, 1);
		sViewsWithIds.put(R.id.my_toolbar, 2);
		sViewsWithIds.put(R.id.lay_requestDetail_container, 3);
		sViewsWithIds.put(R.id.toolbar_header, 4);
		sViewsWithIds.put(R.id.txt_requestDetail_trackCode, 5);
		sViewsWithIds.put(R.id.txt_requestDetail_status, 6);
		sViewsWithIds.put(R.id.view_requestDetail_separator, 7);
		sViewsWithIds.put(R.id.lay_requestDetail_pickUp, 8);
		sViewsWithIds.put(R.id.txt_requestDetail_pickUp, 9);
		sViewsWithIds.put(R.id.txt_requestDetail_datePickUp, 10);
		sViewsWithIds.put(R.id.txt_requestDetail_timePickUp, 11);
		sViewsWithIds.put(R.id.lay_requestDetail_deliver, 12);
		sViewsWithIds.put(R.id.txt_requestDetail_deliver, 13);
		sViewsWithIds.put(R.id.txt_requestDetail_dateDeliver, 14);
		sViewsWithIds.put(R.id.txt_requestDetail_timeDeliver, 15);
		sViewsWithIds.put(R.id.view_requestDetail_addressPickUpSeparator, 16);
		sViewsWithIds.put(R.id.lay_requestDetail_pickUpAddress, 17);
		sViewsWithIds.put(R.id.txt_requestDetail_pickUpAddressTitle, 18);
		sViewsWithIds.put(R.id.txt_requestDetail_addressPickUp, 19);
		sViewsWithIds.put(R.id.view_requestDetail_addressDeliverSeparator, 20);
		sViewsWithIds.put(R.id.lay_requestDetail_deliverAddress, 21);
		sViewsWithIds.put(R.id.txt_requestDetail_deliverAddressTitle, 22);
		sViewsWithIds.put(R.id.txt_requestDetail_deliverAddress, 23);
		sViewsWithIds.put(R.id.lay_requestDetail_priceContainer, 24);
		sViewsWithIds.put(R.id.txt_requestDetail_price, 25);
		sViewsWithIds.put(R.id.txt_requestDetail_requestFactor, 26);
		sViewsWithIds.put(R.id.txt_requestDetail_requestPayment, 27);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivityRequestDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// If the root holds fewer of these ids, the missing slots stay null and the casts below
		// still succeed, so the matching superclass fields end up null.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
	}
	private ActivityRequestDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass's order, not slot order. For example,
		// txt_requestDetail_addressPickUp from slot 19 is the tenth argument, and the three
		// separator views from slots 20, 16 and 7 come last.
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[1]
			, (android.widget.RelativeLayout) bindings[3]
			, (android.widget.RelativeLayout) bindings[12]
			, (android.widget.RelativeLayout) bindings[21]
			, (android.widget.RelativeLayout) bindings[8]
			, (android.widget.RelativeLayout) bindings[17]
			, (android.widget.RelativeLayout) bindings[24]
			, (androidx.appcompat.widget.Toolbar) bindings[2]
			, (androidx.appcompat.widget.Toolbar) bindings[4]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[23]
			, (android.widget.TextView) bindings[22]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[25]
			, (android.widget.TextView) bindings[26]
			, (android.widget.TextView) bindings[27]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[5]
			, (android.view.View) bindings[20]
			, (android.view.View) bindings[16]
			, (android.view.View) bindings[7]
			);
		// Slot 0 is the root itself. Its tag is cleared once the views are mapped, and setRootTag
		// then attaches this binding to the root view.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks binding work pending so a first pass runs. Because executeBindings only clears the
		// flag, that pass changes no view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clearing the flag under the lock is all a pass does. After it, hasPendingBindings
			// reports false until invalidateAll runs again.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
