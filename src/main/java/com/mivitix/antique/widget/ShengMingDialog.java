package com.mivitix.antique.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivitix.antique.R;

/**
 * The payment disclaimer with agree (commit) and disagree (cancle) buttons. The public views stay
 * null until onCreate runs on the first show(); callers fill text and wire the buttons after
 * showing.
 */
public class ShengMingDialog extends Dialog {
    public ImageView dashang_canle;
    public TextView text;
    public TextView commit;
    public TextView cancle;

    public ShengMingDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sheng_ming);
        dashang_canle = findViewById(R.id.dashang_canle);
        text = findViewById(R.id.text);
        commit = findViewById(R.id.commit);
        cancle = findViewById(R.id.cancle);
        setCancelable(true);
    }
}
