/*
 * Shows agents by name and place and filters them by a typed query. sList keeps the full list that
 * was passed in, and aList holds the rows currently shown; both start as the same list. getFilter
 * builds its matches from sList in performFiltering, off the main thread. publishResults then
 * swaps the matches into aList and every row rebinds. Tapping a row hands the agent's name and ID
 * to the AgentDataCallBack.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.AgentDataCallBack;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.AgentListModel;

import java.util.ArrayList;
import java.util.List;

public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * The full list, used only as the source for filtering.
     */
    private List<AgentListModel> sList;
    /**
     * The shown list, read by onBindViewHolder and getItemCount.
     */
    private List<AgentListModel> aList;
    AgentDataCallBack clickListener;

    public AgentListAdapter(Context context, List<AgentListModel> sList, AgentDataCallBack clickListener) {
        this.context = context;
        this.sList = sList;
        this.aList = sList;
        this.clickListener = clickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<AgentListModel> shown;
                // An empty query restores the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    shown = sList;
                } else {
                    List<AgentListModel> filteredList = new ArrayList<>();
                    for (AgentListModel name : sList) {
                        // Matching is a case-insensitive substring test on the name: the query
                        // "ra" matches "Rahim" and "Imran". Each query scans the full list again,
                        // so both narrowing and widening a query work. A null name would throw
                        // here.
                        if (name.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(name);
                        }
                    }
                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing aList and calling notifyDataSetChanged makes getItemCount and binding
                // use the filtered rows straight away.
                aList = (ArrayList<AgentListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.item_agent_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the shown list, so after filtering position 0 is the first match, not
        // the first agent.
        final AgentListModel agentListModel = aList.get(position);

        holder.textViewAgentName.setText(agentListModel.getName());
        holder.textViewAgentPlace.setText(agentListModel.getPlace());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's final model, so it reports the agent that was
                // bound here.
                clickListener.getAgentData(agentListModel.getName(), agentListModel.getID());
            }
        });

    }

    @Override
    public int getItemCount() {
        return aList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewAgentName;
        TextView textViewAgentPlace;

        public ViewHolder(View itemView) {
            super(itemView);

            this.textViewAgentName = (TextView) itemView.findViewById(R.id.tv_agentName);
            this.textViewAgentPlace = (TextView) itemView.findViewById(R.id.tv_agentPlace);
        }
    }
}
