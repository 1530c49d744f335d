/*
 * Generic RecyclerView adapter that keeps its own copy of the items. setData replaces them and
 * refreshes every row, while addData appends and announces only the new range. Each bind attaches
 * a click handler that forwards to one shared listener.
 */
package com.ray.common.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items. Subclasses create and bind the rows; a click on a row's item view
 * goes to the OnRecyclerItemClickListener with the row's adapter position.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    /**
     * Final and owned here; callers' lists are copied in, so later changes to those lists do not
     * reach the adapter.
     */
    protected final List<T> data = new ArrayList<>();
    private OnRecyclerItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the items.
     */
    public void setData(List<T> list) {
        data.clear();
        // A null list just empties the adapter.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items.
     */
    public void addData(List<T> list) {
        // For example, 10 items plus 5 more gives notifyItemRangeInserted(10, 5), so existing rows
        // are not rebound. The list must not be null, since its size is read.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0 to getItemCount() - 1.
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Binds the item click here, so subclasses that override onCreateViewHolder and the two-argument
     * onBindViewHolder still get it. Then the two-argument onBindViewHolder runs (through super).
     */
    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position, @NonNull List<Object> payloads) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows shifted by inserts keep their
                // old bound position. NO_POSITION means the row left the data or a layout is
                // pending.
                int pos = holder.getAdapterPosition();
                // The listener is read on each click, so setting it after binding still works.
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
        super.onBindViewHolder(holder, position, payloads);
    }
}
