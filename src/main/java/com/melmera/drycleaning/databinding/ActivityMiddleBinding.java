/*
 * Gives typed access to a button, a number field, a CheckBox and a TextView of an inflated layout;
 * the references are final and set once by a concrete subclass.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_middle; one field per view with an id.
 */
public abstract class ActivityMiddleBinding extends ViewDataBinding {

	@NonNull
	public final Button btnMiddle;

	@NonNull
	public final EditText inputNumber;

	@NonNull
	public final CheckBox signUpRolesChk;

	@NonNull
	public final TextView txtMiddleRoles;

	/**
	 * Parameters are ordered by field name; the first three are handed unchanged to
	 * ViewDataBinding.
	 */
	protected ActivityMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button btnMiddle, EditText inputNumber, CheckBox signUpRolesChk, TextView txtMiddleRoles) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnMiddle = btnMiddle;
		this.inputNumber = inputNumber;
		this.signUpRolesChk = signUpRolesChk;
		this.txtMiddleRoles = txtMiddleRoles;
	}
}
