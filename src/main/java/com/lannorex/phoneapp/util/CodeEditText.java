/*
 * Draws a numeric code entry as a row of underlined cells over an otherwise invisible EditText.
 * init fixes the length, input type and paints; onTextChanged redraws and reports a full code;
 * onDraw paints one underline per cell with the typed digit centred above it. showInputTips turns
 * on the marker for the next empty cell, and no member turns it off again.
 */
package com.lannorex.phoneapp.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Verification-code box drawn as a row of cells, one digit per cell. The number of cells is
 * android:maxLength (6 if not set). The listener is told when the last cell is filled.
 */
public class CodeEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int mCodeLength;
    private boolean mShowTips;
    private Paint mLinePaint;
    private Paint mTextPaint;
    private OnTextFinishListener mOnTextFinishListener;

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int start);
    }

    public CodeEditText(Context context) {
        super(context);
        init(null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The cell count comes from the android:maxLength XML attribute, and the LengthFilter
        // below caps input at that count; setFilters replaces any filters already on the view.
        mCodeLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCodeLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // With no background and a hidden cursor, only what onDraw paints can be seen.
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Line width is 1dp, and onDraw also derives the gap between cells from it.
        mLinePaint.setStrokeWidth(density);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        mOnTextFinishListener = onTextFinishListener;
    }

    /**
     * Highlights the cell where the next digit goes.
     */
    public void showInputTips() {
        mShowTips = true;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires on every change that leaves exactly mCodeLength characters, so deleting and
        // retyping the last digit reports again.
        if (mOnTextFinishListener != null && text.length() == mCodeLength) {
            mOnTextFinishListener.onTextFinish(text, start);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the cells instead of the normal text line.
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        float gap = mLinePaint.getStrokeWidth() * 8;
        // Example: 360 px wide, no padding, density 3 and 6 cells gives a 3 px line, a 24 px gap
        // and (360 - 24*5) / 6 = 40 px per cell.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (mCodeLength - 1)) / mCodeLength;
        float bottom = getHeight() - getPaddingBottom() - mLinePaint.getStrokeWidth();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // FontMetrics.top is negative, so this centres the glyphs vertically in the view.
        float baseline = (getHeight() - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < mCodeLength; i++) {
            float left = getPaddingLeft() + i * (cellWidth + gap);
            // The marker sits on index length, the first empty cell: with 2 digits typed, cell 2
            // is marked, and a full code marks no cell because i never reaches length.
            boolean current = mShowTips && i == length && isFocused();
            mLinePaint.setColor(current ? Color.parseColor("#FF5A5F") : Color.parseColor("#CCCCCC"));
            canvas.drawLine(left, bottom, left + cellWidth, bottom, mLinePaint);
            if (i < length) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + cellWidth / 2, baseline, mTextPaint);
            }
        }
    }
}
