/*
 * Shows one product fetched by the id passed in its intent. onCreate asks a presenter for the
 * details, and onEcoProductDetailData fills the views and caches the image, name, price, stock and
 * point. ecoProductAddToCart later writes those cached values into the local cart database. A cart
 * badge counts the rows in that database, and tapping it opens checkout only when the count is
 * above zero. A collapsing app bar swaps the favorite icon for a "Product Details" title as it
 * scrolls.
 */
package com.ixdelin.spc_world.pharmacy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.interfaces.OnEcoProductDetailView;
import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;
import com.ixdelin.spc_world.presenters.EcoProductDetailsPresenter;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;

public class PharmacyProductDetailsActivity extends AppCompatActivity implements OnEcoProductDetailView {
    /**
     * Read from the intent extra "ShoppingProduct_id" in onCreate. If the extra is missing it
     * stays null, and ecoProductAddToCart then does nothing.
     */
    private String product_Id;
    AppSessionManager appSessionManager;
    private ImageView productImage, fav_image;
    private TextView productName, productDetails, productPrice, productStock, productUnit, minPrice, pro_adjust_point;
    private MaterialDialog dialog;
    private ConstraintLayout contextView;
    private PharmacyDatabaseAdapter dbAdapter;
    private TextView ecoProductCartCount;
    private ArrayList<EcoCartListModel> ecoCartList;

    /**
     * Filled by onEcoProductDetailData and reused by ecoProductAddToCart, so these stay null until
     * the details arrive.
     */
    private String product_image;
    private String product_name;
    private String product_price;
    private boolean isFav = false;
    private Toolbar detailToolbar;
    /**
     * Starts at 0, so adding to the cart does nothing until details with stock above zero have
     * loaded.
     */
    private int ecoProductStock = 0;
    private EcoProductDetailsPresenter ecoProductDetailsPresenter;
    private String point = null;
    /**
     * size, color and specialPrice are never assigned in this class, so cart rows get null for
     * them.
     */
    private String size = null;
    private String color = null;
    private String specialPrice = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_product_details);

        detailToolbar = (Toolbar) findViewById(R.id.detailsToolbar);
        fav_image = findViewById(R.id.fav_image);
        productImage = findViewById(R.id.details_eco_product_img);
        productName = findViewById(R.id.details_product_name);
        productPrice = findViewById(R.id.details_product_price);
        ecoProductCartCount = findViewById(R.id.eco_product_details_cart_count);
        productDetails = findViewById(R.id.eco_product_details_tv);
        productStock = findViewById(R.id.eco_product_detail_stock);
        contextView = findViewById(R.id.contextView);
        productUnit = findViewById(R.id.pro_details_units);
        minPrice = findViewById(R.id.min_detail_mrp);
        pro_adjust_point = findViewById(R.id.pro_adjust_point);

        dbAdapter = new PharmacyDatabaseAdapter(this);
        // The badge is filled once here and again after a successful insert in
        // ecoProductAddToCart.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

        Toolbar toolbar = findViewById(R.id.detailsToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        product_Id = getIntent().getStringExtra("ShoppingProduct_id");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setSupportActionBar(detailToolbar);


        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        dialog = new MaterialDialog.Builder(PharmacyProductDetailsActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        appSessionManager = new AppSessionManager(this);

        // The presenter gets the product id and "1" up front and the base URL at request time; its
        // answer arrives in onEcoProductDetailData.
        ecoProductDetailsPresenter = new EcoProductDetailsPresenter(product_Id,
                "1",
                this);
        ecoProductDetailsPresenter.ecoProductDetailDataResponse
                (appSessionManager.getUserDetails().get("baseURL"));

        /* Setup the Static collapsing toolbar */
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean isShow = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The total scroll range is read once, on the first offset callback, and then
                // cached.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 when expanded down to minus the range. For example, with
                // a range of 400 an offset of -400 sums to 0, meaning fully collapsed, so the
                // favorite icon hides and the title shows.
                if (scrollRange + verticalOffset == 0) {
                    fav_image.setVisibility(View.GONE);
                    collapsingToolbarLayout.setTitle("Product Details");
                    isShow = true;
                } else if (isShow) {
                    fav_image.setVisibility(View.VISIBLE);
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }


    /**
     * Flips only the icon and isFav; nothing is saved, so the choice is gone once the screen
     * closes.
     */
    public void makeOrRemoveFav(View view) {
        if (isFav) {
            fav_image.setImageResource(R.drawable.fav_gray);
            isFav = false;
        } else {
            fav_image.setImageResource(R.drawable.fav_red);
            isFav = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ecoProductCart(View view) {
        // The count comes from the badge text, not the database; an empty cart opens nothing.
        int myCart = Integer.parseInt(ecoProductCartCount.getText().toString());
        if (myCart > 0) {
            Intent intent = new Intent(this, PharmacyCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel productDetailsModels) {

        product_image = productDetailsModels.getImage();
        product_name = productDetailsModels.getTitle();
        product_price = productDetailsModels.getProPrice();
        ecoProductStock = productDetailsModels.getStock();

        // The units view shows the point value and minPrice shows getPrice. The main price view
        // below shows getProPrice, which is also the price stored in the cart.
        productUnit.setText(productDetailsModels.getPoint());
        minPrice.setText(productDetailsModels.getPrice());
        pro_adjust_point.setText("Adjust Point : " + productDetailsModels.getAdjustPoint());
        point = productDetailsModels.getPoint();

        // The image URL is the session baseURL plus the relative image path; the placeholder shows
        // until Glide loads it.
        Glide.with(PharmacyProductDetailsActivity.this).
                load(appSessionManager.getUserDetails().get("baseURL") + product_image)
                .placeholder(R.drawable.placeholder).into(productImage);

        productName.setText(product_name);
        productPrice.setText(product_price);
        productDetails.setText(productDetailsModels.getDetails());

        if (ecoProductStock > 0) {
            productStock.setText("In Stock");
        } else {
            productStock.setText("Out of Stock");
        }


    }

    @Override
    public void onEcoProductDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductDetailShowMessage(String message) {
        showSnackBar(message);
    }

    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Adds the loaded product with quantity "1" only when stock is above zero, name, price and id
     * are all non-empty, and the id is not already in the cart. Failing any of the first three
     * checks returns silently, while a duplicate shows a snackbar.
     */
    public void ecoProductAddToCart(View view) {
        if (ecoProductStock > 0) {
            if (!TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price)) {
                if (!TextUtils.isEmpty(product_Id)) {
                    if (dbAdapter.isCartItemExist(product_Id)) {
                        showSnackBar("This product is already in cart!");
                    } else {
                        long rowId = dbAdapter.inserEcoProductToCart(new
                                EcoCartListModel(product_Id, product_name, product_image,
                                product_price, "1", point, size, color, specialPrice));
                        // Any row id of 0 or below counts as a failed insert. On success the badge
                        // is recounted from the database.
                        if (rowId > 0) {
                            showSnackBar("Product Added to Cart!");
                            ecoCartList = dbAdapter.getAllEcoCartProduct();
                            ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                        } else {
                            Toast.makeText(this, "Failed to insert cart.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }
}
