/*
 * Lets the user choose one agent and returns that choice to the calling screen. onCreate sets up
 * the toolbar and list, attaches a text watcher, then calls loadAgents. loadAgents checks the
 * connection, shows a blocking dialog and requests getAgentList from the API service built on the
 * session's baseURL. Only a successful reply with error 0 and a list creates the adapter. Until
 * then the adapter is null and typing filters nothing, so the reply handler re-applies whatever is
 * already typed. A tap on a row arrives in onClickAgent, which sets RESULT_OK with the agent's
 * fields and finishes.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.AgentSearchCallback;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.AgentSearchAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.AgentListModel;
import com.ixdelin.spc_world.model.AgentModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the agent of a cart order: every agent from getAgentList, filtered by name as the user
 * types. A pick returns RESULT_OK with agentID, imageUrl (the raw image path), agentName and
 * agentPlace.
 */
public class AgentSearchActivity extends AppCompatActivity implements AgentSearchCallback {

    private RecyclerView agentRecycler;
    private EditText editTextSearch;
    /**
     * Stays null until the agent list arrives, and both filtering paths check for that.
     */
    private AgentSearchAdapter agentSearchAdapter;
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_search);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_agentSearch);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Select Agent");
        }

        appSessionManager = new AppSessionManager(this);
        agentRecycler = findViewById(R.id.rv_agentSearch);
        editTextSearch = findViewById(R.id.et_agentSearch);
        agentRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Filtering runs on every keystroke. An empty string passed to the filter is expected to
        // bring back the full list.
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before the list loads is skipped here and applied later in
                // onResponse.
                if (agentSearchAdapter != null) {
                    agentSearchAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadAgents();
    }

    private void loadAgents() {
        // When offline, only a toast appears. No dialog is shown, the list stays empty and nothing
        // retries until the screen is opened again.
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog cannot be cancelled by the user, so every path in the callback dismisses it.
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The API service is built from the baseURL saved in the session, so requests go to
        // whichever server the login stored.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAgentList()
                .enqueue(new Callback<AgentModel>() {
                    @Override
                    public void onResponse(@NonNull Call<AgentModel> call, @NonNull Response<AgentModel> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // A non-zero error or a missing list falls to the else branch and
                            // shows the server's error_report.
                            if (response.body().getError() == 0 && response.body().getAgentList() != null) {
                                // the adapter's filter needs an ArrayList
                                agentSearchAdapter = new AgentSearchAdapter(AgentSearchActivity.this,
                                        new ArrayList<>(response.body().getAgentList()), AgentSearchActivity.this);
                                agentRecycler.setAdapter(agentSearchAdapter);
                                // This catches text entered while the request was in flight, which
                                // the watcher could not filter at that time.
                                String query = editTextSearch.getText().toString();
                                if (!query.isEmpty()) {
                                    agentSearchAdapter.getFilter().filter(query);
                                }
                            } else {
                                // Concatenating with "" turns a null error_report into the text
                                // "null" instead of throwing.
                                Toast.makeText(AgentSearchActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // An HTTP error status or an empty body only logs the code and shows a
                            // generic toast.
                            Log.e("AGENT_SEARCH", "Error :" + response.code());
                            Toast.makeText(AgentSearchActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AgentModel> call, @NonNull Throwable t) {
                        // Network or parse failures also dismiss the dialog, so the screen never
                        // stays blocked.
                        progressDialog.dismiss();
                        Log.d("AGENT_SEARCH", "onFailure: " + t.getMessage());
                        Toast.makeText(AgentSearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClickAgent(String id, String image, String name, String place) {
        // These four keys are what the caller reads from the result. The image is the raw path as
        // the adapter passes it.
        Intent result = new Intent();
        result.putExtra("agentID", id);
        result.putExtra("imageUrl", image);
        result.putExtra("agentName", name);
        result.putExtra("agentPlace", place);
        // The result is set before finish so it reaches the calling screen's onActivityResult.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
