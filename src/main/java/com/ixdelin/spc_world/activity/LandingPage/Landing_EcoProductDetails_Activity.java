/*
 * Shows one eco-shopping product and lets the user add it to a local cart kept through
 * BridgeDatabaseAdapter. onCreate reads the product id from the intent and shows the current cart
 * count from the database. It builds a blocking progress dialog and then asks
 * EcoProductDetailsPresenter to load the product from the session's "baseURL". The presenter
 * answers through the OnEcoProductDetailView callbacks, which show or dismiss the dialog, report
 * messages and fill the views. onEcoProductDetailData also stores the name, image, price, stock
 * and point that ecoProductAddToCart later writes as a cart row.
 */
package com.ixdelin.spc_world.activity.LandingPage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.EcoCartCheckOutActivity;
import com.ixdelin.spc_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.spc_world.interfaces.OnEcoProductDetailView;
import com.ixdelin.spc_world.presenters.EcoProductDetailsPresenter;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;

public class Landing_EcoProductDetails_Activity extends AppCompatActivity implements OnEcoProductDetailView {

    private Toolbar detailToolbar;
    private ImageView fav_image, productImage;
    /**
     * The favourite state only switches the heart icon; nothing here stores it.
     */
    private boolean isFav = false;
    private TextView productName, productPrice, ecoProductCartCount, productDetails, productStock, productUnit, minPrice;
    private ArrayList<EcoCartListModel> ecoCartList;
    private BridgeDatabaseAdapter dbAdapter;
    private ConstraintLayout contextView;
    private EcoProductDetailsPresenter ecoProductDetailsPresenter;
    private String product_Id, product_name, product_image, product_price;
    private MaterialDialog dialog;
    AppSessionManager appSessionManager;
    /**
     * Stays 0 until details arrive, so ecoProductAddToCart does nothing before the product has
     * loaded.
     */
    private int ecoProductStock = 0;
    private String point = null;
    /**
     * size, color and specialPrice are never assigned in this class, so they go into each cart row
     * as null.
     */
    private String size = null;
    private String color = null;
    private String specialPrice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing__eco_product_details_);


        detailToolbar = findViewById(R.id.detailsToolbar);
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

        dbAdapter = new BridgeDatabaseAdapter(this);
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        // The badge counts cart rows, not quantities; for example, three different products show
        // 3.
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
        product_Id = getIntent().getStringExtra("ShoppingProduct_id");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }


        // An indeterminate spinner that the user cannot dismiss, so the screen is blocked until
        // onEcoProductDetailStopLoading closes it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();


        appSessionManager = new AppSessionManager(this);
        ecoProductDetailsPresenter =new EcoProductDetailsPresenter(product_Id,"0",this);
        // The same session "baseURL" is later prefixed to the product's image path when loading it
        // with Glide.
        ecoProductDetailsPresenter.ecoProductDetailDataResponse(appSessionManager.getUserDetails().get("baseURL"));

    }

    /**
     * Toggles between the grey and red heart icons and flips isFav to match.
     */
    public void makeOrRemoveFav(View view) {
        if(isFav){
            fav_image.setImageResource(R.drawable.fav_gray);
            isFav = false;
        }
        else {
            fav_image.setImageResource(R.drawable.fav_red);
            isFav = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Reads the count back from the badge text, so the badge must always hold a plain integer.
     * Checkout opens only when at least one row is in the cart.
     */
    public void ecoProductCart(View view) {
        int cart = Integer.parseInt(ecoProductCartCount.getText().toString());
        if(cart>0){
            Intent intent = new Intent(Landing_EcoProductDetails_Activity.this, EcoCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel model) {

        product_image =  model.getImage();
        product_name = model.getTitle();
        product_price = model.getProPrice();
        ecoProductStock = model.getStock();
        productUnit.setText(model.getPoint());
        minPrice.setText(model.getPrice());

        point = model.getPoint();

          // The model's image path is relative and is joined directly after the base URL. The
          // placeholder shows until the image loads.
          Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL") +product_image)
                .placeholder(R.drawable.placeholder)
                .into(productImage);
        productName.setText(product_name);
        productPrice.setText(product_price);
        productDetails.setText(model.getDetails());
        // A stock of zero or below shows "Out of Stock" and also blocks adding to the cart.
        if (ecoProductStock>0){
            productStock.setText("In Stock");
        }else {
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
    public void onEcoProductDetailShowMessage(String msg) {
        showSnackBar(msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showSnackBar(String msg){
    }

    /**
     * Adds nothing, without any message, unless stock is positive and the id, name and price are
     * all non-empty.
     */
    public void ecoProductAddToCart(View view) {
        if (ecoProductStock>0) {
            if (!TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price)
                    && !TextUtils.isEmpty(product_Id)) {
                // Duplicates are detected by product id. A product already in the cart is not
                // added again, so each row's quantity stays "1".
                if (dbAdapter.isCartItemExist(product_Id)) {

                    String message = "This product is already in cart!";
                    showSnackBar(message);
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                } else {

                    long isInserted = dbAdapter.inserEcoProductToCart(
                            new EcoCartListModel(product_Id, product_name, product_image,
                                    product_price, "1", point, size, color, specialPrice));
                    // The insert result is treated as a success only when it is greater than zero.
                    if (isInserted > 0) {
                        String message = "Product Added to Cart!";
                        showSnackBar(message);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                        //Updating cart List and Total Cart counts 
                        ecoCartList = dbAdapter.getAllEcoCartProduct();
                        // Reloads the whole cart from the database so the badge matches the stored
                        // row count.
                        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

                    } else {
                        Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
