/*
 * Stores typed references to the roles screen's views: a loading indicator, a toolbar and a text
 * view. The constructor receives views a subclass has already found and keeps them in final fields
 * that never change.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;

/**
 * Binding for R.layout.activity_roles; one field per view with an id.
 */
public abstract class ActivityRolesBinding extends ViewDataBinding {

	@NonNull
	public final CrystalPreloader ldrRolesText;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtRolesRolesUs;

	protected ActivityRolesBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CrystalPreloader ldrRolesText, Toolbar myToolbar, TextView txtRolesRolesUs) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ldrRolesText = ldrRolesText;
		this.myToolbar = myToolbar;
		this.txtRolesRolesUs = txtRolesRolesUs;
	}
}
