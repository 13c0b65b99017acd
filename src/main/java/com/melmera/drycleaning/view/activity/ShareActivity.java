/*
 * Lets the user pass their referral text to another app. onCreate builds the text from saved
 * preferences, asks the PackageManager for every activity that accepts a plain-text ACTION_SEND,
 * sorts them by display name and lists them through AppAdapter. Tapping a row sends the same text
 * straight to that app's activity instead of through a system chooser. The referral code is also
 * shown on its own.
 */
package com.melmera.drycleaning.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.databinding.ActivityShareBinding;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

import java.util.Collections;
import java.util.List;

public class ShareActivity extends JSONActivity {

    ActivityShareBinding binding;
    String shareText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("خشکشویی رایگان");

        // With a link L, a name N and a code C, the result is "L", a blank line, "نام معرف: N",
        // then "کد معرف: C" on the last line.
        shareText = Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.FRIEND_LINK) + "\n\nنام معرف: "
                + Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.NAME) + "\nکد معرف: " +
                Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.MOAREFI_CODE);

        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_SUBJECT, "اپ واش لین");
        intent.setType("text/plain");
        // Flags 0 apply no extra filter, so every activity matching the action and the text/plain
        // type is returned.
        final List<ResolveInfo> resolves = pm.queryIntentActivities(intent, 0);
        // Sorts the list in place by each app's loaded label before it goes to the adapter.
        Collections.sort(resolves, new ResolveInfo.DisplayNameComparator(pm));

        adapter = new AppAdapter(pm, resolves);
        binding.lstShareResolves.setAdapter(adapter);

        binding.txtShareCodeText.setText(Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.MOAREFI_CODE));
    }

    /**
     * The row click listeners read items through this field; it is assigned in onCreate before the
     * list can draw any row.
     */
    AppAdapter adapter = null;

    /**
     * Lists the resolved share targets as a label and an icon. The PackageManager is kept so each
     * row can load them.
     */
    private class AppAdapter extends ArrayAdapter<ResolveInfo> {
        private PackageManager pm;

        AppAdapter(PackageManager pm, List<ResolveInfo> apps) {
            super(ShareActivity.this, R.layout.share_row_item, apps);

            this.pm = pm;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            // A recycled row is reused as is; only its contents and listener are replaced in
            // bindView.
            if (convertView == null) {
                convertView = newView(parent);
            }

            bindView(position, convertView);

            return (convertView);
        }

        private View newView(ViewGroup parent) {
            return (getLayoutInflater().inflate(
                    R.layout.share_row_item, parent, false));
        }

        private void bindView(int position, View row) {
            TextView label = row.findViewById(R.id.label);
            // Label and icon are loaded through the PackageManager on every bind, not cached.
            label.setText(getItem(position).loadLabel(pm));

            ImageView icon = row.findViewById(R.id.icon);
            icon.setImageDrawable(getItem(position).loadIcon(pm));

            // The listener is replaced on each bind, so a recycled row always targets the item at
            // its current position.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResolveInfo resolveInfo = adapter.getItem(position);
                    if (resolveInfo != null) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        // Package name plus activity class makes the intent explicit, so Android
                        // starts that exact activity without asking.
                        ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName,
                                activityInfo.name);

                        // The same extras and type as the query intent are used, so the chosen app
                        // receives what it was matched against.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, shareText);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "اپ واش لین");
                        intent.setType("text/plain");
                        intent.setComponent(componentName);
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
