package com.mivitix.antique.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivitix.antique.R;

/**
 * Phone and name form for booking a pawn or a sale. The public views stay null until onCreate
 * runs on the first show(); callers wire commit, cancle and dashang_canle after showing.
 */
public class AppraislDangDialog extends Dialog {
    public ImageView dashang_canle;
    public TextView commit;
    public TextView cancle;
    public EditText phone;
    public EditText name;

    public AppraislDangDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_appraisl_dang);
        dashang_canle = findViewById(R.id.dashang_canle);
        commit = findViewById(R.id.commit);
        cancle = findViewById(R.id.cancle);
        phone = findViewById(R.id.phone);
        name = findViewById(R.id.name);
        setCancelable(true);
    }
}
