/*
 * Holds typed references to the sign-up form's views: four text inputs and a button. The concrete
 * subclass finds each view in the inflated layout and passes it to the constructor. The
 * constructor stores each one in a final field, so the references never change after construction.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_new_sign_up; one field per view with an id.
 */
public abstract class ActivityNewSignUpBinding extends ViewDataBinding {

	@NonNull
	public final EditText inputEmail;

	@NonNull
	public final EditText inputName;

	@NonNull
	public final EditText inputNumber;

	@NonNull
	public final EditText inputReagentCode;

	@NonNull
	public final Button signUpBtn;

	protected ActivityNewSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EditText inputEmail, EditText inputName, EditText inputNumber, EditText inputReagentCode,
			Button signUpBtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.inputEmail = inputEmail;
		this.inputName = inputName;
		this.inputNumber = inputNumber;
		this.inputReagentCode = inputReagentCode;
		this.signUpBtn = signUpBtn;
	}
}
