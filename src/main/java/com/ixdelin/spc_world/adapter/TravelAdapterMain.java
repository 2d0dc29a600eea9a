/*
 * Lists travel posts, filling each row with the post's name, contact, limit, duration, route, date
 * and fee, and offers a delete button per row. On bind it reads the signed-in user's ID and
 * category from AppSessionManager. The button is shown only to the post's owner or to users whose
 * category is "3" or "2". A click deletes a document in the Firestore "TravelPosts" collection. On
 * success it starts TravelMainActivity with FLAG_ACTIVITY_CLEAR_TOP, and on failure it shows the
 * exception's message in a toast.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.TravelMainActivity;
import com.ixdelin.spc_world.model.TravelPostModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;

public class TravelAdapterMain extends RecyclerView.Adapter<TravelAdapterMain.ViewHolder> {
    ArrayList<TravelPostModel> travelPostModels;
    Context context;
    LayoutInflater inflater;

    /**
     * One Firestore instance shared by every click handler this adapter attaches.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    public TravelAdapterMain(ArrayList<TravelPostModel> travelPostModels, Context context) {
        this.travelPostModels = travelPostModels;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_travel_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so that the click listener below can capture it; each bind attaches a new listener
        // holding this row's post.
        final TravelPostModel postList = travelPostModels.get(position);
        holder.name.setText(postList.getName());
        holder.contact.setText(postList.getContact());
        holder.limit.setText(postList.getLimit());
        holder.duration.setText(postList.getDuration());
        holder.from.setText(postList.getFrom());
        holder.to.setText(postList.getTo());
        holder.date.setText(postList.getDate());
        holder.fee.setText(postList.getFee());


        // A new session manager is built and read on every bind; userid and categoryType come from
        // its stored user details map.
        final AppSessionManager manager  = new AppSessionManager(context);
        final String userID = manager.getUserDetails().get("userid");
        final String userCategory = manager.getUserDetails().get("categoryType");

        // The button is made visible for the post's owner and for categories "3" and "2", and
        // hidden for everyone else (a recycled row may have shown it).
        if(postList.getUserID().equals(userID)){
            holder.bt.setVisibility(View.VISIBLE);
        }
        else if(userCategory.equals("3")){
            holder.bt.setVisibility(View.VISIBLE);
        }
        else if(userCategory.equals("2")){
            holder.bt.setVisibility(View.VISIBLE);
        }
        else {
            holder.bt.setVisibility(View.GONE);
        }

        holder.bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The click repeats the category check: categories "3" and "2" may delete any post,
               // while other users may delete only their own.
               if(userCategory.equals("3")){
                   // Deletes the document whose ID equals the post's user ID.
                   db.collection("TravelPosts").document(postList.getUserID()).delete()
                           .addOnSuccessListener(new OnSuccessListener<Void>() {
                               @Override
                               public void onSuccess(Void aVoid) {
                                   Toast.makeText(context,"Post has been deleted",Toast.LENGTH_LONG).show();
                                   Intent i = new Intent(context, TravelMainActivity.class);
                                   // With CLEAR_TOP, if TravelMainActivity is already in the back
                                   // stack, the activities above it are closed and it comes to the
                                   // front.
                                   i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                   context.startActivity(i);
                               }
                           })
                           .addOnFailureListener(new OnFailureListener() {
                               @Override
                               public void onFailure(@NonNull Exception e) {
                                   // Only a toast is shown on failure; the row and the list stay
                                   // unchanged.
                                   Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                               }
                           });
               }
               else if(userCategory.equals("2")){
                   db.collection("TravelPosts").document(postList.getUserID()).delete()
                           .addOnSuccessListener(new OnSuccessListener<Void>() {
                               @Override
                               public void onSuccess(Void aVoid) {
                                   Toast.makeText(context,"Post has been deleted",Toast.LENGTH_LONG).show();
                                   Intent i = new Intent(context, TravelMainActivity.class);
                                   i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                   context.startActivity(i);
                               }
                           })
                           .addOnFailureListener(new OnFailureListener() {
                               @Override
                               public void onFailure(@NonNull Exception e) {
                                   Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                               }
                           });
               }
               else{
                   // For any other category the delete goes ahead only when the signed-in user's
                   // ID matches the post's user ID.
                   if(userID.equals(String.valueOf(postList.getUserID()))){
                       db.collection("TravelPosts").document(postList.getUserID()).delete()
                               .addOnSuccessListener(new OnSuccessListener<Void>() {
                                   @Override
                                   public void onSuccess(Void aVoid) {
                                       Toast.makeText(context,"You have deleted your post.",Toast.LENGTH_LONG).show();
                                       Intent i = new Intent(context, TravelMainActivity.class);
                                       i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                       context.startActivity(i);
                                   }
                               })
                               .addOnFailureListener(new OnFailureListener() {
                                   @Override
                                   public void onFailure(@NonNull Exception e) {
                                       Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                                   }
                               });
                   }
                   else{
                       // A non-owner outside categories "3" and "2" gets this toast, and nothing
                       // is deleted.
                       Toast.makeText(context,"You have no permission to delete this post",Toast.LENGTH_LONG).show();
                   }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return travelPostModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused when the row is recycled.
         */
        TextView name,contact,fee,date,from,to,limit,duration;
        Button bt;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.travel_name_list);
            contact = itemView.findViewById(R.id.travel_contact_list);
            fee = itemView.findViewById(R.id.travel_cost_list);
            date  = itemView.findViewById(R.id.travel_date_list);
            from = itemView.findViewById(R.id.travel_from_list);
            to  = itemView.findViewById(R.id.travel_destination_list);
            limit = itemView.findViewById(R.id.travel_person_limit_list);
            duration = itemView.findViewById(R.id.travel_duration_list);
            // onBindViewHolder sets the visibility of this delete button for each row.
            bt = itemView.findViewById(R.id.delete_button_travel);
        }
    }
}
