/*
 * Shows a fixed list of products held in memory in a vertical RecyclerView and opens the buy
 * screen for the row the user taps. onCreate runs setup in a required order: initView binds the
 * RecyclerView and toolbar, LoadData fills products, and initFunc gives that same list to the
 * adapter. The adapter reports a tapped index through getAdPosition, which sends that product's id
 * on as the companyType extra. The toolbar menu's refer item opens the refer list screen instead.
 */
package com.ixdelin.spc_world.activity.SpecialProduct;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.SpecialProduct.adapter.SpecialProductAdapter;
import com.ixdelin.spc_world.activity.SpecialProduct.data.Product;
import com.ixdelin.spc_world.interfaces.OnAdListClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the OnAdListClick listener for its own adapter, so row taps come back to
 * getAdPosition.
 */
public class SpecialProductActivity extends AppCompatActivity implements OnAdListClick {
    public RecyclerView rvSpecialProduct;
    /**
     * The adapter shares this list by reference, and only LoadData fills it, before the adapter is
     * created.
     */
    List<Product> products = new ArrayList<>();
    SpecialProductAdapter specialProductAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_product);
        initVariable();
        initView();
        // LoadData must run before initFunc so the adapter has every row on its first bind, and
        // initView must run before initFunc because initFunc uses rvSpecialProduct.
        LoadData();
        initFunc();
        initListener();
    }

    /**
     * Each Product pairs an id, later sent as the companyType extra, with a display name, and the
     * ids are not consecutive. Rows are appended without clearing the list first.
     */
    public void LoadData() {
        products.add(new Product(1, "SPC Food"));
        products.add(new Product(2, "SPC Cosmetics"));
        products.add(new Product(6, "SPC IT Solution"));
        products.add(new Product(10, "SPC Courier"));
        products.add(new Product(20, "SPC Import"));
        products.add(new Product(22, "SPC Attendance Tracker"));
        products.add(new Product(49, "SPC Health Products"));
        products.add(new Product(55, "SPC Janamaz& Islamic items"));
    }

    private void initListener() {

    }

    private void initVariable() {

    }

    private void initView() {

        rvSpecialProduct = findViewById(R.id.rvSpecialProduct);
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_incomeDetails));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Special Product");
    }

    private void initFunc() {
        // use a linear layout manager
        rvSpecialProduct.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSpecialProduct.setLayoutManager(linearLayoutManager);
        // The activity is passed twice, as the Context and as the click listener.
        specialProductAdapter = new SpecialProductAdapter(this, products, this);
        rvSpecialProduct.setAdapter(specialProductAdapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.refer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_refer:
                startActivity(new Intent(SpecialProductActivity.this, SpecialReferActivity.class));
                return true;
            default:
                // Returning false lets other handlers process menu items this screen does not
                // match.
                return false;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow acts like Back and pops this screen.
        onBackPressed();
        return true;
    }


    @Override
    public void getAdPosition(int position) {

        Intent referral = new Intent(SpecialProductActivity.this, SpecialProductBuyActivity.class);
        // position indexes products, so it must follow the adapter's row order. For example, a tap
        // on "SPC Courier" at index 3 sends the string "10".
        referral.putExtra("companyType", String.valueOf(products.get(position).getId()));
        startActivity(referral);

    }
}
