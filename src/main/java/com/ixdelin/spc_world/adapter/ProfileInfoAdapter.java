/*
 * Shows a list of title and detail pairs in a RecyclerView, one row per ProfileListModel. The
 * details text is parsed as HTML, so markup in it is rendered as formatting rather than shown as
 * raw tags. Each holder looks up its two TextViews once, when it is created.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.model.ProfileListModel;

import java.util.List;

public class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.ProfileInfoViewHolder> {

    private Context context;
    private List<ProfileListModel> profileList;

    public ProfileInfoAdapter(Context context, List<ProfileListModel> profileList) {
        this.context = context;
        this.profileList = profileList;
    }

    @NonNull
    @Override
    public ProfileInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Inflate layout
        View forProfileUp= LayoutInflater.from(context).inflate(R.layout.layout_profile_info,parent,false);
        return new ProfileInfoViewHolder(forProfileUp);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileInfoViewHolder holder, int position) {
        ProfileListModel model = profileList.get(position);
        holder.profileTitle.setText(model.getTitle());
        // The two-argument fromHtml only exists from API 24. Older devices use the single-argument
        // form, which has the legacy behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            holder.profileDetails.setText(Html.fromHtml(model.getDetails(),Html.FROM_HTML_MODE_COMPACT));
        }else {
            holder.profileDetails.setText(Html.fromHtml(model.getDetails()));
        }
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    public class ProfileInfoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder and reused on each bind, so binding does no view lookups.
         */
        private TextView profileTitle,profileDetails;
        public ProfileInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            profileTitle=itemView.findViewById(R.id.profileTitle);
            profileDetails=itemView.findViewById(R.id.profileDetails);
        }
    }
}
