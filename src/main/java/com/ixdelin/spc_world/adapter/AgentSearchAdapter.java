/*
 * Shows agents with a photo, name and place, filters them by name, and reports a tapped agent to
 * an AgentSearchCallback. agentListModel is the shown list that binding and counting read, while
 * searchList keeps the full list the filter scans; both start as the list passed in. Each bind
 * reads the "baseURL" entry from AppSessionManager's user details and puts it in front of the
 * agent's image path before Glide loads it. The row reuses layout_spinner_product, whose
 * payment_method_icon, payment_method_name and spinrProductPrice views hold the photo, name and
 * place.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.CallBack.AgentSearchCallback;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.AgentListModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentSearchAdapter extends RecyclerView.Adapter<AgentSearchAdapter.MyViewHolder> implements Filterable {
    private Context context;
    /**
     * The shown list; publishResults replaces it with the filter results.
     */
    private List<AgentListModel> agentListModel;
    /**
     * The full list, and the only source the filter scans.
     */
    private List<AgentListModel> searchList;
    private AgentSearchCallback agentSearchCallback;

    public AgentSearchAdapter(Context context, List<AgentListModel> agentListModel, AgentSearchCallback agentSearchCallback) {
        this.context = context;
        this.agentListModel = agentListModel;
        this.agentSearchCallback = agentSearchCallback;
        this.searchList = agentListModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.layout_spinner_product, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AgentListModel agentListModel = this.agentListModel.get(position);
        // A new AppSessionManager is created on each bind, so the base URL is whatever is stored
        // at the moment the row binds.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        HashMap<String, String> segmentHashMap = appSessionManager.getUserDetails();
        // If there is no "baseURL" entry, get returns null and the string concatenation below
        // produces "null" followed by the image path.
        String userBaseUrl = segmentHashMap.get("baseURL");

        // ic_user_male shows while the photo is loading.
        Glide.with(context)
                .load(userBaseUrl + agentListModel.getImage())
                .placeholder(R.drawable.ic_user_male)
                .into(holder.imageViewViewAgent);

        holder.textViewAgentName.setText(agentListModel.getName());
        holder.textViewAgentDetails.setText(agentListModel.getPlace());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the bare image path, without the base URL in front of it.
                agentSearchCallback.onClickAgent(agentListModel.getID(), agentListModel.getImage(), agentListModel.getName(), agentListModel.getPlace());
            }
        });

    }

    @Override
    public int getItemCount() {
        return agentListModel.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query shows all agents. Otherwise the match is a case-insensitive
                // substring of the name. Names must be non-null.
                // The shown list is replaced only in publishResults, on the main thread.
                String charString = charSequence.toString();
                List<AgentListModel> shownList;
                if (charString.isEmpty()) {
                    // An empty query gives back the full list object itself, not a copy.
                    shownList = searchList;
                } else {
                    List<AgentListModel> filteredList = new ArrayList<>();
                    for (AgentListModel name : searchList) {
                        if (name.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(name);
                        }
                    }
                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // From here on, positions index the filtered list and getItemCount returns its
                // size.
                agentListModel = (ArrayList<AgentListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewAgentName;
        private TextView textViewAgentDetails;
        private ImageView imageViewViewAgent;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.imageViewViewAgent = (ImageView) itemView.findViewById(R.id.payment_method_icon);
            this.textViewAgentName = (TextView) itemView.findViewById(R.id.payment_method_name);
            this.textViewAgentDetails = (TextView) itemView.findViewById(R.id.spinrProductPrice);
        }
    }
}
