package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.SearchDataModel;
import com.ixdelin.spc_world.Networks.Model.SearchModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks a member for the caller (CwalletActivity, UniTreeFragment2, ComposeMailActivity): a search
 * through searchUser, then a tap returns RESULT_OK with the extras "id" and "name".
 */
public class SearchUserActivity extends AppCompatActivity {

    private EditText editTextSearch;
    private TextView textViewEmpty;
    private List<SearchDataModel> searchList = new ArrayList<>();
    private SearchUserAdapter searchUserAdapter;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_searchUser);
        toolbar.setTitle("Search Member");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        editTextSearch = findViewById(R.id.et_searchUser);
        textViewEmpty = findViewById(R.id.txt_searchUser_Empty);
        ImageView imageViewSearch = findViewById(R.id.img_searchUser_Go);
        RecyclerView recyclerView = findViewById(R.id.rv_searchUser);

        searchUserAdapter = new SearchUserAdapter(searchList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(searchUserAdapter);

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String searchValue = editTextSearch.getText().toString().trim();
        if (searchValue.isEmpty()) {
            editTextSearch.setError("Type something to search!");
            return;
        }
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // "whom" is the member who searches
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .searchUser(searchValue, appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<SearchModel>() {
                    @Override
                    public void onResponse(@NonNull Call<SearchModel> call, @NonNull Response<SearchModel> response) {
                        progressDialog.dismiss();
                        searchList.clear();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                if (response.body().getSearchResult() != null) {
                                    searchList.addAll(response.body().getSearchResult());
                                }
                            } else {
                                Toast.makeText(SearchUserActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("SEARCH_USER", "Error :" + response.code());
                            Toast.makeText(SearchUserActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        searchUserAdapter.notifyDataSetChanged();
                        textViewEmpty.setVisibility(searchList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<SearchModel> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        Log.d("SEARCH_USER", "onFailure: " + t.getMessage());
                        Toast.makeText(SearchUserActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void onMemberPicked(SearchDataModel member) {
        Intent result = new Intent();
        result.putExtra("id", member.getId());
        result.putExtra("name", member.getName());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Found members: photo, name, user name and rank.
     */
    private class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ViewHolder> {

        private final List<SearchDataModel> list;

        SearchUserAdapter(List<SearchDataModel> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_user, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final SearchDataModel member = list.get(position);
            holder.name.setText(member.getName());
            holder.user.setText("User: " + member.getUser() + "   ID: " + member.getId());
            holder.rank.setText("Rank: " + member.getRank());
            Glide.with(SearchUserActivity.this)
                    .load(appSessionManager.getUserDetails().get("baseURL") + member.getImage())
                    .placeholder(R.drawable.ic_user_male)
                    .error(R.drawable.ic_user_male)
                    .into(holder.photo);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMemberPicked(member);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView photo;
            TextView name, user, rank;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                photo = itemView.findViewById(R.id.img_rowSearchUser);
                name = itemView.findViewById(R.id.txt_rowSearchUser_Name);
                user = itemView.findViewById(R.id.txt_rowSearchUser_User);
                rank = itemView.findViewById(R.id.txt_rowSearchUser_Rank);
            }
        }
    }
}
