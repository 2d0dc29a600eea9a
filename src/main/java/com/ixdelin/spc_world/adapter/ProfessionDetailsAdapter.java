/*
 * Shows a list of people in a RecyclerView, one row per ProfessionDetailsListModel, each with a
 * name, a note and a round photo. The nested holder's views are bound by ButterKnife.
 * onBindViewHolder builds the photo address from the session's stored base URL and gives it to
 * Glide. Tapping a row passes the person's mobile number to the SearchSmsCallListener supplied by
 * the caller, or shows a toast if the number is empty.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.spc_world.CallBack.SearchSmsCallListener;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.ProfessionDetailsListModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class ProfessionDetailsAdapter extends RecyclerView.Adapter<ProfessionDetailsAdapter.MyViewHolder> {

    /**
     * Used both for reading the session and as Glide's context.
     */
    Context mContext;
    private List<ProfessionDetailsListModel> brandAmbassadorList;
    private SearchSmsCallListener searchSmsCallListener;

    public ProfessionDetailsAdapter(Context mContext, List<ProfessionDetailsListModel> brandAmbassadorList,SearchSmsCallListener searchSmsCallListener) {
        this.mContext = mContext;
        this.brandAmbassadorList = brandAmbassadorList;
        this.searchSmsCallListener=searchSmsCallListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_profession_details,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The position comes from RecyclerView and falls between 0 and getItemCount() minus 1.
        ProfessionDetailsListModel mModel=brandAmbassadorList.get(i);
        myViewHolder.textViewUserName.setText("Name: "+mModel.getName());
        myViewHolder.textViewUserRank.setText(mModel.getNote());

        // Reads the session again each time a row is bound. If the map has no "baseURL" key, get
        // returns null, and the concatenation below then starts with the text "null".
        HashMap<String, String> user = new AppSessionManager(mContext).getUserDetails();
        String url = user.get("baseURL");

        String imageUrl=url+mModel.getImage();
        // The launcher icon is shown while the image loads and stays in place if the load fails.
        // Glide ties the request to the target view, so a recycled row replaces the earlier
        // request.
        Glide.with(mContext)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(myViewHolder.AmbassadorImage);

        // A new listener replaces the old one on every bind, so a recycled row always calls the
        // number of its current model.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number never reaches the listener; the user sees a short toast instead.
                if ((mModel.getMobile()).isEmpty()){
                    Toast.makeText(mContext,"Mobile Number not provided!", Toast.LENGTH_SHORT).show();
                }else {
                    searchSmsCallListener.makeCall(mModel.getMobile());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return brandAmbassadorList.size();
    }

    /**
     * Its fields are package-private rather than private because the binding class assigns them
     * directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.brand_ambassador_name)
        TextView textViewUserName;

        @BindView(R.id.brand_ambassador_rank)
        TextView textViewUserRank;

        @BindView(R.id.brand_ambassador_image)
        CircleImageView AmbassadorImage;

        @BindView(R.id.brand_ambassador_call)
        ImageView callToAmassador;

        @BindView(R.id.smsToAmbassador)
        ImageView smsToAmbassador;


        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
