/*
 * Shows one mailbox at a time as a list that grows page by page, with two buttons to switch
 * between inbox and outbox. showBox resets the shared paging state (mailList, loadMore,
 * reachedEnd, loading) and requests the first page. parseData calls the inbox or outbox endpoint
 * depending on mailType. Every callback ends in showPage, showPageError or showFailure, and each
 * of these clears loading. The adapter's bottom callback asks for the next page ten rows further
 * on. A tapped row opens the details screen with its id and the current box.
 */
package com.ixdelin.spc_world.fragments.members;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.InboxDataModel;
import com.ixdelin.spc_world.Networks.Model.OutboxDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.MailDetailsActivity;
import com.ixdelin.spc_world.adapter.MailAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Messages (form FRGID "32"): the inbox or the outbox, ten mails per page. A mail opens
 * MailDetailsActivity; unread inbox mails are bold.
 */
public class MailBoxFragment extends Fragment implements RecycleViewItemClickListener {

    /**
     * Changed only in place with clear and addAll, never reassigned, and each change is followed
     * by an adapter notify call; onItemClick indexes it by the clicked position.
     */
    private List<InboxDataModel.MailRow> mailList = new ArrayList<>();
    private MailAdapter mailAdapter;
    private Button buttonInbox, buttonOutbox;

    /**
     * Read by parseData to pick the endpoint and by onItemClick to pass along; only showBox
     * changes it.
     */
    private String mailType = MailDetailsActivity.TYPE_INBOX;
    /**
     * Offset of the last page requested: 0 for the first, then 10, 20 and so on, so the third page
     * is requested as "20,10".
     */
    private int loadMore = 0;
    /**
     * Set by showPage when a page comes back short or empty; showBox clears it for a new box.
     */
    private boolean reachedEnd = false;
    /**
     * True from the moment a request is sent until any of its callbacks runs, so reaching the
     * bottom twice cannot send two requests.
     */
    private boolean loading = false;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    public MailBoxFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mail_box, container, false);
        buttonInbox = view.findViewById(R.id.btn_mailBox_Inbox);
        buttonOutbox = view.findViewById(R.id.btn_mailBox_Outbox);
        RecyclerView mailRecycler = view.findViewById(R.id.rv_mailBox);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        mailAdapter = new MailAdapter(getContext(), mailList, this);
        mailRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mailRecycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mailRecycler.setAdapter(mailAdapter);
        mailAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset is advanced before the request: after pages at 0 and 10, the next
                // bottom reach asks for offset 20.
                if (!reachedEnd && !loading) {
                    loadMore += 10;
                    parseData(loadMore);
                }
            }
        });

        buttonInbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBox(MailDetailsActivity.TYPE_INBOX);
            }
        });
        buttonOutbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBox(MailDetailsActivity.TYPE_OUTBOX);
            }
        });

        // Runs after the adapter is created, because showBox calls mailAdapter.setMailType and
        // clears the list.
        showBox(MailDetailsActivity.TYPE_INBOX);
        return view;
    }

    /**
     * Switching boxes must reset the offset and end flag; otherwise the new box would start at the
     * old box's offset, or never load if the old one had reached its end. The button for the box
     * now shown is disabled, so pressing it again cannot reload the box.
     */
    private void showBox(String type) {
        mailType = type;
        buttonInbox.setEnabled(!MailDetailsActivity.TYPE_INBOX.equals(type));
        buttonOutbox.setEnabled(!MailDetailsActivity.TYPE_OUTBOX.equals(type));
        loadMore = 0;
        reachedEnd = false;
        loading = false;
        mailAdapter.setMailType(type);
        // The old box's rows are removed and redrawn before the request, so they never mix with
        // the new box's rows.
        mailList.clear();
        mailAdapter.notifyDataSetChanged();
        parseData(0);
    }

    /**
     * Fetches one page starting at offset. Without a connection it returns before loading is set,
     * so a later bottom reach can still send a request.
     */
    private void parseData(int offset) {
        if (!checkInternetConnection.isInternetAvailable(getContext())) {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        loading = true;
        // Not cancelable, so the user waits for the answer; every callback dismisses it first.
        final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Credentials and category are read from the session on each request and sent with it.
        String userName = appSessionManager.getUserDetails().get("UserName");
        String password = appSessionManager.getUserDetails().get("UserPass");
        String category = appSessionManager.getUserDetails().get("UserCategory");
        // Offset, a comma, then the page size of 10.
        String limit = offset + "," + 10;

        // Both endpoints give showPage a list of InboxDataModel.MailRow, so one list and one
        // adapter serve both boxes.
        if (MailDetailsActivity.TYPE_INBOX.equals(mailType)) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getInboxData(userName, password, category, limit)
                    .enqueue(new Callback<InboxDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<InboxDataModel> call, @NonNull Response<InboxDataModel> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful() && response.body() != null) {
                                showPage(response.body().getError(), response.body().getInbox());
                            } else {
                                // An HTTP error or an empty body leaves reachedEnd as it was.
                                showPageError(response.code());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<InboxDataModel> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            showFailure(t);
                        }
                    });
        } else {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getOutboxData(userName, password, category, limit)
                    .enqueue(new Callback<OutboxDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<OutboxDataModel> call, @NonNull Response<OutboxDataModel> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful() && response.body() != null) {
                                showPage(response.body().getError(), response.body().getOutbox());
                            } else {
                                showPageError(response.code());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<OutboxDataModel> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            showFailure(t);
                        }
                    });
        }
    }

    /**
     * Appends a page only when error is 0 and rows came back. A full page of 10 keeps paging open;
     * a page of 7 sets reachedEnd. A nonzero error, a null list or an empty list also ends paging,
     * and the toast text depends on whether anything was loaded before.
     */
    private void showPage(int error, List<InboxDataModel.MailRow> page) {
        loading = false;
        if (error == 0 && page != null && !page.isEmpty()) {
            reachedEnd = page.size() < 10;
            mailList.addAll(page);
            mailAdapter.notifyDataSetChanged();
        } else {
            reachedEnd = true;
            Toast.makeText(getContext(), mailList.isEmpty() ? "No mail!" : "Reached the limit!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears loading so the next bottom reach can request again; reachedEnd is left unchanged.
     */
    private void showPageError(int code) {
        loading = false;
        Log.e("MAIL_BOX", "Error :" + code);
        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Covers network failures and failures to read the response; like showPageError, it only
     * clears loading and tells the user.
     */
    private void showFailure(Throwable t) {
        loading = false;
        Log.d("MAIL_BOX", "onFailure: " + t.getMessage());
        Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int position) {
        InboxDataModel.MailRow mail = mailList.get(position);
        Intent intent = new Intent(getContext(), MailDetailsActivity.class);
        intent.putExtra(MailDetailsActivity.EXTRA_MAIL_ID, mail.getId());
        intent.putExtra(MailDetailsActivity.EXTRA_MAIL_TYPE, mailType);
        startActivity(intent);
        // Only inbox rows get the local status "1" and are redrawn with notifyItemChanged, so the
        // row updates without a reload.
        if (MailDetailsActivity.TYPE_INBOX.equals(mailType)) {
            // the details screen marks it read on the server
            mail.setStatus("1");
            mailAdapter.notifyItemChanged(position);
        }
    }
}
