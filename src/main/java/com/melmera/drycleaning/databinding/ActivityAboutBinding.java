/*
 * Holds typed, final references to three views of an inflated layout; a concrete subclass finds
 * them and passes them up through the protected constructor, and they never change after that.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;

public abstract class ActivityAboutBinding extends ViewDataBinding {

	@NonNull
	public final CrystalPreloader ldrAboutText;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtAboutText;

	/**
	 * Arguments come in field-name order, so a caller must match each view to its slot by type and
	 * name.
	 */
	protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CrystalPreloader ldrAboutText, Toolbar myToolbar, TextView txtAboutText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ldrAboutText = ldrAboutText;
		this.myToolbar = myToolbar;
		this.txtAboutText = txtAboutText;
	}
}
