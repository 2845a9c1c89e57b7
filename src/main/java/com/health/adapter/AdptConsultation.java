/*
 * Builds a fixed menu of health-record sections and reports each tap, by position, to an
 * OnItemClickListener. Each row is a label with a leading icon and a trailing arrow. Icons and
 * labels come from parallel resource-id arrays indexed by adapter position; one pair of arrays
 * serves one menu variant and the other pair serves the rest. The two string literals compared in
 * onBindViewHolder and getItemCount differ, so the condition is false and the five-entry
 * drawablesOther and labelsOther menu is the one shown.
 */
package com.health.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.databinding.RowConsultationBinding;

public class AdptConsultation extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected OnItemClickListener onItemClickListener;

    /**
     * Parallel arrays: entry i of drawables goes with entry i of labels, and the same holds for
     * the Other pair, so adding or reordering a row means editing both arrays in step.
     */
    private int[] drawables = {R.drawable.medicalrcd, R.drawable.healthdetail, R.drawable.labordericon, R.drawable.vitals, R.drawable.healthdoc, R.drawable.calculator,};
    private int[] labels = {R.string.screenname_medical_record, R.string.health_record, R.string.screenname_laborder, R.string.screenname_vitals, R.string.reports_and_documents, R.string.screenname_healthcalculation};
    private int[] drawablesOther = { R.drawable.healthdoc, R.drawable.healthdetail, R.drawable.labordericon, R.drawable.vitals, R.drawable.calculator};
    private int[] labelsOther = {R.string.reports_and_documents, R.string.screenname_health_detail, R.string.screenname_laborder, R.string.screenname_vitals, R.string.screenname_healthcalculation};

    Activity mActivity;

    public AdptConsultation(Activity activity) {
        mActivity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_consultation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // build-specific menu: compares the build's application id with one particular build
            if ("com.example.clinic".equalsIgnoreCase("com.example.wellness")) {
                holder1.mRowBinding.tvConsultationType.setCompoundDrawablesWithIntrinsicBounds(drawables[position], 0, R.drawable.arrownext, 0);
                holder1.mRowBinding.tvConsultationType.setText(labels[position]);
            } else {
                // position runs from 0 to getItemCount() - 1, so it stays inside the arrays; for
                // example, position 2 shows labordericon with screenname_laborder.
                holder1.mRowBinding.tvConsultationType.setCompoundDrawablesWithIntrinsicBounds(drawablesOther[position], 0, R.drawable.arrownext, 0);
                holder1.mRowBinding.tvConsultationType.setText(labelsOther[position]);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The count must match the arrays used in onBindViewHolder, or binding would index past
        // their end.
        if ("com.example.clinic".equalsIgnoreCase("com.example.wellness"))
            return labels != null ? labels.length : 0;
        else
            return labels != null ? labelsOther.length : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowConsultationBinding mRowBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mRowBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mRowBinding);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A listener must be set with setOnItemClickListener before any row is tapped;
                    // taps that arrive while the position is NO_POSITION are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the tapped row's adapter position, which is an index into the same label array
         * that is on screen.
         */
        public void onItemClick(int position);
    }
}
