/*
 * Concrete binding for activity_order. A static table gives each view with an id a slot number,
 * and mapBindings walks the root and fills a 33-slot array using that table. The private
 * constructor then casts each slot into its matching ActivityOrderBinding field. No variable is
 * stored and no field is observed, so the dirty flag only records that one pass is pending.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {

	/**
	 * sIncludes is null because there are no included layouts, so mapBindings has no nested
	 * bindings to create.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot 0 is reserved for the root and the ids take slots 1 to 32, which is why 33 is the
		// array size given to mapBindings. For example, R.id.edt_order_discountCode maps to 28, so
		// that EditText ends up in bindings[28] and then in edtOrderDiscountCode.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.scroll_order, 2);
		sViewsWithIds.put(R.id.toolbar_pickUpDate, 3);
		sViewsWithIds.put(R.id.lay_order_DatePickUp, 4);
		sViewsWithIds.put(R.id.txt_order_DatePickUpTilte, 5);
		sViewsWithIds.put(R.id.txt_order_DatePickUp, 6);
		sViewsWithIds.put(R.id.lay_order_timePickUp, 7);
		sViewsWithIds.put(R.id.txt_order_timePickUpTilte, 8);
		sViewsWithIds.put(R.id.txt_order_timePickUp, 9);
		sViewsWithIds.put(R.id.toolbar_dateDeliver, 10);
		sViewsWithIds.put(R.id.lay_order_dateDeliver, 11);
		sViewsWithIds.put(R.id.txt_order_dateDeliverTilte, 12);
		sViewsWithIds.put(R.id.txt_order_dateDeliver, 13);
		sViewsWithIds.put(R.id.lay_order_timeDeliver, 14);
		sViewsWithIds.put(R.id.txt_order_timeDeliverTilte, 15);
		sViewsWithIds.put(R.id.txt_order_timeDeliver, 16);
		sViewsWithIds.put(R.id.toolbar_pickUpAddress, 17);
		sViewsWithIds.put(R.id.lay_order_pickUpAddress, 18);
		sViewsWithIds.put(R.id.txt_order_pickUpAddress, 19);
		sViewsWithIds.put(R.id.toolbar_deliverAddress, 20);
		sViewsWithIds.put(R.id.lay_order_deliverAddress, 21);
		sViewsWithIds.put(R.id.txt_order_deliverAddress, 22);
		sViewsWithIds.put(R.id.toolbar_mobileNumber, 23);
		sViewsWithIds.put(R.id.lay_order_mobileNumber, 24);
		sViewsWithIds.put(R.id.edt_order_mobileNumber, 25);
		sViewsWithIds.put(R.id.toolbar_discountCode, 26);
		sViewsWithIds.put(R.id.lay_order_discountCode, 27);
		sViewsWithIds.put(R.id.edt_order_discountCode, 28);
		sViewsWithIds.put(R.id.toolbar_info, 29);
		sViewsWithIds.put(R.id.lay_order_info, 30);
		sViewsWithIds.put(R.id.edt_order_info, 31);
		sViewsWithIds.put(R.id.txt_order_send, 32);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public ActivityOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings runs before the private constructor so the filled array can be handed on in
		// a single constructor call.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
	}
	private ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passing 0 local fields means nothing is observed, which matches onFieldChange always
		// returning false. The casts follow the parent's parameter order, not slot order. A layout
		// view of a different widget class fails here with ClassCastException.
		super(bindingComponent, root, 0
			, (android.widget.EditText) bindings[28]
			, (android.widget.EditText) bindings[31]
			, (android.widget.EditText) bindings[25]
			, (android.widget.RelativeLayout) bindings[11]
			, (android.widget.RelativeLayout) bindings[4]
			, (android.widget.RelativeLayout) bindings[21]
			, (android.widget.RelativeLayout) bindings[27]
			, (android.widget.RelativeLayout) bindings[30]
			, (android.widget.RelativeLayout) bindings[24]
			, (android.widget.RelativeLayout) bindings[18]
			, (android.widget.RelativeLayout) bindings[14]
			, (android.widget.RelativeLayout) bindings[7]
			, (android.widget.ScrollView) bindings[2]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			, (androidx.appcompat.widget.Toolbar) bindings[10]
			, (androidx.appcompat.widget.Toolbar) bindings[20]
			, (androidx.appcompat.widget.Toolbar) bindings[26]
			, (androidx.appcompat.widget.Toolbar) bindings[29]
			, (androidx.appcompat.widget.Toolbar) bindings[23]
			, (androidx.appcompat.widget.Toolbar) bindings[17]
			, (androidx.appcompat.widget.Toolbar) bindings[3]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[22]
			, (android.widget.TextView) bindings[19]
			, (androidx.appcompat.widget.AppCompatButton) bindings[32]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[8]
			);
		// Index 0 holds the layout's root, which this code expects to be a LinearLayout.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the tag that marked the root for mapping.
		this.mboundView0.setTag(null);
		// Stores this binding on the root view so that later lookups on that view find it.
		setRootTag(root);
		// Marks the initial pass as pending. The rebind then reaches executeBindings, which only
		// clears the flag.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The lock keeps this write and the clear in executeBindings from interleaving if they run
		// on different threads.
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// This is true from construction until executeBindings runs. The flag starts with all
			// 64 bits set, invalidateAll narrows it to 0x1, and only executeBindings sets it to 0.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variable is stored: the method returns true for any variableId and leaves the binding
		// unchanged.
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
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
