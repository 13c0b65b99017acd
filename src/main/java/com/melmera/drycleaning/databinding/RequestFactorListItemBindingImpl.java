/*
 * Fills a request factor row from one RequestFactor, sending row, name, category, price, count and
 * total price each to its own text view. setVariable and invalidateAll mark the single dirty bit
 * under the object's lock and request a rebind. executeBindings later takes a snapshot of the
 * RequestFactor, clears the bit and writes all six values.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.model.RequestFactor;

public class RequestFactorListItemBindingImpl extends RequestFactorListItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots follow the layout's id order, from 1 for row up to 6 for total price, with the
		// root in slot 0, so the array holds 7 entries.
		sViewsWithIds.put(R.id.txt_factorItem_row, 1);
		sViewsWithIds.put(R.id.txt_factorItem_name, 2);
		sViewsWithIds.put(R.id.txt_factorItem_category, 3);
		sViewsWithIds.put(R.id.txt_factorItem_price, 4);
		sViewsWithIds.put(R.id.txt_factorItem_count, 5);
		sViewsWithIds.put(R.id.txt_factorItem_totalPrice, 6);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	// variables
	@Nullable
	private RequestFactor mRequestFactor;

	public RequestFactorListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private RequestFactorListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts reorder the slots to match the base's alphabetical parameters: slot 3
		// (category) goes first and slot 1 (row) goes fifth.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[6]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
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
		// Only id 2 is accepted. Other ids return false and leave the stored value alone.
		if (variableId != 2) {
			return false;
		}
		synchronized(this) {
			mRequestFactor = (RequestFactor) variable;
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
		RequestFactor requestFactor;
		synchronized(this) {
			// The bits are cleared before the writes, so a set that arrives during the writes
			// marks the bit again and gets its own rebind.
			mDirtyFlags = 0;
			requestFactor = mRequestFactor;
		}
		// A null RequestFactor writes nothing, so the six views keep their earlier text.
		if (requestFactor != null) {
			txtFactorItemRow.setText(requestFactor.getRow());
			txtFactorItemName.setText(requestFactor.getName());
			txtFactorItemCategory.setText(requestFactor.getCategory());
			txtFactorItemPrice.setText(requestFactor.getPrice());
			txtFactorItemCount.setText(requestFactor.getCount());
			txtFactorItemTotalPrice.setText(requestFactor.getTotalPrice());
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
