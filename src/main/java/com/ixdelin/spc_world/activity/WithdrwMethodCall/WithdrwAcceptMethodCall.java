/*
 * Loads the current user's payment methods from the server and lists them with VendorAdapter. On
 * create it styles the status bar and toolbar. If a connection is available, it then shows a
 * blocking progress dialog and requests the methods through Retrofit, using the base URL and user
 * id stored in AppSessionManager. The list is filled when the response succeeds, and the dialog is
 * dismissed on any response or failure. When a row label is tapped, the adapter calls getMethodId,
 * which opens MemberReportLoadActivity with the method id and the old or new mode.
 */
package com.ixdelin.spc_world.activity.WithdrwMethodCall;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.ixdelin.spc_world.activity.MemberReportLoadActivity;
import com.ixdelin.spc_world.activity.WithdrwMethodCall.ModelClass.MethodSelectData;
import com.ixdelin.spc_world.activity.WithdrwMethodCall.ModelClass.PaymentDetails;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrwAcceptMethodCall extends AppCompatActivity implements OnclickGetId {
    RecyclerView recyclerView;
    List<PaymentDetails> paymentDetails;
    VendorAdapter vendorAdapter;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrw_accept_method_call);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_weather);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select For Agent Accept List");
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = findViewById(R.id.select_recycler);
        // Without a connection no request is made and no dialog is shown; the RecyclerView never
        // gets an adapter, and only a toast appears.
        if (checkInternetConnection.isInternetAvailable(WithdrwAcceptMethodCall.this)){
            // Because cancelable is false, the dialog stays up until a callback dismisses it,
            // which blocks the user while the request runs.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Both values come from the stored session map, and the base URL selects which server
            // the service calls.
            Call<MethodSelectData> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getbtnPaymentMethod(appSessionManager.getUserDetails().get("userid"));
            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // back on it, so views can be touched inside the callbacks.
            call.enqueue(new Callback<MethodSelectData>() {
                @Override
                public void onResponse(Call<MethodSelectData> call, Response<MethodSelectData> response) {
                    // isSuccessful covers HTTP codes 200 to 299; any other code falls to the toast
                    // branch.
                    if (response.isSuccessful()){
                        // A fresh list and adapter are built for each response, so no earlier data
                        // carries over.
                        paymentDetails = new ArrayList<>();
                        paymentDetails.addAll(response.body().getPayments());
                        // The method reference passes this activity's getMethodId as the
                        // OnclickGetId listener.
                        vendorAdapter = new VendorAdapter(getApplicationContext(),paymentDetails,WithdrwAcceptMethodCall.this::getMethodId);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setAdapter(vendorAdapter);
                        vendorAdapter.notifyDataSetChanged();
                    }else {
                        Toast.makeText(getApplicationContext(),"no data",Toast.LENGTH_SHORT).show();

                    }
                    // Dismissal comes after both branches, so the dialog closes whatever the HTTP
                    // status.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<MethodSelectData> call, Throwable t) {
                    // The throwable's text is appended to the message shown.
                    Toast.makeText(getApplicationContext(),"no data"+t,Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });

        }else{
            Toast.makeText(WithdrwAcceptMethodCall.this,"(*_*) Internet connection problem!",Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void getMethodId(String id,String method_name) {
        // FRGID is a fixed value, while select_id and method_name carry the tapped record's id and
        // the old or new mode from VendorAdapter.
        Intent intent = new Intent(this, MemberReportLoadActivity.class);
        intent.putExtra("FRGID", "33");
        intent.putExtra("select_id", id);
        intent.putExtra("method_name",method_name);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button and closes this screen.
        onBackPressed();
        return true;
    }
}
