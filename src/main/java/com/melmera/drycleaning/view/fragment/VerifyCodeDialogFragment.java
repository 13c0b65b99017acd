/*
 * Runs the SMS-code confirmation step as a dialog in one of two modes, chosen by an argument flag:
 * activating a newly registered account, or resetting a forgotten password with a code and a new
 * password. onCreateView reads the arguments, wires the toolbar action to the matching UserAPI
 * call, and installs back-key handling. It also starts a 60-second countdown that, when it ends,
 * turns the retry text into a resend button. A successful resend restarts the same timer, and
 * onDestroyView cancels it. The host must be a JSONActivity; after a successful activation,
 * control passes to the host's moveOnToAddressActivity when the host is a sign-up, splash or login
 * activity.
 */
package com.melmera.drycleaning.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.FragmentVerifyCodeBinding;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.AlertAsker;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.activity.JSONActivity;
import com.melmera.drycleaning.view.activity.LoginActivity;
import com.melmera.drycleaning.view.activity.SignUpActivity;
import com.melmera.drycleaning.view.activity.SplashActivity;

public class VerifyCodeDialogFragment extends DialogFragment{

    private FragmentVerifyCodeBinding binding;
    private boolean isForgotPassword;
    private String mobile, registerId;
    /**
     * Seconds shown in the timer text. The timer's own ticks decrement it rather than deriving it
     * from millisUntilFinished, and it is reset to 60 before each restart.
     */
    private int countDown=60;
    /**
     * The host, cast in onCreateView; it is passed as both arguments to every UserAPI call made
     * here and is the context for toasts and preferences.
     */
    private JSONActivity activity;
    /**
     * Progress shown while the activation code is checked; the forgot-password paths use their own
     * local progress dialogs instead.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept so the back-key handler can tell whether its confirmation is already on screen.
     */
    private AlertDialog alertBackDialog;
    private CountDownTimer timer;

    /**
     * Packs the mode flag, mobile number and request id into the fragment's arguments, under the
     * same keys that readBundle reads back. In activation mode the mobile number and id are stored
     * but never read.
     */
    public static VerifyCodeDialogFragment newInstance(boolean isForgotPassword, String mobile, String registerId) {
        Bundle args = new Bundle();
        args.putBoolean("isForgotPassword", isForgotPassword);
        args.putString("mobile", mobile);
        args.putString("registerId", registerId);
        VerifyCodeDialogFragment fragment = new VerifyCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only forgot-password mode takes mobile and registerId from the arguments; in activation mode
     * onCreateView later reads registerId from preferences. A null bundle leaves the flag false,
     * which means activation mode.
     */
    private void readBundle(Bundle args){
        if(args!=null){
            isForgotPassword=args.getBoolean("isForgotPassword");
            if(isForgotPassword){
                mobile=args.getString("mobile");
                registerId=args.getString("registerId");
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        activity = (JSONActivity) getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_verify_code, container, false);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setTitle(getResources().getString(R.string.verify_title));
        binding.myToolbar.inflateMenu(R.menu.verify);

        // The flow flag, mobile and id live in the arguments, which are restored with the fragment.
        readBundle(getArguments());

        // The toolbar's menu action submits the form and always returns true to mark the click as
        // handled.
        binding.myToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Activation mode sends the code exactly as typed, with no empty check, together
                // with the registerId read from preferences.
                if(!isForgotPassword){
                    progressDialog = new ProgressDialog(getContext(), R.style.AppTheme_Light_Dialog);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(getString(R.string.sign_up_register_message));
                    progressDialog.show();

                    new UserAPI(activity,activity).checkActivationCode(registerId, binding.edtVerifyCode.getText().toString(), new AsyncResponseListener<Result>() {
                        @Override
                        public void onAsyncResponse(Result output, boolean isOnline) {
                            // A null result is treated as a verification failure. A result without
                            // an error carries the activated profile, and its fields are saved to
                            // preferences before the host moves on.
                            if (output != null) {
                                if (!output.isError()) {
                                    Utilities.addToPreferences(activity,Globals.Constants.PreferencesTypes.REGISTER_ID,output.getId());
                                    // The name is taken from the result's message field.
                                    Utilities.addToPreferences(activity,Globals.Constants.PreferencesTypes.NAME,output.getMessage());
                                    Utilities.addToPreferences(activity,Globals.Constants.PreferencesTypes.EMAIL,output.getEmail());
                                    Utilities.addToPreferences(activity,Globals.Constants.PreferencesTypes.MOBILE,output.getMobile());
                                    Utilities.addToPreferences(activity,Globals.Constants.PreferencesTypes.MOAREFI_CODE,output.getMoarefiCode());
                                    Utilities.addToPreferences(activity,Globals.Constants.PreferencesTypes.FRIEND_LINK,output.getFriendLink());
                                    Toast.makeText(activity, "حساب کاربری شما با موفقیت فعال گردید", Toast.LENGTH_SHORT).show();
                                    // Only these three host types navigate onward; any other
                                    // JSONActivity just shows the toast and leaves the dialog
                                    // open.
                                    if(activity instanceof SignUpActivity) {
                                        ((SignUpActivity)activity).moveOnToAddressActivity();
                                    }
                                    else if(activity instanceof SplashActivity) {
                                        ((SplashActivity)activity).moveOnToAddressActivity();
                                    }
                                    else if(activity instanceof LoginActivity) {
                                        ((LoginActivity)activity).moveOnToAddressActivity();
                                    }

                                } else {
                                    Toast.makeText(activity, output.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                Toast.makeText(activity, "خطا در تایید شماره", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed on every outcome, so the progress never outlives the
                            // request.
                            progressDialog.dismiss();
                        }
                    });
                }else{
                    // Both the code and the new password must be non-empty before validate checks
                    // the password length.
                    if(Utilities.isNullOrEmpty(binding.edtVerifyCode.getText().toString())||Utilities.isNullOrEmpty(binding.edtVerifyNewPassword.getText().toString())){
                        Toast.makeText(activity, "فیلدهای مربوطه نمی توانند خالی باشند", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    if(!validate()){
                        return true;
                    }
                    // A local progress dialog, separate from the field, so only this callback
                    // dismisses it.
                    final ProgressDialog progressDialog = Utilities.showIndefiniteProgress(activity,"", "در حال ارسال اطلاعات", false,false);

                    new UserAPI(activity, activity)
                            .forgotPassword2(registerId, binding.edtVerifyCode.getText().toString(),binding.edtVerifyNewPassword.getText().toString(), new AsyncResponseListener<Result>() {
                                @Override
                                public void onAsyncResponse(Result output, boolean isOnline) {
                                    if (output != null) {
                                        Toast.makeText(activity, output.getMessage(), Toast.LENGTH_SHORT).show();
                                        // The server message is shown either way. Only a success
                                        // closes the dialog; on an error it stays open for another
                                        // try.
                                        if(!output.isError()) {
                                            dismiss();
                                        }
                                    } else {
                                        Toast.makeText(activity, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    }
                                    progressDialog.dismiss();
                                }
                            });

                }
                return true;
            }
        });

        // getDialog is non-null here because DialogFragment builds its dialog through
        // onCreateDialog before onCreateView runs.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is intercepted; returning true consumes it, so the dialog does
                // not close by itself.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    // Activation mode asks for confirmation, and confirming closes this dialog and
                    // then passes the back press to the host. Forgot-password mode closes at once.
                    if(!isForgotPassword) {
                        // While the confirmation is already showing, returning false leaves the
                        // event unconsumed instead of stacking a second confirmation.
                        if (alertBackDialog != null && alertBackDialog.isShowing())
                            return false;

                        alertBackDialog = Utilities.confirmAlert((AppCompatActivity)getActivity(), "انصراف", "مطمئنید می خواهید این صفحه را ترک کنید؟", new AlertAsker() {
                            @Override
                            public void AlertConfirmed(int index) {
                                getDialog().dismiss();
                                activity.onBackPressed();
                            }

                            @Override
                            public void AlertNotConfirmed(int index) {

                            }
                        });
                    }else{
                        getDialog().dismiss();
                    }
                    return true;
                }
                else {
                    return false;
                }
            }
        });



        // Must run after readBundle, since the flag it tests comes from the arguments.
        if(isForgotPassword){
            binding.edtVerifyNewPassword.setVisibility(View.VISIBLE);
            binding.txtVerifyExplain.setText(getResources().getString(R.string.verify_explain_forgot));
        }
        else {
            binding.edtVerifyNewPassword.setVisibility(View.GONE);
            registerId = Utilities.readFromPreferences(activity, Globals.Constants.PreferencesTypes.REGISTER_ID);
        }

        // 60000 ms with 1000 ms ticks: the first tick takes countDown from 60 to 59 and shows
        // 00:59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDown--;
                if (binding.txtVerifyTimer.getVisibility() != View.VISIBLE)
                    binding.txtVerifyTimer.setVisibility(View.VISIBLE);
                // Two-digit values print as they are; one-digit values get a leading zero, so
                // countDown 7 shows 00:07 rather than 00:7.
                if (countDown > 9)
                    binding.txtVerifyTimer.setText(Utilities.numbersToPersian("00:" + String.valueOf(countDown)));
                else
                    binding.txtVerifyTimer.setText(Utilities.numbersToPersian("00:0" + String.valueOf(countDown)));

                // The retry text stays greyed on every tick while the countdown runs.
                binding.txtVerifyRetry.setTextColor(ContextCompat.getColor(activity, R.color.detail_separator_color));

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the retry text regains its normal color, the timer text
                // is hidden and retry becomes clickable.
                binding.txtVerifyRetry.setTextColor(ContextCompat.getColor(activity, android.R.color.primary_text_light));
                binding.txtVerifyTimer.setText(Utilities.numbersToPersian("00:00"));
                binding.txtVerifyTimer.setVisibility(View.INVISIBLE);
                binding.txtVerifyRetry.setEnabled(true);
                // The click listener exists only between a finished countdown and the next
                // successful resend, which removes it again.
                binding.txtVerifyRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Activation mode resends to registerId; forgot-password mode restarts the
                        // recovery request with the stored mobile number.
                        if(!isForgotPassword) {
                            new UserAPI(activity, activity).SendActivationRequest(registerId, new AsyncResponseListener<Result>() {
                                @Override
                                public void onAsyncResponse(Result output, boolean isOnline) {
                                    if(output!=null){
                                        // Both branches show the same message, so online and
                                        // offline results are handled alike.
                                        if (isOnline) {
                                            Toast.makeText(activity, output.getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(activity, output.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        // Any non-null result, even one marked as an error,
                                        // disables retry and resets countDown to 60, so the
                                        // restarted countdown shows 00:59 on its first tick.
                                        binding.txtVerifyRetry.setEnabled(false);
                                        binding.txtVerifyRetry.setOnClickListener(null);
                                        countDown=60;
                                        start();
                                    }else{
                                        Toast.makeText(activity, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }else{
                            final ProgressDialog progressDialog = Utilities.showIndefiniteProgress(activity,"", "در حال ارسال اطلاعات", false,false);
                            new UserAPI(activity,activity).forgotPassword1(mobile, new AsyncResponseListener<Result>() {
                                @Override
                                public void onAsyncResponse(Result output, boolean isOnline) {
                                    if(output!=null){
                                        Toast.makeText(activity, output.getMessage(), Toast.LENGTH_SHORT).show();
                                        // Here the countdown restarts only on success; on an
                                        // error, retry stays enabled for another attempt.
                                        if(!output.isError()) {
                                            binding.txtVerifyRetry.setEnabled(false);
                                            binding.txtVerifyRetry.setOnClickListener(null);
                                            countDown = 60;
                                            start();
                                        }
                                    }else{
                                        Toast.makeText(activity, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    }
                                    progressDialog.dismiss();

                                }
                            });
                        }
                    }
                });

            }
        }.start();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The countdown writes to this view, so it stops with it; a new view starts its own.
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * Checks only the new password: an empty password or one shorter than 6 characters fails, so
     * "abc12" is rejected and "abc123" passes. It sets or clears the field's error text and
     * returns whether the password is acceptable.
     */
    public boolean validate() {
        boolean valid = true;

        String password = binding.edtVerifyNewPassword.getText().toString();

        if (password.isEmpty() || password.length() < 6) {
            binding.edtVerifyNewPassword.setError(getString(R.string.login_invalid_password));
            valid = false;
        } else {
            binding.edtVerifyNewPassword.setError(null);
        }

        return valid;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getContext()).setView(new View(getContext())).create();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Touches outside the dialog do not close it; the back key is handled by the listener set
        // in onCreateView.
        dialog.setCanceledOnTouchOutside(false);
        // The size parameters are applied after show, so they replace the window attributes the
        // dialog has once it is shown.
        dialog.show();
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    /**
     * Clears the toolbar's menu before inflating verify again, so its items are not added a second
     * time on top of those inflated in onCreateView.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        binding.myToolbar.getMenu().clear();
        super.onCreateOptionsMenu(menu, inflater);
        binding.myToolbar.inflateMenu(R.menu.verify);
    }
}
