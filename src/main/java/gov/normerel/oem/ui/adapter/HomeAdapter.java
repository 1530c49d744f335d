/*
 * Builds each home section row in code at bind time. The section's view type decides whether its
 * items become pictures or text lines. Every clickable part ends in openWeb, which starts
 * WebActivity with a url extra. Only one holder type exists, whatever viewType is passed in.
 */
package gov.normerel.oem.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.teldevex.model.oem.HomeManager;
import com.teldevex.model.oem.domain.HomeDto;
import com.teldevex.model.oem.domain.HomeItemDto;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.activity.WebActivity;

import java.util.List;

/**
 * Home sections, one row each: a title (none for the banner) and the section's items as text
 * lines, the banner's as pictures loaded with Glide. An item opens its page (banner: its link) in
 * WebActivity, the title the section's page.
 */
public class HomeAdapter extends BaseRecyclerAdapter<HomeDto, RecyclerView.ViewHolder> {

    public HomeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        final HomeDto section = getItem(position);
        // Checked once per row; it picks both the child layout and which url each child opens for
        // every item in the section.
        boolean banner = section.getItemViewType() == HomeManager.VIEW_TYPE_BANNER;
        // TextUtils.isEmpty covers both null and "", so a section without a name, such as the
        // banner, hides its title; the click listener is set only when the title is shown.
        if (TextUtils.isEmpty(section.getLifeName())) {
            viewHolder.tvSectionTitle.setVisibility(View.GONE);
        } else {
            viewHolder.tvSectionTitle.setVisibility(View.VISIBLE);
            viewHolder.tvSectionTitle.setText(section.getLifeName());
            viewHolder.tvSectionTitle.setOnClickListener(v -> openWeb(section.getPageUrl()));
        }
        // Holders are recycled, so the children left by the section bound before must go first;
        // otherwise a reused row would show both sections' items.
        viewHolder.llItems.removeAllViews();
        List<HomeItemDto> items = section.getItemDtos();
        LayoutInflater inflater = LayoutInflater.from(context);
        // One child view is inflated per item on every bind; for example, a 4-item section adds 4
        // new views each time its row is bound again.
        for (int i = 0; i < items.size(); i++) {
            final HomeItemDto item = items.get(i);
            if (banner) {
                ImageView ivBanner = (ImageView) inflater.inflate(R.layout.item_home_banner, viewHolder.llItems, false);
                // The default banner shows both while the picture loads and when loading fails;
                // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
                Glide.with(context).load(item.getImageUrl()).error(R.drawable.default_banner)
                        .placeholder(R.drawable.default_banner).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBanner);
                // Banner pictures open linkUrl, while text items open pageUrl.
                ivBanner.setOnClickListener(v -> openWeb(item.getLinkUrl()));
                viewHolder.llItems.addView(ivBanner);
            } else {
                TextView tvItem = (TextView) inflater.inflate(R.layout.item_home_item, viewHolder.llItems, false);
                tvItem.setText(item.getTitle());
                tvItem.setOnClickListener(v -> openWeb(item.getPageUrl()));
                viewHolder.llItems.addView(tvItem);
            }
        }
    }

    private void openWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // Started from the adapter's context, the one passed to the constructor.
        ActivityNavigationUtils.readyGo(context, WebActivity.class, bundle);
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSectionTitle;
        final LinearLayout llItems;

        SectionViewHolder(View itemView) {
            super(itemView);
            tvSectionTitle = itemView.findViewById(R.id.tv_section_title);
            llItems = itemView.findViewById(R.id.ll_items);
        }
    }
}
