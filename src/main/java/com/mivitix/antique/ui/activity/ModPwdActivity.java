/*
 * Password-change screen with old, new and confirm fields, each paired with a checkbox that
 * switches the field between masked and plain text. Back and submit clicks reach onViewClicked.
 * Submit checks the trimmed inputs in a fixed order, then posts the old and new password to
 * update_pwd2.rm with a stored token header. On result code 100 it shows a success dialog, and a
 * two-second TimeCount dismisses it and closes the screen. Any other code shows the server's info
 * text. mDialog is shared by showDialogSuccess and TimeCount, which is why the timer is an inner
 * class.
 */
package com.mivitix.antique.ui.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModPwdActivity extends BaseSwipeBackActivity {

    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.cb_old_pwd)
    CheckBox cbOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.cb_new_pwd_1)
    CheckBox cbNewPwd1;
    @BindView(R.id.et_new_pwd_2)
    EditText etNewPwd2;
    @BindView(R.id.cb_new_pwd_2)
    CheckBox cbNewPwd2;
    @BindView(R.id.mod_pwd_btn_submit)
    TextView modPwdBtnSubmit;
    /**
     * Set only by showDialogSuccess and read by TimeCount.onFinish; it stays null until a change
     * succeeds.
     */
    private Dialog mDialog;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        topTitle.setText("修改密码");
        // Checked shows the old password as plain text, unchecked masks it again; the field's text
        // itself is left unchanged.
        cbOldPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type changes, the caret is put back after the last character,
                // e.g. with "abc" it goes to index 3. An empty field is skipped.
                int lengthOld = etOldPwd.getText().length();
                if (lengthOld > 0) {
                    Selection.setSelection(etOldPwd.getEditableText(), lengthOld);
                }
            }
        });

        // Same toggle as the old-password box, applied to the first new-password field.
        cbNewPwd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                int lengthNew1 = etNewPwd.getText().length();
                if (lengthNew1 > 0) {
                    Selection.setSelection(etNewPwd.getEditableText(), lengthNew1);
                }
            }
        });

        // Same toggle again, applied to the confirm field.
        cbNewPwd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etNewPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etNewPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                int lengthNew2 = etNewPwd2.getText().length();
                if (lengthNew2 > 0) {
                    Selection.setSelection(etNewPwd2.getEditableText(), lengthNew2);
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mod_pwd;
    }

    @OnClick({R.id.top_back, R.id.mod_pwd_btn_submit})
    public void onViewClicked(View view) {
        // Only the two ids bound above are handled; any other view id does nothing.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.mod_pwd_btn_submit:
                goModPwd();
                break;
        }
    }

    /**
     * 提交修改密码
     */
    private void goModPwd() {
        // Any exception thrown while reading the fields or queuing the request is caught and
        // ignored, so the tap then has no effect.
        try {
            // Values are trimmed, so surrounding spaces are not sent and an all-space entry counts
            // as empty.
            String oldpwd = etOldPwd.getText().toString().trim();
            String newpwd = etNewPwd.getText().toString().trim();
            String newpwd2 = etNewPwd2.getText().toString().trim();
            // Checks run in order and the first one that fails shows its toast and sends nothing.
            // For example, old "a", new "b", confirm "c" passes the empty checks and stops at the
            // mismatch.
            if (TextUtils.isEmpty(oldpwd)) {
                toast("请输入旧密码");
            } else if (TextUtils.isEmpty(newpwd)) {
                toast("请设置密码");
            } else if (TextUtils.isEmpty(newpwd2)) {
                toast("请确认新密码");
            } else if (!newpwd.equals(newpwd2)) {
                toast("俩次输入新密码不一致");
            } else {
                mRequest = NoHttp.createStringRequest(HttpIP.IP + "update_pwd2.rm", Const.POST);
                // The token header is the stored "userId" preference, or an empty string when none
                // is saved.
                mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
                mRequest.add("oldpwd", oldpwd);
                mRequest.add("newpwd", newpwd);
                // doWork is left empty. The outcome is handled only in onFinally, which decides
                // between success and error from the result code.
                CallServer.getRequestInstance().add(false, this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                    @Override
                    public void doWork(JSONObject result, int what) {

                    }

                    @Override
                    public void onFinally(JSONObject result, int what, boolean isSucceed) {
                        super.onFinally(result, what, isSucceed);
                        // Code 100 counts as success. Any other code shows the "info" field from
                        // the returned JSON.
                        if (what == 100) {
                            showDialogSuccess("修改成功");
                        } else {
                            toast(result.optString("info"));
                        }
                    }
                }, true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示成功的提示框
     */
    private void showDialogSuccess(String text) {
        // The dialog uses its own inflated layout. The text view is looked up through the dialog
        // after setContentView, because it only exists in that content.
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        mDialog.setContentView(view);
        TextView tvSuccess = mDialog.findViewById(R.id.text_success);
        tvSuccess.setText(text);
        mDialog.show();
        // 2000 ms total with 1000 ms ticks. onTick does nothing, so the only effect is onFinish,
        // about two seconds after the dialog appears.
        new TimeCount(2000, 1000).start();
    }

    /**
     * A non-static inner class, so its onFinish can reach mDialog and this activity's finish.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The null check covers a timer that finishes without a dialog ever having been set.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // The screen closes even when there was no dialog to dismiss.
            finish();
        }
    }

}
