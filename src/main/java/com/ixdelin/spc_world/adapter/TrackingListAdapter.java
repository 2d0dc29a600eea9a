/*
 * Lists tracked people, each with a name, a time value and a photo. Tapping a row opens a tracking
 * screen with that person's coordinates, and a listener is told when the last row is bound. Each
 * bind reads the base URL stored in the session, joins it with the model's image path, and loads
 * the result into the row's image view with Glide. A default user icon shows until the image
 * arrives.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixdelin.spc_world.activity.TrackNowActivity;
import com.ixdelin.spc_world.model.TrackingPeopleListModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class TrackingListAdapter extends RecyclerView.Adapter<TrackingListAdapter.MyViewHolder> {

    private List<TrackingPeopleListModel> gdList;
    private Context context;
    OnBottomReachedListener onBottomReachedListener;

    public TrackingListAdapter(List<TrackingPeopleListModel> gdList, Context context) {
        this.gdList = gdList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tracking_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fires on every bind of the final position. The field starts out null, so
        // setOnBottomReachedListener must have been called before then.
        if (position == gdList.size() - 1){
            onBottomReachedListener.onBottomReached(position);
        }
        final TrackingPeopleListModel dList = gdList.get(position);
        holder.textViewUserName.setText("User Name: "+dList.getName());
        // This view receives the model's time value.
        holder.trackListDate.setText("Full Name: "+dList.getTime());
        //glide
        AppSessionManager appSessionManager = new AppSessionManager(context);
        // A session manager is built on each bind to read the baseURL entry from getUserDetails.
        HashMap<String, String> userIn = appSessionManager.getUserDetails();
        String baseUrl = userIn.get("baseURL");
        // The image URL is a plain concatenation, so a base of B/ and an image path of p.jpg give
        // B/p.jpg. Using the application context ties the load to the app, not to an activity.
        Glide.with(context.getApplicationContext()).load(baseUrl+dList.getImage())
                .placeholder(R.drawable.ic_user_male).into(holder.trackListUserImage);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coordinates travel under the keys lat and longe, so the receiving activity
                // must read them with these same names.
                Intent intent = new Intent(context,TrackNowActivity.class);
                intent.putExtra("lat",dList.getLat());
                intent.putExtra("longe",dList.getLong());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gdList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.trackListUserName)
        TextView textViewUserName;
        @BindView(R.id.trackListDate)
        TextView trackListDate;
        @BindView(R.id.trackListUserImage)
        ImageView trackListUserImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
