// Stand-in for Android-AlertView's com.bigkoo.alertview.AlertView:
// a dialog with a title, a message, one button per entry and a cancel button. A tap closes the
// dialog and calls OnItemClickListener.onItemClick with the entry's index (destructive entries
// first, then the others) or -1 for cancel.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    private static final int CANCELPOSITION = -1;

    /**
     * Has no constants in this stub, so only null can be passed, unlike the library's Alert and
     * ActionSheet styles.
     */
    public enum Style {
    }

    private AlertDialog mDialog;
    private OnItemClickListener mListener;

    /**
     * The style is ignored here: every call builds the same platform dialog with one row of
     * buttons.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
        List<String> entries = new ArrayList<>();
        if (destructive != null) {
            entries.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            entries.addAll(Arrays.asList(others));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (cancel != null) {
            buttons.addView(button(context, cancel, CANCELPOSITION), buttonParams());
        }
        for (int i = 0; i < entries.size(); i++) {
            buttons.addView(button(context, entries.get(i), i), buttonParams());
        }
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setView(buttons)
                .create();
    }

    private Button button(Context context, String text, final int position) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onItemClick(AlertView.this, position);
                }
            }
        });
        return button;
    }

    private LinearLayout.LayoutParams buttonParams() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    public void show() {
        mDialog.show();
    }
}
