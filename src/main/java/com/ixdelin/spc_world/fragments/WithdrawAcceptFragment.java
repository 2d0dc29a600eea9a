/*
 * Shows a paged list of pending withdraw requests and lets the member accept or cancel each one.
 * onCreateView wires the adapter, the bottom-reached pager and the search icon, then calls reload,
 * which resets the paging fields and fetches offset 0. parseData appends each page of up to ten
 * rows and sets reachedEnd when a page comes back short or empty. The row callback
 * getWithDrawAcceptItem posts the chosen status and, on a zero error code, calls reload so the
 * list is fetched again from the start. The paging fields are shared by these methods and by the
 * Retrofit callbacks, which Retrofit delivers on the Android main thread.
 */
package com.ixdelin.spc_world.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.WithdrawAcceptAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.interfaces.OnWithDrawAcceptClick;
import com.ixdelin.spc_world.model.WithdrawAcceptListModel;
import com.ixdelin.spc_world.model.WithdrawAcceptModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Withdraw Accept (FRGID "33"): agent withdraws waiting for this member, ten per page. A row
 * opens to Accept ("1") or Cancel ("2") it through submitWithdrawAccept.
 * Optional arguments from WithdrwAcceptMethodCall: "select_id" (payment method id, sent as the
 * search value while nothing is typed) and "method_name" ("old"/"new", shown in the header).
 */
public class WithdrawAcceptFragment extends Fragment implements OnWithDrawAcceptClick {

    /**
     * Rows on screen. The list is handed to the adapter once in onCreateView and then changed in
     * place: reload clears it and parseData extends it, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<WithdrawAcceptListModel> withdrawAcceptList = new ArrayList<>();
    private WithdrawAcceptAdapter withdrawAcceptAdapter;
    private EditText editTextSearch;

    /**
     * Offset of the last requested page, in steps of ten: 0, 10, 20. It is sent as "offset,10", so
     * the third page asks for "20,10".
     */
    private int loadMore = 0;
    /**
     * Set when a page brings fewer than ten rows or none, which stops the bottom-reached listener
     * until reload clears it.
     */
    private boolean reachedEnd = false;
    /**
     * True while a list request is in flight, so the bottom-reached listener does not start a
     * second request for the next offset.
     */
    private boolean loading = false;
    /**
     * Trimmed text taken when the search icon is tapped; while it is empty, selectId is sent
     * instead.
     */
    private String searchValue = "";
    /**
     * Payment method id from the arguments, or empty when none was given.
     */
    private String selectId = "";
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    public WithdrawAcceptFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_accept, container, false);
        TextView textViewMethod = view.findViewById(R.id.txt_withdrawAccept_Method);
        editTextSearch = view.findViewById(R.id.et_withdrawAcceptSearch);
        ImageView imageViewSearch = view.findViewById(R.id.img_withdrawAcceptSearch);
        RecyclerView withdrawAcceptRecycler = view.findViewById(R.id.rv_withdrawAccept);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        // Without a select_id argument the header keeps its layout state and selectId stays empty.
        // With one, the header reads, for example, "Payment method 5 (new)", or drops the bracket
        // when method_name is absent.
        Bundle args = getArguments();
        if (args != null && args.getString("select_id") != null) {
            selectId = args.getString("select_id");
            String methodName = args.getString("method_name");
            textViewMethod.setText("Payment method " + selectId + (methodName != null ? " (" + methodName + ")" : ""));
            textViewMethod.setVisibility(View.VISIBLE);
        }

        withdrawAcceptAdapter = new WithdrawAcceptAdapter(getContext(), withdrawAcceptList, this);
        withdrawAcceptRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        withdrawAcceptRecycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        withdrawAcceptRecycler.setAdapter(withdrawAcceptAdapter);
        // Asks for the next page at the old offset plus ten, unless the last page was short or a
        // request is still running. After pages at 0 and 10, the next call asks for 20.
        withdrawAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                if (!reachedEnd && !loading) {
                    loadMore += 10;
                    parseData(loadMore);
                }
            }
        });

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text replaces the earlier search, and reload starts over at offset 0
                // so rows from the old search are not mixed with the new ones.
                searchValue = editTextSearch.getText().toString().trim();
                reload();
            }
        });

        // The first page is fetched as soon as the view is built.
        reload();
        return view;
    }

    /**
     * Starts a fresh list: it resets all three paging fields so the bottom-reached listener works
     * again, then fetches offset 0.
     */
    private void reload() {
        loadMore = 0;
        reachedEnd = false;
        loading = false;
        withdrawAcceptList.clear();
        // Notifying before the fetch makes the old rows disappear at once, not only when the new
        // page arrives.
        withdrawAcceptAdapter.notifyDataSetChanged();
        parseData(0);
    }

    /**
     * Fetches one page of up to ten rows starting at offset and appends it to the list.
     */
    private void parseData(int offset) {
        // With no connection only a toast is shown; loading stays as it was and no dialog opens.
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            // Marks the request as running before it is sent; both callbacks clear it again.
            loading = true;
            // A non-cancelable spinner blocks the screen until one of the callbacks dismisses it.
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Typed text takes priority. When nothing is typed, the payment method id is sent, and
            // when both are empty the search is an empty string.
            String search = searchValue.isEmpty() ? selectId : searchValue;
            // The service is built from the stored baseURL, and the stored userid goes with the
            // range and the search value.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawAcceptList(appSessionManager.getUserDetails().get("userid"), offset + "," + 10, search)
                    .enqueue(new Callback<WithdrawAcceptModel>() {
                        @Override
                        public void onResponse(@NonNull Call<WithdrawAcceptModel> call, @NonNull Response<WithdrawAcceptModel> response) {
                            progressDialog.dismiss();
                            loading = false;
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getError() == 0 && response.body().getAgentResult() != null
                                        && !response.body().getAgentResult().isEmpty()) {
                                    // A full page of ten leaves reachedEnd false, so the listener
                                    // may ask for more. A page of 7 sets it true and paging stops.
                                    reachedEnd = response.body().getAgentResult().size() < 10;
                                    withdrawAcceptList.addAll(response.body().getAgentResult());
                                    withdrawAcceptAdapter.notifyDataSetChanged();
                                } else {
                                    // An error code or an empty page ends paging. The toast
                                    // separates a list that never had rows from one whose later
                                    // page came back empty.
                                    reachedEnd = true;
                                    Toast.makeText(getContext(), withdrawAcceptList.isEmpty() ? "No withdraw to accept!" : "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // An HTTP error or an empty body leaves reachedEnd unchanged, so
                                // the listener can still request further pages.
                                Log.e("WITHDRAW_ACCEPT", "Error :" + response.code());
                                Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<WithdrawAcceptModel> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            Log.d("WITHDRAW_ACCEPT", "onFailure: " + t.getMessage());
                            // loading is cleared on failure too; if it stayed true, the
                            // bottom-reached listener would never request another page.
                            loading = false;
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A row's Accept ("1") or Cancel ("2") button: sends it.
     */
    @Override
    public void getWithDrawAcceptItem(String id, String status) {
        // Offline, it returns before any dialog or request, and the list is left as it is.
        if (!checkInternetConnection.isInternetAvailable(getContext())) {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Sends the status and then the row id for the stored userid. The reply is read as raw
        // JSON rather than as a model.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .submitWithdrawAccept(appSessionManager.getUserDetails().get("userid"), status, id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        progressDialog.dismiss();
                        // A reply counts only when it has an "error" field. A missing or JSON-null
                        // error_report becomes the empty string, which selects the fallback text.
                        if (response.isSuccessful() && response.body() != null && response.body().has("error")) {
                            JsonObject body = response.body();
                            String report = body.has("error_report") && !body.get("error_report").isJsonNull()
                                    ? body.get("error_report").getAsString() : "";
                            // Error 0 means done: the report or "Done!" is shown and the list is
                            // fetched again from offset 0, so the handled row drops out if the
                            // server no longer lists it.
                            if (body.get("error").getAsInt() == 0) {
                                Toast.makeText(getContext(), report.isEmpty() ? "Done!" : report, Toast.LENGTH_SHORT).show();
                                reload();
                            } else {
                                // Any other error code shows the report or "Not done!" and leaves
                                // the list untouched.
                                Toast.makeText(getContext(), report.isEmpty() ? "Not done!" : report, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("WITHDRAW_ACCEPT", "Error :" + response.code());
                            Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Log.d("WITHDRAW_ACCEPT", "onFailure: " + t.getMessage());
                        Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
