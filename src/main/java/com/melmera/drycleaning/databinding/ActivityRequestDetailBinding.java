/*
 * Gives typed access to the views with ids in the activity_request_detail layout. These are an app
 * bar with two toolbars, container rows for pickup, delivery, their addresses and the price, and
 * the text views for track code, status, dates, times, addresses, price, factor and payment. There
 * are also three plain separator views. Every field is public final and set once in the protected
 * constructor, so a binding's views never change after construction. Instances come from an
 * inflate overload, which inflates R.layout.activity_request_detail, or from bind, which wraps a
 * tree already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmera.drycleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melmera.drycleaning.R;

public abstract class ActivityRequestDetailBinding extends ViewDataBinding {

	/**
	 * This is the top bar container. myToolbar and toolbarHeader are two distinct Toolbar fields,
	 * and both are non-null after construction.
	 */
	@NonNull
	public final AppBarLayout layAppbar;

	/**
	 * RelativeLayout containers for the detail sections. This class sets no visibility or
	 * listeners on them, so that is left to the caller.
	 */
	@NonNull
	public final RelativeLayout layRequestDetailContainer;

	@NonNull
	public final RelativeLayout layRequestDetailDeliver;

	@NonNull
	public final RelativeLayout layRequestDetailDeliverAddress;

	@NonNull
	public final RelativeLayout layRequestDetailPickUp;

	@NonNull
	public final RelativeLayout layRequestDetailPickUpAddress;

	@NonNull
	public final RelativeLayout layRequestDetailPriceContainer;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final Toolbar toolbarHeader;

	/**
	 * These are the value and title text views. This class binds no data into them, so they show
	 * whatever the layout gives them until the caller sets text.
	 */
	@NonNull
	public final TextView txtRequestDetailAddressPickUp;

	@NonNull
	public final TextView txtRequestDetailDateDeliver;

	@NonNull
	public final TextView txtRequestDetailDatePickUp;

	@NonNull
	public final TextView txtRequestDetailDeliver;

	@NonNull
	public final TextView txtRequestDetailDeliverAddress;

	@NonNull
	public final TextView txtRequestDetailDeliverAddressTitle;

	@NonNull
	public final TextView txtRequestDetailPickUp;

	@NonNull
	public final TextView txtRequestDetailPickUpAddressTitle;

	@NonNull
	public final TextView txtRequestDetailPrice;

	@NonNull
	public final TextView txtRequestDetailRequestFactor;

	@NonNull
	public final TextView txtRequestDetailRequestPayment;

	@NonNull
	public final TextView txtRequestDetailStatus;

	@NonNull
	public final TextView txtRequestDetailTimeDeliver;

	@NonNull
	public final TextView txtRequestDetailTimePickUp;

	/**
	 * The track code text view is the last TextView in the constructor's parameter list, just
	 * before the three separators.
	 */
	@NonNull
	public final TextView txtRequestDetailTrackCode;

	/**
	 * The separators are typed as plain View, so only View methods such as setVisibility apply
	 * without a cast.
	 */
	@NonNull
	public final View viewRequestDetailAddressDeliverSeparator;

	@NonNull
	public final View viewRequestDetailAddressPickUpSeparator;

	@NonNull
	public final View viewRequestDetailSeparator;

	/**
	 * The 27 parameters come in alphabetical order of field name, and any caller passing mapped
	 * views must supply them in exactly this order. Neighbours such as txtRequestDetailDeliver and
	 * txtRequestDetailDeliverAddress share a type, so a swap would compile and still fill the
	 * wrong field.
	 */
	protected ActivityRequestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout layAppbar, RelativeLayout layRequestDetailContainer, RelativeLayout layRequestDetailDeliver,
			RelativeLayout layRequestDetailDeliverAddress, RelativeLayout layRequestDetailPickUp,
			RelativeLayout layRequestDetailPickUpAddress, RelativeLayout layRequestDetailPriceContainer,
			Toolbar myToolbar, Toolbar toolbarHeader, TextView txtRequestDetailAddressPickUp,
			TextView txtRequestDetailDateDeliver, TextView txtRequestDetailDatePickUp, TextView txtRequestDetailDeliver,
			TextView txtRequestDetailDeliverAddress, TextView txtRequestDetailDeliverAddressTitle,
			TextView txtRequestDetailPickUp, TextView txtRequestDetailPickUpAddressTitle,
			TextView txtRequestDetailPrice, TextView txtRequestDetailRequestFactor,
			TextView txtRequestDetailRequestPayment, TextView txtRequestDetailStatus,
			TextView txtRequestDetailTimeDeliver, TextView txtRequestDetailTimePickUp,
			TextView txtRequestDetailTrackCode, View viewRequestDetailAddressDeliverSeparator,
			View viewRequestDetailAddressPickUpSeparator, View viewRequestDetailSeparator) {
		// The base constructor receives the component, the root and the count of observable fields
		// before any view field is assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.layAppbar = layAppbar;
		this.layRequestDetailContainer = layRequestDetailContainer;
		this.layRequestDetailDeliver = layRequestDetailDeliver;
		this.layRequestDetailDeliverAddress = layRequestDetailDeliverAddress;
		this.layRequestDetailPickUp = layRequestDetailPickUp;
		this.layRequestDetailPickUpAddress = layRequestDetailPickUpAddress;
		this.layRequestDetailPriceContainer = layRequestDetailPriceContainer;
		this.myToolbar = myToolbar;
		this.toolbarHeader = toolbarHeader;
		this.txtRequestDetailAddressPickUp = txtRequestDetailAddressPickUp;
		this.txtRequestDetailDateDeliver = txtRequestDetailDateDeliver;
		this.txtRequestDetailDatePickUp = txtRequestDetailDatePickUp;
		this.txtRequestDetailDeliver = txtRequestDetailDeliver;
		this.txtRequestDetailDeliverAddress = txtRequestDetailDeliverAddress;
		this.txtRequestDetailDeliverAddressTitle = txtRequestDetailDeliverAddressTitle;
		this.txtRequestDetailPickUp = txtRequestDetailPickUp;
		this.txtRequestDetailPickUpAddressTitle = txtRequestDetailPickUpAddressTitle;
		this.txtRequestDetailPrice = txtRequestDetailPrice;
		this.txtRequestDetailRequestFactor = txtRequestDetailRequestFactor;
		this.txtRequestDetailRequestPayment = txtRequestDetailRequestPayment;
		this.txtRequestDetailStatus = txtRequestDetailStatus;
		this.txtRequestDetailTimeDeliver = txtRequestDetailTimeDeliver;
		this.txtRequestDetailTimePickUp = txtRequestDetailTimePickUp;
		this.txtRequestDetailTrackCode = txtRequestDetailTrackCode;
		this.viewRequestDetailAddressDeliverSeparator = viewRequestDetailAddressDeliverSeparator;
		this.viewRequestDetailAddressPickUpSeparator = viewRequestDetailAddressPickUpSeparator;
		this.viewRequestDetailSeparator = viewRequestDetailSeparator;
	}

	/**
	 * When attachToRoot is true, the inflated tree is added to root; when false, root only
	 * supplies layout parameters.
	 */
	@NonNull
	public static ActivityRequestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRequestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.activity_request_detail and returns its binding, typed
		// by the explicit type argument.
		return ViewDataBinding.<ActivityRequestDetailBinding>inflateInternal(inflater, R.layout.activity_request_detail, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the returned root view stays detached until the caller adds it.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRequestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityRequestDetailBinding>inflateInternal(inflater, R.layout.activity_request_detail, null, false, component);
	}

	@NonNull
	public static ActivityRequestDetailBinding bind(@NonNull View view) {
		// The view must be the root of a tree inflated from activity_request_detail, because the
		// layout id passed on is fixed.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRequestDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// The static base bind takes the component first and returns ViewDataBinding, hence the
		// cast.
		return (ActivityRequestDetailBinding)bind(component, view, R.layout.activity_request_detail);
	}
}
