/*
 * Runs a pharmacy product search screen: text from the search field goes, with the shop type and
 * the session's "baseURL", to a new EcoProductSearchPresenter that is given this activity as its
 * view. Through the OnEcoProductSearchListView callbacks the activity shows and hides a loading
 * dialog, fills a two-column result grid, or shows messages in a snackbar. Tapping a result opens
 * the details screen with the product id, and a badge shows how many rows the local cart table
 * holds. The four protected hooks pick the shop type, cart store and target screens, so a subclass
 * can reuse the flow for another shop.
 */
package com.ixdelin.spc_world.pharmacy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.EcommerseProductSearchAdapter;
import com.ixdelin.spc_world.interfaces.OnEcoProductSearchListView;
import com.ixdelin.spc_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;
import com.ixdelin.spc_world.presenters.EcoProductSearchPresenter;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces itself, so it is both the view the presenter reports to and
 * the click listener handed to each result adapter.
 */
public class PharmacySearchProductActivity extends AppCompatActivity
        implements OnEcoProductSearchListView, OnShoppingItemClickListener {

    private EditText ecoProductsSearchEt;
    private ImageView ecoProductsSearchIc;
    private RecyclerView ecoProductsSearchRecycler;
    private MaterialDialog dialog;
    private ConstraintLayout contextView;
    private AppSessionManager appSessionManager;
    private TextView searchResult;
    private TextView ecoProductCartCount;
    /**
     * Fresh list read from the cart table; only its size is used, to set the badge.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * Made once in onCreate through openCart() and reused on every resume.
     */
    private PharmacyDatabaseAdapter dbAdapter;

    /** "1": pharmacy products. EcoSearchProductActivity is this screen for the shop ("0"). */
    protected String getShopType() {
        return "1";
    }

    /**
     * Cart store behind the badge; a subclass overrides this to count another store's cart.
     */
    protected PharmacyDatabaseAdapter openCart() {
        return new PharmacyDatabaseAdapter(this);
    }

    /**
     * Screen opened for a tapped result; ShoppingItemOnClick asks for it on each tap.
     */
    protected Class<?> getDetailsScreen() {
        return PharmacyProductDetailsActivity.class;
    }

    /**
     * Screen opened from the cart icon when the badge count is above zero.
     */
    protected Class<?> getCartScreen() {
        return PharmacyCartCheckOutActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_search_product);

        ecoProductsSearchEt = findViewById(R.id.eco_product_search_et);
        ecoProductsSearchIc = findViewById(R.id.eco_product_search_ic);
        ecoProductsSearchRecycler = findViewById(R.id.eco_product_search_recycler);
        contextView = findViewById(R.id.eco_product_search_contextView);
        searchResult = findViewById(R.id.search_result);
        ecoProductCartCount = findViewById(R.id.eco_product_search_cart_count);
        dbAdapter = openCart();
        // The cart is read when the screen is created and again on every resume, so the count
        // badge follows items added or removed on the details and cart screens.
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

        // Focus plus SOFT_INPUT_STATE_VISIBLE opens the keyboard on the field at once, and
        // ADJUST_RESIZE shrinks the layout so the grid stays above the keyboard.
        ecoProductsSearchEt.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // setStatusBarColor exists only from Lollipop (API 21), so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar((Toolbar)findViewById(R.id.toolbar_ecoShoppingSearch));
        getSupportActionBar().setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(PharmacySearchProductActivity.this);

        // One Animation instance is set on both the field and the icon, so they slide in from the
        // right together.
        Animation slideLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_from_right);
        ecoProductsSearchEt.setAnimation(slideLeft);
        ecoProductsSearchIc.setAnimation(slideLeft);

        ecoProductsSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionID, KeyEvent event) {
                // Reports the search action as handled even when the field is empty, so an empty
                // query does nothing; other editor actions return false and fall through to
                // default handling.
                boolean isEnterPressed = false;
                if (actionID == EditorInfo.IME_ACTION_SEARCH){
                    String searchText = ecoProductsSearchEt.getText().toString();
                    if (!TextUtils.isEmpty(searchText)){
                        // A new presenter is built for every search, so nothing from an earlier
                        // query carries over; searchEcoProducts repeats these same steps for a
                        // tap.
                        new EcoProductSearchPresenter(PharmacySearchProductActivity.this, searchText, getShopType())
                                .EcoProductSearchDataResponse(appSessionManager.getUserDetails().get("baseURL"));
                        searchResult.setText("Search result for \"" + searchText + "\"");
                        searchResult.setVisibility(View.VISIBLE);
                    }
                    isEnterPressed = true;
                }
                return isEnterPressed;
            }
        });

        // Not cancelable, so the user cannot dismiss it and only onEcoProductSearchStopLoading
        // closes it.
        dialog = new MaterialDialog.Builder(PharmacySearchProductActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

    }

    @Override
    protected void onResume() {
        super.onResume();
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> productSearchListModels) {
        // Each result list gets a new adapter and layout manager, replacing the previous results;
        // an empty list clears the grid.
        EcommerseProductSearchAdapter adapter = new EcommerseProductSearchAdapter(
                PharmacySearchProductActivity.this,
                productSearchListModels, PharmacySearchProductActivity.this);
        ecoProductsSearchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        ecoProductsSearchRecycler.setAdapter(adapter);
    }

    @Override
    public void onEcoProductSearchStartLoading(){
        dialog.show();
    }

    @Override
    public void onEcoProductSearchStopLoading(){
        dialog.dismiss();
    }

    @Override
    public void onEcoProductSearchMessage(String msg){
        showSnackBar(msg);
    }

    @Override
    public void ShoppingItemOnClick(String id) {
        // Opens whatever getDetailsScreen() returns, passing the tapped product id as the
        // "ShoppingProduct_id" extra.
        Intent intent = new Intent(PharmacySearchProductActivity.this,
                getDetailsScreen());
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);
    }

    private void showSnackBar(String msg){
        // Anchored to contextView; the text view is found through the Material snackbar_text id to
        // recolour it yellow.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Takes a View so it has the shape an XML onClick handler needs; empty text is ignored, as
     * with the keyboard action.
     */
    public void searchEcoProducts(View v){
        String searchText = ecoProductsSearchEt.getText().toString();
        if (!TextUtils.isEmpty(searchText)){
            new EcoProductSearchPresenter(PharmacySearchProductActivity.this, searchText, getShopType())
                    .EcoProductSearchDataResponse(appSessionManager.getUserDetails().get("baseURL"));
            searchResult.setText("Search result for \"" + searchText + "\"");
            searchResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Makes the toolbar up arrow behave like the back button; returning true marks the
        // navigation handled.
        onBackPressed();
        return true;
    }

    public void ecoShoppingProductCart(View v){
        // Reads the count from the badge text set in onCreate/onResume instead of querying the
        // cart: "0" does nothing, "3" opens the cart screen.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0){
            startActivity(new Intent(PharmacySearchProductActivity.this,
                    getCartScreen()));
        }
    }
}
