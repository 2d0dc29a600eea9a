/*
 * Shows a two-column grid of tracking-people entries that the API serves ten at a time.
 * onCreateView finds the recycler and builds the helpers. initializedFields then resets the list
 * and offset, attaches the adapter, loads the first page and registers a bottom-reached listener
 * that asks for the next page. parseData sends each request as an "offset,10" string; when a page
 * comes back with error 0 it appends the rows to the shared list, refreshes the adapter and
 * records the offset. loadMore moves forward only on that success path, or back to 0 for a new
 * view, so a failed, offline or rejected request is retried at the same offset on the next bottom
 * reach.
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
import com.ixdelin.spc_world.adapter.TrackingListAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.TrackingPeopleListModel;
import com.ixdelin.spc_world.model.TrackingPeopleModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingListFragment extends Fragment {

    /**
     * The same list instance is given to the adapter and appended to by each successful page, so
     * rows build up across pages until initializedFields clears it.
     */
    private List<TrackingPeopleListModel>trackingPeopleList=new ArrayList<>();
    private RecyclerView trackingListRecycler;
    private TrackingListAdapter trackingListAdapter;

    /**
     * Offset of the last page loaded. Starts at 0 and grows by 10 each time a page asked for at the
     * bottom arrives.
     */
    private int loadMore = 0;

    /**
     * Holds the stored user details; its "baseURL" entry chooses the API host for every request.
     */
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;




    public TrackingListFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_tracking_list, container, false);
        trackingListRecycler=view.findViewById(R.id.trackingListRecycler);
        checkInternetConnection=new CheckInternetConnection();
        appSessionManager= new AppSessionManager(getContext());


        // Must come after the recycler and both helpers are assigned, because it uses the recycler
        // and its first parseData call uses the helpers.
        initializedFields();


        return view;
    }

    private void initializedFields() {
        // A view made again (back from the back stack) starts over from the first page.
        trackingPeopleList.clear();
        loadMore=0;
        trackingListAdapter=new TrackingListAdapter(trackingPeopleList, getContext());
        // Two columns per row.
        trackingListRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        trackingListRecycler.setAdapter(trackingListAdapter);

        parseData(0);

        trackingListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset moves forward when the page has arrived. The second page asks for
                // "10,10", the third for "20,10".
                parseData(loadMore+10);
            }
        });
    }

    /**
     * Opens a progress dialog that cannot be cancelled and closes it in both callbacks. When
     * offline it shows only a toast and sends nothing, so the list and offset stay as they were.
     */
    private void parseData(int loadMoreData) {
        if(checkInternetConnection.isInternetAvailable(getContext())){
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The second argument is "offset,count"; for example, loadMoreData 20 gives "20,10".
            Call<TrackingPeopleModel>call=ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTrackList(loadMoreData+","+10);
            call.enqueue(new Callback<TrackingPeopleModel>() {
                @Override
                public void onResponse(Call<TrackingPeopleModel> call, Response<TrackingPeopleModel> response) {
                    if(response.isSuccessful()){
                        // A non-zero error is treated as the end of the data: only a toast is
                        // shown, and neither the list nor the offset changes.
                        if(response.body().getError()==0){
                            List<TrackingPeopleListModel>list=response.body().getGeoResult();
                            trackingPeopleList.addAll(list);
                            trackingListAdapter.notifyDataSetChanged();
                            // Set last, from the offset this request used, so a page that never
                            // arrives never moves the next request forward.
                            loadMore=loadMoreData;
                        }else{
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Log.e("MATCHING_REPORT", "Error :"+response.code() );
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<TrackingPeopleModel> call, Throwable t) {

                    // A transport failure leaves loadMore unchanged, so the next bottom reach asks
                    // for the same page again.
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
