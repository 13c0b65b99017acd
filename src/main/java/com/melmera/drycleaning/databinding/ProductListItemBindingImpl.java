/*
 * Finds a product row's views, keeps one Product and copies its title, description and price into
 * the text views; the two images get no data from it. A set or an invalidate marks the single
 * dirty bit and requests a rebind. executeBindings then takes the Product under the lock, clears
 * the bit and writes the text.
 */
package com.melmera.drycleaning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.model.Product;

public class ProductListItemBindingImpl extends ProductListItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Five ids use slots 1 to 5 and the root uses slot 0, so mapBindings gets a size of 6.
		sViewsWithIds.put(R.id.img_productItem_image, 1);
		sViewsWithIds.put(R.id.txt_productItem_title, 2);
		sViewsWithIds.put(R.id.txt_productItem_description, 3);
		sViewsWithIds.put(R.id.txt_productItem_price, 4);
		sViewsWithIds.put(R.id.img_productItem_share, 5);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	// variables
	@Nullable
	private Product mProduct;

	public ProductListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ProductListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 is the product image and slot 5 is the share icon. Both are ImageViews, so their
		// order here decides which field gets which view.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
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
		// Only id 5 is taken. Any other id returns false, and the stored Product stays as it was.
		if (variableId != 5) {
			return false;
		}
		synchronized(this) {
			mProduct = (Product) variable;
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
		Product product;
		synchronized(this) {
			mDirtyFlags = 0;
			product = mProduct;
		}
		// When no Product is set, the flags still clear and the three text views keep their
		// earlier values.
		if (product != null) {
			txtProductItemTitle.setText(product.getTitle());
			txtProductItemDescription.setText(product.getDescription());
			txtProductItemPrice.setText(product.getPrice());
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
