/*
 * Keeps typed references to the mobile verification screen's toolbar and mobile number input,
 * assigned once by the subclass constructor.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_verify_mobile; fields are its id-bearing views.
 */
public abstract class FragmentVerifyMobileBinding extends ViewDataBinding {

	@NonNull
	public final EditText edtVerifyMobile;

	@NonNull
	public final Toolbar myToolbar;

	/**
	 * Passes the root and the observed field count to the base, then stores both views as given.
	 */
	protected FragmentVerifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EditText edtVerifyMobile, Toolbar myToolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.edtVerifyMobile = edtVerifyMobile;
		this.myToolbar = myToolbar;
	}
}
