/*
 * Shows a paged income report for the session's user. The "title" extra serves both as the toolbar
 * title and as the report name sent with each request. initializedFields connects the adapter to
 * incomeDetailsList and requests offset 0. After that, each time the adapter reports the bottom of
 * the list, it requests loadMore + 10. Responses with error 0 are added to the list and move
 * loadMore to their offset, and any other result leaves it where it was. Views are looked up with
 * findViewById, and a lost connection is reported with a toast.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.IncomeReportAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.IncomeDetailsListModel;
import com.ixdelin.spc_world.model.IncomeDetailsModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeDetailsActivity extends AppCompatActivity {
    private IncomeReportAdapter incomeReportAdapter;
    private RecyclerView reportRecycler;
    /**
     * The adapter holds this same instance, so rows added here appear once the adapter is
     * notified.
     */
    private List<IncomeDetailsListModel> incomeDetailsList =new ArrayList<>();
    /**
     * Offset of the last accepted page; as pages arrive it moves 0, 10, 20, and each bottom
     * request uses this value plus 10.
     */
    private int loadMore = 0;
    private String title;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details);
        reportRecycler=findViewById(R.id.reportRecycler);
        appSessionManager=new AppSessionManager(this);
        checkInternetConnection=new CheckInternetConnection();
        // Read before the toolbar is set up, because it is both the title shown and a parameter of
        // every request.
        title=getIntent().getStringExtra("title");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar=findViewById(R.id.toolbar_incomeDetails);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle(title);
        initializedFields();
    }

    private void initializedFields(){
        incomeReportAdapter=new IncomeReportAdapter(incomeDetailsList,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        reportRecycler.setAdapter(incomeReportAdapter);
        reportRecycler.setLayoutManager(linearLayoutManager);
        // First page, requested once the adapter and layout manager are in place.
        parseData(0);  //for initial loading
        incomeReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // A failed or rejected page leaves loadMore unchanged, so reaching the bottom
                // again asks for the same offset.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * Sends ten rows starting at offset as "offset,10" and keeps a progress dialog that the user
     * cannot cancel on screen until the callback ends.
     */
    private void parseData(int offset)
    {
        if (checkInternetConnection.isInternetAvailable(this))
        {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
              Call<IncomeDetailsModel> call=ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                      .getIncomeDetails(appSessionManager.getUserDetails().get("userid"),title,offset+","+"10");
              call.enqueue(new Callback<IncomeDetailsModel>() {
                  @Override
                  public void onResponse(Call<IncomeDetailsModel> call, Response<IncomeDetailsModel> response) {
                      if (response.isSuccessful()){
                          // An error value of 0 means rows were returned; anything else is shown
                          // to the user as the end of the data.
                          if (response.body().getError()==0){
                              incomeDetailsList.addAll(response.body().getGenInfo());
                            incomeReportAdapter.notifyDataSetChanged();
                              // Set only here, so loadMore reflects only pages that were accepted.
                              loadMore = offset;
                          }
                          else {
                              Toast.makeText(IncomeDetailsActivity.this,"Reached the limit!",Toast.LENGTH_SHORT).show();
                          }

                      }
                      else {
                          Log.e("PURCHASE_LIST", "Error :" + response.code());
                          Toast.makeText(IncomeDetailsActivity.this,"Error!" ,Toast.LENGTH_SHORT).show();
                      }
                      // Reached by both onResponse branches; onFailure dismisses the dialog
                      // separately.
                      materialDialog.dismiss();
                  }
                  @Override
                  public void onFailure(Call<IncomeDetailsModel> call, Throwable t) {
                      materialDialog.dismiss();
                      Log.d("PURCHASE_LIST", "onFailure: " + t.getMessage());
                      Toast.makeText(IncomeDetailsActivity.this,"Something went wrong!",Toast.LENGTH_SHORT).show();
                  }
              });
        }
        else {
            // Without a connection, no dialog or request is created, so there is nothing to
            // dismiss.
            Toast.makeText(this,"(*_*) Internet connection problem!",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
