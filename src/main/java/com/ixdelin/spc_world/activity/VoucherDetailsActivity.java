/*
 * Shows the details of one voucher, identified by the "voucher" string extra. onCreate binds the
 * header text views and a status badge, then loadVoucherDetails asks the API service, built from
 * the session's stored base URL, for that voucher under the session's user id. A successful reply
 * with error code 0 fills the header, colours the status badge and hands the report rows to a
 * VoucherDetailsAdapter in a one-column grid; other outcomes show a toast or write a log. A
 * non-cancelable progress dialog covers the screen while the request runs.
 */
package com.ixdelin.spc_world.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.VoucherDetailsAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.VoucherDetailsListModel;
import com.ixdelin.spc_world.model.VoucherDetailsModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherDetailsActivity extends AppCompatActivity {

    /**
     * voucher is the id passed to getVoucherDetails, read once from the intent in onCreate.
     */
    private String voucher,checkActivity;
    /**
     * Replaced by the reply's report list rather than filled in place, so the adapter built right
     * after it sees the rows of the latest reply.
     */
    List<VoucherDetailsListModel> voucherDetailsList = new ArrayList<>();
    RecyclerView recyclerView;
    private TextView companyName,companyAddress,companyPhone,userName,invoiceDate,invoiceNote,voucherStatus;

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;

    private VoucherDetailsAdapter voucherDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_details);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = (Toolbar)findViewById(R.id.invoiceToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Voucher Details");

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        voucher = getIntent().getStringExtra("voucher");
        checkActivity = getIntent().getStringExtra("checkActivity");

        recyclerView = findViewById(R.id.recycler_view_table_elements);
        companyName = findViewById(R.id.text_view_company_name);
        companyAddress = findViewById(R.id.text_view_address);
        companyPhone = findViewById(R.id.text_view_phone);
        userName = findViewById(R.id.text_view_name);
        invoiceDate = findViewById(R.id.text_view_date);
        invoiceNote = findViewById(R.id.text_view_notes);
        voucherStatus = findViewById(R.id.voucherStatus);


        // Both helpers must exist before loadVoucherDetails runs, since it reads the base URL and
        // user id from the session.
        appSessionManager = new AppSessionManager(VoucherDetailsActivity.this);
        checkInternetConnection = new CheckInternetConnection();

        loadVoucherDetails();
    }

    /**
     * Runs once per onCreate. Because the dialog cannot be cancelled, each callback path dismisses
     * it: onResponse after the views are filled or the error is reported, onFailure before its
     * toast.
     */
    private void loadVoucherDetails() {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The endpoint root comes from the session's saved "baseURL", not a constant, so this
        // screen talks to whichever server the session recorded.
        APIService apiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

        // a guest has no userid; Log.d refuses a null message
        Log.d("useraid", "" + appSessionManager.getUserDetails().get("userid"));
        apiService.getVoucherDetails(appSessionManager.getUserDetails().get("userid"),voucher)
                .enqueue(new Callback<VoucherDetailsModel>() {
                    @Override
                    public void onResponse(Call<VoucherDetailsModel> call, Response<VoucherDetailsModel> response) {
                        // Three outcomes: HTTP success with error 0 fills the screen, HTTP success
                        // with a nonzero error shows the server's error report, and an HTTP
                        // failure only logs the status code.
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // Status strings 0, 1 and 2 map to Pending, Clear and Delivered,
                                // each with its own badge colour; any other value leaves the badge
                                // as the layout defined it.
                                if (response.body().getStatus().equals("0")){
                                    //pending
                                    voucherStatus.setBackgroundColor(Color.parseColor("#F0AD4E"));
                                    voucherStatus.setText("Pending");

                                }else if (response.body().getStatus().equals("1")){
                                    //clear
                                    voucherStatus.setBackgroundColor(Color.parseColor("#5CB85C"));
                                    voucherStatus.setText("Clear");

                                }else if (response.body().getStatus().equals("2")){
                                    //delivered
                                    voucherStatus.setBackgroundColor(Color.parseColor("#0F73AC"));
                                    voucherStatus.setText("Delivered");
                                }

                                companyName.setText(response.body().getCompany());
                                companyAddress.setText(response.body().getAddress());
                                companyPhone.setText(response.body().getPhone());
                                userName.setText(response.body().getName());
                                invoiceDate.setText(response.body().getDates());
                                invoiceNote.setText(response.body().getNotes());

                                // A new adapter and layout manager are set on every successful
                                // reply; GridLayoutManager with a span of 1 lays the rows out as a
                                // single column.
                                voucherDetailsList = response.body().getReport();
                                voucherDetailsAdapter = new VoucherDetailsAdapter(voucherDetailsList, VoucherDetailsActivity.this);
                                recyclerView.setLayoutManager(new GridLayoutManager(VoucherDetailsActivity.this, 1));
                                recyclerView.setAdapter(voucherDetailsAdapter);

                            }else {
                                Toast.makeText(VoucherDetailsActivity.this,""+response.body().getErrorReport(),Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("rees_SERVICE",""+response.code());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<VoucherDetailsModel> call, Throwable t) {
                        dialog.dismiss();
                        // onFailure covers transport errors and replies Retrofit could not
                        // convert; the throwable's message goes only to the log, while the user
                        // sees a generic toast.
                        Toast.makeText(VoucherDetailsActivity.this,"Something went wrong!",Toast.LENGTH_SHORT).show();
                        Log.e("res_SERVICE ", "" + t.getMessage());
                    }
                });
    }

    /**
     * Up navigation behaves exactly like back and reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
