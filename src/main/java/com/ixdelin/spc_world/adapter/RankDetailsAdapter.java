/*
 * Shows members of one rank in a RecyclerView, one row per RankDetailsListModel. Each row has a
 * serial, a user name, a full name, a date and a photo loaded by Glide from the session's base
 * URL. Tapping a row's Facebook icon passes that member's link to the OnRankFbClick given to the
 * constructor. Binding the last row signals an OnBottomReachedListener so the caller can load the
 * next page.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnRankFbClick;
import com.ixdelin.spc_world.model.RankDetailsListModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.List;

public class RankDetailsAdapter extends RecyclerView.Adapter<RankDetailsAdapter.MyViewHolder> {
    private List<RankDetailsListModel> rankDetailsListModels;
    private Context context;
    private OnRankFbClick onRankFbClick;

    public RankDetailsAdapter(List<RankDetailsListModel> rankDetailsListModels, Context context,OnRankFbClick onRankFbClick) {
        this.rankDetailsListModels = rankDetailsListModels;
        this.context = context;
        this.onRankFbClick=onRankFbClick;
    }

    /**
     * Must be set through setOnBottomReachedListener before the last row is bound, since it is
     * called there without a null check.
     */
    OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_details,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reached on every bind of the final position. With 20 items, this calls
        // onBottomReached(19), and an empty list never calls it.
        if (position==rankDetailsListModels.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        final RankDetailsListModel dList = rankDetailsListModels.get(position);
        holder.textViewSL.setText(dList.getSerial());
        holder.textViewUserName.setText("User Name: "+dList.getUser());
        holder.textViewFullName.setText(dList.getName());
        holder.textViewDate.setText("Date: "+dList.getDate());

        // A new session object is made per bind. A missing "baseURL" key gives null, which the
        // concatenation turns into the text "null".
        AppSessionManager session = new AppSessionManager(context);
        String url=session.getUserDetails().get("baseURL");
        String imgUrl=url+dList.getImage();

        // Uses the application context, so the request is not tied to an activity's lifecycle. The
        // placeholder stays visible while the image loads.
        Glide.with(context.getApplicationContext()).load(imgUrl).placeholder(R.drawable.placeholder).into(holder.userImage);

        // Only the Facebook icon is clickable, not the whole row. dList is final, so each listener
        // keeps the model of its own bind.
        holder.rankFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRankFbClick.getFbLink(dList.getFB());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rankDetailsListModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankDetailsSL)
        TextView textViewSL;
        @BindView(R.id.rankDetailsImage)
        ImageView userImage;
        @BindView(R.id.rankDetailsUser)
        TextView textViewUserName;
        @BindView(R.id.rankDetailsName)
        TextView textViewFullName;
        @BindView(R.id.rankDetailsDate)
        TextView textViewDate;
        @BindView(R.id.rankFb)
        ImageView rankFb;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
