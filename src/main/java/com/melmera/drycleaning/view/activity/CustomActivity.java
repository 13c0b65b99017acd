/*
 * Base activity that adds isTablet, which reads the boolean resource R.bool.isTablet so subclasses
 * can branch on device type.
 */
package com.melmera.drycleaning.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melmera.drycleaning.R;

public class CustomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean isTablet(){
        return getResources().getBoolean(R.bool.isTablet);
    }
}
