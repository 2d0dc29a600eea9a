/*
 * Renders the rows of a mailbox, either inbox or sent, depending on the type set by the host. The
 * host builds it with rows and a click listener, then calls setMailType and optionally
 * setOnBottomReachedListener before showing it. Binding picks the direction label, marks unread
 * inbox mails in bold and signals paging on the last row. Taps report the adapter position, which
 * the listener maps back to its own list.
 */
package com.ixdelin.spc_world.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.Networks.Model.InboxDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.MailDetailsActivity;

import java.util.List;

/**
 * The mails of the box shown; unread inbox mails are bold. Taps are reported by position.
 */
public class MailAdapter extends RecyclerView.Adapter<MailAdapter.MyViewHolder> {

    private List<InboxDataModel.MailRow> rows;
    private Context context;
    /**
     * Matched against MailDetailsActivity.TYPE_INBOX; any other value, including null, is treated
     * as sent mail.
     */
    private String mailType;
    private OnBottomReachedListener onBottomReachedListener;
    private RecycleViewItemClickListener recycleViewItemClickListener;

    public MailAdapter(Context context, List<InboxDataModel.MailRow> rows, RecycleViewItemClickListener recycleViewItemClickListener) {
        this.context = context;
        this.rows = rows;
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public void setMailType(String mailType) {
        this.mailType = mailType;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_mail_box, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Fires whenever the last row is bound, including on the first bind of a one-row list, so
        // repeated calls must be tolerated.
        if (position == rows.size() - 1 && onBottomReachedListener != null) {
            onBottomReachedListener.onBottomReached(position);
        }
        InboxDataModel.MailRow mail = rows.get(position);
        // Computed once per bind and reused for both the label and the bold rule.
        boolean inbox = MailDetailsActivity.TYPE_INBOX.equals(mailType);
        holder.textViewName.setText((inbox ? "From: " : "To: ") + mail.getName());
        holder.textViewSubject.setText(mail.getSubject());
        holder.textViewDate.setText(mail.getDate());
        // A mail is bold only when the box is the inbox and its status is the string "0". Sent
        // mails are never bold, whatever their status.
        boolean unread = inbox && "0".equals(mail.getStatus());
        // Both outcomes set the style explicitly, because a recycled holder may still carry BOLD
        // from an unread mail. Passing null as the typeface keeps the default family and applies
        // only the style.
        holder.textViewName.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.textViewSubject.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; the listener reads its own copy of
                // the rows.
                recycleViewItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, textViewSubject, textViewDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.txt_rowMailBox_Name);
            textViewSubject = itemView.findViewById(R.id.txt_rowMailBox_Subject);
            textViewDate = itemView.findViewById(R.id.txt_rowMailBox_Date);
        }
    }
}
