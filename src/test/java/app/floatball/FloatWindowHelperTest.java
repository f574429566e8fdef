package app.floatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.kyzh.sdk2.floatview.FloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowHelperTest {

    private static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, rawX, rawY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void drag(View ball, float toX, float toY) {
        touch(ball, MotionEvent.ACTION_DOWN, 20, 200);
        advance(100);
        touch(ball, MotionEvent.ACTION_MOVE, toX, toY);
        touch(ball, MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void ballDragsSnapsFadesTucksAndTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger clicks = new AtomicInteger();
        FloatWindowHelper.setListener(v -> clicks.incrementAndGet());
        FloatWindowHelper.open(activity);
        shadowOf(Looper.getMainLooper()).idle();
        FloatBallController controller = FloatWindowHelper.controller;
        FloatView ball = FloatWindowHelper.floatView;
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        assertTrue(ball.isAttachedToWindow());
        assertEquals(0, controller.layoutParams.x);
        assertEquals(screen.heightPixels / 4, controller.layoutParams.y);
        int width = ball.getMeasuredWidth();
        assertTrue(width > 0);

        // drag past the middle: it snaps to the right edge
        drag(ball, screen.widthPixels - 20, 240);
        assertEquals(240 - width / 2, controller.layoutParams.y);
        assertTrue(controller.layoutParams.x >= screen.widthPixels - width);
        assertFalse(controller.isOnLeft);

        // then it fades, then two thirds of it go behind its edge
        advance(1000 + 3000);
        assertEquals(0.7f, ball.getAlpha(), 0.001f);
        advance(3000);
        assertEquals(width / 3 * 2, ball.getTranslationX(), 0.001f);

        // touching brings it back; a tap calls the listener
        touch(ball, MotionEvent.ACTION_DOWN, 20, 20);
        assertEquals(0f, ball.getTranslationX(), 0.001f);
        touch(ball, MotionEvent.ACTION_UP, 20, 20);
        assertEquals(1, clicks.get());

        FloatWindowHelper.openIfNeeded(activity);
        assertSame(controller, FloatWindowHelper.controller);
        FloatWindowHelper.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ball.isAttachedToWindow());
    }

    @Test
    public void releasedLeftOfMiddleSnapsLeftAndTucksLeft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatWindowHelper.open(activity);
        shadowOf(Looper.getMainLooper()).idle();
        FloatView ball = FloatWindowHelper.floatView;
        drag(ball, activity.getResources().getDisplayMetrics().widthPixels / 2f - ball.getMeasuredWidth(), 300);
        assertEquals(0, FloatWindowHelper.controller.layoutParams.x);
        advance(1000 + 3000 + 3000);
        assertEquals(-(ball.getMeasuredWidth() / 3 * 2), ball.getTranslationX(), 0.001f);
        FloatWindowHelper.close();
    }
}
