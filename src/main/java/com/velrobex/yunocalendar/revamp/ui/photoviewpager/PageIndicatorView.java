/*
 * Builds a horizontal row of round white dots, one per page of a ViewPager's adapter, and keeps
 * the current page's dot selected and fully opaque while the others are dimmed. setViewPager
 * rebuilds the dots from scratch, marks the pager's current item and then follows page changes
 * through a listener that calls select. getSelection reads the selected state back from the child
 * views.
 */
package com.velrobex.yunocalendar.revamp.ui.photoviewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots, one per page of a ViewPager; the dot of the current page is the selected one.
 */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        // A pager with no adapter gets no dots, and the count is read only here, so pages added
        // later get no dots until setViewPager runs again.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // 8 dp in pixels, e.g. 16 px at density 2.0; half of it goes on each side, so dots sit one
        // dot-width apart.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFFFFFFF);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public int getSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                return i;
            }
        }
        // -1 when no dot is selected: with zero pages, or after select got a position outside
        // 0..count-1.
        return -1;
    }

    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            // Unselected dots keep 40% alpha.
            getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
