/*
 * Shows family accounts as rows in a RecyclerView and sends the user to the login screen when a
 * placeholder row is tapped. Each row inflates row_addaccount and binds one Model_FamilyAccount
 * through data binding. The holder keeps that binding and also serves as the row's click listener.
 * The list is held by reference, so a caller that changes it must notify the adapter for the rows
 * to refresh.
 */
package com.health.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.activity.ViewLogin;
import com.health.databinding.RowAddaccountBinding;
import com.health.fragment.FragDashboardBase;
import com.health.model.Model_FamilyAccount;
import com.health.utils.CM;

import java.util.ArrayList;

public class AdptAddaccountBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Model_FamilyAccount> mFamilyAccountList;
    public Activity mActivity;
    public FragDashboardBase mFragDashBoard;

    /**
     * All three references are stored as given; a null list gives an empty view rather than an
     * error, because getItemCount treats it as size 0.
     */
    public AdptAddaccountBase(Activity ctx, ArrayList<Model_FamilyAccount> familyAccountList, FragDashboardBase mFragDashBoard) {
        this.mActivity = ctx;
        this.mFamilyAccountList = familyAccountList;
        this.mFragDashBoard = mFragDashBoard;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_addaccount, parent, false);
        return new AddAccountHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddAccountHolder) {
            Model_FamilyAccount familyAccount = mFamilyAccountList.get(position);
            AddAccountHolder addAccountHolder = (AddAccountHolder) holder;
            addAccountHolder.mRowBinding.setFamilyaccount(familyAccount);
        }
    }

    @Override
    public int getItemCount() {
        return mFamilyAccountList == null ? 0 : mFamilyAccountList.size();
    }

    /**
     * Implements OnClickListener and registers itself on itemView in the constructor, so onClick
     * runs when the row is tapped.
     */
    public class AddAccountHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowAddaccountBinding mRowBinding;

        public AddAccountHolder(View itemView) {
            super(itemView);
            mRowBinding = DataBindingUtil.bind(itemView);

            // The binding is also put in the view's tag, so code that holds only the View can
            // reach it.
            itemView.setTag(mRowBinding);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            Model_FamilyAccount familyaccount = null;
            familyaccount = mFamilyAccountList.get(getAdapterPosition());
            // A row counts as the add-account entry when its id is 0 or its first name matches the
            // addaccount_text string, ignoring case; only then is ViewLogin opened, and other rows
            // ignore the tap.
            if (familyaccount.getId() == 0 || familyaccount.getFirstName().equalsIgnoreCase(mActivity.getResources().getString(R.string.addaccount_text))) {
                Intent intentLogin = new Intent(mActivity, ViewLogin.class);
                CM.startActivity(intentLogin, mActivity);
            }

        }
    }
}
