/*
 * Keeps final references to the splash screen's loading indicator and app-name text. A subclass
 * finds them in the inflated layout and passes them to the constructor, which stores them.
 */
package com.melmera.drycleaning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;

public abstract class ActivitySplashBinding extends ViewDataBinding {

	@NonNull
	public final CrystalPreloader ldrSplash;

	@NonNull
	public final TextView txtSplashAppName;

	protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CrystalPreloader ldrSplash, TextView txtSplashAppName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ldrSplash = ldrSplash;
		this.txtSplashAppName = txtSplashAppName;
	}
}
