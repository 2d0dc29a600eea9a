/*
 * Fetches the member's services through getServiceList as a raw JsonObject, turns its "services"
 * array into ServiceList objects with Gson, and shows them in a RecyclerView whose adapter reports
 * taps back through ServiceItemClickListener. Each successful load replaces the list instead of
 * appending to it, and the empty-state text is toggled after every answered request. A row tap
 * shows the service's rates as text in an AlertDialog; the Facebook and YouTube taps open the
 * service's link through a view intent.
 */
package com.ixdelin.spc_world.activity.allservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.allservice.adapter.ServiceListAdapter;
import com.ixdelin.spc_world.activity.allservice.data.ServiceList;
import com.ixdelin.spc_world.activity.allservice.data.listener.ServiceItemClickListener;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The company's services (getServiceList). A tap shows a service's commission, referral and
 * generation rates; its Facebook and YouTube icons open the service's links.
 */
public class ServicesActivity extends AppCompatActivity implements ServiceItemClickListener {

    /**
     * Filled in place with clear and addAll instead of being reassigned, so the instance handed to
     * the adapter is the one updated.
     */
    private List<ServiceList> serviceList = new ArrayList<>();
    private ServiceListAdapter serviceListAdapter;
    /**
     * Shown when serviceList is empty after any answered request and hidden otherwise; a network
     * failure or a missing connection leaves it as it was.
     */
    private TextView emptyText;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_services);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Services");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        emptyText = findViewById(R.id.servicesEmpty);
        RecyclerView recyclerView = findViewById(R.id.rv_services);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists before loadServices runs, so the response only has to fill the list
        // and notify.
        serviceListAdapter = new ServiceListAdapter(this, serviceList);
        serviceListAdapter.setClickListener(this);
        recyclerView.setAdapter(serviceListAdapter);

        loadServices();
    }

    private void loadServices() {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Sends the stored userid and reads the reply by key instead of through a typed model.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getServiceList(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            JsonObject body = response.body();
                            // Success needs error 0 and a "services" key. Any other reply shows
                            // error_report when it is present and otherwise keeps the current list
                            // unchanged.
                            if (body.get("error").getAsInt() == 0 && body.has("services")) {
                                // TypeToken keeps the generic element type, so Gson builds
                                // ServiceList objects rather than plain maps.
                                List<ServiceList> services = new Gson().fromJson(body.getAsJsonArray("services"),
                                        new TypeToken<List<ServiceList>>() {
                                        }.getType());
                                serviceList.clear();
                                serviceList.addAll(services);
                                serviceListAdapter.notifyDataSetChanged();
                            } else if (body.has("error_report")) {
                                Toast.makeText(ServicesActivity.this, body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("SERVICE_LIST", "Error :" + response.code());
                            Toast.makeText(ServicesActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        // Runs for both success and error replies, so an error on the first load
                        // reveals the empty text.
                        emptyText.setVisibility(serviceList.isEmpty() ? View.VISIBLE : View.GONE);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(ServicesActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemCLick(View view, int position) {
        // Message order: details, a blank line, commission and referral, then one line for each
        // non-empty generation rate, numbered from 1.
        ServiceList service = serviceList.get(position);
        StringBuilder rates = new StringBuilder();
        rates.append(service.getDetails()).append("\n\n");
        rates.append("Commission: ").append(service.getComm()).append("\n");
        rates.append("Referral: ").append(service.getRefer()).append("\n");
        String[] generations = {service.get1gn(), service.get2gn(), service.get3gn(), service.get4gn(),
                service.get5gn(), service.get6gn(), service.get7gn(), service.get8gn(),
                service.get9gn(), service.get10gn()};
        // Example: if only the first and third rates are set, the dialog lists "Generation 1" and
        // "Generation 3" and skips 2, because the index, not a counter, gives the number.
        for (int i = 0; i < generations.length; i++) {
            if (!TextUtils.isEmpty(generations[i])) {
                rates.append("Generation ").append(i + 1).append(": ").append(generations[i]).append("\n");
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(service.getName())
                .setMessage(rates.toString())
                .setPositiveButton("Ok", null)
                .show();
    }

    @Override
    public void onFacebookCLick(View view, int position) {
        openLink(serviceList.get(position).getFacebook());
    }

    @Override
    public void onYouTubeCLick(View view, int position) {
        openLink(serviceList.get(position).getYoutube());
    }

    /**
     * A null or empty link stops with a toast.
     */
    private void openLink(String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "Link not available!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        // ACTION_VIEW lets the system choose a browser or app that can show the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
