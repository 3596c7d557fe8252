package com.selvanor.waheguruapp.View.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * A BottomNavigationView with switches for its selection effects and the sizes of its labels.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    private final int activeTextAppearance = getItemTextAppearanceActive();

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Off, the selected label takes the unselected one's appearance, so it neither grows nor lifts its icon. */
    public void enableAnimation(boolean enable) {
        setItemTextAppearanceActive(enable ? activeTextAppearance : getItemTextAppearanceInactive());
    }

    /** Off, every item shows its label and keeps its width. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** Off, the items don't move sideways when one is selected. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** The selected item's label size, in sp. */
    public void setLargeTextSize(float sp) {
        setLabelTextSize(com.google.android.material.R.id.largeLabel, sp);
    }

    /** The unselected items' label size, in sp. */
    public void setSmallTextSize(float sp) {
        setLabelTextSize(com.google.android.material.R.id.smallLabel, sp);
    }

    private void setLabelTextSize(int labelId, float sp) {
        // the menu view, which holds one view per item
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            ((TextView) menuView.getChildAt(i).findViewById(labelId)).setTextSize(sp);
        }
    }
}
