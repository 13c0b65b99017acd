/*
 * Keeps final references to the toolbar, two text fields and a save button of an inflated layout,
 * assigned once when a concrete subclass passes them to the constructor.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountBinding extends ViewDataBinding {

	@NonNull
	public final Button btnAccountSave;

	@NonNull
	public final EditText edtAccountEmail;

	@NonNull
	public final EditText edtAccountName;

	@NonNull
	public final Toolbar myToolbar;

	/**
	 * The four views arrive in field-name order; the first three arguments go to ViewDataBinding,
	 * which also keeps the root view.
	 */
	protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button btnAccountSave, EditText edtAccountEmail, EditText edtAccountName, Toolbar myToolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnAccountSave = btnAccountSave;
		this.edtAccountEmail = edtAccountEmail;
		this.edtAccountName = edtAccountName;
		this.myToolbar = myToolbar;
	}
}
