/*
 * Holds final, typed references to the share screen's list, toolbar and code text view. A subclass
 * finds these views in the inflated layout and the constructor stores them unchanged, so each
 * field points at the same view for the binding's lifetime.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_share; one field per view with an id.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {

	@NonNull
	public final ListView lstShareResolves;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtShareCodeText;

	protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ListView lstShareResolves, Toolbar myToolbar, TextView txtShareCodeText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lstShareResolves = lstShareResolves;
		this.myToolbar = myToolbar;
		this.txtShareCodeText = txtShareCodeText;
	}
}
