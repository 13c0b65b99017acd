/*
 * Holds final references to a CrystalPreloader, a RecyclerView, a toolbar and an empty-list
 * TextView from an inflated layout, passed once by a concrete subclass.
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
 * Abstract, so only a subclass that maps the views can create it.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {

	@NonNull
	public final CrystalPreloader ldrFaqList;

	@NonNull
	public final RecyclerView lstFaq;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtFaqEmptyList;

	/**
	 * _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl passes
	 * 0.
	 */
	protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CrystalPreloader ldrFaqList, RecyclerView lstFaq, Toolbar myToolbar, TextView txtFaqEmptyList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ldrFaqList = ldrFaqList;
		this.lstFaq = lstFaq;
		this.myToolbar = myToolbar;
		this.txtFaqEmptyList = txtFaqEmptyList;
	}
}
