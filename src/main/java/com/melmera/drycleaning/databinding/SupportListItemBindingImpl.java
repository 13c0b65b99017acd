/*
 * Fills one support row from a bound Message. Construction maps the root and four ids into five
 * slots and marks the binding dirty. setVariable stores the message and asks for a rebind.
 * executeBindings then copies title, type, date and description into the views. The dirty flag and
 * mMessage are only read or written under the object's lock.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.model.Message;

public class SupportListItemBindingImpl extends SupportListItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The ids take slots 1 to 4, and slot 0 is the root. For example, txt_support_date is slot
		// 3, and bindings[3] is the first constructor argument, which becomes txtSupportDate.
		sViewsWithIds.put(R.id.txt_support_title, 1);
		sViewsWithIds.put(R.id.txt_support_type, 2);
		sViewsWithIds.put(R.id.txt_support_date, 3);
		sViewsWithIds.put(R.id.txt_support_description, 4);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	// variables
	@Nullable
	private Message mMessage;

	public SupportListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 5 is the root plus the four ids mapped above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private SupportListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means no observable fields are tracked, so onFieldChange never has anything to
		// react to.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Forces a first rebind even though no Message has been set yet.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Only variable id 4 is taken. Any other id returns false and leaves the stored message
		// alone.
		if (variableId != 4) {
			return false;
		}
		synchronized(this) {
			mMessage = (Message) variable;
			// The message and the dirty bit change together under the lock, so the rebind cannot
			// see one without the other.
			mDirtyFlags |= 0x1L;
		}
		requestRebind();
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		Message message;
		synchronized(this) {
			// The bit is cleared before the views are written, so a setVariable that arrives in
			// between marks the binding dirty again instead of being lost.
			mDirtyFlags = 0;
			message = mMessage;
		}
		// A null message leaves all four views showing their previous text. A message built with
		// the three-argument constructor sets null text on the title and type views.
		if (message != null) {
			txtSupportTitle.setText(message.getTitle());
			txtSupportType.setText(message.getType());
			txtSupportDate.setText(message.getDate());
			txtSupportDescription.setText(message.getDescription());
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
