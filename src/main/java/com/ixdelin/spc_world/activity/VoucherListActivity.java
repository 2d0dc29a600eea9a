/*
 * Lists purchase vouchers for a chosen month and year, fetched from the API one page of 20 rows at
 * a time. initializedFields builds a fresh adapter over voucherList, resets the offset and loads
 * the first page; reaching the bottom of the list asks for the next offset, and each reply with
 * error 0 appends its rows, updates the PV and sale totals and records its offset. Picking a date
 * in the dialog opened from the search field sets month and year and restarts from offset 0, as
 * does searchVoucher.
 */
package com.ixdelin.spc_world.activity;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.VoucherListAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.VoucherListModel;
import com.ixdelin.spc_world.model.VoucherModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherListActivity extends AppCompatActivity {

    private RecyclerView voucherListRecycler;
    private EditText voucherListSearch;
    private TextView totalPV, totalSale;

    /**
     * Row offset of the last page loaded. Pages hold 20 rows.
     */
    private int loadMore = 0;
    /**
     * Shared by the adapter and the response callback: rows are appended to this list, and a
     * restart replaces it with a new list before a new adapter is built over it.
     */
    private List<VoucherListModel> voucherList = new ArrayList<>();
    private VoucherListAdapter voucherListAdapter;

    private CheckInternetConnection checkInternetConnection;

    private AppSessionManager appSessionManager;

    /**
     * Sent with every page request; they keep their initial values until a date is picked and
     * updateLabel sets them.
     */
    private String month = "", year = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.voucherListToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Purchase List");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);

        voucherListRecycler = findViewById(R.id.voucherListRecycler);
        voucherListSearch = findViewById(R.id.voucherListSearch);
        totalPV = findViewById(R.id.totalPV);
        totalSale = findViewById(R.id.totalSale);

        initializedFields();

        // One calendar is shared by the click handler and the date listener, so reopening the
        // picker starts at the last picked date.
        final Calendar myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(myCalendar);
            }
        };

        voucherListSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(VoucherListActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Formats the picked date in the UK locale: month as its abbreviated name, year as four
     * digits, and both together for the field text. Only month and year reach the request; the day
     * is dropped.
     */
    private void updateLabel(Calendar myCalendar) {
        String myFormat = "MMM yyyy";
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.UK);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.UK);
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);

        month = monthFormat.format(myCalendar.getTime());
        year = yearFormat.format(myCalendar.getTime());

        voucherListSearch.setText(sdf.format(myCalendar.getTime()));


        // A new list rather than clear(), because initializedFields builds the new adapter from
        // this field while the old adapter keeps the old list.
        voucherList = new ArrayList<>();
        initializedFields();
    }

    /**
     * Each call starts paging over: a new adapter over the current voucherList, the offset back to
     * 0, the first page requested, and the bottom listener registered again because it belongs to
     * the adapter instance.
     */
    private void initializedFields() {
        voucherListAdapter = new VoucherListAdapter(voucherList, VoucherListActivity.this);
        voucherListRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        voucherListRecycler.setAdapter(voucherListAdapter);
        loadMore = 0;
        parseData(0);
        voucherListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // load more data
                // Each time a page asked for at the bottom arrives, the offset grows by one page, so
                // the third page requests offset 40.
                parseData(loadMore + 20);
            }
        });
    }

    /**
     * The parameter shadows the field: it is the offset for this request only and is copied into
     * the field in onResponse just when the page arrives with error 0. A failed or rejected page
     * leaves the field unchanged, so the next bottom event asks for the same offset again.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService apiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The last argument joins the offset and the page size with a comma, so the page at
            // offset 40 is requested as "40,20".
            apiService.getVoucherList(appSessionManager.getUserDetails().get("userid"), month, year, loadMore + ",20").enqueue(new Callback<VoucherModel>() {
                @Override
                public void onResponse(Call<VoucherModel> call, Response<VoucherModel> response) {
                    if (response.isSuccessful()) {
                        // A nonzero error code is reported to the user as the end of the list,
                        // leaving the offset, the totals and the rows unchanged.
                        if (response.body().getError() == 0) {
                            totalPV.setText(response.body().getTotalPv());
                            totalSale.setText(response.body().getTotalSale());
                            voucherList.addAll(response.body().getReport());
                            // Redrawing every row is enough here because rows are only ever
                            // appended to the list this adapter holds.
                            voucherListAdapter.notifyDataSetChanged();
                            VoucherListActivity.this.loadMore = loadMore;
                        } else {
                            Toast.makeText(VoucherListActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(VoucherListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<VoucherModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(VoucherListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            // Without a connection no dialog is shown and no request is made, so the offset stays
            // where it was.
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Reloads for the current month and year from offset 0; like updateLabel it swaps in a new
     * list so earlier rows are not kept.
     */
    public void searchVoucher(View view) {
        voucherList = new ArrayList<>();
        initializedFields();
    }

}
