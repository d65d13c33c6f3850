/*
 * Moves the touched view so it follows the finger, keeping the point where the finger grabbed the
 * view fixed.
 */
package com.Velvezo.PituSquare.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view with the finger.
 */
public class EditorTouchListener implements View.OnTouchListener {
    /**
     * The view's position minus the finger's screen position at touch down. For example, a view at
     * x 100 with the finger at raw x 150 gives -50, so moving to raw x 200 sets x to 150.
     */
    float offsetX;
    float offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                break;
        }
        return true;
    }
}
