/*
 * Collects a mobile number for password recovery and asks the server, through
 * UserAPI.forgotPassword1, to send a code. On success it opens VerifyCodeDialogFragment in
 * forgot-password mode with the typed number and the returned id, then closes itself. Failures
 * show a toast and leave the dialog open. The dialog window and toolbar menu are set up the same
 * way as in the code dialog.
 */
package com.melmera.drycleaning.view.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.FragmentVerifyMobileBinding;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.activity.JSONActivity;

public class VerifyMobileDialogFragment extends DialogFragment {

    private FragmentVerifyMobileBinding binding;
    private JSONActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (JSONActivity) getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_verify_mobile, container, false);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setTitle(getResources().getString(R.string.verify_title));
        binding.myToolbar.inflateMenu(R.menu.verify);
        // The close icon dismisses the dialog without contacting the server.
        binding.myToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each click sends a new request, and the click is always reported as handled.
        binding.myToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The number is sent exactly as typed, with no format or empty check here.
                final ProgressDialog progressDialog = Utilities.showIndefiniteProgress(activity,"", "در حال ارسال اطلاعات", false,false);
                new UserAPI(activity,activity).forgotPassword1(binding.edtVerifyMobile.getText().toString(), new AsyncResponseListener<Result>() {
                    @Override
                    public void onAsyncResponse(Result output, boolean isOnline) {
                        if(output!=null){
                            if(!output.isError()){
                                // The number is read from the field again when the response
                                // arrives, and the result's id becomes the code dialog's
                                // registerId; "verify" is the fragment tag.
                                VerifyCodeDialogFragment
                                        .newInstance(true,binding.edtVerifyMobile.getText().toString(),output.getId())
                                        .show(activity.getSupportFragmentManager(), "verify");
                                dismiss();
                            }else{
                                Toast.makeText(activity, output.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(activity, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        }
                        // Dismissed on every outcome, after any new dialog has been shown.
                        progressDialog.dismiss();
                    }
                });
                return true;
            }
        });

        return binding.getRoot();
    }


    @NonNull
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Same setup as the code dialog: a placeholder view, no cancel on an outside touch, and a
        // wrap-content size applied after show.
        Dialog dialog = new AlertDialog.Builder(getContext()).setView(new View(getContext())).create();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu first keeps the verify items from being inflated twice.
        binding.myToolbar.getMenu().clear();
        super.onCreateOptionsMenu(menu, inflater);
        binding.myToolbar.inflateMenu(R.menu.verify);
    }
}
