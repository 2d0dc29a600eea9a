/*
 * Shows a searchable list of members, each row with a mobile number, a name and a category plus
 * two tap targets. onBindViewHolder fills a row from dataListModel, which holds either the full
 * list or the latest search result. getFilter builds a Filter that matches names against the query
 * and swaps the result into that list. Tapping the picture reports the member through the
 * onClickEventListner given to the constructor, and tapping the call icon passes the mobile number
 * to the SearchSmsCallListener. Both listeners are set once, at construction.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.spc_world.CallBack.SearchSmsCallListener;
import com.ixdelin.spc_world.Networks.Model.MemberAdminDataListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberAdminListAdapter extends RecyclerView.Adapter<MemberAdminListAdapter.MyViewHolder>    implements Filterable {


    AppSessionManager appSessionManager;
    /**
     * The list shown now; it starts as the constructor's list and is replaced on each filter
     * result.
     */
    private List<MemberAdminDataListModel> dataListModel;
    private Context context;
    private onClickEventListner listner;
    SearchSmsCallListener searchSmsCallListener;
    /**
     * The full list every search runs against, so clearing the query brings back all rows. It and
     * dataListModel point to the same list object until the first filter result replaces
     * dataListModel.
     */
    private List<MemberAdminDataListModel> searchList;

    public MemberAdminListAdapter(List<MemberAdminDataListModel> memberAdminDataListModels,
                                  Context context, onClickEventListner listner,
                                  SearchSmsCallListener searchSmsCallListener) {

        this.dataListModel = memberAdminDataListModels;
        this.context = context;
        this.listner = listner;
        this.searchList = memberAdminDataListModels;
        this.searchSmsCallListener = searchSmsCallListener;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchText = charSequence.toString();
                // Runs on the filter's worker thread, so the result goes into its own list and
                // dataListModel is swapped only in publishResults. An empty query restores the
                // full list.
                List<MemberAdminDataListModel> filtered;
                if (searchText.isEmpty()) {
                    filtered = searchList;
                } else {
                    List<MemberAdminDataListModel> filterlist = new ArrayList<>();
                    for (MemberAdminDataListModel row : searchList) {
                        // Matching is a case-insensitive substring test on the name only: "ka"
                        // matches both "Karim" and "Akash", while "kr" matches neither.
                        if (row.getName().toLowerCase().contains(searchText.toLowerCase())) {
                            filterlist.add(row);
                        }
                    }
                    filtered = filterlist;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering, so the shown list is replaced and
                // all rows are redrawn together.
                dataListModel = (ArrayList<MemberAdminDataListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Called when a row's picture is tapped.
     */
    public interface onClickEventListner {
        void onClickItemEvent(String receiverId, String receiverName, String receiverCategory);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {




        @BindView(R.id.img_row_MemberAdminList)
        ImageView imageViewMemberAdmin;

        @BindView(R.id.callForHelp)
        ImageView callForHelp;
        @BindView(R.id.tv_row_MemberAdminList_ID)
        TextView textViewID;
        @BindView(R.id.tv_row_MemberAdminList_Name)
        TextView textViewName;
        @BindView(R.id.tv_row_MemberAdminList_Category)
        TextView textViewCategory;
        /**
         * The adapter's listener, passed in by onCreateViewHolder, so each holder calls the
         * listener that was set when the holder was created.
         */
        private onClickEventListner mListner;
        public MyViewHolder(@NonNull View itemView, onClickEventListner mListner) {
            super(itemView);
            this.mListner = mListner;
            ButterKnife.bind(this, itemView);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_member_admin_list, parent, false);
        return new MyViewHolder(view, listner);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads from dataListModel, so while a search is active positions refer to the filtered
        // list.
        MemberAdminDataListModel mddlModel = dataListModel.get(position);
            holder.textViewID.setText(mddlModel.getMobile());
            holder.textViewName.setText(mddlModel.getName());
            holder.textViewCategory.setText(mddlModel.getWho());

        appSessionManager = new AppSessionManager(context);
        HashMap<String, String> user = appSessionManager.getUserDetails();
        String url = user.get("baseURL");
        String imageUrl = mddlModel.getImage();

        holder.imageViewMemberAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the member id, the name and the fixed value "member" as receiverId,
                // receiverName and receiverCategory, in that order.
                holder.mListner.onClickItemEvent(mddlModel.getId(),mddlModel.getName(),"member");
            }
        });

        holder.callForHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty mobile number only shows a short toast, and no call is started.
                if (mddlModel.getMobile().isEmpty()){
                    Toast.makeText(context, "Mobile Number not provided!", Toast.LENGTH_SHORT).show();
                }else {
                    searchSmsCallListener.makeCall(mddlModel.getMobile());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataListModel.size();
    }
}
