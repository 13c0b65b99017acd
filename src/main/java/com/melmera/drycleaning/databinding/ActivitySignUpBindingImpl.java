/*
 * Resolves the sign-up screen's root layout and ten id-bearing views, from toolbar to submit
 * button, and passes them to the superclass in its parameter order. The binding holds no variables
 * and observes nothing. A single dirty-flag word is set when it is built and cleared by
 * executeBindings, which writes nothing to any view.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots run 1 to 10 in layout order, with the toolbar first and signUp_btn last. With slot
		// 0 for the root, that gives the size 11 passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.my_toolbar, 1);
		sViewsWithIds.put(R.id.input_name, 2);
		sViewsWithIds.put(R.id.input_number, 3);
		sViewsWithIds.put(R.id.input_email, 4);
		sViewsWithIds.put(R.id.input_password, 5);
		sViewsWithIds.put(R.id.input_reagentCode, 6);
		sViewsWithIds.put(R.id.singUp_rolesLayout, 7);
		sViewsWithIds.put(R.id.signUp_rolesChk, 8);
		sViewsWithIds.put(R.id.txt_signUp_showRoles, 9);
		sViewsWithIds.put(R.id.signUp_btn, 10);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Five EditText casts sit side by side, so only the slot numbers decide which input lands
		// in which field. Slot 4 becomes inputEmail, 2 inputName, 3 inputNumber, 5 inputPassword
		// and 6 inputReagentCode.
		super(bindingComponent, root, 0
			, (android.widget.EditText) bindings[4]
			, (android.widget.EditText) bindings[2]
			, (android.widget.EditText) bindings[3]
			, (android.widget.EditText) bindings[5]
			, (android.widget.EditText) bindings[6]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			, (android.widget.Button) bindings[10]
			, (android.widget.CheckBox) bindings[8]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.TextView) bindings[9]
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
		boolean variableSet = true;
		return variableSet;
	}

	/**
	 * With a local field count of 0 there are no observed fields, so no change can mark this
	 * binding dirty.
	 */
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
