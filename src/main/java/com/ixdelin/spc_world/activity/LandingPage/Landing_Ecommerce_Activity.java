/*
 * Builds the shop landing screen: on create it starts four presenters, each given the session's
 * base URL and "0", and they call back into the view methods here with slide images, products,
 * categories and per-category product rows. Each data callback fills one list or the image pager,
 * and every presenter's start and stop loading callbacks show and dismiss the one shared progress
 * dialog. Slide data drives both the pager and a row of dots; a Timer then advances the pager
 * every 3.5 seconds and onPageSelected redraws the dots. Taps on products, categories, cart,
 * search and login start other activities with the extras they need.
 */
package com.ixdelin.spc_world.activity.LandingPage;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingSlideDataListModel;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.Networks.Model.HomeCategoryListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.EcoCartCheckOutActivity;
import com.ixdelin.spc_world.activity.EcoSearchProductActivity;
import com.ixdelin.spc_world.activity.EcommerceShoppingByCategoryActivity;
import com.ixdelin.spc_world.activity.LoginActivity;
import com.ixdelin.spc_world.adapter.BridgeDatabaseAdapter;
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
 * Acts as the view for all four presenters and as the click listener handed to the product and
 * category adapters, which is why this activity is passed to both.
 */
public class Landing_Ecommerce_Activity extends AppCompatActivity implements OnShoppingItemClickListener,
        OnEcoSlideListView, OnEcoHomeProductListView,
        OnEcoHomeCategoryListView, OnHomeCategoryListener,
        OnEcoHomeCategoryProductView {

    /**
     * Index of the dot to highlight next. onPageSelected sets it from the selected page.
     */
    private int customPosition;
    /**
     * Next pager page the slide show moves to; it only grows, and is reset to 0 at
     * Integer.MAX_VALUE so the increment never overflows.
     */
    private int currentPosition = 0;
    private int categoryCount = 0;

    private Timer timer;
    private ConstraintLayout contextView;
    /**
     * Full image URLs for the slides, filled only by onECOSlideListReqData; the pager adapter, the
     * dot row and the modulo in onPageSelected all read it, so its size is the slide count.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    private NewEcommerseProductAdapter productAdapter;
    private EcoHomeCategoryProductAdapter productCategoryAdapter;
    private ArrayList<Integer> imageList;
    /**
     * Cart rows read from the local database on each resume; only their count is shown.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private BridgeDatabaseAdapter dbAdapter;
    private CustomPagerAdapter customPagerAdapter;
    private DynamicRecyclerMainAdapter dynamicRecyclerMainAdapter;

    private ViewPager sliderViewPager;
    private LinearLayout dotLayout;
    private RecyclerView ecoCategoryRecyclerView;
    private RecyclerView shoppingRecyclerView;
    private NestedScrollView scrollView;
    private RecyclerView homeCategoryProductRecycler;
    private AppSessionManager appSessionManager;
    ECOSlidelistPresenter ecoSlidelistPresenter;
    EcoHomeProductsPresenter ecoHomeProductsPresenter;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;
    private TextView ecoProductCartCount,loginText;
    private ImageView loginButton;
    /**
     * One progress dialog shared by the loading callbacks of every presenter; cancelable(false)
     * keeps the user from closing it while it is shown.
     */
    MaterialDialog dialog;
    private Dialog popUpAdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing__ecommerce_);

        sliderViewPager = findViewById(R.id.slider_view_pager);
        dotLayout = findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = findViewById(R.id.eco_category_recycler);
        scrollView = findViewById(R.id.scrollView);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = findViewById(R.id.eco_product_cart_count);
        contextView = findViewById(R.id.eco_home_contextView);
        homeCategoryProductRecycler = findViewById(R.id.homeCategoryProductRecycler);

        popUpAdDialog = new Dialog(this);
        dbAdapter = new BridgeDatabaseAdapter(this);

        // System bar background drawing must be enabled for setStatusBarColor to take effect; both
        // exist from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SPC");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);

        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();


        // The slide presenter takes the base URL first and "0" second, while the other three
        // presenters take "0" first, so the argument order must follow each presenter's signature.
        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        ecoSlidelistPresenter.ecoSlideListDataResponse(appSessionManager.getUserDetails().get("baseURL"),"0");

        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse("0", appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse("0", appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryProductPresenter = new EcoHomeCategoryProductPresenter(this);
        ecoHomeCategoryProductPresenter.getHomeCategoryProducts("0", appSessionManager.getUserDetails().get("baseURL"));

        // The product grid is laid out at full height inside the NestedScrollView and scrolls with
        // the page instead of on its own.
        shoppingRecyclerView.setNestedScrollingEnabled(false);
        scrollView.setFocusableInTouchMode(true);
        // The scroll view takes focus before its children, so a child list gaining focus does not
        // make the page jump to it.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager repeats the slides, so page n shows slide n % ecoImageLink.size(),
                // whichever way the user swiped; that dot is highlighted.
                customPosition = position % ecoImageLink.size();

                prepareDots(customPosition++);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so items added on a details or checkout screen show in the
        // badge on return.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the slide show stops with the screen
        if (timer != null) {
            timer.cancel();
        }
    }

    public void createSlideShow() {

        // The Handler binds to the Looper of the thread that calls this method; the Timer runs its
        // tasks on its own thread, so each tick posts the page change to that Looper instead of
        // touching the ViewPager directly.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                if (currentPosition == Integer.MAX_VALUE) {
                    currentPosition = 0;
                }

                // Moves with animation to the current page and then advances the counter, so the
                // first tick shows page 0, the next page 1, and so on; onPageSelected then updates
                // the dots.
                sliderViewPager.setCurrentItem(currentPosition++, true);

            }
        };

        timer = new Timer();

        // The first tick comes after 250 ms, then one every 3500 ms until onDestroy cancels the
        // timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 250, 3500);

    }

    /**
     * Rebuilds the dot row from scratch: one ImageView per slide, with the active drawable only at
     * currentSlidePosition. With 4 slides and position 2, dots 0, 1 and 3 are inactive and dot 2
     * is active; a position outside 0 to size minus 1 leaves every dot inactive.
     */
    public void prepareDots(int currentSlidePosition) {

        if (dotLayout.getChildCount() > 0) {
            dotLayout.removeAllViews();
        }

        ImageView[] dots = new ImageView[ecoImageLink.size()];

        for (int i = 0; i < ecoImageLink.size(); i++) {

            dots[i] = new ImageView(this);

            if (i == currentSlidePosition) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_active_dot));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_inactive_dot));
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // These margins are raw pixels, not dp, so neighbouring dots sit 8 px apart at any
            // screen density.
            layoutParams.setMargins(4, 0, 4, 0);
            dotLayout.addView(dots[i], layoutParams);
        }
    }

    @Override
    public void ShoppingItemOnClick(String id) {
        // The details screen receives the tapped product id under the "ShoppingProduct_id" extra.
        Intent intent = new Intent(this, Landing_EcoProductDetails_Activity.class);
        intent.putExtra("ShoppingProduct_id",id);
        startActivity(intent);
    }

    /**
     * Called from a layout click; opens checkout only when the badge shows a count above zero, so
     * the badge text must hold an integer, as onResume writes it.
     */
    public void ecoShoppingProductCart(View view) {
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            Intent intent = new Intent(this, EcoCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> slideList) {

        // Each image path is prefixed with the session base URL, so base B and path P give B
        // followed by P. Entries are appended, so a second callback adds to the slides already
        // held rather than replacing them.
        if (slideList.size() > 0) {
            for (int i = 0; i < slideList.size(); i++) {
                ecoImageLink.add(appSessionManager.getUserDetails().get("baseURL") + slideList.get(i).getImage());
            }
        }

        ZoomOutTransformation zoomOutTransformation = new ZoomOutTransformation();

        customPagerAdapter = new CustomPagerAdapter(this, ecoImageLink);
        // With reverseDrawingOrder true the pager draws its pages from last to first while the
        // zoom transformer scales them during swipes.
        sliderViewPager.setPageTransformer(true, zoomOutTransformation);
        sliderViewPager.setAdapter(customPagerAdapter);

        // Draws the dots with the current customPosition highlighted, 0 on a first load, since the
        // postfix increment passes the old value; the automatic slide show starts only after the
        // pager has its adapter.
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
    public void onECOSlideListShowMessage(String msg) {
        showSnackBar(msg);
    }

    public void ecoSearchProducts(View view) {
        Intent intent = new Intent(this, EcoSearchProductActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModels) {
        // The adapter gets this activity as its click listener, so a product tap arrives at
        // ShoppingItemOnClick.
        productAdapter = new NewEcommerseProductAdapter(this, ecoShoppingProductListModels,this);
        // Two columns scrolling vertically; the staggered layout lets items of different heights
        // pack without row gaps.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        shoppingRecyclerView.setLayoutManager(layoutManager);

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
    public void onEcoHomeProductShowMessage(String msg) {
        showSnackBar(msg);
    }

    /**
     * Anchored to the screen's root layout; the text view is found by the Material library's
     * snackbar_text id so its colour can be set to yellow.
     */
    private void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> productCategoryListModels) {
        // Passing this activity as listener routes category taps to onHomeCategoryListener.
        NewEcommerceCategoryAdapter adapter = new NewEcommerceCategoryAdapter(this, productCategoryListModels,this);
        // With HORIZONTAL orientation the span count of 2 means rows, so categories fill two rows
        // and scroll sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        ecoCategoryRecyclerView.setLayoutManager(layoutManager);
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
    public void onEcoHomeCategoryShowMessage(String msg) {
        showSnackBar(msg);
    }

    public void adPopupDialog() {
        // The dismiss button is looked up only after setContentView, since the dialog's
        // findViewById searches the layout set here.
        this.popUpAdDialog.setContentView(R.layout.pop_ad_layout);

        ImageView dismissButton = popUpAdDialog.findViewById(R.id.dismiss_ad);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpAdDialog.dismiss();
            }
        });

        // A transparent window background leaves only the layout's own drawing visible;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(popUpAdDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpAdDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key and returns to whatever screen started
        // this one.
        onBackPressed();
        return true;
    }

    @Override
    public void onHomeCategoryListener(String category) {
        Intent intent = new Intent(this, EcommerceShoppingByCategoryActivity.class);
        // The category screen receives the tapped category under the "category" extra.
        intent.putExtra("category",category);
        startActivity(intent);
    }

    public void logIn(View view) {
        // Opens login only for a signed-out session; when signed in, the tap does nothing.
        if (!appSessionManager.isLoggedIn()){
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> ecoShoppingProductListModels) {
        dynamicRecyclerMainAdapter = new DynamicRecyclerMainAdapter(this,ecoShoppingProductListModels);

        // A vertical list of the per-category entries handed to DynamicRecyclerMainAdapter.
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
    public void onEcoHomeCategoryProductShowMessage(String msg) {
        // Unlike the other message callbacks this one shows a short Toast; concatenating with an
        // empty string turns a null message into the text "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }
}
