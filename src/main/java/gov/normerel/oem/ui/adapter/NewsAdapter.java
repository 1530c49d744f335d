/*
 * Lists news items by title on a load-more base adapter. Rows are bound in onBindViewHolderCustom
 * rather than in onBindViewHolder.
 */
package gov.normerel.oem.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.teldevex.model.oem.domain.NewsDto;

import gov.normerel.oem.R;

/**
 * News rows: the title of each NewsDto.
 */
public class NewsAdapter extends BaseLoadMoreRecyclerAdapter<NewsDto> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder this adapter makes is a NewsViewHolder, whatever viewType is passed in.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        // The base class's binding runs first; the cast below relies on the holder having come
        // from onCreateViewHolder here.
        super.onBindViewHolderCustom(holder, position);
        ((NewsViewHolder) holder).tvTitle.setText(getItem(position).getTitle());
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        NewsViewHolder(View itemView) {
            super(itemView);
            // Found once per holder and reused on every bind.
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
