/*
 * Shows one user's summary card above a list of that user's tree entries, fetched from one of two
 * endpoint pairs chosen by the TREE_ONE argument. The first load uses the logged-in user's id. A
 * result from the search activity or a click on a list item (getUniTreeItem) reloads both parts
 * for another user id. loadInitialItem sends the card request and then always calls
 * loadSalesReport, which empties the list and sends a second request. Both requests run at the
 * same time, each with its own progress dialog. Every callback returns early once the fragment is
 * no longer added, before it touches views or toasts.
 */
package com.ixdelin.spc_world.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.CallBack.OnUniTreeItemClick;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.SearchUserActivity;
import com.ixdelin.spc_world.adapter.SalesReportAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.SalesMainModel;
import com.ixdelin.spc_world.model.SalesTreeModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to the adapter as the OnUniTreeItemClick callback, and also serves as the click
 * listener for the search icon.
 */
public class UniTreeFragment2 extends Fragment implements OnUniTreeItemClick, View.OnClickListener {

   AppSessionManager appSessionManager;
   CheckInternetConnection checkInternetConnection;
    /**
     * The adapter is built around this list instance; loadSalesReport empties and refills it in
     * place.
     */
    private List<SalesTreeModel>salesModel=new ArrayList<>();
    private RecyclerView recyclerViewSalesReport;
    private SalesReportAdapter salesAdapter;
    private ImageView binarySearchTree;
    private CardView cardViewFirstItem;
    /**
     * Card fields, filled from the first tree_info entry of a successful card response.
     */
    private TextView textViewUserName,textViewUserFullName,textViewSales,textViewRank,textViewJoin,textViewPositiion,textViewRefer;


    private View mView;

    public UniTreeFragment2() {

    }

    /**
     * Argument: true serves "Sales Report One" from getTreesData and getSalesReport instead of
     * the "2" endpoints.
     */
    public static final String ARG_TREE_ONE = "TREE_ONE";

    /**
     * Stores the flag in the arguments bundle rather than a field, so the fragment still has it
     * when the framework recreates it through the empty constructor.
     */
    public static UniTreeFragment2 newInstance(boolean treeOne) {
        UniTreeFragment2 fragment = new UniTreeFragment2();
        Bundle args = new Bundle();
        args.putBoolean(ARG_TREE_ONE, treeOne);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A fragment made without arguments reads as false and uses the "2" endpoints.
     */
    private boolean isTreeOne() {
        return getArguments() != null && getArguments().getBoolean(ARG_TREE_ONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView=inflater.inflate(R.layout.fragment_sales_report, container, false);

        appSessionManager= new AppSessionManager(getActivity());
        checkInternetConnection= new CheckInternetConnection();

        cardViewFirstItem=(CardView)mView.findViewById(R.id.cv_SalesReportFirstItem);
        textViewUserName=(TextView)mView.findViewById(R.id.tv_rowSalesReport_Name);
        textViewUserFullName=(TextView)mView.findViewById(R.id.tv_rowSalesReport_UserFullName);
        textViewSales=(TextView)mView.findViewById(R.id.tv_rowSalesReport_Sales);
        textViewRank=(TextView)mView.findViewById(R.id.tv_rowSalesReport_Rank);
        textViewPositiion=(TextView)mView.findViewById(R.id.tv_rowSalesReport_Position);
        textViewJoin=(TextView)mView.findViewById(R.id.tv_rowSalesReport_Join);
        textViewRefer=(TextView)mView.findViewById(R.id.tv_rowSalesReport_Refer);

        recyclerViewSalesReport=(RecyclerView)mView.findViewById(R.id.rv_salesReport);

        binarySearchTree=(ImageView)mView.findViewById(R.id.img_salesReportSearch);
        binarySearchTree.setOnClickListener(this);


        // Called only after every view is found, because it attaches the adapter to the recycler
        // and starts the first load.
        initializedList();






        return mView;
    }

    private void initializedList() {
        salesAdapter=new SalesReportAdapter(getActivity(),salesModel,this);
        recyclerViewSalesReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewSalesReport.setAdapter(salesAdapter);

        // The first view shows the logged-in user's own tree.
        loadInitialItem(appSessionManager.getUserDetails().get("userid"));


    }

    @Override
    public void onClick(View v) {
        // Only the search icon is registered with this listener, so only its id is handled.
        switch (v.getId()){
            case R.id.img_salesReportSearch:
                Intent intent=new Intent(getActivity(), SearchUserActivity.class);
                // The same request code 420 is matched in onActivityResult to recognise the search
                // result.
                intent.putExtra("FUNDTYPE","1");
                startActivityForResult(intent,420);
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

       // A cancelled search or any other request code leaves the current view unchanged; on
       // success, the "id" extra names the user to show next.
       if(requestCode==420&&resultCode==Activity.RESULT_OK){
            String userid=data.getStringExtra("id");
            loadInitialItem(userid);
        }
    }

    /**
     * Loads the card for userid and then starts the list load for the same id. The call to
     * loadSalesReport comes after the connectivity branch, so it runs whether or not this request
     * was sent.
     */
    private void loadInitialItem(String userid) {
        if(checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            // Both card endpoints take the shown user's id first and the logged-in user's id
            // second.
            Call<JsonObject>call=isTreeOne()
                    ? ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreesData(userid,appSessionManager.getUserDetails().get("userid"))
                    : ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreesData2(userid,appSessionManager.getUserDetails().get("userid"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Once the fragment has been removed, the callback stops here, so it touches
                    // neither views nor toasts.
                    if (!isAdded()) {
                        return;
                    }
                    if(response.isSuccessful()){

                        // The body is raw JSON; an "error" value of 0 means the card data is
                        // present.
                        if(response.body().get("error").getAsInt()==0){
                            cardViewFirstItem.setVisibility(View.VISIBLE);
                            // Only the first element of tree_info is read; the rest of the array
                            // is ignored.
                            JsonObject object=response.body().get("tree_info").getAsJsonArray().get(0).getAsJsonObject();
                            textViewUserName.setText(object.get("user").getAsString());
                            textViewUserFullName.setText(object.get("name").getAsString().toUpperCase());
                            textViewJoin.setText("Join: "+object.get("join").getAsString());
                            textViewRank.setText("Rank: "+object.get("rank").getAsString());
                            textViewPositiion.setText("Position: "+object.get("status").getAsString());
                            textViewRefer.setText("Refer: "+object.get("refer").getAsString());
                            textViewSales.setText(object.get("A_Team_Member").getAsString());

                        }else{
                            // Hiding the card on an error keeps the previous user's details from
                            // staying on screen.
                            cardViewFirstItem.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), ""+response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Log.e("BINARY TREE", "Error :"+response.code() );
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();

                }
            });

        }else{
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
        // Does not wait for the card response, so the two requests overlap.
        loadSalesReport(userid);


    }

    /**
     * Loads the tree list for userid. The list is emptied first, so old rows disappear even when
     * offline or when the request fails.
     */
    private void loadSalesReport(String userid) {
        salesModel.clear();
        salesAdapter.notifyDataSetChanged();
        if(checkInternetConnection.isInternetAvailable(getActivity())){
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            // These endpoints take the logged-in user's id first and the shown user's id second,
            // the reverse of the card calls.
            Call<SalesMainModel>call=isTreeOne()
                    ? ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getSalesReport(appSessionManager.getUserDetails().get("userid"),userid)
                    : ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getUniTree2(appSessionManager.getUserDetails().get("userid"),userid);
            call.enqueue(new Callback<SalesMainModel>() {
                @Override
                public void onResponse(Call<SalesMainModel> call, Response<SalesMainModel> response) {
                    if (!isAdded()) {
                        return;
                    }
                    if(response.isSuccessful()){
                        if (response.body().getError()==0){

                            List<SalesTreeModel> models=response.body().getTree();

                            // Appends to the list emptied at the start of this method, so only the
                            // newly shown user's rows remain.
                            salesModel.addAll(models);
                            salesAdapter.notifyDataSetChanged();
                        }else{

                            Toast.makeText(getActivity(), " "+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // For an unsuccessful status, both the log and the toast show the HTTP
                        // code.
                        Log.e("SALESREPORT_LOG", response.code()+"! Error");
                        Toast.makeText(getActivity(), response.code()+"! Error", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<SalesMainModel> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    Log.d("SALESREPORT_LOG", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });

        }else{
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getUniTreeItem(String userid) {
        loadInitialItem(userid);

    }
}
