/*
 * Shows a paged, searchable list of products waiting for delivery for the signed-in user, and lets
 * the user act on each row. onCreate sets up the window and toolbar. initializedFields then wires
 * a ProductAcceptAdapter to productAcceptList, requests the first page and attaches the
 * bottom-reached and search listeners. parseData fetches pages of ten from the session's base URL,
 * appends them to the shared list and records the page's offset in loadMore, and searchValue
 * filters every request. Row actions arrive through getWithDrawAcceptItem, which either submits
 * the voucher through submitProduct (after which the list is rebuilt from offset 0) or opens the
 * voucher's details screen.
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

public class ProductToDeliveryActivity extends AppCompatActivity implements OnWithDrawAcceptClick{

    private RecyclerView productAcceptRecycler;
    private ProductAcceptAdapter productAcceptAdapter;
    /**
     * Shared with the adapter, which renders it. parseData appends to it and the search handler
     * clears it, so each change must be followed by notifying the adapter. submitProduct swaps in
     * a new list object before a new adapter is built around it.
     */
    private List<ProductAcceptListModel> productAcceptList = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    private EditText editTextSearch;
    private ImageView imageViewSearch;
    /**
     * Offset of the last page that arrived, not of the next one; the next page is requested at
     * loadMore + 10. It is reset to 0 for a new search or after a submit.
     */
    private int loadMore = 0;
    /**
     * Search text sent with every page request. It is empty until the user searches, and it stays
     * set for later pages and for the reload after a submit.
     */
    private String searchValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_accept);
        // Status bar colouring needs API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.productAcceptToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Products to Deliver");

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(ProductToDeliveryActivity.this);

        productAcceptRecycler = findViewById(R.id.productAcceptRecycler);
        editTextSearch = findViewById(R.id.et_productAcceptSearch);
        imageViewSearch = findViewById(R.id.img_productAcceptSearch);

        initializedFields();

    }

    /**
     * Builds the adapter around the current productAcceptList object, so it must run again
     * whenever that object is replaced, as submitProduct does. Each call requests page 0, sets a
     * bottom-reached listener on the new adapter and replaces the search button's click listener.
     */
    private void initializedFields() {

        productAcceptAdapter = new ProductAcceptAdapter(ProductToDeliveryActivity.this,productAcceptList,this,"deliver");
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProductToDeliveryActivity.this);
        productAcceptRecycler.setAdapter(productAcceptAdapter);
        productAcceptRecycler.setLayoutManager(layoutManager);
        // Offset 0 asks for the first ten rows.
        parseData(0);//0 for loadMore

        productAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The step of 10 must match the "10" limit sent in parseData, or pages would
                // overlap or leave gaps. The offset moves on when that page has arrived.
                parseData(loadMore + 10);
            }
        });

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least three characters are needed after trimming; shorter input only marks
                // the field with an error and sends nothing.
                if (editTextSearch.getText().toString().trim().length()>2){
                    // Resetting the offset and emptying the list first makes the search results
                    // start at row 0 instead of being appended after the old pages.
                    loadMore = 0;
                    productAcceptList.clear();
                    productAcceptAdapter.notifyDataSetChanged();
                    searchValue = editTextSearch.getText().toString().trim();
                    parseData(loadMore);//0 for loadMore
                }else {
                    editTextSearch.setError("Error!");
                }
            }
        });

    }


    /**
     * The parameter shadows the field of the same name, so the offset passed in is the one used;
     * the field takes it once that page has arrived. Without internet, only a toast is shown and
     * nothing is requested.
     */
    private void parseData(int loadMore){
        if (checkInternetConnection.isInternetAvailable(ProductToDeliveryActivity.this)) {
            // The user cannot dismiss the dialog; both callback methods dismiss it.
            final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The limit goes out as one "offset,count" string; for example, offset 20 is sent as
            // "20,10".
            Call<ProductAcceptModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getDeliveredProducts(
                    appSessionManager.getUserDetails().get("userid"),
                    loadMore +","+ "10",
                    searchValue);

            call.enqueue(new Callback<ProductAcceptModel>() {
                @Override
                public void onResponse(@NonNull Call<ProductAcceptModel> call, @NonNull Response<ProductAcceptModel> response) {
                    // Success at the server is read from the body's error field: 0 means the rows
                    // are valid, and any other value shows its error report as a toast.
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0){
                            // Pages are appended, never replaced, so the list grows as the user
                            // scrolls.
                            productAcceptList.addAll(response.body().getAgentResult());
                            productAcceptAdapter.notifyDataSetChanged();
                            // The field is updated only here, on success. A page that failed is
                            // therefore requested again at the same offset the next time the
                            // bottom is reached.
                            ProductToDeliveryActivity.this.loadMore = loadMore;
                        }else {
                            Toast.makeText(ProductToDeliveryActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // HTTP-level failures show a generic toast; the status code goes only to
                        // the log.
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(ProductToDeliveryActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();

                }
                @Override
                public void onFailure(@NonNull Call<ProductAcceptModel> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(ProductToDeliveryActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            Toast.makeText(ProductToDeliveryActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Callback of OnWithDrawAcceptClick; this activity is handed to the adapter as that listener.
     * Status "4" submits the voucher straight away. Any other status opens VoucherDetailsActivity
     * for the voucher, tagged with checkActivity "productAccept".
     */
    @Override
    public void getWithDrawAcceptItem(String voucherNo, String status) {

        if (status.equals("4")){
            submitProduct(voucherNo,status);
        }else {
            Intent intent=new Intent(ProductToDeliveryActivity.this,VoucherDetailsActivity.class);
            intent.putExtra("voucher",voucherNo);
            intent.putExtra("checkActivity","productAccept");

            startActivity(intent);
        }




    }


    /**
     * Posts the voucher and status for the user, then, on error 0, reloads the list from the
     * start. Unlike parseData, it shows no message when there is no internet and sends nothing.
     */
    private void submitProduct(String voucher,String status) {


        if (checkInternetConnection.isInternetAvailable(ProductToDeliveryActivity.this)) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                    .title(this.getResources().getString(R.string.loading))
                    .content(this.getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).productSubmit(
                    appSessionManager.getUserDetails().get("userid"),

                    voucher,
                    status


            );
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // The body is a raw Gson JsonObject, so error and error_report are read by
                        // key name.
                        if (response.body().get("error").getAsInt() == 0) {

                            // A fresh list and offset 0, then initializedFields builds a new adapter
                            // around it, re-attaches the listeners and requests the first page.
                            productAcceptList = new ArrayList<>();
                            loadMore = 0;
                            initializedFields();
                            // The server's error_report text is shown even on success, as the
                            // confirmation message.
                            Toast.makeText(ProductToDeliveryActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }else
                            Toast.makeText(ProductToDeliveryActivity.this, "Error! "+response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(ProductToDeliveryActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(ProductToDeliveryActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Treats the toolbar's up arrow like the Back button, returning to the previous screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
