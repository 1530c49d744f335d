/*
 * Shows each HomeSearchDto as one row holding only its title; the row layout is inflated once per
 * holder and reused as rows scroll.
 */
package gov.normerel.oem.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.teldevex.model.oem.domain.HomeSearchDto;

import gov.normerel.oem.R;

/**
 * Home search results: the title of each HomeSearchDto; row clicks go to the item click listener.
 */
public class HomeSearchAdapter extends BaseRecyclerAdapter<HomeSearchDto, HomeSearchAdapter.SearchViewHolder> {

    public HomeSearchAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_search, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        // Only the title is bound, and a null title leaves the row blank.
        holder.tvTitle.setText(getItem(position).getTitle());
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        SearchViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once here and kept, so binding never searches the layout.
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
