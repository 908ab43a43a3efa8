package com.mivitix.antique;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.mivitix.antique.ui.MainActivity;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app": launches the launcher activity under Robolectric, prints the texts on its
 * first screen and writes it as a PNG. Not matched by Surefire's default includes, so plain
 * `mvn test` skips it; run it with ShowApp (exec:exec@show) or `mvn test -Dtest=FirstScreen`.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FirstScreen {

    @Test
    public void show() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();

        dumpTexts(activity.getWindow().getDecorView(), "");
        File png = new File(System.getProperty("screenshot", "target/screenshots/first-screen.png"));
        Screens.capture(activity, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void dumpTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpTexts(group.getChildAt(i), indent);
            }
        }
    }
}
