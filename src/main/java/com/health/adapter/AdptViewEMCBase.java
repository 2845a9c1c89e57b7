/*
 * Lists emergency-contact rows inflated from the row_emcprofile layout, with a row count fixed at
 * ten that does not depend on any data. Binding wires only the edit icon, which opens the
 * ViewEditEmergencyProfile screen from the stored activity. No contact values are read or set
 * here.
 */
package com.health.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.health.R;
import com.health.activity.ViewEditEmergencyProfile;
import com.health.utils.CM;
import com.kcsview.KcsTextView;

public abstract class AdptViewEMCBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AdptViewEMCBase thisAdapter = this;
    /**
     * Launch context for the edit screen.
     */
    public Activity mActivity;

    public AdptViewEMCBase(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emcprofile, parent, false);
        VHItem vh = new VHItem(v);
        return vh;
    }

    /**
     * Holds the name, relationship and contact-number labels plus the edit and delete icons of one
     * row.
     */
    class VHItem extends RecyclerView.ViewHolder {
        KcsTextView txtName, txtRelation, txtContactNo;
        ImageView imgEdit, imgDelete;

        public VHItem(View v) {
            super(v);
            txtName = (KcsTextView) v.findViewById(R.id.row_emc_nameValue);
            txtRelation = (KcsTextView) v.findViewById(R.id.row_emc_relationshipValue);
            txtContactNo = (KcsTextView) v.findViewById(R.id.row_emc_contactnoValue);
            imgEdit = (ImageView) v.findViewById(R.id.row_emc_imgEdit);
            imgDelete = (ImageView) v.findViewById(R.id.row_emc_imgDelete);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VHItem) {
            VHItem vhitem = (VHItem) holder;

            vhitem.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row opens the same screen, because no position or record is passed
                    // along.
                    CM.startActivity(mActivity,ViewEditEmergencyProfile.class);

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Fixed count, so RecyclerView always asks for exactly ten rows, numbered 0 to 9.
        return 10;
    }
}
