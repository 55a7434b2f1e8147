// Stand-in for com.daasuu:BubbleLayout's BubbleLayout (that library is not served). Written from the app's
// callers: a FrameLayout drawn as a rounded speech bubble with an arrow on one side. The app sets the arrow's
// direction, position and width from code (MainActivity tooltips) and the rest from the layout XML; the XML
// attributes are looked up by name in the app's resources (bl_arrowDirection, bl_arrowWidth, bl_arrowHeight,
// bl_arrowPosition, bl_cornersRadius, bl_bubbleColor, bl_strokeWidth, bl_strokeColor), an undeclared one keeps
// its default.
package com.daasuu.bl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;

public class BubbleLayout extends FrameLayout {

    private static final String[] ATTRS = {
        "bl_arrowDirection", "bl_arrowWidth", "bl_arrowHeight", "bl_arrowPosition",
        "bl_cornersRadius", "bl_bubbleColor", "bl_strokeWidth", "bl_strokeColor"
    };

    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private float cornersRadius;
    private int bubbleColor = Color.WHITE;
    private float strokeWidth;
    private int strokeColor = Color.GRAY;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] basePadding = new int[4];

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = 8 * density;
        arrowHeight = 8 * density;
        arrowPosition = 12 * density;
        cornersRadius = 0;
        readAttributes(context, attrs, defStyleAttr);
        basePadding[0] = getPaddingLeft();
        basePadding[1] = getPaddingTop();
        basePadding[2] = getPaddingRight();
        basePadding[3] = getPaddingBottom();
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
        applyPadding();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        // Attribute ids as the app's resources declare them; the array handed to obtainStyledAttributes is sorted.
        int[] ids = new int[ATTRS.length];
        int count = 0;
        for (String name : ATTRS) {
            int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
            if (id != 0) {
                ids[count++] = id;
            }
        }
        if (count == 0) {
            return;
        }
        int[] sorted = Arrays.copyOf(ids, count);
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
        try {
            for (int i = 0; i < sorted.length; i++) {
                if (!a.hasValue(i)) {
                    continue;
                }
                String name = context.getResources().getResourceEntryName(sorted[i]);
                switch (name) {
                    case "bl_arrowDirection":
                        arrowDirection = ArrowDirection.fromInt(a.getInt(i, 0));
                        break;
                    case "bl_arrowWidth":
                        arrowWidth = a.getDimension(i, arrowWidth);
                        break;
                    case "bl_arrowHeight":
                        arrowHeight = a.getDimension(i, arrowHeight);
                        break;
                    case "bl_arrowPosition":
                        arrowPosition = a.getDimension(i, arrowPosition);
                        break;
                    case "bl_cornersRadius":
                        cornersRadius = a.getDimension(i, cornersRadius);
                        break;
                    case "bl_bubbleColor":
                        bubbleColor = a.getColor(i, bubbleColor);
                        break;
                    case "bl_strokeWidth":
                        strokeWidth = a.getDimension(i, strokeWidth);
                        break;
                    case "bl_strokeColor":
                        strokeColor = a.getColor(i, strokeColor);
                        break;
                    default:
                        break;
                }
            }
        } finally {
            a.recycle();
        }
    }

    public ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        applyPadding();
        invalidate();
    }

    public float getArrowPosition() {
        return arrowPosition;
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    /** Keeps the children clear of the arrow: the side the arrow sits on gets arrowHeight more padding. */
    private void applyPadding() {
        int extra = (int) Math.ceil(arrowHeight + strokeWidth);
        int left = basePadding[0];
        int top = basePadding[1];
        int right = basePadding[2];
        int bottom = basePadding[3];
        switch (arrowDirection) {
            case LEFT:
                left += extra;
                break;
            case RIGHT:
                right += extra;
                break;
            case TOP:
                top += extra;
                break;
            case BOTTOM:
            case BOTTOM_RIGHT:
                bottom += extra;
                break;
            default:
                break;
        }
        super.setPadding(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2f;
        RectF body = new RectF(half, half, getWidth() - half, getHeight() - half);
        switch (arrowDirection) {
            case LEFT:
                body.left += arrowHeight;
                break;
            case RIGHT:
                body.right -= arrowHeight;
                break;
            case TOP:
                body.top += arrowHeight;
                break;
            default:
                body.bottom -= arrowHeight;
                break;
        }
        path.reset();
        path.addRoundRect(body, cornersRadius, cornersRadius, Path.Direction.CW);
        Path arrow = new Path();
        float pos;
        switch (arrowDirection) {
            case LEFT:
                pos = body.top + arrowPosition;
                arrow.moveTo(body.left, pos);
                arrow.lineTo(body.left - arrowHeight, pos + arrowWidth / 2f);
                arrow.lineTo(body.left, pos + arrowWidth);
                break;
            case RIGHT:
                pos = body.top + arrowPosition;
                arrow.moveTo(body.right, pos);
                arrow.lineTo(body.right + arrowHeight, pos + arrowWidth / 2f);
                arrow.lineTo(body.right, pos + arrowWidth);
                break;
            case TOP:
                pos = body.left + arrowPosition;
                arrow.moveTo(pos, body.top);
                arrow.lineTo(pos + arrowWidth / 2f, body.top - arrowHeight);
                arrow.lineTo(pos + arrowWidth, body.top);
                break;
            case BOTTOM:
                pos = body.left + arrowPosition;
                arrow.moveTo(pos, body.bottom);
                arrow.lineTo(pos + arrowWidth / 2f, body.bottom + arrowHeight);
                arrow.lineTo(pos + arrowWidth, body.bottom);
                break;
            default:
                // BOTTOM_RIGHT: the position counts from the right edge
                pos = body.right - arrowPosition;
                arrow.moveTo(pos, body.bottom);
                arrow.lineTo(pos - arrowWidth / 2f, body.bottom + arrowHeight);
                arrow.lineTo(pos - arrowWidth, body.bottom);
                break;
        }
        arrow.close();
        path.op(arrow, Path.Op.UNION);
        fillPaint.setColor(bubbleColor);
        canvas.drawPath(path, fillPaint);
        if (strokeWidth > 0) {
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, strokePaint);
        }
        super.onDraw(canvas);
    }
}
