/*
 * Holds typed references to the verify code screen: the toolbar, the explain, retry and timer text
 * views, and the code and new password inputs, all set once by the subclass.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_verify_code; fields are its id-bearing views.
 */
public abstract class FragmentVerifyCodeBinding extends ViewDataBinding {

	@NonNull
	public final EditText edtVerifyCode;

	@NonNull
	public final EditText edtVerifyNewPassword;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtVerifyExplain;

	@NonNull
	public final TextView txtVerifyRetry;

	@NonNull
	public final TextView txtVerifyTimer;

	/**
	 * Stores each argument in its matching final field. The two EditTexts share a type, so only
	 * their argument order keeps code and new password apart.
	 */
	protected FragmentVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EditText edtVerifyCode, EditText edtVerifyNewPassword, Toolbar myToolbar, TextView txtVerifyExplain,
			TextView txtVerifyRetry, TextView txtVerifyTimer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.edtVerifyCode = edtVerifyCode;
		this.edtVerifyNewPassword = edtVerifyNewPassword;
		this.myToolbar = myToolbar;
		this.txtVerifyExplain = txtVerifyExplain;
		this.txtVerifyRetry = txtVerifyRetry;
		this.txtVerifyTimer = txtVerifyTimer;
	}
}
