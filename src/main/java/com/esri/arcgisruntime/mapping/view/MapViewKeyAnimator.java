package com.esri.arcgisruntime.mapping.view;

import javafx.animation.AnimationTimer;

/** Pans or rotates the map at fixed increments on each animation frame */
class MapViewKeyAnimator extends AnimationTimer
{
    // The fixed pan distance for each tick of the timer
    private static final int PAN_DISTANCE = 20;

    // The fixed angle of rotate change for each tick of the timer
    private static final float DEGREES_CHANGE = 1.0f;

    /**
     * This timer reads the key state owned by the listener, and the listener decides when the
     * timer starts; the timer stops itself only when it sees a key it does not handle.
     */
    final MapView.DefaultInteractionListener listener;

    /**
     * The listener is kept, not copied, so a key change made by the listener is seen on the next
     * frame.
     */
    MapViewKeyAnimator(MapView.DefaultInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * AnimationTimer calls this once per frame on the JavaFX application thread. At 60 frames per
     * second, A rotates 60 degrees per second.
     */
    @Override
    public void handle(long now)
    {
        // When no key is held, the frame does nothing, but the timer keeps running.
        if (listener.mCurrentKey.get() != null)
        {
            switch (listener.mCurrentKey.get())
            {
            case LEFT:
                // Pressing left drags the content by a positive x delta, so the visible area moves
                // left. Each frame moves by 20, so the speed depends on the frame rate, for
                // example 1200 per second at 60 frames per second.
                listener.mMapView.getImpl().interactionDrag(PAN_DISTANCE, 0);
                break;
            case RIGHT:
                // The sign alone sets the direction, so opposite arrow keys undo each other frame
                // for frame.
                listener.mMapView.getImpl().interactionDrag(-PAN_DISTANCE, 0);
                break;
            case UP:
                listener.mMapView.getImpl().interactionDrag(0, PAN_DISTANCE);
                break;
            case DOWN:
                listener.mMapView.getImpl().interactionDrag(0, -PAN_DISTANCE);
                break;
            // A and D rotate by one degree per frame in opposite directions.
            case A:
                // Positive here for A, while SceneViewKeyAnimator passes a negative change for A.
                listener.handleKeyboardRotate(DEGREES_CHANGE);
                break;
            case D:
                listener.handleKeyboardRotate(-DEGREES_CHANGE);
                break;
            // Any other key ends the animation; the timer has to be started again for the next pan
            // or rotate.
            default:
                // Not a pan or rotate key; stop the timer.
                this.stop();
            }
        }
    }
}
