/*
 * Gives typed access to the five views with ids in the activity_request layout: an app bar with
 * its toolbar, a RecyclerView list, an empty-list TextView and a CrystalPreloader. The inflate
 * overloads build the tree from R.layout.activity_request, and the bind overloads wrap an existing
 * one. Both yield a binding whose constructor fills these fields from the mapped views. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent().
 */
package com.melmera.drycleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.google.android.material.appbar.AppBarLayout;
import com.melmera.drycleaning.R;

public abstract class ActivityRequestBinding extends ViewDataBinding {

	/**
	 * layAppbar and myToolbar make up the top bar. lstRequest, txtRequestEmptyList and
	 * ldrRequestRequestList are separate views, and this class does not choose which of them is
	 * shown.
	 */
	@NonNull
	public final AppBarLayout layAppbar;

	@NonNull
	public final CrystalPreloader ldrRequestRequestList;

	@NonNull
	public final RecyclerView lstRequest;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtRequestEmptyList;

	/**
	 * Parameter order must match the argument order in the Impl constructor exactly.
	 */
	protected ActivityRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout layAppbar, CrystalPreloader ldrRequestRequestList, RecyclerView lstRequest, Toolbar myToolbar,
			TextView txtRequestEmptyList) {
		// The base class keeps the component and root. _localFieldCount sets how many observable
		// fields it tracks, and ActivityRequestBindingImpl passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.layAppbar = layAppbar;
		this.ldrRequestRequestList = ldrRequestRequestList;
		this.lstRequest = lstRequest;
		this.myToolbar = myToolbar;
		this.txtRequestEmptyList = txtRequestEmptyList;
	}

	@NonNull
	public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// When attachToRoot is true, the inflated tree is added to root; when false, root only
		// supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityRequestBinding>inflateInternal(inflater, R.layout.activity_request, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is passed, so the returned root view is not attached anywhere until the caller
		// adds it.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityRequestBinding>inflateInternal(inflater, R.layout.activity_request, null, false, component);
	}

	@NonNull
	public static ActivityRequestBinding bind(@NonNull View view) {
		// The view must be the root of a tree inflated from activity_request.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRequestBinding bind(@NonNull View view, @Nullable Object component) {
		// The static base bind returns ViewDataBinding, so the cast narrows it to this type.
		return (ActivityRequestBinding)bind(component, view, R.layout.activity_request);
	}
}
