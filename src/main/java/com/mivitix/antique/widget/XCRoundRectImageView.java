/*
 * An ImageView that clips its drawing to a rounded rectangle the size of the view, rebuilt on
 * every onDraw.
 */
package com.mivitix.antique.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is drawn with rounded corners (5dp).
 */
public class XCRoundRectImageView extends ImageView {
    private Path path = new Path();
    private RectF rect = new RectF();
    private float radius;

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5dp converted to pixels once; at density 3 the radius is 15px.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Read from the current size on each draw, so the clip follows any resize.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        // Drawing inside save and restore limits the clip to the image.
        super.onDraw(canvas);
        canvas.restore();
    }
}
