/*
 * Binds a list of saved health care providers into RecyclerView rows, each backed by a
 * data-binding object for row_hcprovider. Each row shows its provider model through the binding
 * and turns a numeric category into a text label. Its three taps are passed on: edit opens
 * ViewAddProviderDetail with the model serialized as JSON, while call and delete go to the
 * FragHCareProviderList passed in, which owns the dialogs. The adapter keeps the caller's list
 * object itself, so changes the caller makes to it appear once the adapter is notified.
 */
package com.health.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.health.R;
import com.health.activity.ViewAddProviderDetail;
import com.health.databinding.RowHcproviderBinding;
import com.health.fragment.FragHCareProviderAdd;
import com.health.fragment.FragHCareProviderList;
import com.health.fragment.FragHealthCareProviderBase;
import com.health.model.Model_DisplayMyProvider;
import com.health.utils.CM;

import java.util.ArrayList;

public class AdptHCProviderDisplayBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity mActivity;
    /**
     * The caller's own list instance, not a copy; getItemCount counts a null list as zero rows, so
     * binding is never reached in that case.
     */
    public ArrayList<Model_DisplayMyProvider> mHCProviderList;
    FragHCareProviderList mFragProviderList;
    Dialog dialog;

    public AdptHCProviderDisplayBase(Activity mActivity, ArrayList<Model_DisplayMyProvider> mHCProviderList, FragHealthCareProviderBase mFragHcBase, FragHCareProviderAdd mFragviewAdd, FragHCareProviderList mFragProviderList) {
        this.mActivity = mActivity;
        this.mHCProviderList = mHCProviderList;
        this.mFragProviderList = mFragProviderList;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hcprovider, parent, false);
        HCProviderHolder mHCProviderHolder = new HCProviderHolder(view);

        return mHCProviderHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HCProviderHolder) {

            final Model_DisplayMyProvider hcproviderModelDetail = mHCProviderList.get(position);
            final HCProviderHolder viewHolder = (HCProviderHolder) holder;
            viewHolder.mRowBinding.setHcproviderModel(hcproviderModelDetail);

            // Categories 1 to 5 map to fixed labels. Any other value leaves the category text as
            // it was, whether set by the binding or by an earlier bind of this recycled row.
            if(hcproviderModelDetail.category.equals(1)) {
                viewHolder.mRowBinding.rowHcproviderCategory.setText("Doctor");
            }
            else if(hcproviderModelDetail.category.equals(2)){
                viewHolder.mRowBinding.rowHcproviderCategory.setText("Hospital");
            }
            else if(hcproviderModelDetail.category.equals(3)){
                viewHolder.mRowBinding.rowHcproviderCategory.setText("Laboratory");
            }
            else if(hcproviderModelDetail.category.equals(4)){
                viewHolder.mRowBinding.rowHcproviderCategory.setText("Pharmacy");
            }
            else if(hcproviderModelDetail.category.equals(5)) {
                viewHolder.mRowBinding.rowHcproviderCategory.setText("Other");
            }
            viewHolder.mRowBinding.rowHcproviderImgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole model is serialized with Gson under the EditData key, so the
                    // receiving screen has to read back the same Model_DisplayMyProvider shape.
                    Gson gson = new Gson();
                    Intent intent=new Intent(mActivity, ViewAddProviderDetail.class);
                    intent.putExtra("EditData", gson.toJson(hcproviderModelDetail));
                    CM.startActivity(intent,mActivity);
                }
            });

            viewHolder.mRowBinding.hcproviderCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter only supplies the row's contact number; showing and acting on
                    // the call dialog belongs to the list fragment.
                    mFragProviderList.ShowCallDialog(mActivity,hcproviderModelDetail.contactNumber);
                }
            });

            viewHolder.mRowBinding.rowHcproviderImgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is passed as a string; the dialog is titled with the row's provider.
                    mFragProviderList.ShowDeleteDialog(mActivity,hcproviderModelDetail.name, Integer.toString(hcproviderModelDetail.id));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mHCProviderList == null ? 0 : mHCProviderList.size();
    }

    public class HCProviderHolder extends RecyclerView.ViewHolder {
        RowHcproviderBinding mRowBinding;

        public HCProviderHolder(View itemView) {
            super(itemView);
            // The binding is also stored as the view's tag, so code holding only the row view can
            // reach it.
            mRowBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mRowBinding);
        }
    }
}
