/*
 * Radio-group behaviour for arbitrary views. init wires one click handler per view that routes
 * through setSelect, which lets the listener veto before mark updates every view's selected flag.
 * init must run before setSelect, since mark walks the arrays that init stores.
 */
package com.ray.common.ui.utils;

import android.view.View;

/**
 * Keeps one of several views selected (View.setSelected). A click on a view selects its key.
 */
public class SingleSelectLayoutHelper<T> {
    private View[] views;
    /**
     * Must be at least as long as views and hold no null, since mark calls equals on each key.
     */
    private T[] keys;
    private SelectListener<T> selectListener;

    /**
     * @param views    the views, index for index with keys
     * @param keys     the key of each view
     * @param selected the key marked selected now (the listener is not called)
     */
    public void init(View[] views, T[] keys, T selected) {
        this.views = views;
        this.keys = keys;
        for (int i = 0; i < views.length; i++) {
            // Captured per view, so each click passes its own key.
            final T key = keys[i];
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(key);
                }
            });
        }
        // A selected key that matches no view, or null, leaves every view unselected.
        mark(selected);
    }

    public void setSelectListener(SelectListener<T> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Calls the listener with the key (also when it is already selected); unless the listener
     * returns true, the key's view becomes the selected one.
     */
    public void setSelect(T key) {
        if (selectListener != null && selectListener.onSelect(key)) {
            return;
        }
        mark(key);
    }

    private void mark(T key) {
        for (int i = 0; i < views.length; i++) {
            // For example, keys {A, B, C} with key B selects only the second view.
            views[i].setSelected(keys[i].equals(key));
        }
    }

    public interface SelectListener<T> {
        /**
         * @return true to keep the current selection
         */
        boolean onSelect(T key);
    }
}
