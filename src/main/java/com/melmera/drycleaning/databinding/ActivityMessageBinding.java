/*
 * Holds final references to a CrystalPreloader, a RecyclerView, a toolbar and an empty-list
 * TextView from an inflated layout; a concrete subclass sets them once and they cannot be
 * reassigned.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;

/**
 * Binding for R.layout.activity_message; one field per view with an id.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {

	@NonNull
	public final CrystalPreloader ldrMessageMessageList;

	@NonNull
	public final RecyclerView lstMessage;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtMessageEmptyList;

	/**
	 * Sorted by field name, so ldrMessageMessageList comes first even though its id has index 3 in
	 * the subclass; the first three arguments go straight to ViewDataBinding.
	 */
	protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CrystalPreloader ldrMessageMessageList, RecyclerView lstMessage, Toolbar myToolbar,
			TextView txtMessageEmptyList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ldrMessageMessageList = ldrMessageMessageList;
		this.lstMessage = lstMessage;
		this.myToolbar = myToolbar;
		this.txtMessageEmptyList = txtMessageEmptyList;
	}
}
