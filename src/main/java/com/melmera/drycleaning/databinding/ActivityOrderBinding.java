/*
 * Gives typed access to every view with an id in the activity_order layout, held as public final
 * fields: the pickup and delivery date, time and address rows, the mobile, discount and info
 * inputs, and the send button. The static inflate overloads create the view tree from
 * R.layout.activity_order through ViewDataBinding.inflateInternal. The bind overloads wrap a tree
 * that was already inflated from that layout. Either way, the binding's constructor fills these
 * fields from the mapped views. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and otherwise behave like the deprecated ones that take
 * it.
 */
package com.melmera.drycleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;

public abstract class ActivityOrderBinding extends ViewDataBinding {

	/**
	 * These are the editable inputs for the discount code, the info text and the mobile number.
	 * Nothing in this class observes them or reads their text back, so the caller reads them
	 * directly.
	 */
	@NonNull
	public final EditText edtOrderDiscountCode;

	@NonNull
	public final EditText edtOrderInfo;

	@NonNull
	public final EditText edtOrderMobileNumber;

	/**
	 * RelativeLayout containers for the order sections. This class sets no listeners or visibility
	 * on them, so any click handling is wired up by the caller.
	 */
	@NonNull
	public final RelativeLayout layOrderDateDeliver;

	@NonNull
	public final RelativeLayout layOrderDatePickUp;

	@NonNull
	public final RelativeLayout layOrderDeliverAddress;

	@NonNull
	public final RelativeLayout layOrderDiscountCode;

	@NonNull
	public final RelativeLayout layOrderInfo;

	@NonNull
	public final RelativeLayout layOrderMobileNumber;

	@NonNull
	public final RelativeLayout layOrderPickUpAddress;

	@NonNull
	public final RelativeLayout layOrderTimeDeliver;

	@NonNull
	public final RelativeLayout layOrderTimePickUp;

	@NonNull
	public final ScrollView scrollOrder;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final Toolbar toolbarDateDeliver;

	@NonNull
	public final Toolbar toolbarDeliverAddress;

	@NonNull
	public final Toolbar toolbarDiscountCode;

	@NonNull
	public final Toolbar toolbarInfo;

	@NonNull
	public final Toolbar toolbarMobileNumber;

	@NonNull
	public final Toolbar toolbarPickUpAddress;

	@NonNull
	public final Toolbar toolbarPickUpDate;

	@NonNull
	public final TextView txtOrderDateDeliver;

	@NonNull
	public final TextView txtOrderDateDeliverTilte;

	@NonNull
	public final TextView txtOrderDatePickUp;

	@NonNull
	public final TextView txtOrderDatePickUpTilte;

	@NonNull
	public final TextView txtOrderDeliverAddress;

	@NonNull
	public final TextView txtOrderPickUpAddress;

	/**
	 * txtOrderSend is typed AppCompatButton, not TextView. The mapped view must really be that
	 * widget, or the cast in ActivityOrderBindingImpl fails with ClassCastException.
	 */
	@NonNull
	public final AppCompatButton txtOrderSend;

	@NonNull
	public final TextView txtOrderTimeDeliver;

	@NonNull
	public final TextView txtOrderTimeDeliverTilte;

	@NonNull
	public final TextView txtOrderTimePickUp;

	@NonNull
	public final TextView txtOrderTimePickUpTilte;

	/**
	 * The 32 view parameters come in alphabetical order of field name. ActivityOrderBindingImpl
	 * passes bindings[] entries in exactly this order, so any added, removed or reordered
	 * parameter must be mirrored there. Otherwise views land in the wrong fields or fail their
	 * cast.
	 */
	protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EditText edtOrderDiscountCode, EditText edtOrderInfo, EditText edtOrderMobileNumber,
			RelativeLayout layOrderDateDeliver, RelativeLayout layOrderDatePickUp,
			RelativeLayout layOrderDeliverAddress, RelativeLayout layOrderDiscountCode, RelativeLayout layOrderInfo,
			RelativeLayout layOrderMobileNumber, RelativeLayout layOrderPickUpAddress,
			RelativeLayout layOrderTimeDeliver, RelativeLayout layOrderTimePickUp, ScrollView scrollOrder,
			Toolbar toolbar, Toolbar toolbarDateDeliver, Toolbar toolbarDeliverAddress, Toolbar toolbarDiscountCode,
			Toolbar toolbarInfo, Toolbar toolbarMobileNumber, Toolbar toolbarPickUpAddress, Toolbar toolbarPickUpDate,
			TextView txtOrderDateDeliver, TextView txtOrderDateDeliverTilte, TextView txtOrderDatePickUp,
			TextView txtOrderDatePickUpTilte, TextView txtOrderDeliverAddress, TextView txtOrderPickUpAddress,
			AppCompatButton txtOrderSend, TextView txtOrderTimeDeliver, TextView txtOrderTimeDeliverTilte,
			TextView txtOrderTimePickUp, TextView txtOrderTimePickUpTilte) {
		// _localFieldCount is the number of observable fields the base class tracks.
		// ActivityOrderBindingImpl passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.edtOrderDiscountCode = edtOrderDiscountCode;
		this.edtOrderInfo = edtOrderInfo;
		this.edtOrderMobileNumber = edtOrderMobileNumber;
		this.layOrderDateDeliver = layOrderDateDeliver;
		this.layOrderDatePickUp = layOrderDatePickUp;
		this.layOrderDeliverAddress = layOrderDeliverAddress;
		this.layOrderDiscountCode = layOrderDiscountCode;
		this.layOrderInfo = layOrderInfo;
		this.layOrderMobileNumber = layOrderMobileNumber;
		this.layOrderPickUpAddress = layOrderPickUpAddress;
		this.layOrderTimeDeliver = layOrderTimeDeliver;
		this.layOrderTimePickUp = layOrderTimePickUp;
		this.scrollOrder = scrollOrder;
		this.toolbar = toolbar;
		this.toolbarDateDeliver = toolbarDateDeliver;
		this.toolbarDeliverAddress = toolbarDeliverAddress;
		this.toolbarDiscountCode = toolbarDiscountCode;
		this.toolbarInfo = toolbarInfo;
		this.toolbarMobileNumber = toolbarMobileNumber;
		this.toolbarPickUpAddress = toolbarPickUpAddress;
		this.toolbarPickUpDate = toolbarPickUpDate;
		this.txtOrderDateDeliver = txtOrderDateDeliver;
		this.txtOrderDateDeliverTilte = txtOrderDateDeliverTilte;
		this.txtOrderDatePickUp = txtOrderDatePickUp;
		this.txtOrderDatePickUpTilte = txtOrderDatePickUpTilte;
		this.txtOrderDeliverAddress = txtOrderDeliverAddress;
		this.txtOrderPickUpAddress = txtOrderPickUpAddress;
		this.txtOrderSend = txtOrderSend;
		this.txtOrderTimeDeliver = txtOrderTimeDeliver;
		this.txtOrderTimeDeliverTilte = txtOrderTimeDeliverTilte;
		this.txtOrderTimePickUp = txtOrderTimePickUp;
		this.txtOrderTimePickUpTilte = txtOrderTimePickUpTilte;
	}

	/**
	 * Inflates activity_order with the default component. When attachToRoot is true, the inflated
	 * tree is added to root; when false, root only supplies layout parameters.
	 */
	@NonNull
	public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.activity_order and returns the binding for its root,
		// typed by the explicit type argument.
		return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the returned root view is detached until the caller adds it, for
		// example with setContentView(binding.getRoot()).
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
	}

	@NonNull
	public static ActivityOrderBinding bind(@NonNull View view) {
		// The view must be the root of a tree inflated from activity_order, because the layout id
		// passed on is fixed.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
		// The static ViewDataBinding.bind takes component, view and layout id in that order and
		// returns a ViewDataBinding, hence the cast.
		return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
	}
}
