/*
 * Lists the members of one generation with a serial number, user, name, rank and join date. The
 * host creates it with the list and a context and may register a bottom-reached listener.
 * onBindViewHolder calls that listener when the last position is bound, so the host can fetch
 * another page. The serial comes from the position, not the model, so numbering stays consecutive
 * as rows are added.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.Model.GenerationDetailsDataListModel;
import com.ixdelin.spc_world.R;

import java.util.List;

/**
 * Rows of one generation's members; tells the host when the last row is bound so it can page.
 */
public class GenerationDetailsAdapter extends RecyclerView.Adapter<GenerationDetailsAdapter.MyViewHolder> {
    private List<GenerationDetailsDataListModel> genList;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public GenerationDetailsAdapter(List<GenerationDetailsDataListModel> genList, Context context) {
        this.genList = genList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the row takes the RecyclerView's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With a single row, position 0 is also the last, so the callback fires on the first bind.
        // It fires again each time the last row is rebound.
        if (position == genList.size() - 1 && onBottomReachedListener != null) {
            onBottomReachedListener.onBottomReached(position);
        }
        GenerationDetailsDataListModel model = genList.get(position);
        // The serial is position plus one, so position 0 shows "1". Removing a row renumbers every
        // row after it on the next bind.
        holder.sl.setText(String.valueOf(position + 1));
        holder.user.setText("User: " + model.getUser());
        holder.name.setText(model.getName());
        holder.rank.setText("Rank: " + model.getRank());
        holder.date.setText("Join: " + model.getDate());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the paging check above uses the same size.
        return genList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sl, user, name, rank, date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sl = itemView.findViewById(R.id.genDetailsSL);
            user = itemView.findViewById(R.id.genDetailsUser);
            name = itemView.findViewById(R.id.genDetailsName);
            rank = itemView.findViewById(R.id.genDetailsRank);
            date = itemView.findViewById(R.id.genDetailsDate);
        }
    }
}
