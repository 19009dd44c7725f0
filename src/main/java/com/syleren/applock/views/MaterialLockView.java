package com.syleren.applock.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern lock. The view is split into equal thirds in each direction, one dot per cell.
 * A dot is hit when the touch point lies within a third of the (smaller) cell size of its centre;
 * each dot is added at most once, in the order it is touched, with no automatic filling of dots in between.
 * The string form of a pattern is one character per dot, in order, the dot's number 1..9
 * (row * 3 + column + 1), e.g. the top row left to right then down the middle is "1235".
 */
public class MaterialLockView extends View {
    /**
     * Opaque ARGB colours for idle dots and for the chosen dots and path in each display mode.
     */
    private static final int COLOR_DOT = 0xFFE0E0E0;
    private static final int COLOR_CORRECT = 0xFFB3E5FC;
    private static final int COLOR_WRONG = 0xFFF44336;

    /** A dot of the grid. */
    public static final class Cell {
        public final int row;
        public final int column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /** The dot's number 1..9. */
        int getNumber() {
            // Row-major numbering, e.g. row 1, column 2 gives 1 * 3 + 2 + 1 = 6.
            return row * 3 + column + 1;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
        }

        @Override
        public int hashCode() {
            // Distinct values 0..8 for the nine dots, consistent with equals.
            return row * 3 + column;
        }
    }

    /** How the chosen dots and path are coloured. */
    public enum DisplayMode { Correct, Wrong }

    /** Receives the finished pattern when the finger is lifted. */
    public static abstract class OnPatternListener {
        public void onPatternComplete(List<Cell> pattern, String stringPattern) {
        }
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Chosen dots in touch order; trackTouch never adds a dot that is already here.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean stealthMode;
    private boolean tactileFeedback = true;
    /**
     * Set from ACTION_DOWN until the finger lifts or the gesture is cancelled; while it is set,
     * onDraw extends the path to the finger.
     */
    private boolean drawing;
    /**
     * The last touch point, which is the free end of the path while drawing.
     */
    private float touchX;
    private float touchY;

    public MaterialLockView(Context context) {
        this(context, null);
    }

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** In stealth mode the path and the chosen dots are not drawn. */
    public void setInStealthMode(boolean inStealthMode) {
        stealthMode = inStealthMode;
        invalidate();
    }

    /** Whether a haptic tick is given as each dot is added. */
    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    /** Clears the pattern and resets the display mode to Correct. */
    private void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        drawing = false;
        invalidate();
    }

    /** The string form of the pattern: each dot's number 1..9, in order. */
    private String patternToString() {
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            sb.append(cell.getNumber());
        }
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture discards the previous pattern and any Wrong display mode.
                clearPattern();
                // Set after clearPattern, because clearPattern resets it.
                drawing = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking the move events while a pattern is
                    // drawn.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                trackTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    trackTouch(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    // The pattern stays drawn after the finger lifts; only the trailing line to
                    // the finger goes.
                    invalidate();
                    // A gesture that hit no dot reports nothing. The listener gets a copy, so the
                    // next gesture cannot change the list it holds.
                    if (!pattern.isEmpty() && listener != null) {
                        listener.onPatternComplete(new ArrayList<>(pattern), patternToString());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    // A cancelled gesture is dropped entirely and never reported.
                    clearPattern();
                }
                return true;
            default:
                // Every action is consumed, so this view keeps the whole gesture; other actions,
                // such as extra pointers, change nothing.
                return true;
        }
    }

    private void trackTouch(float x, float y) {
        touchX = x;
        touchY = y;
        Cell cell = hitCell(x, y);
        // Re-entering a chosen dot adds nothing, so each dot appears at most once.
        if (cell != null && !pattern.contains(cell)) {
            pattern.add(cell);
            if (tactileFeedback) {
                // These flags play the tick even when the view or the system setting has haptics
                // off; only tactileFeedback can turn it off.
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                                | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        }
        // Redraws even when no dot was added, so the line keeps following the finger.
        invalidate();
    }

    /** The dot whose hit circle (a third of the cell size around its centre) contains the point, or null. */
    private Cell hitCell(float x, float y) {
        float cellW = getWidth() / 3f;
        float cellH = getHeight() / 3f;
        // Before layout the size is zero, and no dot can be hit.
        if (cellW <= 0 || cellH <= 0) {
            return null;
        }
        // The cast truncates towards zero, so x = -0.5 would still give column 0; the negative
        // checks below reject such points. A point on the far edge gives 3 and is rejected too.
        int column = (int) (x / cellW);
        int row = (int) (y / cellH);
        if (x < 0 || y < 0 || column > 2 || row > 2) {
            return null;
        }
        float dx = x - (column + 0.5f) * cellW;
        float dy = y - (row + 0.5f) * cellH;
        // E.g. a 300x600 view has 100x200 cells, so dot 1 is hit within 100 / 3 ≈ 33.3 px of (50,
        // 100).
        float radius = Math.min(cellW, cellH) / 3f;
        return dx * dx + dy * dy <= radius * radius ? new Cell(row, column) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 3f;
        float cellH = getHeight() / 3f;
        // Dots and stroke scale with the smaller cell side, so dots stay round in a view that is
        // not square.
        float size = Math.min(cellW, cellH);
        int color = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        // Stealth mode hides the path and the selection colour; all dots still draw in idle grey.
        boolean showPath = !stealthMode && !pattern.isEmpty();
        if (showPath) {
            pathPaint.setColor(color);
            // Replaces the colour's alpha, so the path is partly transparent (160 of 255).
            pathPaint.setAlpha(160);
            // E.g. size 100 gives a stroke of about 8.3 px, chosen dots of radius about 16.7 and
            // idle dots of radius 10.
            pathPaint.setStrokeWidth(size / 12f);
            Cell prev = null;
            for (Cell cell : pattern) {
                if (prev != null) {
                    canvas.drawLine((prev.column + 0.5f) * cellW, (prev.row + 0.5f) * cellH,
                            (cell.column + 0.5f) * cellW, (cell.row + 0.5f) * cellH, pathPaint);
                }
                prev = cell;
            }
            // A live segment from the last dot to the finger, drawn only while the gesture is in
            // progress.
            if (drawing && prev != null) {
                canvas.drawLine((prev.column + 0.5f) * cellW, (prev.row + 0.5f) * cellH, touchX, touchY, pathPaint);
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean selected = showPath && pattern.contains(new Cell(row, column));
                dotPaint.setColor(selected ? color : COLOR_DOT);
                canvas.drawCircle((column + 0.5f) * cellW, (row + 0.5f) * cellH,
                        selected ? size / 6f : size / 10f, dotPaint);
            }
        }
    }
}
