/*
 * Runs a draggable floating view that is added to a window through WindowManager. Touches move the
 * view, and on release it snaps to the left or right edge. Delayed messages on the main looper
 * then dim it and slide most of it off-screen. showFor adds the view and queues STATE_SHOW, and
 * handleMessage chains SHOW, ALPHA and HIDE_HALF with 3-second gaps. onTouch cancels pending steps
 * on a press and restarts the chain after a release that moved. layoutParams, isOnLeft, isDragging
 * and isTranslated are shared by the touch and message paths, and show or showFor must run before
 * any message is handled, since handleMessage reads floatView.
 */
package app.floatball;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.kyzh.sdk2.floatview.FloatView;
import com.kyzh.sdk2.listener.EmptyListener;

public class FloatBallController implements View.OnTouchListener, Handler.Callback {
    public static final String TAG = FloatBallController.class.getSimpleName();
    public final WindowManager windowManager;
    /**
     * One LayoutParams instance is reused for every addView and updateViewLayout call, and its x
     * is the view's left edge in pixels under TOP|LEFT gravity.
     */
    public final WindowManager.LayoutParams layoutParams;
    public FloatView floatView;
    /**
     * downX/downY are raw screen coordinates at the press and rawX/rawY at the release; comparing
     * them decides whether the release restarts the hide chain.
     */
    public float downX, downY, rawX, rawY;
    public final Handler handler;
    /**
     * Message code 1 picks the side from the current x and queues the dimming step.
     */
    private static final int STATE_SHOW = 1;
    public volatile boolean isShown = false;
    /**
     * Only while this is true do move events reposition the window. It is set by STATE_START_DRAG
     * 100 ms after a press and also by STATE_HIDE_HALF, and cleared on release.
     */
    public volatile boolean isDragging = false;
    /**
     * Decides the sign of the off-screen shift: left moves the view toward negative x, right
     * toward positive x.
     */
    public boolean isOnLeft = true;
    private static final int STATE_START_DRAG = 2;
    /**
     * True while the view is shifted sideways; the next press resets the translation to 0.
     */
    public boolean isTranslated;

    /**
     * Message code 0 sets alpha to 0.7 and, through the default nextState, queues HIDE_HALF.
     */
    private static final int STATE_ALPHA = 0;
    // 将悬浮球部分移出屏幕边缘
    private static final int STATE_HIDE_HALF = 3;
    public EmptyListener listener;
    /**
     * An empty array used only as the monitor for adding and removing the view.
     */
    public byte[] lock = {};
    /**
     * The window position at the moment of the press, compared on release to tell a drag from a
     * tap.
     */
    public Point lastPosition = new Point();

    public FloatBallController(Context context, WindowManager windowManager) {
        this.windowManager = windowManager;
        layoutParams = new WindowManager.LayoutParams();
        // Binding the handler to the main looper makes delayed steps run on the UI thread
        // whichever thread builds the controller.
        handler = new Handler(Looper.getMainLooper(), this);
        initLayoutParams();
    }

    /**
     * Places the view at the left edge, a quarter of the screen height down; for example, a
     * 2400-pixel-high display gives y = 600. FLAG_NOT_FOCUSABLE leaves key input to the window
     * beneath.
     */
    public void initLayoutParams() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics); // 获取屏幕宽高
        int height = displayMetrics.heightPixels;

        layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = height / 4;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isShowing() {
        return isShown;
    }

    /**
     * Queues STATE_SHOW after one second, which starts the dim-then-hide chain.
     */
    public void scheduleHide() {
        handler.sendMessageDelayed(handler.obtainMessage(STATE_SHOW), 1000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Division happens before multiplication: a 90-pixel view gives 90/3 = 30, then 60 pixels
        // to shift, leaving a third visible.
        int width = floatView.getMeasuredWidth() / 3 * 2;
        // The ALPHA case breaks out with this default, so dimming is always followed by HIDE_HALF.
        int nextState = STATE_HIDE_HALF;
        switch (msg.what) {
            case STATE_ALPHA: {
                floatView.setAlpha(0.7f);
                Log.e(TAG, "handleMessage: 0");
            }
            break;
            case STATE_START_DRAG: {
                Log.e(TAG, "handleMessage:2");
                isDragging = true;
                // Returns early so no follow-up message is queued.
                return true;
            }
            // Last step of the chain; nothing further is scheduled.
            case STATE_HIDE_HALF: {
                isTranslated = true;
                // 向所在一侧移出三分之二
                if (isOnLeft) {
                    floatView.setTranslationX(-width);
                } else {
                    floatView.setTranslationX(width);
                }
                isDragging = true;
                return true;
            }
            case STATE_SHOW: {
                Log.e(TAG, "handleMessage:1");
                nextState = STATE_ALPHA;
                // Any x above 0 counts as the right side; after a release snap x is either 0 or
                // the screen extent.
                if (layoutParams.x > 0) {
                    Log.e(TAG, "handleMessage:4");
                    isOnLeft = false;
                } else {
                    isOnLeft = true;
                    Log.e(TAG, "handleMessage:5---" + layoutParams.x);
                }
                // Clearing pending SHOW and ALPHA keeps only the chain started here when SHOW was
                // queued more than once.
                handler.removeMessages(STATE_SHOW);
                handler.removeMessages(STATE_ALPHA);
            }
            break;
            default:
                return true;
        }
        // Steps run 3 seconds apart: SHOW at t, ALPHA at t+3s, HIDE_HALF at t+6s.
        handler.sendMessageDelayed(handler.obtainMessage(nextState), 3000);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (isTranslated) {
                    floatView.setTranslationX(0f);
                    isTranslated = false;
                }
                // A press stops pending show and dim steps and arms dragging after 100 ms, so
                // moves within that first 100 ms are ignored.
                handler.removeMessages(STATE_SHOW);
                handler.removeMessages(STATE_ALPHA);
                handler.removeMessages(STATE_START_DRAG);
                handler.sendEmptyMessageDelayed(STATE_START_DRAG, 100);
                lastPosition.x = layoutParams.x;
                lastPosition.y = layoutParams.y;
                //计算按下的绝对坐标
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Log.e(TAG, "onTouch: 1111111");
                if (isDragging) {
                    //计算偏移量，刷新视图
                    int width = v.getMeasuredWidth() / 2;
                    layoutParams.x = (int) event.getRawX() - width;
                    layoutParams.y = (int) event.getRawY() - v.getMeasuredHeight() / 2;
                    windowManager.updateViewLayout(floatView, layoutParams);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    int rootWidth = displayMetrics.widthPixels;
                    // width is already half the view, so this adds a quarter of it. On a
                    // 1080-pixel-wide screen, x 460 + 20 = 480 ≤ 540, so the view stays on the
                    // left.
                    if (layoutParams.x + width / 2 > rootWidth / 2) {
                        isOnLeft = false;
                    } else {
                        isOnLeft = true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                handler.removeMessages(STATE_HIDE_HALF);
                rawX = event.getRawX();
                rawY = event.getRawY();
                // Any nonzero movement restarts the chain one second later; a release exactly at
                // the press point leaves it stopped.
                if (Math.abs(rawX - downX) != 0 || Math.abs(rawY - downY) != 0) {
                    handler.sendMessageDelayed(handler.obtainMessage(STATE_SHOW), 1000);
                }
                handler.removeMessages(STATE_START_DRAG);
                isDragging = false;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int rootWidth = displayMetrics.widthPixels;
                int center = rootWidth / 2;
                // Compares the view centre with the screen centre. Left snaps to 0; right uses the
                // larger of width and height, so x reaches the right edge in either orientation.
                if (layoutParams.x + v.getMeasuredWidth() / 2 <= center) {
                    layoutParams.x = 0;
                } else {
                    int height = displayMetrics.heightPixels;
                    rootWidth = Math.max(height, rootWidth);
                    layoutParams.x = rootWidth;
                }
                windowManager.updateViewLayout(floatView, layoutParams);
                // Returning true consumes the release, so no click fires. That happens when the
                // window moved 5 px or more on either axis since the press; smaller shifts return
                // false and let the view's click listener run.
                int dx = Math.abs(lastPosition.x - layoutParams.x);
                int dy = Math.abs(lastPosition.y - layoutParams.y);
                //屏蔽由于抖动引起的小范围震荡事件
                return dx >= 5 || dy >= 5;
            }
        }
        // Other actions return false and leave handling to the view.
        return false;
    }

    /**
     * Has no effect unless show has already set floatView and emptyListener is non-null.
     */
    public void setClickListener(View.OnClickListener listener, EmptyListener emptyListener) {
        if (floatView != null && emptyListener != null) {
            this.listener = emptyListener;
            floatView.setOnClickListener(listener);
        }
    }

    public void show(FloatView view) {
        showFor(view, 1000);
    }

    /**
     * The view is added under the lock before STATE_SHOW is queued with the given delay; show uses
     * one second.
     */
    public void showFor(FloatView view, long delayMillis) {
        synchronized (lock) {
            floatView = view;
            view.setOnTouchListener(this);
            windowManager.addView(floatView, layoutParams);
            isShown = true;
        }
        handler.sendMessageDelayed(handler.obtainMessage(STATE_SHOW), delayMillis);
    }

    public void hide(View view) {
        synchronized (lock) {
            isTranslated = true;
            // Clears the translation before removal so a later addView starts unshifted.
            floatView.setTranslationX(0f);
            windowManager.removeView(view);
            isShown = false;
        }
    }

}
