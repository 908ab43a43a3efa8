/*
 * Test helper that renders an activity's decor view into a bitmap and saves it as a PNG file.
 */
package com.mivitix.antique;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Draws an activity's decor view into a bitmap and writes it as PNG (needs @GraphicsMode(NATIVE)). */
final class Screens {
    private Screens() {}

    static File capture(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; a view not yet laid out has zero width, and
        // createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates any missing parent folders so that the FileOutputStream can open the path.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
