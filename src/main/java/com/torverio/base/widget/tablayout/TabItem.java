/*
 * Keeps one tab's title, icons and colours, fixed at construction, next to a selected flag that
 * bound layouts read to choose between the normal and the selected icon and colour.
 */
package com.torverio.base.widget.tablayout;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import com.torverio.base.BR;

/**
 * One tab of a tab bar: its title, and its icon and text colour when selected and when not.
 */
public class TabItem extends BaseObservable {
    private final CharSequence title;
    private final Drawable normalIcon;
    private final Drawable selectedIcon;
    private final int normalColor;
    private final int selectedColor;
    /**
     * Starts false, so every tab is drawn unselected until setSelected(true) is called.
     */
    private boolean selected;

    public TabItem(CharSequence title, Drawable normalIcon, Drawable selectedIcon, int normalColor, int selectedColor) {
        this.title = title;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public CharSequence getTitle() {
        return title;
    }

    public Drawable getNormalIcon() {
        return normalIcon;
    }

    public Drawable getSelectedIcon() {
        return selectedIcon;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Notifies BR.selected on every call, even when the value has not changed, so bindings
        // re-read isSelected each time.
        notifyPropertyChanged(BR.selected);
    }
}
