/*
 * Shows a mixed RecyclerView list of header rows and icon-with-title rows, choosing the row type
 * per item from its view type. Type 0 maps to a header holder that sets one text, and type 1 maps
 * to a holder that sets an image resource and a second text. getItemViewType, onCreateViewHolder
 * and onBindViewHolder all switch on this same value, so they must stay in step.
 */
package com.ixdelin.spc_world.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;

import java.util.List;

public class SisterConcernAdapterTwo extends RecyclerView.Adapter {
    private List<ItemClass> itemClassList;

    public SisterConcernAdapterTwo(List<ItemClass> itemClassList) {
        this.itemClassList = itemClassList;
    }

    @Override
    public int getItemViewType(int position) {

        // Only 0 and 1 pass through, and any other type becomes -1, for which onCreateViewHolder
        // returns null.
        switch (itemClassList.get(position).getViewType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sister_heder, parent, false);
                return new LayoutOneViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sister, parent, false);
                return new LayoutTwoViewHolder(view);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the type from the item again rather than from the holder, and an item of any other
        // type is left unbound.
        switch (itemClassList.get(position).getViewType()) {
            case 0:
                String text = itemClassList.get(position).getText();
                ((LayoutOneViewHolder) holder).setView(text);
                break;
            case 1:
                // The icon is an int that setViews uses as a drawable resource id.
                int icon = itemClassList.get(position).geticon();
                String text_one = itemClassList.get(position).getText_one();
                ((LayoutTwoViewHolder) holder).setViews(icon, text_one);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemClassList.size();
    }


    /**
     * Holder for type 0 header rows, which fills tv_title with the item's text.
     */
    class LayoutOneViewHolder extends RecyclerView.ViewHolder {
        private TextView textview;

        public LayoutOneViewHolder(@NonNull View itemView) {
            super(itemView);
            textview = itemView.findViewById(R.id.tv_title);
        }

        private void setView(String text) {
            textview.setText(text);

        }
    }

    /**
     * Holder for type 1 rows, which sets the icon resource on imageVIew and the item's text_one on
     * title.
     */
    class LayoutTwoViewHolder extends RecyclerView.ViewHolder {

        private ImageView dashItemImage;
        private TextView title;

        public LayoutTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            dashItemImage = itemView.findViewById(R.id.imageVIew);
            title = itemView.findViewById(R.id.title);

        }

        private void setViews(int image, String title_one) {
            dashItemImage.setImageResource(image);
            title.setText(title_one);

        }
    }
}
