/*
 * Binds one Address to a list row. setVariable stores the object and requests a rebind, and
 * executeBindings later copies its name and text into the title and text views. The dirty flag and
 * the stored address are shared between those two methods under the object's lock.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.model.Address;

public class AddressListItemBindingImpl extends AddressListItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txt_address_title, 1);
		sViewsWithIds.put(R.id.txt_address_text, 2);
		sViewsWithIds.put(R.id.img_address_primary, 3);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	// variables
	@Nullable
	private Address mAddress;

	public AddressListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private AddressListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]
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
		// Only id 1 is accepted. Any other id returns false without changing state.
		if (variableId != 1) {
			return false;
		}
		// Holding the lock means the new address and the set flag are written together, so a pass
		// reads either the old address or the new one, never a partial update.
		synchronized(this) {
			mAddress = (Address) variable;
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
		Address address;
		// The address is read under the lock and the views are written outside it. If setVariable
		// runs during the writes, it sets the flag again and requests another rebind, so the next
		// pass shows the new address.
		synchronized(this) {
			mDirtyFlags = 0;
			address = mAddress;
		}
		// A null address skips both writes, so the row keeps whatever text its views held before.
		if (address != null) {
			txtAddressTitle.setText(address.getName());
			txtAddressText.setText(address.getText());
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
