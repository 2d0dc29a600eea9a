/*
 * Fetches the current user's special refer records from the server and lists them in a vertical
 * RecyclerView. onCreate creates the session manager, binds the views, then starts the request
 * through LoadData. The RecyclerView gets its layout manager and adapter only inside the success
 * callback, after the returned records are appended to products. Until then, or when the request
 * fails or returns an error code, the list has no adapter, and a toast or a log line reports the
 * outcome.
 */
package com.ixdelin.spc_world.activity.SpecialProduct;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.SpecialProduct.adapter.SpecialReferAdapter;
import com.ixdelin.spc_world.activity.SpecialProduct.data.SpReferList;
import com.ixdelin.spc_world.activity.SpecialProduct.data.SpReferModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialReferActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    public RecyclerView rvSpecialProduct;
    /**
     * Cleared when each load starts and filled from the response before the adapter is built
     * around it.
     */
    List<SpReferList> products = new ArrayList<>();
    SpecialReferAdapter specialProductAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_refer);
        initVariable();
        // initVariable must run before LoadData, because the request reads baseURL and userid from
        // appSessionManager.
        initView();
        LoadData();
        initListener();
    }

    private void initVariable() {
        appSessionManager = new AppSessionManager(this);
    }

    private void initView() {

        rvSpecialProduct = findViewById(R.id.rvSpecialProduct);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_incomeDetails));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Special Refer List");
    }

    private void LoadData() {


        loadReferData();


    }

    private void initListener() {
    }


    /**
     * Called from the success callback and not from onCreate. Each call builds a new adapter over
     * the same list.
     */
    private void initFunc() {
        // use a linear layout manager
        rvSpecialProduct.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSpecialProduct.setLayoutManager(linearLayoutManager);
        specialProductAdapter = new SpecialReferAdapter(this, products);
        rvSpecialProduct.setAdapter(specialProductAdapter);
    }




    /**
     * The progress dialog cannot be cancelled and is dismissed on every callback path, so the
     * screen stays blocked until the request ends.
     */
    private void loadReferData() {
        MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Clearing before the request starts means rows from an earlier load are never shown next
        // to new ones.
        products.clear();

        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getSpReferList(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<SpReferModel>() {
            @Override
            public void onResponse(Call<SpReferModel> call, Response<SpReferModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // A null list is treated as no data, separately from an error code. An
                        // empty list that is not null still builds the adapter and shows no rows.
                        if (response.body().getReferList() != null) {
                            products.addAll(response.body().getReferList());
                            initFunc();

                        } else {
                            Toast.makeText(SpecialReferActivity.this, "No data Found", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(SpecialReferActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A response that is not successful only logs its status code, and no toast is
                    // shown.
                    Log.e("rees_SERVICE", "" + response.code());
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SpReferModel> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("res_SERVICE ", "" + t.getMessage());
            }
        });


    }


    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow acts like Back and pops this screen.
        onBackPressed();
        return true;
    }
}
