/*
 * Robolectric tests for the pharmacy screens, from the landing page through home, category, search
 * and details to the checkout. The pharmacy keeps its own cart in PharmacyDatabaseAdapter, apart
 * from the BridgeDatabaseAdapter cart. setUp only points the session at the stub server, so tests
 * run as a guest unless they log in. Checkout tests fill the pharmacy cart directly with the
 * ShopTest helpers, confirm the order, and read the stored voucher by the id the next screen
 * receives. The last tests cover lifecycle: the slide timer thread, the search badge after
 * returning, and the database staying open.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.ShopTest.*;
import static com.ixdelin.spc_world.TestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.activity.LandingPage.Landing_Page_Activity;
import com.ixdelin.spc_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.spc_world.pharmacy.*;
import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

/** Pharmacy (type "1"): home, category, search, details, its own cart and the order. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyTest {

    /**
     * Shared stub server; vouchers are read from it after checkout.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Only the base URL is stored, with no login, so the screens see a guest.
        TestSupport.session().storeBaseUrl(server.baseUrl());
    }

    @Test
    public void homeFromLandingShowsPharmacySlidesCategoriesAndProducts() throws Exception {
        Landing_Page_Activity landing = Robolectric.setupActivity(Landing_Page_Activity.class);
        landing.findViewById(R.id.imvpharmecy).performClick();
        PharmacyHomeActivity home = open(awaitScreen(landing));
        idleUntil(() -> screen(home).contains("Napa 500mg (10 tablets)") && screen(home).contains("Baby Care")
                && ((ViewGroup) home.findViewById(R.id.dot_detector)).getChildCount() == 1);
        // Products outside the pharmacy, such as this one, must not appear.
        assertFalse(screen(home).contains("Cotton Panjabi"));
        View row = withText(home.findViewById(R.id.homeCategoryProductRecycler), "Baby Lotion 200ml");
        // The text view itself is not clickable, so the loop climbs to the first clickable
        // ancestor. If none is clickable, the climb fails at the window root.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = awaitScreen(home);
        // Screen class and product id are checked in one string: the lotion is product 203.
        assertEquals(PharmacyProductDetailsActivity.class.getName() + " 203", next.getComponent().getClassName() + " " + next.getStringExtra("ShoppingProduct_id"));
    }

    @Test
    public void categoryAddsToThePharmacyCart() throws Exception {
        PharmacyByCategoryActivity category = open(intent(PharmacyByCategoryActivity.class).putExtra("category", "Baby Care"));
        idleUntil(() -> screen(category).contains("Baby Lotion 200ml"));
        assertFalse(screen(category).contains("Napa"));
        click(category, "Add to cart");
        assertEquals("1", text(category, R.id.eco_product_category_cart_count));
        // The item lands in the pharmacy cart only; the second count proves the bridge cart stays
        // empty.
        assertEquals(1, new PharmacyDatabaseAdapter(category).getAllEcoCartProduct().size());
        assertEquals(0, new BridgeDatabaseAdapter(category).getAllEcoCartProduct().size());
    }

    @Test
    public void searchFindsPharmacyProducts() throws Exception {
        PharmacySearchProductActivity search = Robolectric.setupActivity(PharmacySearchProductActivity.class);
        type(search, R.id.eco_product_search_et, "seclo");
        search.findViewById(R.id.eco_product_search_ic).performClick();
        idleUntil(() -> screen(search).contains("Seclo 20mg (14 capsules)"));
        click(search, "Seclo 20mg (14 capsules)");
        Intent next = awaitScreen(search);
        assertEquals(PharmacyProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("ShoppingProduct_id"));
    }

    @Test
    public void detailsAddOnlyInStockAndGuestClearGoesToLandingPage() throws Exception {
        PharmacyProductDetailsActivity outOfStock = open(intent(PharmacyProductDetailsActivity.class).putExtra("ShoppingProduct_id", "204"));
        idleUntil(() -> screen(outOfStock).contains("Out of Stock"));
        click(outOfStock, "Add to Cart");
        // Product 204 is out of stock, so Add to Cart leaves the cart empty.
        assertEquals(0, new PharmacyDatabaseAdapter(outOfStock).getAllEcoCartProduct().size());

        PharmacyProductDetailsActivity details = open(intent(PharmacyProductDetailsActivity.class).putExtra("ShoppingProduct_id", "201"));
        idleUntil(() -> screen(details).contains("In Stock"));
        click(details, "Add to Cart");
        assertEquals("1", text(details, R.id.eco_product_details_cart_count));
        // The label is passed with its trailing space.
        click(details, "Cart ");
        PharmacyCartCheckOutActivity cart = open(awaitScreen(details));
        click(cart, "Clear Cart");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A guest who clears the cart is sent to the landing page, and the cart is emptied.
        assertEquals(Landing_Page_Activity.class.getName(), awaitScreen(cart).getComponent().getClassName());
        assertTrue(new PharmacyDatabaseAdapter(cart).getAllEcoCartProduct().isEmpty());
    }

    @Test
    public void guestOrderSendsCustomerPaymentAndTypeOne() throws Exception {
        PharmacyDatabaseAdapter cart = new PharmacyDatabaseAdapter(RuntimeEnvironment.getApplication());
        // Both rows start with quantity 1. The totals below show that the third value is the price
        // and the last is the points: 12 + 350 = 362 and 1 + 4 = 5.
        addToCart(cart, "201", "Napa 500mg (10 tablets)", "12", "1");
        addToCart(cart, "203", "Baby Lotion 200ml", "350", "4");
        PharmacyCartCheckOutActivity checkout = Robolectric.setupActivity(PharmacyCartCheckOutActivity.class);
        TextView total = checkout.findViewById(R.id.eco_cart_total_price);
        TextView points = checkout.findViewById(R.id.eco_cart_total_point);
        assertEquals("362", total.getText().toString());
        assertEquals("5", points.getText().toString());
        // The first "+" raises Napa to 2, so the total goes 362 + 12 = 374 and the points 5 + 1 =
        // 6.
        click(checkout, "+");
        idleUntil(() -> total.getText().toString().equals("374") && points.getText().toString().equals("6"));

        Spinner methods = checkout.findViewById(R.id.payment_spinner);
        idleUntil(() -> methods.getAdapter() != null);
        // Position 2 of the payment list is the method stored as "Nagad".
        methods.setSelection(2);
        type(checkout, R.id.eco_transaction_id, "NG77");
        pickAgent(checkout);
        click(checkout, "Confirm Order");
        // As a guest, confirming opens a popup asking for the customer's name, mobile number and
        // address.
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        type(popup, R.id.eco_customer_name, "Nasima Akter");
        type(popup, R.id.eco_customer_mobile, "01999000222");
        type(popup, R.id.eco_customer_address, "Rajshahi");
        popup.findViewById(R.id.txt_popup_Confirm).performClick();
        Intent next = awaitScreen(checkout);
        // The next screen receives the voucher id, which is used to look up the stored order.
        JsonObject v = voucher(server, next.getStringExtra("voucher"));
        assertEquals("1", v.get("type").getAsString());
        assertEquals("Nasima Akter", v.get("name").getAsString());
        assertEquals("Nagad", v.get("payment_method").getAsString());
        assertEquals("NG77", v.get("trans_id").getAsString());
        assertEquals("1002", v.get("agent").getAsString());
        assertEquals(2, v.getAsJsonArray("items").size());
        // A confirmed order empties the pharmacy cart.
        assertTrue(cart.getAllEcoCartProduct().isEmpty());
    }

    @Test
    public void orderRefusedOnceIsConfirmedWhenSentAgain() throws Exception {
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        PharmacyDatabaseAdapter cart = new PharmacyDatabaseAdapter(RuntimeEnvironment.getApplication());
        // Quantity "31" is set directly; the stub server refuses this order.
        cart.inserEcoProductToCart(new EcoCartListModel("203", "Baby Lotion 200ml", "", "350", "31", "4", null, null, null));
        PharmacyCartCheckOutActivity checkout = Robolectric.setupActivity(PharmacyCartCheckOutActivity.class);
        pickAgent(checkout);
        click(checkout, "Confirm Order");
        idleUntil(() -> screen(checkout).contains("Something went wrong"));
        // One "-" lowers the quantity to 30, which the second send gets confirmed.
        click(checkout, "-");
        click(checkout, "Confirm Order");
        Intent next = awaitScreen(checkout);
        JsonObject v = voucher(server, next.getStringExtra("voucher"));
        assertEquals("30", v.getAsJsonArray("items").get(0).getAsJsonObject().get("qnt").getAsString());
        assertTrue(cart.getAllEcoCartProduct().isEmpty());
    }

    @Test
    public void orderWithARefusedRowIsNotConfirmedAndTheCartStays() throws Exception {
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        PharmacyDatabaseAdapter cart = new PharmacyDatabaseAdapter(RuntimeEnvironment.getApplication());
        cart.inserEcoProductToCart(new EcoCartListModel("203", "Baby Lotion 200ml", "", "350", "31", "4", null, null, null));
        // Two acceptable rows join the refused one; the whole order must still fail.
        addToCart(cart, "201", "Napa 500mg (10 tablets)", "12", "1");
        addToCart(cart, "202", "Seclo 20mg (14 capsules)", "80", "2");
        PharmacyCartCheckOutActivity checkout = Robolectric.setupActivity(PharmacyCartCheckOutActivity.class);
        pickAgent(checkout);
        click(checkout, "Confirm Order");
        idleUntil(() -> screen(checkout).contains("Something went wrong"));
        assertNull(startedScreen(checkout));
        // All three rows stay in the cart after the refusal.
        assertEquals(3, cart.getAllEcoCartProduct().size());
    }

    @Test
    public void closingHomeStopsTheSlideShowTimer() throws Exception {
        // Threads alive before the screen starts, so startedTimer can pick out the new slide timer
        // thread.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<PharmacyHomeActivity> home = Robolectric.buildActivity(PharmacyHomeActivity.class).setup();
        idleUntil(() -> ((ViewPager) home.get().findViewById(R.id.slider_view_pager)).getAdapter() != null);
        Thread slides = TestSupport.startedTimer(before);
        // Runs the screen to destroy; the timer thread must end after that.
        home.pause().stop().destroy();
        idleUntil(() -> !slides.isAlive());
    }

    @Test
    public void searchBadgeCountsWhatTheDetailsScreenAdded() throws Exception {
        ActivityController<PharmacySearchProductActivity> controller = Robolectric.buildActivity(PharmacySearchProductActivity.class).setup();
        PharmacySearchProductActivity search = controller.get();
        type(search, R.id.eco_product_search_et, "napa");
        search.findViewById(R.id.eco_product_search_ic).performClick();
        idleUntil(() -> screen(search).contains("Napa 500mg (10 tablets)"));
        click(search, "Napa 500mg (10 tablets)");
        PharmacyProductDetailsActivity details = open(awaitScreen(search));
        // Stops the search screen as if details were in front of it.
        controller.pause().stop();
        idleUntil(() -> screen(details).contains("In Stock"));
        click(details, "Add to Cart");
        details.finish();
        // Returning to search must refresh the badge from the cart the details screen changed.
        controller.restart().start().resume();
        assertEquals("1", text(search, R.id.eco_product_search_cart_count));
        click(search, "Cart ");
        assertEquals(PharmacyCartCheckOutActivity.class.getName(), awaitScreen(search).getComponent().getClassName());
    }

    @Test
    public void cartRowCountLeavesTheOpenedDatabaseToItsReaders() {
        PharmacyDatabaseAdapter db = new PharmacyDatabaseAdapter(RuntimeEnvironment.getApplication());
        db.insertCartListData("201", "Napa 500mg (10 tablets)", "Beximco", "12", "2");
        // open is called after the insert, and the data is read after the count, so
        // cartListRowCount must not close the connection getCartListData uses.
        db.open();
        assertEquals(1, db.cartListRowCount());
        assertEquals("Napa 500mg (10 tablets)", db.getCartListData().get(0).getProductName());
    }
}
