/*
 * Shows product orders one page at a time: each request asks for 10 rows and appends them to one
 * list that the adapter also holds. onCreate wires the adapter, bottom-reached paging and the
 * search icon, then loads offset 0. parseData turns the loadMore counter into an "offset,10" limit
 * and adds whatever the server returns. A row callback either opens voucher details or posts the
 * row's status through submitProduct, which on success calls reload to reset the counter and the
 * list. A subclass changes the title, adapter mode and list request through the three protected
 * hooks.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.ProductAcceptAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.interfaces.OnWithDrawAcceptClick;
import com.ixdelin.spc_world.model.ProductAcceptListModel;
import com.ixdelin.spc_world.model.ProductAcceptModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The agent's product orders waiting to be accepted (getProductToAcceptList), 10 at a time, with
 * an optional search. A row's Accept button sends productSubmit(userid, voucher, "3") and reloads;
 * a row tap opens the voucher. ProductStatusActivity is the read-only variant.
 */
public class ProductAcceptActivity extends AppCompatActivity implements OnWithDrawAcceptClick {

    private RecyclerView productAcceptRecycler;
    private ProductAcceptAdapter productAcceptAdapter;
    /**
     * The same instance is given to the adapter and is only changed in place (addAll, clear) and
     * then notified. Reassigning it would detach the adapter from the data.
     */
    private List<ProductAcceptListModel> productAcceptList = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    protected AppSessionManager appSessionManager;
    private EditText editTextSearch;
    private ImageView imageViewSearch;
    /**
     * Offset of the last requested page. It grows by 10 on each bottom-reached event and goes back
     * to 0 in reload.
     */
    private int loadMore = 0;
    /**
     * Empty until a search is accepted. It is sent with every page request, including later pages,
     * so paging stays within the current search.
     */
    private String searchValue = "";

    /**
     * Hook for the toolbar title, read once in onCreate.
     */
    protected String getScreenTitle() {
        return "Products to Accept";
    }

    /**
     * Hook passed unchanged to the adapter constructor: "accept" here, overridden by the status
     * subclass.
     */
    protected String getMode() {
        return "accept";
    }

    /** One page of rows; limit is "offset,10". */
    protected Call<ProductAcceptModel> getListCall(APIService apiService, String userId, String limit, String search) {
        // A subclass swaps this for another endpoint that takes the same user id, limit and search
        // arguments.
        return apiService.getProductToAcceptList(userId, limit, search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_accept);
        // The system-bar flag is required for the status bar colour to show. The colour call
        // exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.productAcceptToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getScreenTitle());
        }

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);

        productAcceptRecycler = findViewById(R.id.productAcceptRecycler);
        editTextSearch = findViewById(R.id.et_productAcceptSearch);
        imageViewSearch = findViewById(R.id.img_productAcceptSearch);

        // This activity is both the context and the row click listener (getWithDrawAcceptItem).
        productAcceptAdapter = new ProductAcceptAdapter(this, productAcceptList, this, getMode());
        productAcceptRecycler.setLayoutManager(new LinearLayoutManager(this));
        productAcceptRecycler.setAdapter(productAcceptAdapter);
        productAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Worked example: the first load uses offset 0. The first bottom event requests
                // "10,10", and the next one requests "20,10".
                loadMore += 10;
                parseData(loadMore);
            }
        });

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must have at least 3 characters: "ab" is rejected and "abc" is
                // accepted. A rejected entry leaves the previous searchValue in place.
                if (editTextSearch.getText().toString().trim().length() > 2) {
                    searchValue = editTextSearch.getText().toString().trim();
                    reload();
                } else {
                    editTextSearch.setError("Error!");
                }
            }
        });

        // First page with an empty search string.
        parseData(0);
    }

    /** Empties the list and loads the first page again. */
    private void reload() {
        // The counter resets before the fetch so offsets start again at 0. Clearing and notifying
        // first stops stale rows from showing while the new page loads.
        loadMore = 0;
        productAcceptList.clear();
        productAcceptAdapter.notifyDataSetChanged();
        parseData(0);
    }

    private void parseData(int offset) {
        // When offline, nothing is requested and the list stays as it is.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog cannot be cancelled, so the screen stays blocked until a callback dismisses
        // it. Every branch of both callbacks does so.
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The base URL is read from the session on every request.
        APIService apiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        // The limit is built as "offset,10", so offset 20 sends "20,10".
        getListCall(apiService, appSessionManager.getUserDetails().get("userid"), offset + "," + "10", searchValue)
                .enqueue(new Callback<ProductAcceptModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ProductAcceptModel> call, @NonNull Response<ProductAcceptModel> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // Error code 0 means success. Rows are appended rather than replaced,
                            // so pages build up in order.
                            if (response.body().getError() == 0) {
                                productAcceptList.addAll(response.body().getAgentResult());
                                productAcceptAdapter.notifyDataSetChanged();
                            } else {
                                // Concatenating with "" turns a null report into the text "null"
                                // instead of failing.
                                Toast.makeText(ProductAcceptActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached on a non-2xx status or an empty body. The list is left
                            // unchanged.
                            Log.e("PRODUCT_ACCEPT", "Error :" + response.code());
                            Toast.makeText(ProductAcceptActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProductAcceptModel> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Log.d("PRODUCT_ACCEPT", "onFailure: " + t.getMessage());
                        Toast.makeText(ProductAcceptActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getWithDrawAcceptItem(String voucherNo, String status) {
        // Putting the constant first means a null status falls through to the submit branch
        // without a NullPointerException.
        if (ProductAcceptAdapter.SIGNAL_VIEW.equals(status)) {
            Intent intent = new Intent(this, VoucherDetailsActivity.class);
            intent.putExtra("voucher", voucherNo);
            intent.putExtra("checkActivity", "productAccept");
            startActivity(intent);
        } else {
            // Any status other than the view signal is sent to the server unchanged.
            submitProduct(voucherNo, status);
        }
    }

    /** productSubmit(userid, voucher, signal); on error 0 the list is loaded again. */
    private void submitProduct(String voucher, String status) {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The reply is read as a raw JsonObject, so its fields are checked by name.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).productSubmit(
                appSessionManager.getUserDetails().get("userid"), voucher, status)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            JsonObject body = response.body();
                            // A missing error_report becomes an empty string, so the toasts below
                            // still have text.
                            String report = body.has("error_report") ? body.get("error_report").getAsString() : "";
                            // Success requires an "error" field equal to 0. A missing field counts
                            // as failure.
                            if (body.has("error") && body.get("error").getAsInt() == 0) {
                                Toast.makeText(ProductAcceptActivity.this, report, Toast.LENGTH_SHORT).show();
                                // Reloads from offset 0 so the row's new state is fetched. The
                                // current searchValue is kept.
                                reload();
                            } else {
                                Toast.makeText(ProductAcceptActivity.this, "Error! " + report, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("PRODUCT_ACCEPT", "Error :" + response.code());
                            Toast.makeText(ProductAcceptActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Log.d("PRODUCT_ACCEPT", "onFailure: " + t.getMessage());
                        Toast.makeText(ProductAcceptActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back. Returning true marks the event as handled.
        onBackPressed();
        return true;
    }
}
