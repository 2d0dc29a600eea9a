/*
 * Shows a searchable list of admin members loaded from the server, and lets the user open a
 * compose screen for one or phone them. onCreateView binds the views and creates the session and
 * connectivity helpers, then initializedList wires the adapter, the search filter and the first
 * load. loadListData empties and refills adminList, the list handed to the adapter, in place, so
 * notifyDataSetChanged is enough to show new rows. A call needs the CALL_PHONE runtime permission;
 * when it is missing, the permission is requested and the result only shows a toast, so the user
 * has to tap call again.
 */
package com.ixdelin.spc_world.fragments.members;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.CallBack.SearchSmsCallListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.MemberAdminDataListModel;
import com.ixdelin.spc_world.Networks.Model.MemberAdminDataModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.ComposeMailActivity;
import com.ixdelin.spc_world.adapter.MemberAdminListAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter gets this fragment twice, once as its item click listener and once as its call
 * listener, so row taps arrive in onClickItemEvent and makeCall.
 */
public class AdminListFragment extends Fragment implements MemberAdminListAdapter.onClickEventListner, SearchSmsCallListener {

    @BindView(R.id.et_SearchAdmin)
    EditText editTextSearch;

    @BindView(R.id.rv_memberAdminList)
    RecyclerView recyclerViewMemberAdminList;

    // Request code for call phone permission
    private static final int CALL_PHONE_PERMISSION_CODE = 100;

    /**
     * Root view inflated in onCreateView and returned to the host.
     */
    View mView;
    /**
     * Rows shown by the list, filled by loadListData; it is never reassigned, so the adapter and
     * the fragment keep sharing one list.
     */
    private List<MemberAdminDataListModel> adminList = new ArrayList<>();

    private MemberAdminListAdapter adminListAdapter;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mView =  inflater.inflate(R.layout.fragment_admin_list, container, false);

        // view binding
        ButterKnife.bind(this, mView);

        // getUserDetails on this session supplies the baseURL, userid and UserCategory values used
        // by the request.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // initialize list
        initializedList();

        return mView;
    }



    /**
     * Uses the bound search box and RecyclerView, so it must run after ButterKnife.bind.
     */
    private void initializedList() {

        // initialize adapter
        adminListAdapter = new MemberAdminListAdapter(adminList, getActivity(),this, this);

        // initialize linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        // set layout manager
        recyclerViewMemberAdminList.setLayoutManager(mLayoutManager);
        recyclerViewMemberAdminList.setItemAnimator(new DefaultItemAnimator());

        // add divider to list
        recyclerViewMemberAdminList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        // set adapter
        recyclerViewMemberAdminList.setAdapter(adminListAdapter);

        // search listener
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(adminListAdapter != null){
                    // The whole current text is filtered on every edit, so typing "ab" filters
                    // first with "a" and then with "ab".
                    adminListAdapter.getFilter().filter(editTextSearch.getText().toString());
                }
            }
        });


        // load the admin list
        loadListData();


    }

    /**
     * Shows a blocking progress dialog while the request runs; offline, it shows a retry snackbar
     * instead of calling the server.
     */
    private void loadListData() {

        if(checkInternetConnection.isInternetAvailable(getActivity())){
            // loading dialog
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // baseURL from the session chooses the server the request goes to, and the user id and
            // category are sent as the query values.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAdminList(
                    appSessionManager.getUserDetails().get("userid"),
                    appSessionManager.getUserDetails().get("UserCategory")
            ).enqueue(new Callback<MemberAdminDataModel>() {
                @Override
                public void onResponse(@NonNull Call<MemberAdminDataModel> call, @NonNull final Response<MemberAdminDataModel> response) {
                    // The reply can arrive after the fragment has left its activity; then
                    // getActivity has no host for toasts, so the callback returns early.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()){
                        // requireNonNull throws a NullPointerException if a successful reply has
                        // no body; an error value other than 0 leaves the list as it was and shows
                        // nothing.
                        if(Objects.requireNonNull(response.body()).getError() == 0){
                            // Clearing before addAll means a reload or retry replaces the rows
                            // instead of adding duplicates.
                            adminList.clear();
                            adminList.addAll(response.body().getSearchResult());
                            adminListAdapter.notifyDataSetChanged();
                        }
                    }else {
                        // Reached for non-2xx HTTP codes; the code is logged and the user only
                        // sees a generic toast.
                        Log.e("MEMBERADMIN", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    // dismiss loading dialog
                    dialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<MemberAdminDataModel> call, @NonNull Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    // dismiss loading dialog
                    dialog.dismiss();
                    // Retrofit calls onFailure when the request could not be made or its reply
                    // could not be converted.
                    Log.d("MEMBERADMIN", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // LENGTH_INDEFINITE keeps the snackbar up until RETRY is tapped, and RETRY runs this
            // same method again.
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadListData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // Finds the message text view inside the snackbar so that its colour can be changed.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

    }

    @Override
    public void onClickItemEvent(String receiverId, String receiverName, String receiverCategory) {

        // Passes the tapped receiver's id, name and category as extras and marks the source with
        // "ADMINLIST".
        Intent intent = new Intent(getActivity(), ComposeMailActivity.class);
        intent.putExtra("ACTIONIDENTY", "ADMINLIST");
        intent.putExtra("RECEIVERNAME", receiverName);
        intent.putExtra("RECEIVERCATEGORY", receiverCategory);
        intent.putExtra("RECEIVERID", receiverId);
        startActivity(intent);

    }

    @Override
    public void makeCall(String phoneNumber) {

        // Checking if permission is already granted
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // ACTION_CALL starts the call straight away instead of opening the dialer, which is
            // why it needs CALL_PHONE; the number goes into a tel: URI as it is.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        } else {
            // else ask permission
            requestCallphonePermission();
        }

    }

    private void requestCallphonePermission() {
        // This is true when the user has denied the permission before without blocking further
        // requests, so a reason is shown before asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CALL_PHONE)) {
            // Explain to the user why the permission is needed
            new AlertDialog.Builder(getContext())
                    .setTitle("Permission Needed")
                    .setMessage("To make a call this permission is needed.")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            // Calling the fragment's requestPermissions sends the result to this
                            // fragment's onRequestPermissionsResult.
                            requestPermissions(
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    CALL_PHONE_PERMISSION_CODE);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create().show();

        } else
        {
            // Requesting the permission
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_CODE);
        }
    }


    /**
     * Only reports the outcome; a granted permission does not place the call, so the user must tap
     * call again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == CALL_PHONE_PERMISSION_CODE) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before the first entry is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(getContext(), "Perission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void makeSms(String description) {

    }
}
