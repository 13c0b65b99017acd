/*
 * Exposes final references to a toolbar, a name field, a text field and a save button of an
 * inflated layout, set once by a concrete subclass through the protected constructor.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddressDetailBinding extends ViewDataBinding {

	@NonNull
	public final Button btnAddressDetailSave;

	@NonNull
	public final EditText edtAddressDetailName;

	@NonNull
	public final EditText edtAddressDetailText;

	@NonNull
	public final Toolbar myToolbar;

	/**
	 * edtAddressDetailName and edtAddressDetailText share a type, so only the argument order tells
	 * them apart; swapping them would compile yet fill the wrong field.
	 */
	protected ActivityAddressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button btnAddressDetailSave, EditText edtAddressDetailName, EditText edtAddressDetailText, Toolbar myToolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnAddressDetailSave = btnAddressDetailSave;
		this.edtAddressDetailName = edtAddressDetailName;
		this.edtAddressDetailText = edtAddressDetailText;
		this.myToolbar = myToolbar;
	}
}
