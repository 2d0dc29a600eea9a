/*
 * Shows the line items of one purchase voucher and their total. onCreate reads the voucher from
 * the "voucher" intent extra and asks PurchaseDetailsPresenter for its details, using the
 * session's base URL. The presenter reports back through the OnParsedDataView callbacks.
 * onResponseData builds the list adapter from the result and writes the sum of amount times
 * quantity into totalPrice.
 */
package com.ixdelin.spc_world.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.PurchaseDetailsAdapter;
import com.ixdelin.spc_world.interfaces.OnParsedDataView;
import com.ixdelin.spc_world.presenters.PurchaseDetailsPresenter;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class PurchaseDetailsActivity extends AppCompatActivity implements OnParsedDataView {

    private RecyclerView purchaseDetailsRecycler;
    private PurchaseDetailsAdapter purchaseDetailsAdapter;
    private List<PurchaseDetailsListModel> purchaseDetailsList = new ArrayList<>();
    /**
     * Running sum of amount × quantity. It starts at 0 and is added to on every onResponseData
     * call; it is never reset there.
     */
    private int totalAmount = 0;
    private String voucher;
    TextView totalPrice;
    private PurchaseDetailsPresenter purchaseDetailsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        purchaseDetailsRecycler = (RecyclerView) findViewById(R.id.purchaseDetailsRecycler);
        totalPrice = findViewById(R.id.totalPrice);

        // Null if the starting intent has no "voucher" extra; it is passed on to the presenter as
        // is.
        voucher = getIntent().getStringExtra("voucher");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_purchase_detail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Purchase Details");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        AppSessionManager appSessionManager = new AppSessionManager(PurchaseDetailsActivity.this);

        // The presenter receives this activity as its OnParsedDataView and answers through those
        // callbacks.
        purchaseDetailsPresenter = new PurchaseDetailsPresenter(this);
        purchaseDetailsPresenter.getPurchaseDetailsDataResponse(appSessionManager.getUserDetails().get("baseURL"),voucher);


    }

    @Override
    public void onResponseData(Object response) {

        // The response is expected to be a List of PurchaseDetailsListModel; this unchecked cast
        // does not check the element types.
        purchaseDetailsList = (List<PurchaseDetailsListModel>) response;
        purchaseDetailsAdapter = new PurchaseDetailsAdapter(PurchaseDetailsActivity.this, purchaseDetailsList);
        purchaseDetailsRecycler.setLayoutManager(new LinearLayoutManager(PurchaseDetailsActivity.this));
        purchaseDetailsRecycler.setAdapter(purchaseDetailsAdapter);

        // An empty list leaves the total at 0. Each amount and qnt must be a whole number once the
        // commas are removed, or parseInt throws NumberFormatException.
        for (int i = 0; i < purchaseDetailsList.size(); i++)
        {
            // Amounts are unit prices as strings with comma grouping, so commas are stripped
            // before parsing; "1,250" with qnt "2" adds 2500, as the row shows.
            totalAmount = totalAmount + Integer.parseInt(purchaseDetailsList.get(i).getAmount().replace(",","")) * Integer.parseInt(purchaseDetailsList.get(i).getQnt());

        }

        // Shown as a plain integer without grouping, for example 2500 rather than 2,500.
        totalPrice.setText(String.valueOf(totalAmount));

    }

    /**
     * Messages and loading state from the presenter are ignored, so this screen shows no progress
     * and no error text.
     */
    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    /**
     * Treats the toolbar's up arrow like the Back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
