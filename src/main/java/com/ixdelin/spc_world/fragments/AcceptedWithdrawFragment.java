/*
 * Loads the logged-in user's accepted agent withdrawals into a RecyclerView ten at a time, with an
 * optional search term. onCreateView finds the views and calls initializedFields(), which resets
 * paging and attaches an adapter over the shared list. It then loads the first page and registers
 * the bottom-reached and search handlers. parseData(counter) requests the range "counter,10" with
 * the current searchValue. On success it records counter in loadMore and appends the rows. The
 * list, loadMore and searchValue form the state shared between these steps.
 */
package com.ixdelin.spc_world.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.AcceptedWithdrawAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.AcceptedWithdrawListModel;
import com.ixdelin.spc_world.model.AcceptedWithdrawModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcceptedWithdrawFragment extends Fragment {

    //model
    private List<AcceptedWithdrawListModel> acceptedWithdrawList;
    //adapter
    private AcceptedWithdrawAdapter acceptedWithdrawAdapter;
    //layout view
    private EditText editTextSearch;
    private ImageView imageViewSearch;
    private RecyclerView acceptedWithdrawRecycler;
    //other utils
    private int loadMore = 0;
    /**
     * Empty until a search is made; after that, the term is sent with every later page request,
     * including bottom-reached loads.
     */
    private String searchValue = "";
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    /**
     * The list is created once, with the fragment, and the adapter holds it, so rows are added to
     * and cleared from this single instance.
     */
    public AcceptedWithdrawFragment() {
        acceptedWithdrawList = new ArrayList<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accepted_withdraw, container, false);

        editTextSearch = view.findViewById(R.id.et_acceptWithdrawSearch);
        imageViewSearch = view.findViewById(R.id.img_acceptWithdrawSearch);
        acceptedWithdrawRecycler = view.findViewById(R.id.acceptedWithdrawRecycler);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        initializedFields();

        return view;
    }

    private void initializedFields() {
        loadMore = 0;
        // Cleared before the adapter is built, so a recreated view starts from the first page
        // without old rows.
        acceptedWithdrawList.clear();
        acceptedWithdrawAdapter = new AcceptedWithdrawAdapter(acceptedWithdrawList, getContext());
        acceptedWithdrawRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        acceptedWithdrawRecycler.setAdapter(acceptedWithdrawAdapter);

        parseData(0);

        acceptedWithdrawAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Requests the page after the last loaded one; for example, loadMore 30 asks for
                // "40,10".
                parseData(loadMore + 10);
            }
        });

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search term needs more than two characters after trimming; "ab" is rejected,
                // while "abc" resets the list and searches.
                if (editTextSearch.getText().toString().trim().length() > 2) {
                    loadMore = 0;
                    acceptedWithdrawList.clear();
                    // The cleared list is shown at once, so old rows disappear before the filtered
                    // page arrives.
                    acceptedWithdrawAdapter.notifyDataSetChanged();
                    searchValue = editTextSearch.getText().toString().trim();
                    parseData(loadMore);
                } else {
                    editTextSearch.setError("Error!");
                }
            }
        });
    }

    private void parseData(int counter) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getAcceptedAgentWithdraw(appSessionManager.getUserDetails().get("userid"), counter + "," + 10, searchValue)
                    .enqueue(new Callback<AcceptedWithdrawModel>() {
                        @Override
                        public void onResponse(Call<AcceptedWithdrawModel> call, Response<AcceptedWithdrawModel> response) {
                            // Drops the result when the fragment is no longer attached, because
                            // the toasts and the adapter update need a context.
                            if (getContext() == null) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    // Set only here, so loadMore always matches the offset of a
                                    // page that actually came back.
                                    loadMore = counter;
                                    acceptedWithdrawList.addAll(response.body().getAgentResult());
                                    acceptedWithdrawAdapter.notifyDataSetChanged();
                                } else {
                                    // A non-zero error code is treated as the end of the data, so
                                    // the list keeps its current rows.
                                    Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<AcceptedWithdrawModel> call, Throwable t) {
                            if (getContext() == null) {
                                return;
                            }
                            progressDialog.dismiss();
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
