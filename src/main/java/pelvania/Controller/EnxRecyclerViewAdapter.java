/*
 * RecyclerView adapter that shows each EnxStream's player view and name in a row whose height is
 * set by the caller. Rows are inflated from recycler_view_item at mHeight; each bind reapplies the
 * height if changedHieght has altered it, then moves the stream's player view into the row's
 * container. setItems and changedHieght only replace state and do not notify the adapter.
 */
package pelvania.Controller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.enablex.pelvania.R;

import java.util.List;

public class EnxRecyclerViewAdapter extends RecyclerView.Adapter<EnxRecyclerViewAdapter.ViewHolder>{


    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<EnxStream> mValues;
    private Context mContext;
    private int mHeight;

    protected EnxRecyclerViewAdapter(Context context, List<EnxStream> items, int height) {
        mValues = items;
        mContext = context;
        mHeight = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.recycler_view_item, parent, false);
        // Forces every new row to the current height instead of the one in the layout file.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.height = mHeight;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Resets the height only when it differs, so unchanged rows avoid a new layout pass.
        if (params.height != mHeight) {
            params.height = mHeight;
            holder.itemView.setLayoutParams(params);
        }
        EnxStream mStream = mValues.get(position);
        // A null entry leaves the recycled row's content as it was.
        if (mStream == null) {
            return;
        }
        EnxPlayerView mEnxPlayerView = mStream.mEnxPlayerView;
        try {
            // The stream id is parsed as an integer view id; a non-numeric id throws, the catch
            // below swallows it, and the name is not set.
            mEnxPlayerView.setId(Integer.valueOf(mStream.getId()));
            holder.userName.setText(mStream.getName());

            // A view can have only one parent, so a player view already shown in another row is
            // detached from it first; a parent that is not a RelativeLayout fails the cast and
            // ends in the catch.
            ViewGroup parent = ((ViewGroup) mEnxPlayerView.getParent());
            if (parent == null) {
                holder.relativeLayout.addView(mEnxPlayerView);
            } else {
                ((RelativeLayout) parent).removeView(mEnxPlayerView);
                holder.relativeLayout.addView(mEnxPlayerView);
            }
        }catch (Exception e) {
            System.out.print("Error");
        }
    }

    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        }else{
            return 0;
        }
    }

    protected void setItems(List<EnxStream> mItems){
        mValues = mItems;
    }

    /**
     * The new height takes effect as rows are next created or bound.
     */
    protected void changedHieght(int height){
        mHeight = height;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            userName = (TextView) view.findViewById(R.id.user_name);
            relativeLayout = (RelativeLayout)view.findViewById(R.id.imageView);
        }
    }
}
