/*
 * Shows ServiceList entries in item_service_list rows with a name, details, and two icon buttons.
 * Taps go to a ServiceItemClickListener through three separate callbacks: one for the Facebook
 * icon, one for the YouTube icon and one for the rest of the row. Each callback carries the row's
 * bound position. The caller must call setClickListener before any tap, because every handler
 * calls the listener directly. getItemCount reports the size of the list given to the constructor.
 */
package com.ixdelin.spc_world.activity.allservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.allservice.data.ServiceList;
import com.ixdelin.spc_world.activity.allservice.data.listener.ServiceItemClickListener;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.WithDrawAcceptViewHolder> {
    /**
     * Null until setClickListener is called; all three click handlers in a row read it at tap
     * time.
     */
    ServiceItemClickListener serviceItemClickListener;
    private Context context;

    private List<ServiceList> serviceList;


    public ServiceListAdapter(Context context, List<ServiceList> serviceList) {
        this.context = context;
        this.serviceList = serviceList;
    }

    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_list, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WithDrawAcceptViewHolder holder, final int position) {
                final ServiceList list = serviceList.get(position);
                holder.name.setText(list.getName());
                holder.details.setText(list.getDetails());

                // Tapping the Facebook icon reports onFacebookCLick with the row position.
                holder.facebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        serviceItemClickListener.onFacebookCLick(v, position);
                    }
                });


                // Tapping the YouTube icon reports onYouTubeCLick with the row position.
                holder.youtube.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        serviceItemClickListener.onYouTubeCLick(v, position);
                    }
                });

                // A tap on the row outside the two icons reaches onItemCLick. An icon with its own
                // click listener takes its tap, so the row does not also report it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        serviceItemClickListener.onItemCLick(v, position);
                    }
                });



    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {
        private TextView name, id, details;
        private ImageView facebook, youtube;

        /**
         * Looks up all five child views once per holder, so binding only sets text and listeners.
         */
        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            id = (TextView) itemView.findViewById(R.id.id);
            details = (TextView) itemView.findViewById(R.id.details);
            facebook = (ImageView) itemView.findViewById(R.id.facebook);
            youtube = (ImageView) itemView.findViewById(R.id.youtube);
        }
    }

    public void setClickListener(ServiceItemClickListener serviceItemClickListener) {
        this.serviceItemClickListener = serviceItemClickListener;
    }

}
