/*
 * Converts dp values to pixels using the current display density, and looks up the status bar
 * height through a reflected internal resource id.
 */
package com.torverio.base.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.torverio.base.base.BaseApplication;

import java.lang.reflect.Field;

public class DimenUtils {

    /**
     * Uses the application instance from BaseApplication, so the caller needs no context.
     */
    public static int dpToPxApp(float dp) {
        return (int) (dp * getDensity(BaseApplication.obtainInstance()) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dpIntToPx(Context context, int dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            display.getMetrics(dm);
            return dm.density;
        } catch (Exception e) {
            // Any failure reading the display returns the system resources' density instead.
            return Resources.getSystem().getDisplayMetrics().density;
        }
    }


    /**
     * 通过反射获取状态栏高度
     */
    public static int getStatusBarHeight() {
        try {
            // Reads a resource id from the status_bar_height field of the internal dimen class,
            // then resolves it against the app resources to a pixel size.
            Class<?> c = Class.forName("com.android.internal.R$dimen");

            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            return BaseApplication.obtainInstance().getResources().getDimensionPixelSize(x);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception on the reflection path ends here, and the method returns the fixed value
        // 75.
        return 75;
    }
}
