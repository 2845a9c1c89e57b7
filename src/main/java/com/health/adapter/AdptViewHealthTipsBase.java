/*
 * Binds a list of health tip models to RecyclerView rows, each inflated from row_healthtips and
 * held by a VHItem. onCreateViewHolder builds a VHItem that looks up its four views once.
 * onBindViewHolder fills the header, renders the Title field as HTML for the description,
 * underlines the "know more" label and wires two click listeners. Both the label and the whole row
 * start ViewHealthTips through CM.startActivity, passing the tip's header and description as
 * extras. The adapter holds the caller's list by reference, so row count and content follow that
 * list.
 */
package com.health.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.health.R;
import com.health.activity.ViewHealthTips;
import com.health.model.Model_GetHealthTips;
import com.health.utils.CM;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

public class AdptViewHealthTipsBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller owns this list; getItemCount returns its size and binding indexes into it
     * directly, so the caller must call a notify method after changing it before the rows show the
     * change.
     */
    ArrayList<Model_GetHealthTips> mListTips;
    public Activity mActivity;
    private AdptViewHealthTipsBase thisAdapter = this;


    public AdptViewHealthTipsBase(Activity mActivity, ArrayList<Model_GetHealthTips> mListTips) {
        this.mActivity = mActivity;
        this.mListTips = mListTips;
    }

    @Override
    public int getItemCount() {
        return mListTips.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_healthtips, parent, false);
        RecyclerView.ViewHolder viewHolder = new AdptViewHealthTipsBase.VHItem(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        // onCreateViewHolder only ever creates VHItem, so this check passes for every row here; it
        // matters only if other view types are added.
        if (viewHolder instanceof AdptViewHealthTipsBase.VHItem) {
            final AdptViewHealthTipsBase.VHItem holder = (AdptViewHealthTipsBase.VHItem) viewHolder;
            //Setting text over TextView
            holder.txtTitle.setText(mListTips.get(pos).Header);
            // Title goes through Html.fromHtml, so markup such as bold tags is rendered rather
            // than shown; Header is set as plain text.
            holder.txtDesc.setText(Html.fromHtml(mListTips.get(pos).Title));

            // The listener reads mListTips at the position captured when the row was bound, so the
            // list has to be rebound after inserts or removals, or the click opens a different
            // tip.
            holder.txtKnowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, ViewHealthTips.class);
                    intent.putExtra("title", mListTips.get(pos).Header);
                    // "pos" is sent as an empty string; ViewHealthTips receives the same three
                    // extras from both click paths.
                    intent.putExtra("pos", "");
                    intent.putExtra("Description", mListTips.get(pos).Description);
                    CM.startActivity(intent, mActivity);
                }
            });

            // Tapping anywhere on the row does the same as tapping the label.
            holder.rltv_healthtips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, ViewHealthTips.class);
                    intent.putExtra("title", mListTips.get(pos).Header);
                    intent.putExtra("pos", "");
                    intent.putExtra("Description", mListTips.get(pos).Description);
                    CM.startActivity(intent, mActivity);
                }
            });

            String content = mActivity.getResources().getString(R.string.know_more);
            SpannableString spanString = new SpannableString(content);
            // The underline runs from 0 to the string's length, covering the whole localized
            // label; flags 0 gives the default span behaviour.
            spanString.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            holder.txtKnowMore.setText(spanString);

        }
    }

    class VHItem extends RecyclerView.ViewHolder {
        KcsTextView txtTitle, txtDesc, txtKnowMore;
        RelativeLayout rltv_healthtips;

        public VHItem(View v) {
            super(v);
            txtTitle = (KcsTextView) v.findViewById(R.id.row_healthtips_txtTitle);
            txtDesc = (KcsTextView) v.findViewById(R.id.row_healthtips_txtDesc);
            txtKnowMore = (KcsTextView) v.findViewById(R.id.row_healthtips_txtKnowMore);
            rltv_healthtips = (RelativeLayout) v.findViewById(R.id.row_healthtips);
        }
    }
}
