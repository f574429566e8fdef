/*
 * Static entry points that keep at most one controller and floating view at a time. open removes
 * any shown instance, builds a controller on the activity's WindowManager, shows the shared
 * FloatView and attaches the stored click listener. setListener must run before open for that
 * listener to be attached. openIfNeeded opens only when no controller exists. close clears both
 * references only when the controller reports the view as shown.
 */
package app.floatball;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.kyzh.sdk2.floatview.FloatView;
import com.kyzh.sdk2.listener.EmptyListener;

public class FloatWindowHelper {
    public static View.OnClickListener clickListener;
    public static FloatView floatView;
    public static FloatBallController controller;

    /**
     * Returns null when given a null activity.
     */
    public static WindowManager getWindowManager(Activity context) {
        Log.e("xuanfuqiu", "getWindowManager: ");
        if (context != null) {
            Log.e("xuanfuqiu", "getWindowManager: 1");
            return context.getWindowManager();
        } else {
            Log.e("xuanfuqiu", "getWindowManager: 2");
            return null;
        }
    }

    public static void close() {
        Log.e("xuanfuqiu", "closeFloatWindow");
        if (controller != null && controller.isShowing()) {
            controller.hide(floatView);
            controller = null;
            floatView = null;
        }
    }

    public static void setListener(View.OnClickListener listener) {
        Log.e("xuanfuqiu", "setListener: ");
        clickListener = listener;
    }

    public static void open(Activity context) {
        // Closing first removes the previous view before the same shared instance is added again.
        close();
        FloatView.getInstance(context).setVisibility(View.VISIBLE);
        controller = new FloatBallController(context, getWindowManager(context));
        floatView = FloatView.getInstance(context);
        controller.show(floatView);
        controller.setClickListener(clickListener, new EmptyListener() {
            @Override
            public void notice() {
                Log.e("xuanfuqiu", "g: ");
            }
        });
    }

    public static void openIfNeeded(Activity context) {
        Log.e("xuanfuqiu", "打开悬浮球: ");

        // A non-null controller means a view is already open, so nothing happens.
        if (controller == null) {
            Log.e("xuanfuqiu", "打开悬浮球: 11");
            FloatWindowHelper.open(context);
        }
    }
}
