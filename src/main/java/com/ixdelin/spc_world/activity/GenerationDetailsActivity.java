/*
 * Shows a paged list of generation entries for the member whose number arrives in the "SLNUMBER"
 * extra. onCreate sets up the toolbar, binds the RecyclerView and calls initializedFields. That
 * method connects the adapter to the shared genModel list and requests the first page at offset 0.
 * When the adapter reports the bottom of the list, parseData asks for the page ten entries past
 * the last one that loaded. Each accepted response is added to genModel and refreshes the adapter.
 * loadMore advances only on success, so a page the server rejects is requested again at the next
 * bottom.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.GenerationDetailsDataListModel;
import com.ixdelin.spc_world.Networks.Model.GenerationDetailsDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.GenerationDetailsAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerationDetailsActivity extends AppCompatActivity {
    @BindView(R.id.rv_generationDetails)
    RecyclerView recyclerViewGenerationDetails;
    /**
     * Built over the same genModel instance that parseData adds to, so notifyDataSetChanged shows
     * new rows; replacing the list would disconnect the adapter from it.
     */
    private GenerationDetailsAdapter genAdaper;
    /**
     * Only ever grows, one page appended per accepted response.
     */
    private List<GenerationDetailsDataListModel> genModel = new ArrayList<>();
    String slNumber;
    /**
     * Offset of the last page loaded. It grows by 10 each time a page asked for at the list bottom
     * arrives.
     */
    int loadMore=0;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generation_details);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar=findViewById(R.id.toolbar_genDetails);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Generation");

        // Runs after setContentView, so the RecyclerView field can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        slNumber=getIntent().getStringExtra("SLNUMBER");
        appSessionManager=new AppSessionManager(this);
        checkInternetConnection=new CheckInternetConnection();
        initializedFields();

    }

    private void initializedFields(){
        // The adapter is created before the bottom listener is registered on it below.
        genAdaper=new GenerationDetailsAdapter(genModel,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerViewGenerationDetails.setAdapter(genAdaper);
        recyclerViewGenerationDetails.setLayoutManager(linearLayoutManager);
        parseData(0);  //for initial loading
        // Paging trace: the first page loads at 0 and sets loadMore to 0, so reaching the bottom
        // asks for 10; once that arrives loadMore is 10, so the next request is 20.
        genAdaper.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                parseData(loadMore + 10);
            }
        });

    }

    /**
     * Requests ten entries starting at offset, sent as the text "offset,10" (for example "20,10").
     * A progress dialog that the user cannot cancel blocks the screen until a callback dismisses
     * it. With no connection, only a snackbar appears and no request is sent.
     */
    private void parseData(int offset){
        if (checkInternetConnection.isInternetAvailable(this)){
        final MaterialDialog materialDialog = new MaterialDialog.Builder(GenerationDetailsActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The base URL and the user id are read from the session on every call, along with the
        // member number from the intent.
        Call<GenerationDetailsDataModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getGenerationDetailsList(slNumber,appSessionManager.getUserDetails().get("userid"),offset+","+"10");
        call.enqueue(new Callback<GenerationDetailsDataModel>() {
            @Override
            public void onResponse(Call<GenerationDetailsDataModel> call, Response<GenerationDetailsDataModel> response) {
                if (response.isSuccessful()) {
                    // An error value of 0 means the page is accepted; any other value is treated
                    // as the end of the data and shows "Reached the limit!".
                    if (response.body().getError()==0){
                        genModel.addAll(response.body().getGenInfo());
                        genAdaper.notifyDataSetChanged();
                        // offset is the argument captured by this callback, so loadMore records
                        // the offset of the page that just arrived.
                        loadMore = offset;
                    } else {
                        Toast.makeText(GenerationDetailsActivity.this,"Reached the limit!", Toast.LENGTH_SHORT).show();
                    }
                } else
                {
                    Log.e("MATCHING_REPORT", "Error :" + response.code());
                    Toast.makeText(GenerationDetailsActivity.this,"Error!", Toast.LENGTH_SHORT).show();
                }
                // Every onResponse branch reaches this dismiss, and onFailure dismisses the dialog
                // on its own.
                materialDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GenerationDetailsDataModel> call, Throwable t) {
                materialDialog.dismiss();
                Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                Toast.makeText(GenerationDetailsActivity.this,"Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
        else {
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),"(*_*) Internet connection problem!",Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
