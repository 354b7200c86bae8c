package com.velrobex.yunocalendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of a month-grid cell: a square. A grid laid out row by row gives each cell its column
 * width, which sets the height; laid out top to down (one column per weekday) the row height sets
 * the width.
 */
public class CalendarCellSquareRelativeLayout extends RelativeLayout {
    public boolean topToDown;

    public CalendarCellSquareRelativeLayout(Context context) {
        super(context);
    }

    public CalendarCellSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopToDownLayout(boolean topToDown) {
        this.topToDown = topToDown;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (topToDown && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
