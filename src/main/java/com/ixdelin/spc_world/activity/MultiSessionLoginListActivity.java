/*
 * Manages a list of saved login accounts kept in the local AppDatabase through its multiLoginDao.
 * Accounts are added through MultiSessionAddAccountDialogFragment and removed after a confirmation
 * dialog. The list is filtered by username as the search text changes. Tapping an account opens
 * LoginActivity with that account's username and password as extras. Every change and every return
 * to the screen replaces the adapter's items with a fresh database query.
 */
package com.ixdelin.spc_world.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.MultiSessionLoginListAdapter;
import com.ixdelin.spc_world.data.db.AppDatabase;
import com.ixdelin.spc_world.data.db.entity.MultiLogin;
import com.ixdelin.spc_world.databinding.ActivityMultiSessionLoginListBinding;
import com.ixdelin.spc_world.dialog.MultiSessionAddAccountDialogFragment;

import java.util.Arrays;
import java.util.List;

public class MultiSessionLoginListActivity extends AppCompatActivity {
    private static final String TAG = "MultiSessionLoginListAc";
    private ActivityMultiSessionLoginListBinding binding;
    private AppDatabase appDatabase;
    /**
     * Created when the field is initialized, so it exists before initView attaches it and
     * registers the click listener.
     */
    private MultiSessionLoginListAdapter loginListAdapter = new MultiSessionLoginListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_session_login_list);
        appDatabase = AppDatabase.getAppDataBase(this);
        initView();
    }

    /**
     * Reloads the full unfiltered list each time the screen comes to the foreground. Text left in
     * the search box is not reapplied here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateRecyclerView();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(loginListAdapter);

        binding.btnNewAccount.setOnClickListener(v -> {
            MultiSessionAddAccountDialogFragment fragment = MultiSessionAddAccountDialogFragment.newInstance();
            fragment.show(getSupportFragmentManager(), fragment.getTag());
            // The listener is set on the fragment after show(). Whatever MultiLogin the dialog
            // hands back goes to saveAccount.
            fragment.setListener(this::saveAccount);
        });

        loginListAdapter.setOnItemClickListener(new MultiSessionLoginListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MultiLogin login, int position) {
                // Hands the stored credentials to LoginActivity as the "username" and "password"
                // extras. This activity stays on the back stack.
                Intent intent = new Intent(MultiSessionLoginListActivity.this, LoginActivity.class);
                intent.putExtra("username", login.getUsername());
                intent.putExtra("password", login.getPassword());
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(MultiLogin login, int position) {
                deleteAccount(login);
            }
        });

        // Runs the same filter the text watcher already applies on each keystroke, using the box's
        // current text.
        binding.btnSearch.setOnClickListener(v -> {
            String query = binding.editSearch.getText().toString();
            updateRecyclerView(query);
        });
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every character typed or deleted triggers a new database query and a full item
                // replacement.
                String query = s.toString();
                updateRecyclerView(query);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void saveAccount(MultiLogin multiLogin) {
        // Inserts the account and then reloads the unfiltered list. Any active search filter is
        // dropped from the display.
        appDatabase.multiLoginDao().insertAll(multiLogin);
        Log.d(TAG, "saveAccount: " + multiLogin.toString());
        updateRecyclerView();
    }

    private void deleteAccount(MultiLogin multiLogin) {
        // Deletion happens only in the "Delete" handler. "Not now" has a null listener, so it just
        // closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("Do you want to delete account?")
                .setNegativeButton("Not now", null)
                .setPositiveButton("Delete", (dialog, which) -> {
                    appDatabase.multiLoginDao().delete(multiLogin);
                    updateRecyclerView();
                })
                .create();
        alertDialog.show();
    }

    private void updateRecyclerView() {
        // Reads every saved account and gives them to the adapter through newItems, which replaces
        // the shown list.
        List<MultiLogin> items = appDatabase.multiLoginDao().getAll();
        loginListAdapter.newItems(items);
    }

    private void updateRecyclerView(String query) {
        // Wraps the text in % wildcards, the SQL LIKE pattern form for a contains-match. For
        // example, "ab" becomes "%ab%", and empty text becomes "%%".
        query = "%" + query + "%";
        List<MultiLogin> items = appDatabase.multiLoginDao().getAllByUsername(query);
        Log.d(TAG, "updateRecyclerView: " + Arrays.toString(items.toArray()));
        loginListAdapter.newItems(items);
    }
}
