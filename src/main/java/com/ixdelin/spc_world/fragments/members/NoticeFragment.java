/*
 * Shows the member's notices as a list that grows ten at a time, and shows a notice's full text in
 * a dialog when a row is tapped. onCreateView requests the first page. After that, a downward
 * scroll that reaches the end of the list calls parseData at the next offset. loadMore, reachedEnd
 * and loading are shared between the scroll listener and the request callbacks, and they keep at
 * most one request in flight and stop requests after a short page. onItemClick finds the tapped
 * notice's text in the loaded list by its id.
 */
package com.ixdelin.spc_world.fragments.members;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.RecyclerviewItemClickForNotice;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.NoticeDataListModel;
import com.ixdelin.spc_world.Networks.Model.NoticeDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.NoticeListAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notices (FRGID "31"): ten per page, the next page when the list is scrolled to its end. A tap
 * shows the whole notice.
 */
public class NoticeFragment extends Fragment implements RecyclerviewItemClickForNotice {

    /**
     * Grows only through addAll in the response callback, and onItemClick searches it.
     */
    private List<NoticeDataListModel> noticeList = new ArrayList<>();
    private NoticeListAdapter noticeListAdapter;

    /**
     * Offset of the last page requested, raised by 10 before each extra page.
     */
    private int loadMore = 0;
    /**
     * Once set, no scroll sends another request.
     */
    private boolean reachedEnd = false;
    /**
     * True while a request is in flight; both callbacks clear it.
     */
    private boolean loading = false;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    public NoticeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        RecyclerView noticeRecycler = view.findViewById(R.id.rv_notice);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        noticeListAdapter = new NoticeListAdapter(getContext(), noticeList, this);
        noticeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        noticeRecycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        noticeRecycler.setAdapter(noticeListAdapter);
        // NoticeListAdapter has no bottom callback, so the scroll position asks for the next page
        noticeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 keeps upward scrolls from triggering a load. canScrollVertically(1)
                // returns false only when no content is left below. After pages at 0 and 10, the
                // next request uses offset 20.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !reachedEnd && !loading) {
                    loadMore += 10;
                    parseData(loadMore);
                }
            }
        });

        // The first page is requested as soon as the view is built.
        parseData(0);
        return view;
    }

    /**
     * Requests ten notices starting at offset. With no connection it shows a toast and leaves
     * loading false, so scrolling can try again.
     */
    private void parseData(int offset) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            loading = true;
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getNoticeData(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            offset + "," + 10)
                    .enqueue(new Callback<NoticeDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<NoticeDataModel> call, @NonNull Response<NoticeDataModel> response) {
                            progressDialog.dismiss();
                            // Cleared before the result is checked, so every response reopens
                            // paging unless reachedEnd is set below.
                            loading = false;
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getError() == 0 && response.body().getNotices() != null
                                        && !response.body().getNotices().isEmpty()) {
                                    // A page of 10 keeps paging open; a shorter page, say 4, marks
                                    // the end.
                                    reachedEnd = response.body().getNotices().size() < 10;
                                    noticeList.addAll(response.body().getNotices());
                                    noticeListAdapter.notifyDataSetChanged();
                                } else {
                                    // An error code, a null list or an empty list ends paging. The
                                    // toast tells an empty screen apart from the end of an already
                                    // filled list.
                                    reachedEnd = true;
                                    Toast.makeText(getContext(), noticeList.isEmpty() ? "No notice yet!" : "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // An HTTP error or an empty body leaves reachedEnd unchanged.
                                Log.e("NOTICE", "Error :" + response.code());
                                Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<NoticeDataModel> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            loading = false;
                            Log.d("NOTICE", "onFailure: " + t.getMessage());
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Searches the loaded notices for noticeId. If noticeId is null, nothing matches, or the
     * notice has no text, the dialog shows an empty message.
     */
    @Override
    public void onItemClick(String noticeId, String studentId, String date) {
        String text = "";
        for (NoticeDataListModel notice : noticeList) {
            if (noticeId != null && noticeId.equals(notice.getNoticeId())) {
                text = notice.getNotice() != null ? notice.getNotice() : "";
                break;
            }
        }
        CharSequence message;
        // The two-argument fromHtml with a mode flag exists from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            message = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            message = Html.fromHtml(text);
        }
        // The date is the title, and a null listener on OK just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(date)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
