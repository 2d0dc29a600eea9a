/*
 * Shows one category's products as a paged list and lets the user add them to a local cart, or
 * open the details, search and cart screens. onCreate reads the "category" extra, opens the cart
 * store, sets the cart badge and builds the loading dialog, then initializedRecyclerView attaches
 * the adapter and asks for the first page. The presenter reports back through the
 * OnEcoCategoryDetailListView methods: loading start and stop toggle the dialog, data is appended
 * to categoryDetailList, and messages become toasts. The protected hooks for shop type, cart store
 * and target screens can be overridden to run the same flow for another shop.
 */
package com.ixdelin.spc_world.pharmacy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.CallBack.OnAddToCartListener;
import com.ixdelin.spc_world.CallBack.OnBottomReachedListener;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.EcoCategoryWiseProductAdapter;
import com.ixdelin.spc_world.interfaces.OnEcoCategoryDetailListView;
import com.ixdelin.spc_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;
import com.ixdelin.spc_world.presenters.EcoCategoryWiseProductPresenter;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PharmacyByCategoryActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoCategoryDetailListView, OnAddToCartListener {
    private RecyclerView shoppingRecyclerView;
    private EcoCategoryWiseProductAdapter ecoCategoryWiseProductAdapter;
    private MaterialDialog dialog;
    private AppSessionManager appSessionManager;

    /**
     * Offset of the first row of the latest page received; the bottom listener adds 10 to it.
     * After the first page it is 0, so the next request starts at 10.
     */
    private int loadMore = 0;

    /**
     * Every page received so far; getProductToAddCart looks up rows here by the position the
     * adapter reports.
     */
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList = new ArrayList<>();
    private String category;
    /**
     * size, color and specialPrice are never assigned in this class, so they go into each cart row
     * as null; point is overwritten for each product added.
     */
    private String point = null, size = null, color = null, specialPrice = null;
    private LinearLayout contextView;

    private TextView ecoProductCartCount;
    private ArrayList<EcoCartListModel> ecoCartList;
    private PharmacyDatabaseAdapter dbAdapter;
    EcoCategoryWiseProductPresenter ecoCategoryWiseProductPresenter;

    /** "1": pharmacy products. EcommerceShoppingByCategoryActivity is this screen for the shop ("0"). */
    protected String getShopType() {
        return "1";
    }

    /**
     * Called once in onCreate; the returned adapter serves every cart read and write for the life
     * of the activity.
     */
    protected PharmacyDatabaseAdapter openCart() {
        return new PharmacyDatabaseAdapter(this);
    }

    /**
     * Opened from ShoppingItemOnClick with the tapped product's id as an extra.
     */
    protected Class<?> getDetailsScreen() {
        return PharmacyProductDetailsActivity.class;
    }

    protected Class<?> getCartScreen() {
        return PharmacyCartCheckOutActivity.class;
    }

    protected Class<?> getSearchScreen() {
        return PharmacySearchProductActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_by_category);
        contextView = findViewById(R.id.eco_category_contextView);
        ecoProductCartCount = findViewById(R.id.eco_product_category_cart_count);
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        dbAdapter = openCart();
        // The badge counts cart rows, one per distinct product, as read from the store.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

        // changing the status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_ecoShoppingCategory));
        getSupportActionBar().setTitle(category);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Indeterminate and not cancelable, so it stays up until the presenter's stop-loading
        // callback dismisses it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        appSessionManager = new AppSessionManager(this);

        shoppingRecyclerView = findViewById(R.id.ecommerceShopCategoryRecycler);
        // The activity is the view, so the presenter's results and loading events come back to the
        // callbacks below.
        ecoCategoryWiseProductPresenter = new EcoCategoryWiseProductPresenter(this);
        initializedRecyclerView();

    }

    private void initializedRecyclerView() {
        ecoCategoryWiseProductAdapter = new EcoCategoryWiseProductAdapter(this, categoryDetailList, this, this);
        shoppingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shoppingRecyclerView.setAdapter(ecoCategoryWiseProductAdapter);

        // The first page, offset 0, is requested before the bottom listener is attached.
        parseData(0);
        ecoCategoryWiseProductAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The next page is 10 rows on, the page size used in parseData, so successive
                // pages come from offsets 10, 20, 30. The offset moves on when that page has
                // arrived; it is never reset or checked against the end of the data.
                parseData(loadMore + 10);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read so the badge follows items added or removed on the details or cart screens.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    public void ShoppingItemOnClick(String productId) {
        Intent intent = new Intent(this, getDetailsScreen());
        intent.putExtra("ShoppingProduct_id", productId);
        startActivity(intent);
    }

    /**
     * Builds the range as "start,10": for start 20 the string is "20,10", asking for 10 rows from
     * offset 20.
     */
    private void parseData(int start) {
        // The base URL is read from the session on every call, so a page request uses whatever the
        // session holds at that moment.
        HashMap<String, String> userDetails = appSessionManager.getUserDetails();
        String url = userDetails.get("baseURL");

        String startRange = String.valueOf(start) + "," + "10";
        // The parent category comes from the hook: "1" here, or whatever a subclass returns.
        String parentCategory = getShopType();
        ecoCategoryWiseProductPresenter.ecoCategoryWiseProductDataResponse(url, category, startRange, parentCategory);
    }

    @Override
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> categoryDetailListModels) {
        // Results are appended rather than replaced, so each page lands after the ones already
        // shown, at the offset it was asked for.
        loadMore = categoryDetailList.size();
        categoryDetailList.addAll(categoryDetailListModels);
        // Redraws the whole list, not only the newly appended rows.
        ecoCategoryWiseProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoCategoryDetailStartLoading() {
        // Opened when the presenter starts a page request; it blocks the screen until
        // stop-loading.
        dialog.show();
    }


    @Override
    public void onEcoCategoryDetailStopLoading() {
        dialog.dismiss();
    }


    @Override
    public void onEcoCategoryDetailShowMessage(String message) {
        // Presenter messages are shown briefly and do not stop further page requests.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * The single View parameter is the signature that android:onClick in a layout requires.
     */
    public void ecoSearchProducts(View view) {
        Intent intent = new Intent(this, getSearchScreen());
        startActivity(intent);
    }

    public void ecoShoppingProductCart(View view) {
        // The count is taken from the badge text, which is always set from the cart list size, so
        // the cart screen opens only when at least one row is stored.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            Intent intent = new Intent(this, getCartScreen());
            startActivity(intent);
        }
    }

    private void showSnackBar(String message) {
        // Anchored to contextView; the text colour is changed through the Material library's
        // snackbar_text view.
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();

    }

    @Override
    public void getProductToAddCart(int dataPosition) {
        // dataPosition must be a valid index into categoryDetailList, the same list the adapter
        // shows.
        ECOShoppingCategoryDetailListModel shoppingCategoryDetailListModel = categoryDetailList.get(dataPosition);
        String productTitle = shoppingCategoryDetailListModel.getTitle();
        String productPrice = shoppingCategoryDetailListModel.getPrice();
        String productId = shoppingCategoryDetailListModel.getId();
        String productImage = shoppingCategoryDetailListModel.getImage();
        // Stored in the field before validation, so it keeps this product's value even when
        // nothing is added.
        point = shoppingCategoryDetailListModel.getPoint();

        // Title, price and id must all be non-empty; otherwise nothing happens and no message is
        // shown. Image and point may be empty.
        if (!TextUtils.isEmpty(productTitle) && !TextUtils.isEmpty(productPrice) && !TextUtils.isEmpty(productId)) {
            // Duplicates are found by product id, so a second add shows a message instead of
            // adding another row.
            boolean isExist = dbAdapter.isCartItemExist(productId);
            if (isExist) {
                showSnackBar("This product is already in cart!");
            } else {
                long insert = dbAdapter.inserEcoProductToCart(new EcoCartListModel(productId, productTitle, productImage, productPrice, "1", point, size, color, specialPrice));
                // Any positive result counts as success; zero or a negative value is treated as a
                // failed insert.
                if (insert > 0) {
                    showSnackBar("Product Added to Cart!");
                    // The cart is re-read after the insert so the badge shows the new row count.
                    ecoCartList = dbAdapter.getAllEcoCartProduct();
                    ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                } else {
                    Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
