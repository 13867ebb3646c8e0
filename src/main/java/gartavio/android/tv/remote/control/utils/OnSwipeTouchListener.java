package gartavio.android.tv.remote.control.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on a view into a tap or a swipe in one of four directions; subclasses override
 * the callbacks they need. A swipe is a fling that travels at least {@link #SWIPE_DISTANCE} pixels
 * along its main axis.
 */
public class OnSwipeTouchListener implements View.OnTouchListener
{
    private static final int SWIPE_DISTANCE = 100;
    /**
     * Minimum fling speed along the main axis, in pixels per second as GestureDetector reports it.
     */
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context)
    {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSingleTap()
    {
    }

    public void onSwipeTop()
    {
    }

    public void onSwipeBottom()
    {
    }

    public void onSwipeLeft()
    {
    }

    public void onSwipeRight()
    {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onDown(MotionEvent e)
        {
            // Returning false here would make onTouch decline the gesture, so its later events,
            // taps and flings included, would never arrive.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            // Fires on the tap's up without waiting to rule out a double tap.
            onSingleTap();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY)
        {
            // GestureDetector may pass a null first event when it did not see the down.
            if (start == null)
                return false;
            float dx = end.getX() - start.getX();
            float dy = end.getY() - start.getY();
            // The longer axis decides, and ties go vertical. dx 150 with dy -40 is horizontal, a
            // right swipe.
            if (Math.abs(dx) > Math.abs(dy))
            {
                // A fling of dx -80 is too short for a swipe. Returning false reports it
                // unhandled.
                if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY)
                    return false;
                if (dx > 0)
                    onSwipeRight();
                else
                    onSwipeLeft();
            }
            else
            {
                if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY)
                    return false;
                if (dy > 0)
                    onSwipeBottom();
                else
                    onSwipeTop();
            }
            return true;
        }
    }
}
