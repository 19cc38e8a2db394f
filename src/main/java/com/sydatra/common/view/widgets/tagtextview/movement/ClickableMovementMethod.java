/*
 * Lets a TextView's ClickableSpan links be triggered by touch and walked with the keyboard or
 * D-pad, and falls back to plain scrolling when no link is involved. A touch finds the character
 * offset under the finger and clicks the first link there when the finger lifts. Arrow keys call
 * action(), which moves the selection to the next or previous link among the visible lines, and
 * Enter or D-pad center clicks the single selected link. The only per-text state is the
 * Spannable's selection plus the FROM_BELOW marker, which records that focus arrived backward.
 */
package com.sydatra.common.view.widgets.tagtextview.movement;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickableMovementMethod extends ScrollingMovementMethod {

    /**
     * Request codes for action(): CLICK activates the selected link, while UP and DOWN move the
     * selection to the previous or next link.
     */
    private static final int CLICK = 1;
    private static final int UP = 2;
    private static final int DOWN = 3;
    private static final int HIDE_FLOATING_TOOLBAR_DELAY_MS = 200;
    /**
     * Zero-length marker span; being a NoCopySpan keeps it out of copies of the text. While it is
     * attached, action() starts navigation from the end of the text.
     */
    private static Object FROM_BELOW = new NoCopySpan.Concrete();
    /**
     * Shared by every widget that uses getInstance(); it holds no per-widget state because all
     * state lives in the Spannable passed to each call.
     */
    private static ClickableMovementMethod sInstance;


    public boolean canSelectArbitrarily() {
        return true;
    }

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new ClickableMovementMethod();

        return sInstance;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Each newly attached text starts with no selection and no FROM_BELOW marker, so
        // navigation begins from a neutral state.
        Selection.removeSelection(text);
        text.removeSpan(FROM_BELOW);
    }

    @Override
    public void onTakeFocus(TextView view, Spannable text, int direction) {
        Selection.removeSelection(text);
        // When the direction has the FOCUS_BACKWARD bit, the marker is set at offset 0 so the
        // first UP press selects the last visible link; any other direction clears it.
        if ((direction & View.FOCUS_BACKWARD) != 0) {
            text.setSpan(FROM_BELOW, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(FROM_BELOW);
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates by subtracting the total padding and
            // adding the scroll. Example: a tap at x=120 with 16px left padding and scrollX 40
            // maps to layout x=144.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // When links overlap at this offset, only the first one returned is used.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                ClickableSpan link = links[0];
                // A DOWN on a link is consumed without clicking so that the matching UP reaches
                // this method; the click fires only on UP.
                if (action == MotionEvent.ACTION_UP) {
                    link.onClick(widget);
                }
                return true;
            } else {
                // Touching outside a link drops any link the keyboard had selected before normal
                // scrolling handles the event.
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    @Override
    public boolean handleMovementKey(TextView widget, Spannable buffer, int keyCode, int movementMetaState, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only unmodified Enter or D-pad center clicks, and repeatCount 0 stops a held key
                // from clicking again on each auto-repeat. If action() finds no single selected
                // link, the key falls through to the default handling.
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getRepeatCount() == 0 && action(CLICK, widget, buffer)) {
                        return true;
                    }
                }
                break;
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event);
    }

    @Override
    public boolean up(TextView widget, Spannable buffer) {
        // Up and left both step to the previous link, and down and right both step to the next
        // one; when no link qualifies, the view scrolls instead.
        if (action(UP, widget, buffer))
            return true;
        return super.up(widget, buffer);
    }

    @Override
    public boolean down(TextView widget, Spannable buffer) {
        if (action(DOWN, widget, buffer)) {
            return true;
        }
        return super.down(widget, buffer);
    }

    @Override
    public boolean left(TextView widget, Spannable buffer) {
        if (action(UP, widget, buffer)) {
            return true;
        }
        return super.left(widget, buffer);
    }

    @Override
    public boolean right(TextView widget, Spannable buffer) {
        if (action(DOWN, widget, buffer))
            return true;
        return super.right(widget, buffer);
    }

    private boolean action(int what, TextView widget, Spannable buffer) {
        Layout layout = widget.getLayout();
        // The visible text area in layout coordinates runs from scrollY down by the view height
        // minus the vertical padding.
        int padding = widget.getTotalPaddingTop() + widget.getTotalPaddingBottom();
        int areaTop = widget.getScrollY();
        int areaBot = areaTop + widget.getHeight() - padding;
        int lineTop = layout.getLineForVertical(areaTop);
        int lineBot = layout.getLineForVertical(areaBot);

        // Character range of the lines that are at least partly visible. Only links in this range
        // are candidates, so navigation never jumps to an off-screen link.
        int first = layout.getLineStart(lineTop);
        int last = layout.getLineEnd(lineBot);

        ClickableSpan[] candidates = buffer.getSpans(first, last, ClickableSpan.class);

        int a = Selection.getSelectionStart(buffer);
        int b = Selection.getSelectionEnd(buffer);

        // Orders the selection so that selStart <= selEnd, whichever end is the anchor; both
        // values are -1 when there is no selection.
        int selStart = Math.min(a, b);
        int selEnd = Math.max(a, b);

        // With no selection but the FROM_BELOW marker set, both ends move to the text length, so
        // UP treats every visible link as earlier and picks the last one.
        if (selStart < 0) {
            if (buffer.getSpanStart(FROM_BELOW) >= 0) {
                selEnd = selStart = buffer.length();
            }
        }


        // A selection wholly below the visible range collapses to MAX_VALUE, and one wholly above
        // collapses to -1. Both are empty, so UP or DOWN then chooses from all visible candidates.
        if (selStart > last) {
            selEnd = selStart = Integer.MAX_VALUE;
        }
        if (selEnd < first) {
            selEnd = selStart = -1;
        }

        switch (what) {
            case CLICK: {
                // CLICK needs a non-empty selection covering exactly one span; that span is
                // clicked and the key is consumed.
                if (selStart == selEnd) {
                    return false;
                }
                ClickableSpan[] spans = buffer.getSpans(selStart, selEnd, ClickableSpan.class);
                if (spans.length != 1) {
                    return false;
                }
                ClickableSpan span = spans[0];
                span.onClick(widget);
                return true;
            }
            case DOWN: {
                // Picks the visible link with the smallest start after selStart, or the first
                // visible link when the selection is empty. Example: with links [5,9] and [20,25]
                // and [5,9] selected, the result is [20,25].
                int bestStart = Integer.MAX_VALUE;
                int bestEnd = Integer.MAX_VALUE;
                for (int i = 0; i < candidates.length; i++) {
                    int spanStart = buffer.getSpanStart(candidates[i]);
                    if (spanStart > selStart || selStart == selEnd) {
                        if (spanStart < bestStart) {
                            bestStart = spanStart;
                            bestEnd = buffer.getSpanEnd(candidates[i]);
                        }
                    }
                }
                // bestEnd stays MAX_VALUE only when no candidate matched; the method then returns
                // false and the caller scrolls.
                if (bestEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(buffer, bestStart, bestEnd);
                    return true;
                }
                break;
            }
            case UP: {
                // Picks the visible link with the largest end before selEnd, or the last visible
                // link when the selection is empty. Example: with links [5,9] and [20,25] and
                // [20,25] selected, the result is [5,9].
                int bestStart = -1;
                int bestEnd = -1;
                for (int i = 0; i < candidates.length; i++) {
                    int spanEnd = buffer.getSpanEnd(candidates[i]);
                    if (spanEnd < selEnd || selStart == selEnd) {
                        if (spanEnd > bestEnd) {
                            bestStart = buffer.getSpanStart(candidates[i]);
                            bestEnd = spanEnd;
                        }
                    }
                }
                if (bestStart >= 0) {
                    // Anchors the selection at the link's end and extends it to its start. The
                    // next call puts selStart and selEnd in order with min and max, so either
                    // direction works.
                    Selection.setSelection(buffer, bestEnd, bestStart);
                    return true;
                }
                break;
            }
        }
        return false;
    }

}
