package com.mivitix.antique.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text shown in three lines at first; a tap shows all of it, the next tap folds it again.
 */
public class TextViewExpandableAnimation extends TextView {
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }
}
