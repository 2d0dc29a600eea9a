/*
 * Lists training reports for the user id stored in the session, in a single column, loading them
 * from the API ten at a time. onCreateView finds the recycler and creates the connectivity and
 * session helpers before initializedFields clears the list, resets the offset to 0, attaches the
 * adapter and requests the first page. Each later page is requested from the adapter's
 * bottom-reached callback through parseData. That method appends rows to the shared list and moves
 * loadMore only when the server answers with error 0. Any other outcome shows a toast and leaves
 * both the list and the offset where they were.
 */
package com.ixdelin.spc_world.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.TrainingReportAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.TrainingReportListModel;
import com.ixdelin.spc_world.model.TrainingReportModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingReportFragment extends Fragment {

    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    /**
     * The adapter is built around this same list instance; parseData adds pages to it in place and
     * then notifies the adapter.
     */
    private List<TrainingReportListModel>trainingReportList=new ArrayList<>();
    private RecyclerView trainingReportRecycler;
    private TrainingReportAdapter trainingReportAdapter;

    /**
     * Offset of the last page loaded: 0 for the first load, then 10, 20, and so on.
     */
    private int loadMore=0;





    public TrainingReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_training_report, container, false);
        trainingReportRecycler=view.findViewById(R.id.trainingReportRecycler);

        checkInternetConnection= new CheckInternetConnection();
      // Its user details provide both the "baseURL" for the service and the "userid" sent with
      // each request.
      appSessionManager= new AppSessionManager(getContext());


        // Runs last because it needs the recycler and, through parseData, both helpers.
        initializedFields();


        return view;
    }

    private void initializedFields() {
        // A view made again (back from the back stack) starts over from the first page.
        trainingReportList.clear();
        loadMore=0;
        trainingReportAdapter= new TrainingReportAdapter(trainingReportList,getContext());
        // A grid with one column, so reports appear one per row.
        trainingReportRecycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        trainingReportRecycler.setAdapter(trainingReportAdapter);
        // First page, sent as "0,10".
        parseData(0);

        trainingReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset moves forward by the page size when the page has arrived. The third
                // page is requested as "20,10".
                parseData(loadMore+10);
            }
        });
    }

    /**
     * Builds a request for ten reports starting at loadMoreData and shows a dialog that cannot be
     * cancelled until a callback dismisses it. With no connection nothing is sent and only a toast
     * appears.
     */
    private void parseData(int loadMoreData) {
        if(checkInternetConnection.isInternetAvailable(getContext())){
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The user id comes first and the page string second; the page string joins the offset
            // and the page size with a comma.
            Call<TrainingReportModel>call=ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTrainingReports(appSessionManager.getUserDetails().get("userid"),loadMoreData+","+10);
            call.enqueue(new Callback<TrainingReportModel>() {
                @Override
                public void onResponse(Call<TrainingReportModel> call, Response<TrainingReportModel> response) {
                    if(response.isSuccessful()){
                        // An error value other than 0 is read as no more reports; the list is left
                        // unchanged.
                        if (response.body().getError()==0){
                            List<TrainingReportListModel>list=response.body().getReport();
                            trainingReportList.addAll(list);
                            trainingReportAdapter.notifyDataSetChanged();
                            // Recording the offset only here means the next bottom reach asks for
                            // loadMore+10, the page after the last one that arrived.
                            loadMore=loadMoreData;
                        }else{
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        // An unsuccessful HTTP status is logged with its code and does not change
                        // the offset.
                        Log.e("MATCHING_REPORT", "Error :"+response.code() );
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TrainingReportModel> call, Throwable t) {

                    // On a network failure the offset stays put, so the same page is requested
                    // again the next time the bottom is reached.
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: "+t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();


                }
            });
        }else{
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }

    }

}
