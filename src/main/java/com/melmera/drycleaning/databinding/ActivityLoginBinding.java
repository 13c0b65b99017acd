/*
 * Exposes final references to eight views of an inflated layout: a login button, email, number and
 * password fields, two LinearLayouts and two TextViews. A concrete subclass supplies each view
 * once through the protected constructor.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_login; one field per view with an id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

	@NonNull
	public final Button btnLogin;

	@NonNull
	public final EditText inputEmail;

	@NonNull
	public final EditText inputNumber;

	@NonNull
	public final EditText inputPassword;

	@NonNull
	public final LinearLayout labelEmail;

	@NonNull
	public final LinearLayout labelNumber;

	@NonNull
	public final TextView loginForgotPassword;

	@NonNull
	public final TextView loginSignUp;

	/**
	 * Three EditTexts, two LinearLayouts and two TextViews share types, so only position keeps
	 * them apart; the order is by field name, for example inputEmail before inputNumber before
	 * inputPassword.
	 */
	protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button btnLogin, EditText inputEmail, EditText inputNumber, EditText inputPassword,
			LinearLayout labelEmail, LinearLayout labelNumber, TextView loginForgotPassword, TextView loginSignUp) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnLogin = btnLogin;
		this.inputEmail = inputEmail;
		this.inputNumber = inputNumber;
		this.inputPassword = inputPassword;
		this.labelEmail = labelEmail;
		this.labelNumber = labelNumber;
		this.loginForgotPassword = loginForgotPassword;
		this.loginSignUp = loginSignUp;
	}
}
