/*
 * Concrete binding for activity_request. The static table assigns slots 1 to 5 to the views with
 * ids, mapBindings fills a 6-slot array from the root, and slot 0 holds the root RelativeLayout.
 * The constructor casts each slot into its ActivityRequestBinding field. With nothing stored or
 * observed, the dirty flag only marks one pending pass, which executeBindings clears.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;

public class ActivityRequestBindingImpl extends ActivityRequestBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot numbers are the array indices the constructor reads. For example,
		// R.id.ldr_request_requestList maps to 5, so bindings[5] becomes ldrRequestRequestList.
		sViewsWithIds.put(R.id.layAppbar, 1);
		sViewsWithIds.put(R.id.my_toolbar, 2);
		sViewsWithIds.put(R.id.lst_request, 3);
		sViewsWithIds.put(R.id.txt_request_emptyList, 4);
		sViewsWithIds.put(R.id.ldr_request_requestList, 5);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout mboundView0;

	public ActivityRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ActivityRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the parent constructor's parameter order, not slot order, which is why
		// bindings[5] is the second view argument.
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[1]
			, (com.crystal.crystalpreloaders.widgets.CrystalPreloader) bindings[5]
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			, (androidx.appcompat.widget.Toolbar) bindings[2]
			, (android.widget.TextView) bindings[4]
			);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Removes the tag that marked the root for mapping. setRootTag then links the root view to
		// this binding.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Starts the single pending pass. hasPendingBindings stays true until executeBindings
		// resets the flag to 0.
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
		// Nothing is stored, so every variableId gets true.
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
