/*
 * Shows the agent list fetched from the company server, narrows it as the user types, and hands
 * the tapped agent back to whoever started this screen. onCreate wires the search box to the
 * adapter's filter and starts one load. loadAgents fetches the list in the background and refills
 * agentList in place; the adapter was built on that same list, so the two share it. The adapter is
 * also given this activity as its AgentDataCallBack, and getAgentData closes the screen with the
 * result.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.AgentDataCallBack;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.AgentListAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.AgentListModel;
import com.ixdelin.spc_world.model.AgentModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the agents, filtered by name as the user types. A tapped agent is returned to the caller
 * as RESULT_OK with the extras "id" and "name". Callers pass FUNDTYPE ("1"); the list is the same
 * for every type.
 */
public class SearchAgentListActivity extends AppCompatActivity implements AgentDataCallBack {

    /**
     * Built once in onCreate on agentList and this activity; later refreshes go through its
     * filter.
     */
    private AgentListAdapter agentListAdapter;
    // An ArrayList, because AgentListAdapter's filter casts its results to one.
    private ArrayList<AgentListModel> agentList = new ArrayList<>();
    private EditText editTextFilter;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_agent_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_searchAgent);
        toolbar.setTitle("Select Agent");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        editTextFilter = findViewById(R.id.et_searchAgent);
        RecyclerView recyclerView = findViewById(R.id.rv_searchAgent);
        agentListAdapter = new AgentListAdapter(this, agentList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(agentListAdapter);

        editTextFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new filter pass with the full current text. Android's
                // Filter works off the UI thread, so the rows update shortly after typing rather
                // than within this call.
                agentListAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs once per onCreate and nothing else calls loadAgents, so after a skipped or failed
        // load the list stays empty for this screen.
        loadAgents();
    }

    private void loadAgents() {
        // Without a connection only a toast appears: no dialog is shown and agentList stays as it
        // was.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Not cancelable, so it blocks the screen until one of the two callbacks dismisses it;
        // both callbacks dismiss it first thing.
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The service is built on the base URL kept in the session under "baseURL". The call is
        // asynchronous, and Retrofit delivers its callbacks on the main thread, which is why they
        // can touch views.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getAgentList()
                .enqueue(new Callback<AgentModel>() {
                    @Override
                    public void onResponse(@NonNull Call<AgentModel> call, @NonNull Response<AgentModel> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // An HTTP 200 body can still report failure: only error 0 counts as
                            // success.
                            if (response.body().getError() == 0) {
                                // Clearing before adding replaces the old rows; a null agent list
                                // from the server leaves the list empty rather than failing.
                                agentList.clear();
                                if (response.body().getAgentList() != null) {
                                    agentList.addAll(response.body().getAgentList());
                                }
                                // Re-apply any filter typed while loading.
                                agentListAdapter.getFilter().filter(editTextFilter.getText());
                            } else {
                                // String concatenation turns a null report into the text "null".
                                Toast.makeText(SearchAgentListActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // For a non-2xx status or an empty body, the code is only logged and
                            // the user sees a generic message.
                            Log.e("AGENT_LIST", "Error :" + response.code());
                            Toast.makeText(SearchAgentListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AgentModel> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        // Network errors and unparseable replies end here, and the list is left
                        // unchanged.
                        Log.d("AGENT_LIST", "onFailure: " + t.getMessage());
                        Toast.makeText(SearchAgentListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Called through AgentDataCallBack with the name before the id. The result is set before
     * finish, so the caller's onActivityResult receives it.
     */
    @Override
    public void getAgentData(String name, String id) {
        Intent result = new Intent();
        result.putExtra("id", id);
        result.putExtra("name", name);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like Back, which leaves with no result set, so the caller gets
        // RESULT_CANCELED.
        onBackPressed();
        return true;
    }
}
