/*
 * Keeps final references to a CrystalPreloader, a toolbar and a TextView from an inflated layout,
 * handed over once through the protected constructor by a concrete subclass.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;

public abstract class ActivityHelpBinding extends ViewDataBinding {

	@NonNull
	public final CrystalPreloader ldrHelpText;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtHelpText;

	/**
	 * Arguments after the first three are matched by position, so a subclass must pass them in
	 * this field-name order.
	 */
	protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CrystalPreloader ldrHelpText, Toolbar myToolbar, TextView txtHelpText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ldrHelpText = ldrHelpText;
		this.myToolbar = myToolbar;
		this.txtHelpText = txtHelpText;
	}
}
