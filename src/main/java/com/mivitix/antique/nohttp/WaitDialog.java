/*
 * Spinner progress dialog with no title that a touch outside does not close, set up in the
 * constructor with a fixed waiting message.
 */
package com.mivitix.antique.nohttp;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage("正在请求，请稍候…");
    }

}
