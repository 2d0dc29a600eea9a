/*
 * Fills the ledger screen from three independent API calls started together in loadAll. The calls
 * fetch the totals (income, expense, balance), the income heads and the expense heads. The field
 * pending starts at 3, and each call's response or failure path calls done() once, so the progress
 * dialog closes only after the last of the three returns, whatever the order. The income and
 * expense lists are final and shared with their adapters, and replies refill them in place. Only
 * the income adapter receives this activity as click listener, so positions arriving in
 * onItemClick always index incomeList.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.RecycleViewItemClickListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.AccountExpenseDataModel;
import com.ixdelin.spc_world.Networks.Model.AccountIncomeDataModel;
import com.ixdelin.spc_world.Networks.Model.IncomeBalaceReportDataModel;
import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.AccountLineAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ledger (MainActivity tile 1): the member's total income, expense and balance, then the sum of
 * each income and expense head. An income head opens IncomeDetailsActivity with "title".
 */
public class BalanceActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    private TextView textViewTotalIncome, textViewTotalExpense, textViewBalance;
    /**
     * Final and shared by reference with the adapters. Replies clear and refill them, never
     * replace them, so the adapters keep seeing the data.
     */
    private final List<AccountIncomeDataModel.AccountLine> incomeList = new ArrayList<>();
    private final List<AccountIncomeDataModel.AccountLine> expenseList = new ArrayList<>();
    private AccountLineAdapter incomeAdapter, expenseAdapter;

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    private MaterialDialog progressDialog;
    // requests still running; the dialog goes when it reaches 0
    private int pending = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_balance);
        toolbar.setTitle("Ledger");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        textViewTotalIncome = findViewById(R.id.txt_balance_TotalIncome);
        textViewTotalExpense = findViewById(R.id.txt_balance_TotalExpense);
        textViewBalance = findViewById(R.id.txt_balance_Balance);

        incomeAdapter = new AccountLineAdapter(this, incomeList, this);
        // The expense adapter gets a null listener, so only income rows report taps to
        // onItemClick.
        expenseAdapter = new AccountLineAdapter(this, expenseList, null);
        setUpList((RecyclerView) findViewById(R.id.rv_balance_Income), incomeAdapter);
        setUpList((RecyclerView) findViewById(R.id.rv_balance_Expense), expenseAdapter);

        loadAll();
    }

    private void setUpList(RecyclerView recyclerView, AccountLineAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each list gets a vertical divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    private void loadAll() {
        // When offline, nothing is requested, pending stays 0 and no dialog is created.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // This must be set before enqueuing. For example, if income fails while the totals and
        // expense calls succeed, done() takes the count 3→2→1→0 in whatever order they land, and
        // the dialog closes on the third.
        pending = 3;

        // The same userid and server are used for all three requests.
        String userId = appSessionManager.getUserDetails().get("userid");
        APIService api = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

        api.getIncomeStatus(userId).enqueue(new Callback<IncomeBalaceReportDataModel>() {
            @Override
            public void onResponse(@NonNull Call<IncomeBalaceReportDataModel> call, @NonNull Response<IncomeBalaceReportDataModel> response) {
                // A 2xx reply with a body and error 0 is the only success case. Anything else is
                // logged through showError.
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    IncomeBalaceReportDataModel totals = response.body();
                    // Values are shown exactly as the server sends them; no formatting or
                    // arithmetic is done here.
                    textViewTotalIncome.setText("Total income: " + totals.getTotalIncome());
                    textViewTotalExpense.setText("Total expense: " + totals.getTotalExpense());
                    textViewBalance.setText("Balance: " + totals.getBalance());
                } else {
                    // When the HTTP call succeeded but error is non-zero, the logged code is the
                    // successful status, not a failure code.
                    showError("BALANCE", response);
                }
                // done() runs after either branch, so this call counts toward pending exactly
                // once.
                done();
            }

            @Override
            public void onFailure(@NonNull Call<IncomeBalaceReportDataModel> call, @NonNull Throwable t) {
                showFailure(t);
            }
        });

        api.getIncomeBalanceReportStatus(userId).enqueue(new Callback<AccountIncomeDataModel>() {
            @Override
            public void onResponse(@NonNull Call<AccountIncomeDataModel> call, @NonNull Response<AccountIncomeDataModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    // Clearing first keeps a reload from doubling the heads. A null report leaves
                    // the list empty.
                    incomeList.clear();
                    if (response.body().getReport() != null) {
                        incomeList.addAll(response.body().getReport());
                    }
                    incomeAdapter.notifyDataSetChanged();
                } else {
                    showError("INCOME", response);
                }
                done();
            }

            @Override
            public void onFailure(@NonNull Call<AccountIncomeDataModel> call, @NonNull Throwable t) {
                showFailure(t);
            }
        });

        api.getExpenseBalanceReportStatus(userId).enqueue(new Callback<AccountExpenseDataModel>() {
            @Override
            public void onResponse(@NonNull Call<AccountExpenseDataModel> call, @NonNull Response<AccountExpenseDataModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    // The expense list follows the same clear-then-fill rule as the income list.
                    expenseList.clear();
                    if (response.body().getReport() != null) {
                        expenseList.addAll(response.body().getReport());
                    }
                    expenseAdapter.notifyDataSetChanged();
                } else {
                    showError("EXPENSE", response);
                }
                done();
            }

            @Override
            public void onFailure(@NonNull Call<AccountExpenseDataModel> call, @NonNull Throwable t) {
                showFailure(t);
            }
        });
    }

    /**
     * Counts one finished request and closes the dialog when none remain. The null check covers a
     * call made before any dialog was built.
     */
    private void done() {
        pending--;
        if (pending <= 0 && progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The part name records which of the three requests failed. The log tag is always BALANCE.
     */
    private void showError(String part, Response<?> response) {
        Log.e("BALANCE", part + " Error :" + response.code());
        Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike showError, this calls done() itself, because the onFailure handlers have no call of
     * their own.
     */
    private void showFailure(Throwable t) {
        Log.d("BALANCE", "onFailure: " + t.getMessage());
        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        done();
    }

    /**
     * Only the income adapter was given this listener, so the position always indexes incomeList.
     * The head's title is what IncomeDetailsActivity receives.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, IncomeDetailsActivity.class);
        intent.putExtra("title", incomeList.get(position).getTitle());
        startActivity(intent);
    }

    /**
     * The up arrow is handled like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
