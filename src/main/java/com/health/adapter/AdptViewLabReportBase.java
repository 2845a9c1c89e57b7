/*
 * Shows lab report results in RecyclerView rows built from row_labreport. Each row shows the
 * parameter name and the result. A reference block appears only when the model's Displayvalue is
 * non-empty. The list is held by reference from the caller and indexed by the bound position.
 */
package com.health.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.Model_GetLabReport;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

public class AdptViewLabReportBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Model_GetLabReport> mListReport;
    public Activity mActivity;
    private AdptViewLabReportBase thisAdapter = this;

    public AdptViewLabReportBase(Activity mActivity, ArrayList<Model_GetLabReport> mListReport) {
        this.mActivity = mActivity;
        this.mListReport = mListReport;
    }

    @Override
    public int getItemCount() {
        return mListReport.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_labreport, parent, false);
        RecyclerView.ViewHolder viewHolder = new VHItem(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        if (viewHolder instanceof VHItem) {
            final VHItem holder = (VHItem) viewHolder;
            //Setting text over TextView
            holder.txtParameter.setText(mListReport.get(pos).parameterName);
            // The result is shown as plain text next to the parameter name.
            holder.txtResultUnit.setText(mListReport.get(pos).result);

            // Any exception while filling the reference block is printed and swallowed, leaving
            // the row with whatever visibility and text it already had.
            try {
                String value = mListReport.get(pos).Displayvalue;
                // Null and "" both take the else branch, which hides the block with GONE so it
                // takes no space in the row.
                if (value != null && !value.isEmpty()) {
                    holder.lnrResultReference.setVisibility(View.VISIBLE);
                    // The range label is toggled together with its container, so both appear or
                    // vanish as one.
                    holder.txtResultReferenceRange.setVisibility(View.VISIBLE);
                    // The pattern is the two characters backslash and n as they appear in the
                    // data, not a real newline; for example "Low 4\nHigh 9" becomes "Low
                    // 4<br/>High 9" and renders on two lines.
                    String strBr = value.replace("\\n", "<br/>");
                    holder.txtResultDisplay.setText(Html.fromHtml(strBr));
                } else {
                    holder.lnrResultReference.setVisibility(View.GONE);
                    holder.txtResultReferenceRange.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the five views once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    class VHItem extends RecyclerView.ViewHolder {
        KcsTextView txtParameter, txtResultUnit, txtResultDisplay, txtResultReferenceRange;
        LinearLayout lnrResultReference;

        public VHItem(View v) {
            super(v);
            txtParameter = (KcsTextView) v.findViewById(R.id.row_labreport_txtparameterValue);
            txtResultUnit = (KcsTextView) v.findViewById(R.id.row_labreport_txtResultUnitValue);
            txtResultDisplay = (KcsTextView) v.findViewById(R.id.row_labreport_txtDisplayValue);
            txtResultReferenceRange = (KcsTextView) v.findViewById(R.id.row_labreport_txtReferenceRange);
            lnrResultReference = (LinearLayout) v.findViewById(R.id.row_labreport_lnrReference);
        }
    }
}
