/*
 * Gives typed, final access to the full sign-up screen: five text inputs, a toolbar, a submit
 * button, and a checkbox with a layout and a text view. A subclass locates each view in the
 * inflated layout and passes it in, and the constructor only assigns fields.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_sign_up; one field per view with an id.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {

	@NonNull
	public final EditText inputEmail;

	@NonNull
	public final EditText inputName;

	@NonNull
	public final EditText inputNumber;

	@NonNull
	public final EditText inputPassword;

	@NonNull
	public final EditText inputReagentCode;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final Button signUpBtn;

	@NonNull
	public final CheckBox signUpRolesChk;

	@NonNull
	public final LinearLayout singUpRolesLayout;

	@NonNull
	public final TextView txtSignUpShowRoles;

	/**
	 * Parameters are matched by position only. If a caller swapped two adjacent EditText
	 * arguments, the code would still compile but bind the wrong inputs.
	 */
	protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EditText inputEmail, EditText inputName, EditText inputNumber, EditText inputPassword,
			EditText inputReagentCode, Toolbar myToolbar, Button signUpBtn, CheckBox signUpRolesChk,
			LinearLayout singUpRolesLayout, TextView txtSignUpShowRoles) {
		super(_bindingComponent, _root, _localFieldCount);
		this.inputEmail = inputEmail;
		this.inputName = inputName;
		this.inputNumber = inputNumber;
		this.inputPassword = inputPassword;
		this.inputReagentCode = inputReagentCode;
		this.myToolbar = myToolbar;
		this.signUpBtn = signUpBtn;
		this.signUpRolesChk = signUpRolesChk;
		this.singUpRolesLayout = singUpRolesLayout;
		this.txtSignUpShowRoles = txtSignUpShowRoles;
	}
}
