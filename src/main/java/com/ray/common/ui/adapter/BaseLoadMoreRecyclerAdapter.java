/*
 * Adapter base whose row binding goes through one overridable hook.
 */
package com.ray.common.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * Adapter of the load-more lists. Every row is an item (no footer row); subclasses bind rows in
 * onBindViewHolderCustom.
 */
public abstract class BaseLoadMoreRecyclerAdapter<T> extends BaseRecyclerAdapter<T, RecyclerView.ViewHolder> {

    public BaseLoadMoreRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reached from BaseRecyclerAdapter's three-argument onBindViewHolder after the click
        // listener is set, so rows still get clicks.
        onBindViewHolderCustom(holder, position);
    }

    /**
     * Does nothing by default; a subclass that does not override it leaves its rows unbound.
     */
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
    }
}
