/*
 * Shows ten forgot-password rows from the row_forgotpassword layout. Each row has name, username,
 * mobile and email labels and a send-password button. The count is fixed, and binding only styles
 * the button through KcsDrawables using the stored activity. No label text is set here.
 */
package com.health.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.utils.KcsDrawables;
import com.kcsview.KcsButton;
import com.kcsview.KcsTextView;

public abstract class AdptViewForgotPasswordBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AdptViewForgotPasswordBase thisAdapter = this;
    /**
     * Supplies the context KcsDrawables needs when styling each row's button.
     */
    public Activity mActivity;

    public AdptViewForgotPasswordBase(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_forgotpassword, parent, false);
        VHItem vh = new VHItem(v);
        return vh;
    }

    /**
     * Looks up the four labels and the button once per inflated row.
     */
    class VHItem extends RecyclerView.ViewHolder {
        KcsTextView txtName, txtUserName, txtMobileNo, txtEmailID;
        KcsButton btnSendPassword;

        public VHItem(View v) {
            super(v);
            txtName = (KcsTextView) v.findViewById(R.id.row_forgotpassword_nameValue);
            txtUserName = (KcsTextView) v.findViewById(R.id.row_forgotpassword_usernameValue);
            txtMobileNo = (KcsTextView) v.findViewById(R.id.row_forgotpassword_mobilenoValue);
            txtEmailID = (KcsTextView) v.findViewById(R.id.row_forgotpassword_emailValue);

            btnSendPassword = (KcsButton)v.findViewById(R.id.row_forgotpassword_btnsendpassword);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VHItem) {
            VHItem vhitem = (VHItem) holder;
            // Styling runs on every bind, so a recycled row keeps the purple fill whichever
            // position it held before.
            KcsDrawables.setPurpleFill(vhitem.btnSendPassword,mActivity);
            vhitem.btnSendPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Fixed row count that does not depend on any data.
        return 10;
    }
}
