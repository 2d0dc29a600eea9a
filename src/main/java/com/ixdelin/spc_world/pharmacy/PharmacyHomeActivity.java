/*
 * Builds a pharmacy storefront screen. onCreate starts four presenters, each asked for page "1" at
 * the session's baseURL, and each answers through its own group of callbacks here: slide images, a
 * product grid, a category grid or per-category product lists. All four share one progress dialog.
 * Three report errors as a snackbar, and the category-product presenter uses a toast. Slide data
 * drives a ViewPager, and both its page changes and a Timer-driven auto-advance update a row of
 * indicator dots. Handler methods open the detail, category, search, cart and login screens, and
 * onResume refreshes the cart badge from the local cart database.
 */
package com.ixdelin.spc_world.pharmacy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingSlideDataListModel;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.Networks.Model.HomeCategoryListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.LoginActivity;
import com.ixdelin.spc_world.adapter.CustomPagerAdapter;
import com.ixdelin.spc_world.adapter.DynamicRecyclerMainAdapter;
import com.ixdelin.spc_world.adapter.EcoHomeCategoryProductAdapter;
import com.ixdelin.spc_world.adapter.New.NewEcommerceCategoryAdapter;
import com.ixdelin.spc_world.adapter.New.NewEcommerseProductAdapter;
import com.ixdelin.spc_world.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.spc_world.interfaces.OnEcoHomeCategoryProductView;
import com.ixdelin.spc_world.interfaces.OnEcoHomeProductListView;
import com.ixdelin.spc_world.interfaces.OnEcoSlideListView;
import com.ixdelin.spc_world.interfaces.OnHomeCategoryListener;
import com.ixdelin.spc_world.interfaces.OnShoppingItemClickListener;
import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;
import com.ixdelin.spc_world.presenters.ECOSlidelistPresenter;
import com.ixdelin.spc_world.presenters.EcoHomeCategoryPresenter;
import com.ixdelin.spc_world.presenters.EcoHomeCategoryProductPresenter;
import com.ixdelin.spc_world.presenters.EcoHomeProductsPresenter;
import com.ixdelin.spc_world.presenters.ZoomOutTransformation;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements every view callback the presenters use, so each presenter is constructed with this
 * activity as its view.
 */
public class PharmacyHomeActivity extends AppCompatActivity implements
        OnShoppingItemClickListener, OnEcoSlideListView, OnEcoHomeProductListView,
        OnEcoHomeCategoryListView, OnHomeCategoryListener,
        OnEcoHomeCategoryProductView{
    private ViewPager sliderViewPager;
    private LinearLayout dotLayout;
    private RecyclerView ecoCategoryRecyclerView;
    private NestedScrollView scrollView;
    private RecyclerView shoppingRecyclerView;
    private NewEcommerseProductAdapter productAdapter;
    ECOSlidelistPresenter ecoSlidelistPresenter;
    EcoHomeProductsPresenter ecoHomeProductsPresenter;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private AppSessionManager appSessionManager;
    private Timer timer;
    /**
     * Next page index for the slide timer; it only grows, wrapping to 0 at Integer.MAX_VALUE.
     */
    private int currentPosition = 0;
    MaterialDialog dialog;
    private PharmacyDatabaseAdapter dbAdapter;
    private TextView ecoProductCartCount;
    private ConstraintLayout contextView;
    private ArrayList<EcoCartListModel> ecoCartList;
    private CustomPagerAdapter customPagerAdapter;
    /**
     * Running count of page selections that picks the active dot; it does not follow the pager's
     * real position, and it wraps to 0 once it equals the slide count.
     */
    private int customPosition;
    /**
     * Full image URLs shared by the pager adapter and prepareDots; the number of dots is its size.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    private Dialog popUpAdDialog;
    private RecyclerView homeCategoryProductRecycler;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;
    private DynamicRecyclerMainAdapter dynamicRecyclerMainAdapter;
    private EcoHomeCategoryProductAdapter productCategoryAdapter;
    private int categoryCount = 0;
    private TextView loginText;
    private ImageView loginButton;
    private ArrayList<Integer> imageList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_home);

        sliderViewPager = findViewById(R.id.slider_view_pager);
        dotLayout = findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = findViewById(R.id.eco_category_recycler);
        scrollView = findViewById(R.id.scrollView);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = findViewById(R.id.eco_product_cart_count);
        contextView = findViewById(R.id.eco_home_contextView);
        homeCategoryProductRecycler = findViewById(R.id.homeCategoryProductRecycler);

        // Created once here and reused by adPopupDialog, which sets its layout on each call.
        popUpAdDialog = new Dialog(this);

        dbAdapter = new PharmacyDatabaseAdapter(PharmacyHomeActivity.this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SPC");

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        appSessionManager = new AppSessionManager(PharmacyHomeActivity.this);

        // One blocking, non-cancelable spinner shared by all four presenters' start and stop
        // callbacks, so any stop callback dismisses it.
        dialog = new MaterialDialog.Builder(PharmacyHomeActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();


        // Each request passes "1" and the session's baseURL, and its results come back through the
        // matching ReqData callback below. The argument order differs: this presenter takes the
        // base URL first, while the next three take "1" first.
        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        ecoSlidelistPresenter.ecoSlideListDataResponse(appSessionManager.getUserDetails().get("baseURL"),
                "1");

        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse("1",
                appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse("1",
                appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryProductPresenter = new EcoHomeCategoryProductPresenter
                (this);
        ecoHomeCategoryProductPresenter.getHomeCategoryProducts
                ("1", appSessionManager.getUserDetails().get("baseURL"));

        // The grid sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls the whole page.
        shoppingRecyclerView.setNestedScrollingEnabled(false);

        // Focus goes to the scroll view before its children, so focus lands on the scroll view
        // first rather than on a child.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position argument is ignored. With 3 slides, dot 0 is set in
                // onECOSlideListReqData and selections then show 1 and 2. After that
                // customPosition reaches 3 and wraps, so the next selection shows dot 0 again.
                if (customPosition == ecoImageLink.size()) {
                    customPosition = 0;
                }
                prepareDots(customPosition++);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume keeps the badge current after the cart changes on other
        // screens, such as the detail screen's add-to-cart.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slide show's timer stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Auto-advances the slider. A Timer thread first ticks 250 ms after start and then every 3500
     * ms. Each tick posts to a Handler, so the page change runs on the looper of the thread that
     * called this method, which the no-argument Handler binds to.
     */
    public void createSlideShow() {

        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (currentPosition == Integer.MAX_VALUE) {
                    currentPosition = 0;
                }
                // Post-increment means the first tick shows item 0, the next shows item 1, and so
                // on.
                sliderViewPager.setCurrentItem(currentPosition++, true);
            }
        };
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 250, 3500);

    }

    /**
     * Rebuilds the indicator row from scratch each time, with one ImageView per slide URL. The dot
     * at currentSlidePosition gets the active drawable and the rest get the inactive one. A
     * position at or beyond the slide count leaves every dot inactive.
     */
    public void prepareDots(int currentSlidePosition) {
        if (dotLayout.getChildCount() > 0) {
            dotLayout.removeAllViews();
        }
        ImageView[] dots = new ImageView[ecoImageLink.size()];
        for (int i = 0; i < ecoImageLink.size(); i++) {
            dots[i] = new ImageView(PharmacyHomeActivity.this);
            if (i == currentSlidePosition) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(PharmacyHomeActivity.this, R.drawable.slider_active_dot));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(PharmacyHomeActivity.this, R.drawable.slider_inactive_dot));
            }
            LinearLayout.LayoutParams layoutParameter = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // These margins are raw pixels, not dp.
            layoutParameter.setMargins(4, 0, 4, 0);
            dotLayout.addView(dots[i], layoutParameter);

        }
    }

    @Override
    public void ShoppingItemOnClick(String id) {
        Intent intent = new Intent(PharmacyHomeActivity.this, PharmacyProductDetailsActivity.class);
        // The key must match what PharmacyProductDetailsActivity reads from its intent.
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);
    }

    public void ecoShoppingProductCart(View view) {
        // The count comes from the badge text set in onResume, not from the database; an empty
        // cart opens nothing.
        int myCart = Integer.parseInt(ecoProductCartCount.getText().toString());
        if (myCart > 0) {
            Intent intent = new Intent(this, PharmacyCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> ecoShoppingSlideDataListModel) {
        if (ecoShoppingSlideDataListModel.size() > 0) {
            for (int i = 0; i < ecoShoppingSlideDataListModel.size(); i++) {
                // Each URL is the session baseURL followed by the slide's image path. Entries are
                // appended to whatever the list already holds.
                ecoImageLink.add(appSessionManager.getUserDetails().get("baseURL") +
                        ecoShoppingSlideDataListModel.get(i).getImage());
            }
        }
        // The adapter, transformer, first dot and timer are set up even when no slides arrived; in
        // that case the dot row stays empty.
        ZoomOutTransformation zoomOutTransformation =
                new ZoomOutTransformation();
        customPagerAdapter = new CustomPagerAdapter(PharmacyHomeActivity.this,
                ecoImageLink);
        sliderViewPager.setPageTransformer(true,
                zoomOutTransformation);
        sliderViewPager.setAdapter(customPagerAdapter);

        // Marks dot 0 and moves the selection counter to 1 before the timer starts paging.
        prepareDots(customPosition++);
        createSlideShow();
    }

    @Override
    public void onECOSlideListStartLoading() {
        dialog.show();
    }

    @Override
    public void onECOSlideListStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onECOSlideListShowMessage(String message) {
        showSnackBar(message);
    }

    public void ecoSearchProducts(View view) {
        Intent intent = new Intent(PharmacyHomeActivity.this, PharmacySearchProductActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> productListModel) {
        productAdapter = new NewEcommerseProductAdapter(this, productListModel,
                this);
        // Two-column grid. The activity is passed as the adapter's third argument; it implements
        // OnShoppingItemClickListener, whose ShoppingItemOnClick opens the detail screen.
        shoppingRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        shoppingRecyclerView.setAdapter(productAdapter);
    }

    @Override
    public void onEcoHomeProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeProductShowMessage(String message) {
        showSnackBar(message);
    }

    private void showSnackBar(String message) {
        // Anchored to the root ConstraintLayout. The text view under the Material id snackbar_text
        // is recolored yellow before the snackbar shows.
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> productCategoryListModels) {
        NewEcommerceCategoryAdapter adapter = new
                NewEcommerceCategoryAdapter(this, productCategoryListModels, this);
        // Three-column vertical grid. The activity is also passed to this adapter; it implements
        // OnHomeCategoryListener, whose callback opens the category screen.
        ecoCategoryRecyclerView.setLayoutManager(new GridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false));
        ecoCategoryRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onEcoHomeCategoryStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryShowMessage(String message) {
        showSnackBar(message);
    }

    public void adPopupDialog() {
        // The layout is set on each call, so the views and the dismiss listener are rebuilt every
        // time the popup is shown.
        popUpAdDialog.setContentView(R.layout.pop_ad_layout);
        ImageView adDismiss = popUpAdDialog.findViewById(R.id.dismiss_ad);

        adDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpAdDialog.dismiss();
            }
        });

        // requireNonNull throws at once if the dialog has no window. The transparent background
        // means only the layout's own drawing shows.
        Objects.requireNonNull(popUpAdDialog.getWindow()).setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        popUpAdDialog.show();

    }



    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the support library the up action was handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onHomeCategoryListener(String categoryName) {
        Intent intent = new Intent(this, PharmacyByCategoryActivity.class);
        // The category screen receives the name under the key "category".
        intent.putExtra("category", categoryName);
        startActivity(intent);
    }

    public void logIn(View view) {
        // A user who is already logged in gets no response from this handler.
        if (!appSessionManager.isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> homeCategoryListModels) {

        // Outer vertical list, fed the whole list of categories with their products.
        dynamicRecyclerMainAdapter = new DynamicRecyclerMainAdapter(this, homeCategoryListModels);
        homeCategoryProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        homeCategoryProductRecycler.setAdapter(dynamicRecyclerMainAdapter);

    }

    @Override
    public void onEcoHomeCategoryProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryProductShowMessage(String message) {

        // Prefixing "" turns a null message into the text "null" rather than passing null to
        // makeText.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();

    }


}
