/*
 * Shows products in a RecyclerView with a Glide-loaded image and a share button that sends the
 * product's picture and a text summary to another app. On tap, the image already shown in the row
 * becomes a bitmap, is written as a WebP file in the app's external pictures folder, is exposed
 * through a FileProvider URI and is sent with ACTION_SEND through a chooser. removeAll, addProduct
 * and addAll edit the constructor's list in place and notify the view.
 */
package com.melmera.drycleaning.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmera.drycleaning.R;
import com.melmera.drycleaning.databinding.ProductListItemBinding;
import com.melmera.drycleaning.model.Product;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.activity.ProductActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, which must allow add, remove and clear since the methods
     * below edit it in place.
     */
    private List<Product> data = Collections.emptyList();
    private ProductActivity activity;

    public ProductListAdapter(ProductActivity activity, List<Product> data) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductListItemBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.product_list_item, parent, false);
        return new MyHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            final MyHolder myHolder = (MyHolder) holder;
            final Product product = data.get(position);
            if (product != null) {
                myHolder.bind(product);
                // Glide.with(activity) ties the load to the activity's lifecycle; the drawable it
                // puts in the view is what the share button later reads.
                Glide.with(activity).load(product.getImageUrl()).apply(RequestOptions.centerCropTransform()).into(myHolder.viewDataBinding.imgProductItemImage);
                myHolder.viewDataBinding.imgProductItemShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the image already shown instead of downloading again; with no
                        // drawable in the view the tap does nothing.
                        Drawable drawable = myHolder.viewDataBinding.imgProductItemImage.getDrawable();
                        if (drawable != null) {
                            String description = "";
                            // The description line is added only when the product has one, so no
                            // empty label appears.
                            if (!Utilities.isNullOrEmpty(product.getDescription())) {
                                description = "توضیحات: " + product.getDescription() + "\n";
                            }
                            // Body lines: a fixed heading, the title, the optional description and
                            // the price, each ending with a newline.
                            String shareBodyText = "فروشگاه نمونه\n" +
                                    "عنوان: " + product.getTitle() + "\n" +
                                    description +
                                    product.getPrice() + "\n";
                            // A bitmap is shared as is; any other drawable, such as an animated
                            // image, is drawn onto a bitmap of its own size.
                            Bitmap bitmap;
                            if (drawable instanceof BitmapDrawable) {
                                bitmap = ((BitmapDrawable) drawable).getBitmap();
                            } else {
                                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                drawable.draw(new Canvas(bitmap));
                            }
                            // The product id names the file, so sharing the same product again
                            // overwrites its earlier file rather than adding one.
                            shareBitmap(bitmap, product.getId(), shareBodyText);
                        }
                    }
                });
            }
        }
    }

    private void shareBitmap(Bitmap bitmap, String bitmapName, String shareBodyText) {
        try {
            // getExternalFilesDir points at this app's own pictures folder on external storage,
            // which needs no storage permission.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), bitmapName + ".webp");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            // The authority is the package name plus ".provider" and must match the FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException, which the
            // catch below handles.
            final Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Each app that can take this intent is also granted read access to the URI by
            // package, so whichever one is picked in the chooser can open the file.
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(Intent.createChooser(intent, "اشتراک گذاری"));
        } catch (Exception e) {
            // Any failure writing the file, building the URI or starting the chooser is printed
            // and shown as a short toast instead of crashing.
            e.printStackTrace();
            Toast.makeText(activity, "Error sharing image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Removes from the front one at a time, notifying position 0 each time; an empty or null list
     * is left as is.
     */
    public void removeAll() {
        if (data != null && data.size() > 0) {
            while (data.size() > 0) {
                data.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    /**
     * Linear scan by id returning the first match, or null when the id is null, empty or not
     * found.
     */
    public Product getProductById(String productId) {
        if (!Utilities.isNullOrEmpty(productId)) {
            for (int i = 0; i < data.size(); i++) {
                if (productId.equals(data.get(i).getId())) {
                    return data.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Appends at the end whatever position is; position feeds only notifyItemInserted, so it
     * should equal the size before the add.
     */
    public void addProduct(Product product, int position) {
        data.add(product);
        notifyItemInserted(position);
    }

    /**
     * Clears and refills the same list object; null input leaves it empty, then every row is
     * redrawn.
     */
    public void addAll(List<Product> productList) {
        data.clear();
        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                data.add(productList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        private ProductListItemBinding viewDataBinding;

        MyHolder(ProductListItemBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public void bind(Object obj) {
            viewDataBinding.setVariable(5, obj);
            viewDataBinding.executePendingBindings();
        }
    }
}
