/*
 * Exposes the request factor screen's views: the toolbar, two container rows, a loader, the factor
 * list and the empty-list text. The subclass finds them in the inflated layout and hands them to
 * the constructor below, after which the references stay fixed.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;

/**
 * Binding for R.layout.fragment_request_factor; fields are its id-bearing views.
 */
public abstract class FragmentRequestFactorBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout layRequestDetailFactorContainer;

	@NonNull
	public final LinearLayout layRequestItemFactorTitle;

	@NonNull
	public final CrystalPreloader ldrRequestDetailFactorList;

	@NonNull
	public final RecyclerView lstRequestDetailFactor;

	@NonNull
	public final Toolbar myToolbar;

	@NonNull
	public final TextView txtRequestDetailEmptyList;

	/**
	 * Arguments arrive in alphabetical order of field name rather than in layout order, and each
	 * one is stored unchanged.
	 */
	protected FragmentRequestFactorBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout layRequestDetailFactorContainer, LinearLayout layRequestItemFactorTitle,
			CrystalPreloader ldrRequestDetailFactorList, RecyclerView lstRequestDetailFactor, Toolbar myToolbar,
			TextView txtRequestDetailEmptyList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layRequestDetailFactorContainer = layRequestDetailFactorContainer;
		this.layRequestItemFactorTitle = layRequestItemFactorTitle;
		this.ldrRequestDetailFactorList = ldrRequestDetailFactorList;
		this.lstRequestDetailFactor = lstRequestDetailFactor;
		this.myToolbar = myToolbar;
		this.txtRequestDetailEmptyList = txtRequestDetailEmptyList;
	}
}
