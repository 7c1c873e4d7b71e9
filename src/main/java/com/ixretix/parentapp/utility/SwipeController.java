/*
 * ItemTouchHelper callback that lets a row be dragged left but never swiped away: when the drag
 * ends past BUTTON_WIDTH, it locks the row open and takes over the list's touch listener. The
 * state fields are shared between the drawing callbacks, the touch listeners installed on the
 * RecyclerView and onDraw, which paints the button and records its rect for hit testing. The next
 * tap on the list closes the open row.
 */
package com.ixretix.parentapp.utility;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import static androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE;
import static androidx.recyclerview.widget.ItemTouchHelper.LEFT;

/**
 * Swiping a row to the left reveals a Delete button at its right end; tapping the button calls
 * SwipeControllerActions.onRightClicked with the row's position.
 */
public class SwipeController extends ItemTouchHelper.Callback {

    /**
     * Width in pixels of the revealed button, and also the drag distance needed to open it.
     */
    private static final float BUTTON_WIDTH = 300;
    /**
     * While this is set, convertToAbsoluteDirection reports no direction, so ItemTouchHelper
     * springs the row back instead of completing the swipe.
     */
    private boolean swipeBack = false;
    private ButtonsState buttonShowedState = ButtonsState.GONE;
    private RectF buttonInstance = null;
    private RecyclerView.ViewHolder currentItemViewHolder = null;
    private final SwipeControllerActions buttonsActions;

    public SwipeController(SwipeControllerActions buttonsActions) {
        this.buttonsActions = buttonsActions;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returning 0 cancels the swipe at release; swipeBack stays set only while the button
        // shows, so the row keeps springing back until the tap resets it.
        if (swipeBack) {
            swipeBack = buttonShowedState != ButtonsState.GONE;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ACTION_STATE_SWIPE) {
            if (buttonShowedState != ButtonsState.GONE) {
                // Holds the row at least BUTTON_WIDTH open: a drag of -120 becomes -300, while one
                // of -400 stays -400.
                dX = Math.min(dX, -BUTTON_WIDTH);
            } else {
                // Reinstalled on every draw while no button shows, so the listener sees the latest
                // dX when the finger lifts.
                setTouchListener(recyclerView, viewHolder, dX);
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        currentItemViewHolder = viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX) {
        recyclerView.setOnTouchListener((v, event) -> {
            swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
            // dX is the offset from the draw that installed this listener; only a release beyond
            // -300 opens the button.
            if (swipeBack && dX < -BUTTON_WIDTH) {
                buttonShowedState = ButtonsState.RIGHT_VISIBLE;
                setItemsClickable(recyclerView, false);
                // The next ACTION_UP anywhere on the list closes the open row, first firing the
                // action if the tap lands inside the drawn button.
                recyclerView.setOnTouchListener((v2, event2) -> {
                    if (event2.getAction() == MotionEvent.ACTION_UP) {
                        if (buttonInstance != null && buttonInstance.contains(event2.getX(), event2.getY())) {
                            // getAdapterPosition gives -1 if the row's position is no longer
                            // known.
                            buttonsActions.onRightClicked(viewHolder.getAdapterPosition());
                        }
                        // Swapped for a listener that consumes nothing, so later touches take the
                        // list's normal path.
                        recyclerView.setOnTouchListener((v3, event3) -> false);
                        setItemsClickable(recyclerView, true);
                        swipeBack = false;
                        buttonShowedState = ButtonsState.GONE;
                        currentItemViewHolder = null;
                        recyclerView.invalidate();
                    }
                    return false;
                });
            }
            return false;
        });
    }

    private void setItemsClickable(RecyclerView recyclerView, boolean isClickable) {
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            recyclerView.getChildAt(i).setClickable(isClickable);
        }
    }

    /**
     * Draws the Delete button beside the row being swiped; called for each list redraw.
     */
    public void onDraw(Canvas c) {
        if (currentItemViewHolder == null || buttonShowedState == ButtonsState.GONE) {
            // Clearing the rect means a tap cannot hit a button that is no longer drawn.
            buttonInstance = null;
            return;
        }
        View itemView = currentItemViewHolder.itemView;
        Paint p = new Paint();
        RectF rightButton = new RectF(itemView.getRight() - BUTTON_WIDTH, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        p.setColor(Color.RED);
        c.drawRect(rightButton, p);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(48);
        float textWidth = p.measureText("Delete");
        // Centres the text horizontally by its measured width; the 16 px offset moves the baseline
        // down toward the vertical middle.
        c.drawText("Delete", rightButton.centerX() - textWidth / 2, rightButton.centerY() + 16, p);
        buttonInstance = rightButton;
    }
}
