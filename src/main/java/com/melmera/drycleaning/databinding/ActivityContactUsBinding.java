/*
 * Gives typed access to a spinner, subject and message fields, a call TextView, a send Button and
 * a toolbar of an inflated layout; the references are final and set once from a concrete subclass.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_contact_us; one field per view with an id.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {

	@NonNull
	public final Spinner actionSpinner;

	@NonNull
	public final EditText contactMessage;

	@NonNull
	public final EditText contactSubject;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtContactCall;

	@NonNull
	public final Button txtContactSend;

	/**
	 * Takes six views plus the three ViewDataBinding arguments; contactMessage comes before
	 * contactSubject because the parameters are sorted by field name.
	 */
	protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Spinner actionSpinner, EditText contactMessage, EditText contactSubject, Toolbar myToolbar,
			TextView txtContactCall, Button txtContactSend) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionSpinner = actionSpinner;
		this.contactMessage = contactMessage;
		this.contactSubject = contactSubject;
		this.myToolbar = myToolbar;
		this.txtContactCall = txtContactCall;
		this.txtContactSend = txtContactSend;
	}
}
