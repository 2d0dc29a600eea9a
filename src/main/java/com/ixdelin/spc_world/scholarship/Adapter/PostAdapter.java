/*
 * Shows a list of AppliedPost entries as rows of the scholar_list layout and lets the viewer
 * remove a post from the Firestore "ScholarshipPost" collection. On each bind it reads the
 * logged-in user's id and category from AppSessionManager. It shows the delete button when the
 * post belongs to that user or the category is "2" or "3", and it fills the five text views. A
 * click repeats that permission check and deletes the matching document. On success it restarts
 * ShowApplications so the list is fetched again. The list is stored by reference, so the owning
 * activity fills it and calls notifyDataSetChanged.
 */
package com.ixdelin.spc_world.scholarship.Adapter;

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
import com.ixdelin.spc_world.scholarship.activity.ShowApplications;
import com.ixdelin.spc_world.scholarship.model.AppliedPost;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so later additions by the
     * caller show up after a notify.
     */
    private ArrayList<AppliedPost> postListData = new ArrayList<>();
    private Context context;
    /**
     * Firestore handle used only by the delete handlers.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Created once from the constructor's context and reused for every row.
     */
    LayoutInflater inflater;

    public PostAdapter(ArrayList<AppliedPost> postListData, Context context) {
        this.postListData = postListData;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.scholar_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The session is read on every bind; "userid" identifies the viewer and "categoryType"
        // decides the wider delete rights.
        AppSessionManager sessionManager = new AppSessionManager(context);
        String userID = sessionManager.getUserDetails().get("userid");
        String userCategory = sessionManager.getUserDetails().get("categoryType");
        // Ownership is checked first, then category. For example, with post owner "u1": viewer
        // "u1" in category "1" sees the button, while viewer "u2" in category "1" matches neither
        // branch, so the button keeps whatever visibility it already had.
        if (postListData.get(position).getUserID().equals(userID)) {
            holder.delete_button.setVisibility(View.VISIBLE);
        } else if (userCategory.equals("3") || userCategory.equals("2")) {
            holder.delete_button.setVisibility(View.VISIBLE);
        }
        holder.delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.studentNameApply.setText(postListData.get(position).getName());
        holder.portfolioStudentApply.setText(postListData.get(position).getPortfolio());
        holder.contactStudentApply.setText(postListData.get(position).getContact());
        holder.educationStudentApply.setText(postListData.get(position).getEducation());
        holder.aboutStudentApply.setText(postListData.get(position).getAbout());

        // The click handler redoes the check instead of relying on the button's visibility. It
        // uses userID and userCategory captured at bind time and the bound position.
        holder.delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Categories "2" and "3" may delete any post; others only their own
                if (userCategory.equals("3") || userCategory.equals("2")) {
                    // The document id used is the post's user ID, as copied from the "userId"
                    // field in ShowApplications.
                    db.collection("ScholarshipPost")
                            .document(postListData.get(position).getUserID())
                            .delete()
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    Toast.makeText(context, "Post has been deleted", Toast.LENGTH_LONG).show();
                                    // Reopening the list activity reruns its Firestore query, so
                                    // the deleted post no longer appears.
                                    Intent intent = new Intent(context, ShowApplications.class);
                                    // NEW_TASK is needed because the context may be the
                                    // application context, as ShowApplications passes. CLEAR_TOP
                                    // removes the activities above an existing ShowApplications.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });

                } else {
                    // This branch is reached only by users outside categories "2" and "3", who may
                    // delete only a post whose owner ID equals their own.
                    if (userID.equals(String.valueOf(postListData.get(position).getUserID()))) {
                        db.collection("ScholarshipPost")
                                .document(postListData.get(position).getUserID())
                                .delete()
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        Toast.makeText(context, "You have deleted your post.", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(context, ShowApplications.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                });

                    } else {
                        // Reached when the viewer is neither in category "2" or "3" nor the post's
                        // owner; nothing is deleted.
                        Toast.makeText(context, "You have no permission to delete this post", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tracks the shared list, so the row count changes only after the owner adds items and
        // notifies.
        return postListData.size();
    }

    /**
     * Holds the row's views so they are looked up once per row instead of on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView studentNameApply;
        TextView portfolioStudentApply;
        TextView contactStudentApply;
        TextView educationStudentApply;
        TextView aboutStudentApply;
        Button delete_button;

        public ViewHolder(View itemView) {
            super(itemView);
            studentNameApply = (TextView) itemView.findViewById(R.id.student_name_apply);
            aboutStudentApply = (TextView) itemView.findViewById(R.id.about_apply);
            educationStudentApply = (TextView) itemView.findViewById(R.id.educational_qualification_apply);
            contactStudentApply = (TextView) itemView.findViewById(R.id.contact_apply);
            portfolioStudentApply = (TextView) itemView.findViewById(R.id.portfolio_apply);
            delete_button = (Button) itemView.findViewById(R.id.button_scholar);
        }
    }
}
