package com.crystal.crystalpreloaders.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the crystal-preloaders loading widget, which no registry serves: a plain spinner.
 * The app only shows and hides it.
 */
public class CrystalPreloader extends ProgressBar {
    public CrystalPreloader(Context context) {
        super(context);
    }

    public CrystalPreloader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
