/*
 * Builds a fixed six-entry dashboard for the health diary. Each row pairs an icon and a label
 * taken from two parallel resource arrays at the same index. Taps are reported as the row's
 * position to a listener set through setOnItemClickListener, so the order of the arrays is what
 * tells callers which entry was chosen.
 */
package com.health.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.databinding.RowHealthDiaryBinding;

public class AdptHealthDiary extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   Activity mActivity;

    /**
     * Parallel to labels: index i of both arrays describes the same entry, so they must keep the
     * same length and order; getItemCount counts labels, so a shorter drawables array would throw
     * while binding.
     */
    private int[] drawables = {R.drawable.surgery, R.drawable.history, R.drawable.provider, R.drawable.expense, R.drawable.exercise, R.drawable.summary};
    private int[] labels = {R.string.dashboard_surgery, R.string.dashboard_history, R.string.dashboard_provider, R.string.dashboard_expense, R.string.dashboard_exercise, R.string.dashboard_summary};
    protected OnItemClickListener onItemClickListener;

    public AdptHealthDiary(Activity mActivity) {

        this.mActivity = mActivity;
    }

    /**
     * Set this before any row can be tapped, because the row click handler calls the listener
     * without checking it for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_health_diary, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // Position indexes both arrays directly; for example position 2 shows the provider
            // icon with the dashboard_provider label.
            viewHolder.mRowBinding.rowHealthDiaryIv.setImageResource(drawables[position]);
            viewHolder.mRowBinding.rowHelthDiaryTvname.setText(labels[position]);

        }

    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        RowHealthDiaryBinding mRowBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mRowBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mRowBinding);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens instead of being fixed at bind
                    // time. NO_POSITION, reported while a row is being removed or not yet laid
                    // out, is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        onItemClickListener.onItemClick(position);
                }
            });
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
