/*
 * Shows a list of WorkDto rows on top of a load-more adapter base. Each row has a name, an
 * organization name and three action labels. Rows are inflated from item_work and filled in
 * onBindViewHolderCustom. Taps on the labels reach the holder's annotated methods, which pass the
 * view and the row's adapter position to one shared OnHandleClickListener if one is set.
 */
package gov.normerel.oem.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevex.model.oem.domain.WorkDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;

import gov.normerel.oem.R;

public class WorkAdapter extends BaseLoadMoreRecyclerAdapter<WorkDto> {
    /**
     * Read at click time, so it can be set or replaced after rows are bound; while it is null,
     * taps on the labels do nothing.
     */
    private OnHandleClickListener listener;

    public WorkAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work, parent, false);
        return new WorkViewHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        // The cast assumes every holder reaching this method is a WorkViewHolder.
        WorkViewHolder viewHolder = (WorkViewHolder) holder;
        WorkDto item = getItem(position);
        viewHolder.tvName.setText(context.getString(R.string.format_string, item.getItemName()));
        viewHolder.tvOrgName.setText(context.getString(R.string.format_string, item.getItemOrgName()));
    }

    /**
     * Not static, so its click methods can read the adapter's listener field.
     */
    public class WorkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_guide)
        TextView tvGuide;
        @BindView(R.id.tv_reservation)
        TextView tvReservation;
        @BindView(R.id.tv_online)
        TextView tvOnline;

        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_guide)
        public void onTvGuideClicked(View view) {
            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has no
                // current position, for example while it is being removed; that value is passed on
                // unchecked.
                int pos = getAdapterPosition();
                listener.onGuideClick(view, pos);
            }
        }

        @OnClick(R.id.tv_reservation)
        public void onTvReservationClicked(View view) {
            if (listener != null) {
                int pos = getAdapterPosition();
                listener.onReservationClick(view, pos);
            }
        }

        @OnClick(R.id.tv_online)
        public void onTvOnlineClicked(View view) {
            if (listener != null) {
                int pos = getAdapterPosition();
                listener.onOnlineClick(view, pos);
            }
        }
    }

    public interface OnHandleClickListener {
        void onGuideClick(View view, int position);

        void onReservationClick(View view, int position);

        void onOnlineClick(View view, int position);
    }

    public void setOnHandleClickListener(OnHandleClickListener listener) {
        this.listener = listener;
    }
}
