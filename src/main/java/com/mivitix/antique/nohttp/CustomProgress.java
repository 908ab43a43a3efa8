package com.mivitix.antique.nohttp;

import android.app.Dialog;
import android.content.Context;

/**
 * Loading dialog shown while a request runs; its content is R.layout.progress_custom.
 */
public class CustomProgress extends Dialog {
    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }
}
