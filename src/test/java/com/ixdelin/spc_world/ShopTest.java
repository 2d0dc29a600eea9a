/*
 * Tests the shop flows (home, search, categories, product details, cart checkout for members and
 * guests, invoices and the agent's order hand-over) against a StubServer whose address is stored
 * in the session before each test. Tests run as a guest unless they call loggedInAs, and the shop
 * cart lives in the local BridgeDatabaseAdapter store, kept apart from the PharmacyDatabaseAdapter
 * store. The helpers find views by visible text, click them and idle the main looper, fill
 * EditTexts in activities or dialogs, and place or move orders straight through the app's ApiUtils
 * service; PharmacyTest reuses them. Screens started by a tap are read with awaitScreen and
 * launched with open.
 */
package com.ixdelin.spc_world;

import static com.ixdelin.spc_world.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.activity.*;
import com.ixdelin.spc_world.activity.LandingPage.*;
import com.ixdelin.spc_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

/** Shop: home, search and category, details, cart and checkout, invoices, product hand-over. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Set fresh by setUp; tests read vouchers and members back from it to check what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Storing the stub's base URL in the session points the app's network calls at the stub
        // for the whole test.
        TestSupport.session().storeBaseUrl(server.baseUrl());
    }

    // ----- helpers shared with PharmacyTest -----

    static View withText(View v, String text) {
        // Searches depth-first in child order and returns the first match; a view that is not
        // VISIBLE hides its whole subtree, so text on hidden screens or tabs is never matched.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the shown CharSequence with the text, so the match must be exact,
        // spaces included ("Cart " needs its trailing space).
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view showing that text (or its clickable parent). */
    static void click(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        // The matched text is often a label inside a clickable row or button, so the walk climbs
        // parents until it reaches a view that takes clicks.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling the main looper runs the work the click posted before the caller makes its
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject voucher(StubServer s, String id) {
        // Vouchers are looked up by their voucher number, not by a row id.
        return s.find("vouchers", "voucher", id);
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Object in, int id, String text) {
        ((EditText) (in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id))).setText(text);
    }

    static void addToCart(PharmacyDatabaseAdapter cart, String id, String name, String price, String point) {
        // The same model is written to either cart store, since BridgeDatabaseAdapter is passed
        // here in place of PharmacyDatabaseAdapter.
        cart.inserEcoProductToCart(new EcoCartListModel(id, name, "", price, "1", point, null, null, null));
    }

    /** Picks Karim through AgentSearchActivity and hands the result back to the checkout. */
    static void pickAgent(Activity checkout) throws Exception {
        checkout.findViewById(R.id.tv_agentSearch).performClick();
        Intent request = awaitScreen(checkout);
        AgentSearchActivity search = open(request);
        idleUntil(() -> screen(search).contains("Karim Agent"));
        click(search, "Karim Agent");
        // Robolectric does not carry results between activities launched separately, so the search
        // screen's result is handed back to the checkout by hand, with the checkout's own request
        // Intent.
        shadowOf(checkout).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    static RecyclerView.ViewHolder row(Activity a, int recyclerId, int position) {
        RecyclerView list = a.findViewById(recyclerId);
        // Scrolling and idling lay the row out first; without this a row off screen has no
        // ViewHolder and the lookup returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** An order of one product placed through the app's own API, with that agent. */
    static void placeOrder(StubServer s, String voucher, String agent) throws Exception {
        // execute() runs the request synchronously and the response is ignored; the order exists
        // on the stub as soon as this returns.
        ApiUtils.getApiService(s.baseUrl()).submitEcoOrder(voucher, "101", "1", "10", "", "", "", "1100",
                "dev", "1001", "30", "bKash", "TX" + voucher, agent).execute();
    }

    // ----- jobs -----

    @Test
    public void shopHomeFromLandingShowsShopSlidesProductsAndCategories() throws Exception {
        // The landing screen's shop image opens the shop home, which must show shop slides,
        // products and categories only, with an empty cart badge.
        Landing_Page_Activity landing = Robolectric.setupActivity(Landing_Page_Activity.class);
        landing.findViewById(R.id.imvEcommerce).performClick();
        Landing_Ecommerce_Activity home = open(awaitScreen(landing));
        // Two dots in dot_detector confirm that the slides have loaded.
        idleUntil(() -> screen(home).contains("Cotton Panjabi") && screen(home).contains("Grocery")
                && ((ViewGroup) home.findViewById(R.id.dot_detector)).getChildCount() == 2
                && screen(home).contains("Clothing") && screen(home).contains("Basmati Rice 5kg"));
        // This product name must not appear on the shop home.
        assertFalse(screen(home), screen(home).contains("Napa"));
        assertEquals("0", text(home, R.id.eco_product_cart_count));
    }

    @Test
    public void searchAndCategoryServeShopProductsAndAddToTheShopCart() throws Exception {
        // A term with shop matches lists them; a term with none shows "No product found!".
        EcoSearchProductActivity search = Robolectric.setupActivity(EcoSearchProductActivity.class);
        type(search, R.id.eco_product_search_et, "rice");
        search.findViewById(R.id.eco_product_search_ic).performClick();
        idleUntil(() -> screen(search).contains("Basmati Rice 5kg"));
        type(search, R.id.eco_product_search_et, "napa");
        search.findViewById(R.id.eco_product_search_ic).performClick();
        idleUntil(() -> screen(search).contains("No product found!"));

        EcommerceShoppingByCategoryActivity category = open(intent(EcommerceShoppingByCategoryActivity.class).putExtra("category", "Grocery"));
        idleUntil(() -> screen(category).contains("Mustard Oil 1L"));
        assertFalse(screen(category).contains("Cotton Panjabi"));
        // Adding from a category page raises that page's cart badge and writes to the shop cart
        // only; the pharmacy cart stays empty.
        click(category, "Add to cart");
        assertEquals("1", text(category, R.id.eco_product_category_cart_count));
        assertEquals(1, new BridgeDatabaseAdapter(category).getAllEcoCartProduct().size());
        assertEquals(0, new PharmacyDatabaseAdapter(category).getAllEcoCartProduct().size());
    }

    @Test
    public void detailsAddOnceAndOpenTheCart() throws Exception {
        Landing_EcoProductDetails_Activity details = open(intent(Landing_EcoProductDetails_Activity.class).putExtra("ShoppingProduct_id", "101"));
        idleUntil(() -> screen(details).contains("In Stock"));
        click(details, "Add to Cart");
        click(details, "Add to Cart");
        // A second add of the same product is refused with a toast, and the cart still holds a
        // single row.
        assertEquals("This product is already in cart!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new BridgeDatabaseAdapter(details).getAllEcoCartProduct().size());
        click(details, "Cart ");
        // The cart button on the details page starts the checkout.
        assertEquals(EcoCartCheckOutActivity.class.getName(), awaitScreen(details).getComponent().getClassName());
    }

    @Test
    public void memberCheckoutSendsPaymentAgentAndRowsUnderOneVoucher() throws Exception {
        // The total starts at 1100 + 220 = 1320; the first "+" raises the first product to two,
        // giving 2200 + 220 = 2420; removing row 1 drops the second product, leaving 2200.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        BridgeDatabaseAdapter cart = new BridgeDatabaseAdapter(RuntimeEnvironment.getApplication());
        addToCart(cart, "101", "Cotton Panjabi", "1100", "10");
        addToCart(cart, "104", "Mustard Oil 1L", "220", "2");
        EcoCartCheckOutActivity checkout = Robolectric.setupActivity(EcoCartCheckOutActivity.class);
        TextView total = checkout.findViewById(R.id.eco_cart_total_price);
        assertEquals("1320", total.getText().toString());
        click(checkout, "+");
        idleUntil(() -> total.getText().toString().equals("2420"));
        row(checkout, R.id.eco_cart_recycler, 1).itemView.findViewById(R.id.eco_remove_single_cart).performClick();
        idleUntil(() -> total.getText().toString().equals("2200"));

        Spinner methods = checkout.findViewById(R.id.payment_spinner);
        idleUntil(() -> methods.getAdapter() != null);
        // Position 1 of the payment spinner is the method the voucher must record.
        methods.setSelection(1);
        type(checkout, R.id.eco_transaction_id, "TX42");
        pickAgent(checkout);
        click(checkout, "Confirm Order");
        Intent next = awaitScreen(checkout);
        assertEquals("cartCheck", next.getStringExtra("checkActivity"));
        // The invoice Intent carries the new voucher number, so the stored voucher can be read
        // back and its payment, transaction id, agent and item quantity checked.
        JsonObject v = voucher(server, next.getStringExtra("voucher"));
        assertEquals("bKash", v.get("payment_method").getAsString());
        assertEquals("TX42", v.get("trans_id").getAsString());
        assertEquals("1002", v.get("agent").getAsString());
        assertEquals("2", v.getAsJsonArray("items").get(0).getAsJsonObject().get("qnt").getAsString());
        // A successful order empties the local cart.
        assertTrue(cart.getAllEcoCartProduct().isEmpty());
    }

    @Test
    public void guestCheckoutStoresTheCustomerWithHisPassword() throws Exception {
        // As a guest, confirming creates a member whose user_name is the mobile number and whose
        // password is the typed one, and the voucher's user_id points to that member.
        addToCart(new BridgeDatabaseAdapter(RuntimeEnvironment.getApplication()), "103", "Basmati Rice 5kg", "650", "5");
        EcoCartCheckOutActivity checkout = Robolectric.setupActivity(EcoCartCheckOutActivity.class);
        Spinner methods = checkout.findViewById(R.id.payment_spinner);
        idleUntil(() -> methods.getAdapter() != null);
        methods.setSelection(1);
        type(checkout, R.id.eco_transaction_id, "TX77");
        type(checkout, R.id.eco_customer_name, "Jamal Hossain");
        type(checkout, R.id.eco_customer_mobile, "01555000111");
        type(checkout, R.id.eco_customer_address, "Sylhet");
        type(checkout, R.id.eco_customer_password, "jamal99");
        click(checkout, "Confirm Order");
        Intent next = awaitScreen(checkout);
        JsonObject v = voucher(server, next.getStringExtra("voucher"));
        assertEquals("bKash|TX77", v.get("payment_method").getAsString() + "|" + v.get("trans_id").getAsString());
        JsonObject member = server.find("members", "user_name", "01555000111");
        assertEquals("jamal99", member.get("password").getAsString());
        assertEquals(member.get("id"), v.get("user_id"));
        // The invoice opened from the checkout shows the guest's name.
        VoucherDetailsActivity invoice = open(next);
        idleUntil(() -> screen(invoice).contains("Jamal Hossain"));
    }

    @Test
    public void emptyCartNoAgentAndEmptyGuestFieldAreRefused() throws Exception {
        Landing_Ecommerce_Activity home = Robolectric.setupActivity(Landing_Ecommerce_Activity.class);
        // With an empty cart the cart button starts nothing.
        click(home, "Cart ");
        assertNull(startedScreen(home));

        addToCart(new BridgeDatabaseAdapter(RuntimeEnvironment.getApplication()), "101", "Cotton Panjabi", "1100", "10");
        EcoCartCheckOutActivity guest = Robolectric.setupActivity(EcoCartCheckOutActivity.class);
        type(guest, R.id.eco_customer_name, "Jamal Hossain");
        click(guest, "Confirm Order");
        // A guest with only a name filled is refused with an on-screen message that lists all four
        // required fields.
        assertTrue(screen(guest).contains("Name, Mobile Number , Address & Password are required!"));

        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        EcoCartCheckOutActivity member = Robolectric.setupActivity(EcoCartCheckOutActivity.class);
        // A member must pick an agent first: the order is refused with a toast, no screen starts,
        // and the voucher list keeps only its fixture voucher.
        click(member, "Confirm Order");
        assertEquals("Select an Agent!", ShadowToast.getTextOfLatestToast());
        assertNull(startedScreen(member));
        assertEquals(1, server.list("vouchers").size());
    }

    @Test
    public void invoicesListTheMembersVouchersAndOpenOne() throws Exception {
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        VoucherListActivity list = Robolectric.setupActivity(VoucherListActivity.class);
        // The fixture voucher gives the member a total sale of 1300 and 10 PV.
        idleUntil(() -> screen(list).contains("1765000000001") && text(list, R.id.totalSale).equals("1300") && text(list, R.id.totalPV).equals("10"));
        click(list, "1765000000001");
        VoucherDetailsActivity invoice = open(awaitScreen(list));
        idleUntil(() -> screen(invoice).contains("Delivered") && screen(invoice).contains("SPC World")
                && screen(invoice).contains("Rahim Uddin") && screen(invoice).contains("Basmati Rice 5kg"));

        // a month without vouchers
        list.findViewById(R.id.voucherListSearch).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picking a month with no vouchers (month index 0 is January) reloads the list empty and
        // resets both totals to 0.
        picker.updateDate(2026, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> text(list, R.id.totalSale).equals("0") && text(list, R.id.totalPV).equals("0"));
        assertFalse(screen(list).contains("1765000000001"));
    }

    @Test
    public void agentAcceptsDeliversAndReportsAnOrder() throws Exception {
        // An order placed for agent 1002 shows up for that agent to accept; accepting sets status
        // "1" and drops the row, and delivering sets status "2".
        TestSupport.loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        placeOrder(server, "9001", "1002");
        ProductAcceptActivity accept = Robolectric.setupActivity(ProductAcceptActivity.class);
        idleUntil(() -> screen(accept).contains("Voucher: 9001"));
        click(accept, "Accept");
        idleUntil(() -> voucher(server, "9001").get("status").getAsString().equals("1") && !screen(accept).contains("Voucher: 9001"));

        ProductToDeliveryActivity deliver = Robolectric.setupActivity(ProductToDeliveryActivity.class);
        idleUntil(() -> screen(deliver).contains("Voucher: 9001"));
        click(deliver, "Delivered");
        idleUntil(() -> voucher(server, "9001").get("status").getAsString().equals("2"));

        // The status report lists the voucher as delivered.
        ProductStatusActivity report = Robolectric.setupActivity(ProductStatusActivity.class);
        idleUntil(() -> screen(report).contains("Voucher: 9001") && screen(report).contains("Delivered"));
    }

    @Test
    public void deliveringReloadsTheListFromItsFirstPage() throws Exception {
        TestSupport.loggedInAs("1002", "karim", "karim123", "2", "Karim Agent");
        // Twelve orders are moved to status "3" through the API, so all of them wait on the
        // delivery list.
        for (int i = 0; i < 12; i++) {
            placeOrder(server, "80" + (10 + i), "1002");
            ApiUtils.getApiService(server.baseUrl()).productSubmit("1002", "80" + (10 + i), "3").execute();
        }
        ProductToDeliveryActivity deliver = Robolectric.setupActivity(ProductToDeliveryActivity.class);
        java.util.function.IntSupplier rows = () -> ((RecyclerView) deliver.findViewById(R.id.productAcceptRecycler)).getAdapter().getItemCount();
        // The first page holds 10; bringing row 9 into view loads the other 2.
        idleUntil(() -> rows.getAsInt() == 10);
        row(deliver, R.id.productAcceptRecycler, 9);
        idleUntil(() -> rows.getAsInt() == 12);
        // Delivering row 11 reloads from the first page, so the count falls back to 10, and
        // scrolling loads the rest: 11, because the delivered order is gone.
        row(deliver, R.id.productAcceptRecycler, 11).itemView.findViewById(R.id.productAcceptAction).performClick();
        idleUntil(() -> rows.getAsInt() == 10);
        row(deliver, R.id.productAcceptRecycler, 9);
        idleUntil(() -> rows.getAsInt() == 11);
    }

    @Test
    public void purchaseDetailsShowTheVoucherLinesAndTotal() throws Exception {
        PurchaseDetailsActivity details = open(intent(PurchaseDetailsActivity.class).putExtra("voucher", "1765000000001"));
        // Reading voucher lines by voucher number gives a total of 1300, the same as the invoice
        // list.
        idleUntil(() -> screen(details).contains("Basmati Rice 5kg") && text(details, R.id.totalPrice).equals("1300"));
    }

    @Test
    public void aFailedOrderLineKeepsTheCartAndTheRetryIsConfirmed() throws Exception {
        // Product 199 is one the stub's catalog doesn't have, so its order line fails while the
        // other line would succeed.
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        BridgeDatabaseAdapter cart = new BridgeDatabaseAdapter(RuntimeEnvironment.getApplication());
        addToCart(cart, "101", "Cotton Panjabi", "1100", "10");
        // a product the shop no longer sells: its order line fails
        addToCart(cart, "199", "Linen Shirt", "900", "8");
        EcoCartCheckOutActivity checkout = Robolectric.setupActivity(EcoCartCheckOutActivity.class);
        pickAgent(checkout);
        click(checkout, "Confirm Order");
        // On a failed line the checkout shows the error, starts no invoice and keeps both cart
        // rows for a retry.
        idleUntil(() -> screen(checkout).contains("Something went wrong"));
        assertNull(startedScreen(checkout));
        assertEquals(2, cart.getAllEcoCartProduct().size());

        // the user drops that line and confirms again
        row(checkout, R.id.eco_cart_recycler, 1).itemView.findViewById(R.id.eco_remove_single_cart).performClick();
        click(checkout, "Confirm Order");
        assertEquals("cartCheck", awaitScreen(checkout).getStringExtra("checkActivity"));
        assertTrue(cart.getAllEcoCartProduct().isEmpty());
    }

    @Test
    public void leavingTheShopHomeStopsItsSlideShow() throws Exception {
        // Threads alive before the screen starts are recorded so that TestSupport.startedTimer can
        // pick out the slide-show thread it starts.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<Landing_Ecommerce_Activity> home = Robolectric.buildActivity(Landing_Ecommerce_Activity.class).setup();
        idleUntil(() -> ((ViewGroup) home.get().findViewById(R.id.dot_detector)).getChildCount() == 2);
        Thread slides = TestSupport.startedTimer(before);
        // Taking the screen through pause, stop and destroy must end that thread.
        home.pause().stop().destroy();
        idleUntil(() -> !slides.isAlive());
    }

    @Test
    public void voucherListFetchesThePageMissedOfflineOnTheNextScroll() throws Exception {
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        // Twenty orders plus the fixture voucher make 21 for member 1001, one more than the first
        // page of 20.
        for (int i = 0; i < 20; i++) {
            placeOrder(server, "70" + (10 + i), "1002");
        }
        VoucherListActivity list = Robolectric.setupActivity(VoucherListActivity.class);
        ReportsTest.missedPageComesOnTheNextScroll(list, R.id.voucherListRecycler, 20, 21);
    }

    @Test
    public void voucherListTellsWhenItsRequestFails() throws Exception {
        TestSupport.loggedInAs("1001", "rahim", "rahim123", "1", "Rahim Uddin");
        // A base URL on port 1 of the local host makes the list's request fail, which must show
        // the failure toast.
        TestSupport.session().storeBaseUrl("http://127.0.0.1:1/");
        Robolectric.setupActivity(VoucherListActivity.class);
        idleUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
