/*
 * Lists advertisement applications, each row showing the applicant's id, name, phones, link and
 * description, with a delete button. Binding fills the text views from the model at the position.
 * It also attaches a click listener that deletes the Firestore document whose id is that user id
 * from the UserAdvRequest collection. The result is reported only through a toast: a fixed message
 * on success, or the exception's message on failure.
 */
package com.ixdelin.spc_world.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.ixdelin.spc_world.model.ShowAdvApplicationModel;

import java.util.List;

public class ShowAdvApplicationAdapter extends RecyclerView.Adapter<ShowAdvApplicationAdapter.MyViewHolder> {

    /**
     * One Firestore instance, obtained when the adapter is built and shared by the delete button
     * of every row.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private List<ShowAdvApplicationModel> advApplicationList;
    private Context context;

    public ShowAdvApplicationAdapter(Context context, List<ShowAdvApplicationModel> advApplicationList ) {
        this.context = context;
        this.advApplicationList = advApplicationList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_show_adv_application,parent,false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       // Captured by the delete listener below. Each bind sets a fresh listener, so a recycled
       // holder's button always targets the row it currently shows.
       final ShowAdvApplicationModel dataModel = advApplicationList.get(position);
        holder.textViewID.setText("ID: "+dataModel.getUserID());
        holder.textViewName.setText("Name: "+dataModel.getUserName());
        holder.textViewPhone.setText("Phone: "+dataModel.getAcPhoneNo());
        holder.textViewContactPhone.setText("Contact Phone: "+dataModel.getContactPhoneNo());
        holder.textViewLink.setText("Link: "+dataModel.getAdvLink());
        holder.textViewDescription.setText("Description: "+dataModel.getAdvDescription());

        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The document id is the applicant's user id, so this removes the one document
                // with that id. The delete runs asynchronously, and the adapter's list is not
                // changed here, so the row stays on screen until the caller refreshes the data.
                db.collection("UserAdvRequest").document(dataModel.getUserID())
                        .delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(context, "Post has been deleted!", Toast.LENGTH_LONG).show();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Shows the exception's own message; both toasts use the context passed to
                        // the constructor.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        return advApplicationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView textViewID;
        private TextView textViewName;
        private TextView textViewPhone;
        private TextView textViewContactPhone;
        private TextView textViewLink;
        private TextView textViewDescription;
        private Button buttonDelete;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewID = itemView.findViewById(R.id.tv_applierID);
            textViewName = itemView.findViewById(R.id.tv_applierName);
            textViewPhone = itemView.findViewById(R.id.tv_applierPhone);
            textViewContactPhone = itemView.findViewById(R.id.tv_applierContactNo);
            textViewLink = itemView.findViewById(R.id.tv_advLink);
            textViewDescription = itemView.findViewById(R.id.tv_advDescription);
            buttonDelete = itemView.findViewById(R.id.btn_deleteAdvApplication);
        }
    }
}
