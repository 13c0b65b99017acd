/*
 * Maps the verify code layout's views into the base fields without any bound variable, so binding
 * only tracks a dirty bit. The constructor's invalidateAll sets the bit and requests a rebind.
 * executeBindings clears the bit, and hasPendingBindings reports whether it is still set.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;

public class FragmentVerifyCodeBindingImpl extends FragmentVerifyCodeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Ids take slots 1 to 6 in layout order and the root keeps slot 0, giving the size 7
		// passed to mapBindings.
		sViewsWithIds.put(R.id.my_toolbar, 1);
		sViewsWithIds.put(R.id.txt_verify_explain, 2);
		sViewsWithIds.put(R.id.edt_verify_code, 3);
		sViewsWithIds.put(R.id.edt_verify_newPassword, 4);
		sViewsWithIds.put(R.id.txt_verify_retry, 5);
		sViewsWithIds.put(R.id.txt_verify_timer, 6);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public FragmentVerifyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private FragmentVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// TextView slots 2, 5 and 6 become explain, retry and timer in that order. Moving one of
		// these lines would bind the wrong view with no error.
		super(bindingComponent, root, 0
			, (android.widget.EditText) bindings[3]
			, (android.widget.EditText) bindings[4]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Stores this binding on the root before the first rebind is requested.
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
		// Reads the flags under the same lock that writes them, so a clear done by executeBindings
		// on another thread is seen here.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		return true;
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
