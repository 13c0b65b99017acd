/*
 * Keeps final, typed references to the validation screen's views: two buttons, a code input and a
 * text view. A subclass supplies the views already found in the inflated layout, and the
 * constructor only stores them, so each field is fixed once the binding exists.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_new_validate; one field per view with an id.
 */
public abstract class ActivityNewValidateBinding extends ViewDataBinding {

	@NonNull
	public final Button btnEditNumber;

	@NonNull
	public final Button btnLogin;

	@NonNull
	public final EditText inputVerify;

	@NonNull
	public final TextView txtVerifyExplain;

	protected ActivityNewValidateBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button btnEditNumber, Button btnLogin, EditText inputVerify, TextView txtVerifyExplain) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnEditNumber = btnEditNumber;
		this.btnLogin = btnLogin;
		this.inputVerify = inputVerify;
		this.txtVerifyExplain = txtVerifyExplain;
	}
}
