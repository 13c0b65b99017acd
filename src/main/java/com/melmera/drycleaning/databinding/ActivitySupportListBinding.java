/*
 * Holds typed, final references to the support list screen: a loading indicator, a RecyclerView, a
 * toolbar and a text view. A subclass supplies the views already found in the layout, and the
 * constructor stores each in its matching field.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;

public abstract class ActivitySupportListBinding extends ViewDataBinding {

	@NonNull
	public final CrystalPreloader ldrSupportList;

	@NonNull
	public final RecyclerView lstSupport;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtSupportEmptyList;

	protected ActivitySupportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CrystalPreloader ldrSupportList, RecyclerView lstSupport, Toolbar myToolbar, TextView txtSupportEmptyList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ldrSupportList = ldrSupportList;
		this.lstSupport = lstSupport;
		this.myToolbar = myToolbar;
		this.txtSupportEmptyList = txtSupportEmptyList;
	}
}
