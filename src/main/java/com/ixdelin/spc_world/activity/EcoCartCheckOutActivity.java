/*
 * Runs the checkout screen for the shopping cart stored in the local database: it lists the saved
 * rows with their total, lets the user pick a payment method and, when logged in, an agent, then
 * sends the order. Confirming takes one of two paths. A guest's details go first to the
 * customer-info presenter, whose reply triggers the order requests. A logged-in user must pick an
 * agent, and the requests then go out at once. Either way, one order request is sent per cart row.
 * Every reply bumps a shared counter, and once it reaches the row count the cart is cleared and
 * the voucher screen opens, unless a reply reported an error.
 */
package com.ixdelin.spc_world.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.spc_world.Networks.Model.EcoCartListModel;
import com.ixdelin.spc_world.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.activity.LandingPage.Landing_Ecommerce_Activity;
import com.ixdelin.spc_world.adapter.BridgeDatabaseAdapter;
import com.ixdelin.spc_world.adapter.EcoCartProductAdapter;
import com.ixdelin.spc_world.interfaces.OnEcoCartItemClickListener;
import com.ixdelin.spc_world.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.spc_world.interfaces.OnEcoOrderView;
import com.ixdelin.spc_world.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.spc_world.model.AgentListModel;
import com.ixdelin.spc_world.presenters.EcoCustomerInfoPresenter;
import com.ixdelin.spc_world.presenters.EcoOrderPresenter;
import com.ixdelin.spc_world.presenters.PaymentMethodPresenter;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.DeviceIDAssist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener, OnEcoCustomerInfoView, OnEcoOrderView, OnPaymentMethodModelListView, View.OnClickListener {

    private BridgeDatabaseAdapter dbAdapter;
    private RecyclerView ecoCartRecyclerview;
    private EcoCartProductAdapter ecoCartProductAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    private TextView ecoCartTotalPrice;
    private MaterialDialog dialog;
    private Spinner ecoPaymentSpinner;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;
    private EditText ecoCustomerName, ecoCustomerMobile,
            ecoCustomerAddress, ecoCustomerTransactionId,
            ecoCustomerPassword, ecoCustomerRefer;
    private LinearLayout ecoPaymentMathodLayout, ecoTransactionIdLayout;
    private ImageView ecoPamentMethodLogo;
    private TextView ecoCustomerPaymentNumber, textViewAgentSearch, textViewAgentName, textViewAgentPlace;
    private EditText ecoTransactionId;
    private ConstraintLayout contextView, userInfoForm, constraintLayoutAgentSearch;
    private ScrollView scrollView;
    private ArrayList<String> paymentMethodList;
    /**
     * unique_id is built once in onCreate and shared by the customer-info call, every order row
     * and the voucher screen, so all rows of one checkout carry the same key; paymentMethod stays
     * null until the spinner reports a selection.
     */
    private String deviceId = "", unique_id, paymentMethod;
    private ImageView imageViewAgentPic;
    DeviceIDAssist dvAssist;
    AppSessionManager appSessionManager;
    /**
     * Counts order replies for the current attempt; compared against the cart size in
     * onEcoOrderData to know when the last reply has arrived.
     */
    private int orderSuccessCount = 0;
    /**
     * Sticky flag: once any reply in an attempt carries a non-"0" error it stays true until
     * ecoOrderConfirm resets it.
     */
    private boolean orderFailed = false;
    /**
     * Transaction ID typed by the user, captured when the confirm button is pressed and sent with
     * every order row of that attempt.
     */
    private String transId = "";
    private PaymentMethodPresenter paymentMethodPresenter;
    private List<AgentListModel> agentList = new ArrayList<>();
    /**
     * Empty until AgentSearchActivity returns a result; a logged-in checkout is refused while it
     * is empty.
     */
    private String agentId = "";


    /**
     * Binds every view, loads the cart rows from the database into ecoCartList and hands that same
     * list to the recycler adapter. It also builds the shared progress dialog and derives the
     * checkout key from the device ID, hiding the guest form when a session exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_check_out);
        /* ********      Session manager for user login   ********  */

        appSessionManager = new AppSessionManager(EcoCartCheckOutActivity.this);

        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice = findViewById(R.id.eco_cart_total_price);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);
        ecoCustomerName = findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = findViewById(R.id.eco_customer_address);
        ecoCustomerTransactionId = findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout = findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo = findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = findViewById(R.id.eco_payment_number);
        contextView = findViewById(R.id.eco_check_out_contextView);
        scrollView = findViewById(R.id.eco_cart_scrollview);
        ecoCustomerPassword = findViewById(R.id.eco_customer_password);
        ecoCustomerRefer = findViewById(R.id.eco_customer_refer);
        userInfoForm = findViewById(R.id.userInfoForm);
        textViewAgentSearch = findViewById(R.id.tv_agentSearch);
        constraintLayoutAgentSearch = findViewById(R.id.cl_agentSearch);
        imageViewAgentPic = findViewById(R.id.payment_method_icon);
        textViewAgentName = findViewById(R.id.payment_method_name);
        textViewAgentPlace = findViewById(R.id.spinrProductPrice);

        dbAdapter = new BridgeDatabaseAdapter(this);
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        // init the customer presenter
        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);

        // status bar control
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        /* ********    supportActionBar customize  ********* */

        Toolbar toolbarEcoCart = findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(toolbarEcoCart);
        getSupportActionBar().setTitle("Checkout Cart");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        // checkout cart recycler view
        ecoCartRecyclerview.setNestedScrollingEnabled(false);

        // keep the scroll view from jumping to a child on create
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);

        // MaterialDialog to show data inserting..
        dialog = new MaterialDialog.Builder(EcoCartCheckOutActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        // get the user deviceId
        dvAssist = new DeviceIDAssist();
        deviceId = dvAssist.getUniqueIMEIId(EcoCartCheckOutActivity.this);

        // user transaction key base on time
        unique_id = deviceId + (System.currentTimeMillis());

        // hide the customer info form for a logged-in customer
        if(appSessionManager.isLoggedIn())userInfoForm.setVisibility(View.GONE);;

        // init the payment method presenter
        paymentMethodPresenter = new PaymentMethodPresenter(this);


        ecoCartProductAdapter = new EcoCartProductAdapter(EcoCartCheckOutActivity.this, ecoCartList, this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);

        textViewAgentSearch.setOnClickListener(this);
        constraintLayoutAgentSearch.setOnClickListener(this);
        // agentId is still its initial "" here, so on create the search prompt is always shown and
        // the agent card hidden; onActivityResult swaps them once an agent is chosen.
        if (TextUtils.isEmpty(agentId)) {
            textViewAgentSearch.setVisibility(View.VISIBLE);
            constraintLayoutAgentSearch.setVisibility(View.GONE);

        } else {
            textViewAgentSearch.setVisibility(View.GONE);
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void setTotalPrice(String finalPrice) {
        ecoCartTotalPrice.setText(finalPrice);
    }

    /**
     * Called by the adapter when a row is deleted: the database removes the row, then the list is
     * refilled in place rather than reassigned, so the object given to the adapter's constructor
     * is the one that changes before notifyDataSetChanged redraws it.
     */
    @Override
    public void removeSingleEcoCart(int position) {
        dbAdapter.removeSingleEcoCart(position);
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    public void getPaymentMethodList(){
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");
    }



    /**
     * Reply to the guest customer-info request: the server-issued user ID from customerInfo
     * becomes the buyer of every order row. The cart is reread from the database so the number of
     * requests equals ecoCartList.size(), which onEcoOrderData later compares against. Point,
     * size, colour and special price go as empty strings on this path.
     */
    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel customerInfo) {

        // get all the ecoCart information
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        for (int i = 0; i < ecoCartList.size(); i++) {
            ecoOrderPresenter.ecoOrderDataResponse(
                    appSessionManager.getUserDetails().get("baseURL"),
                    unique_id,
                    ecoCartList.get(i).getEcoCartProductId(),
                    ecoCartList.get(i).getQuantity(),
                    "",
                    "",
                    "",
                    "",
                    ecoCartList.get(i).getEcoCartProductPrice(),
                    deviceId,
                    customerInfo.getUserid(),
                    "30", paymentMethod,transId, agentId

            );
            Log.d("infocheck", unique_id +"  "+ ecoCartList.get(i).getEcoCartProductId() + "  " +
                    ecoCartList.get(i).getQuantity() + "  "  + ecoCartList.get(i).getPoint()
                    + "  " + ecoCartList.get(i).getSize() + "  " + ecoCartList.get(i).getColor() + "  " +
                    ecoCartList.get(i).getSpecialPrice() + "  " + ecoCartList.get(i).getEcoCartProductPrice() + "  "+
                            customerInfo.getUserid() +
                    "  " +
                    deviceId);

        }
    }

    @Override
    public void onEcoCustomerInfoStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String message) {
        showSnackBar(message);
    }

    /**
     * Entry point of the confirm button. Guests must fill name, mobile, address and password
     * (refer code is optional) and go through the customer-info presenter first. Logged-in users
     * skip that step but must have chosen an agent, and their session user ID and each row's
     * points are sent directly.
     */
    public void ecoOrderConfirm(View view) {
        transId = ecoCustomerTransactionId.getText().toString();
        // a new attempt counts its own replies
        orderSuccessCount = 0;
        orderFailed = false;
        if (!appSessionManager.isLoggedIn()){
        String customerName = ecoCustomerName.getText().toString();
        String customerMobile = ecoCustomerMobile.getText().toString();
        String customerAddress = ecoCustomerAddress.getText().toString();
        String customerPassword = ecoCustomerPassword.getText().toString();
        String customerRefer = ecoCustomerRefer.getText().toString();

        // check name, mobile, address and password empty or not
        // if not empty post to server
        // otherwise show a messages
        if (!TextUtils.isEmpty(customerName) &&
                !TextUtils.isEmpty(customerMobile) && !TextUtils.isEmpty(customerAddress)
                && !TextUtils.isEmpty(customerPassword)) {

            ecoCustomerInfoPresenter.customerInfoDataResponse(
                    appSessionManager.getUserDetails().get("baseURL"),
                    unique_id,
                    deviceId, customerName, customerMobile, customerAddress,customerRefer, customerPassword);

        } else {
            showSnackBar("Name, Mobile Number , Address & Password are required!");
        }
        } else{
        // Only the logged-in path checks for an agent; the guest path sends agentId as it stands,
        // possibly "".
        if (TextUtils.isEmpty(agentId)){
            Toast.makeText(this, "Select an Agent!", Toast.LENGTH_SHORT).show();
        } else{
            // get all the ecoCart information
            ecoCartList = dbAdapter.getAllEcoCartProduct();

            // One request per cart row, all under the same unique_id; completion is detected by
            // counting replies, not by the loop ending.
            for (int i = 0; i < ecoCartList.size(); i++) {
                ecoOrderPresenter.ecoOrderDataResponse(
                        appSessionManager.getUserDetails().get("baseURL"),
                        unique_id,
                        ecoCartList.get(i).getEcoCartProductId(),
                        ecoCartList.get(i).getQuantity(),
                        ecoCartList.get(i).getPoint(),
                        "",
                        "",
                        "",
                        ecoCartList.get(i).getEcoCartProductPrice(),
                        deviceId,
                        appSessionManager.getUserDetails().get("userid"),
                        "30", paymentMethod, transId, agentId

                );
                Log.d("infocheck1hh",  agentId);

            }
        }
        }


    }

    /* ********  Order Success Response Data base on Order Success Count  ********* */

    @Override
    public void onEcoOrderData(HashMap<String, String> message) {
        // Each reply counts toward completion whether it succeeded or not, and "error" must be
        // present in the map because its value is read unguarded. Example with three rows replying
        // "0", "1", "0": the count reaches 3 on the third reply, orderFailed is already true from
        // the second, so "Something went wrong" is shown and the cart is kept.
        orderSuccessCount = orderSuccessCount + 1;
        orderFailed = orderFailed || !message.get("error").toString().equals("0");

        // Each cart row produces exactly one order request, so the count reaches the cart size
        // only when the last response arrives. The order is confirmed only when no response
        // reported an error.
        if (orderSuccessCount == ecoCartList.size()) {

            // Success path: the whole cart table is emptied before moving on, and the voucher
            // screen receives the shared checkout key plus a marker saying it came from the cart.
            if (!orderFailed) {
                showSnackBar("Order Confirmed!");
                // after order success cartList remove from database
                dbAdapter.removeEcoCart();

                // after order success intent to voucher details activity
                Intent voucherDetails = new Intent(EcoCartCheckOutActivity.this, VoucherDetailsActivity.class);
                voucherDetails.putExtra("voucher", unique_id);
                voucherDetails.putExtra("checkActivity", "cartCheck");
                startActivity(voucherDetails);
                finish();


            } else {
                showSnackBar("Something went wrong");
            }
        }
    }

    /* ********  Order Start Loading Response Data   ********* */

    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    /* ********  Order Stop Loading Response Data   ********* */
    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    /* ********  Order Show Message Response Data   ********* */
    @Override
    public void onEcoOrderShowMessage(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }


    /* ********  pass the updated eco cart qty from adapter and update the database   ********* */

    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCart) {

        // The list is reloaded only when the database reports at least one updated row, so a
        // failed update leaves the displayed quantities unchanged.
        long qty_update = dbAdapter.updateEcoCartQty(ecoCart);
        if (qty_update > 0) {
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Asks for confirmation before wiping the cart. On "Yes" the table is emptied, this screen is
     * finished so it leaves the back stack, and the shop landing page is started.
     */
    public void clearEcoCart(View view) {
        new AlertDialog.Builder(this)
                .setTitle("Remove Cart !")
                .setMessage("Do you really want to Clear Cart?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        dbAdapter.removeEcoCart();

                        Intent shopping = new Intent(EcoCartCheckOutActivity.this,
                                Landing_Ecommerce_Activity.class);
                        finish();
                        startActivity(shopping);

                    }})
                .setNegativeButton("No", null).show();

    }

    /**
     * Snackbars anchor on the screen's root layout; the text view is found through the Material
     * library's snackbar_text ID so its colour can be set to yellow.
     */
    private void showSnackBar(String message){
        Snackbar snackbar=Snackbar.make(contextView,message,Snackbar.LENGTH_LONG);
        TextView mainTextView = (snackbar.getView()).findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Makes the toolbar's up arrow behave exactly like the system back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds the spinner from the server's list: position 0 is the "Select Option" prompt, and
     * position n holds paymentMethods.get(n - 1). Example: methods [A, B, C] give ["Select
     * Option", A, B, C], and picking position 2 sets paymentMethod to "B". The rest of the layout
     * is chosen by position alone, not by the method's name.
     */
    @Override
    public void onPaymentMethodResponseData(final List<PaymentMethodModelListModel> paymentMethods) {
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");

        for (int i = 0; i < paymentMethods.size(); i++) {
            paymentMethodList.add(paymentMethods.get(i).getMethod());
        }
       ArrayAdapter<String>spinnerAdapter = new ArrayAdapter<String>(EcoCartCheckOutActivity.this, android.R.layout.simple_spinner_dropdown_item, paymentMethodList);

        ecoPaymentSpinner.setAdapter(spinnerAdapter);
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int clicked_id = ecoPaymentSpinner.getSelectedItemPosition();
                // the chosen method goes out with the order ("" while the prompt is selected)
                paymentMethod = clicked_id > 0 ? paymentMethodList.get(clicked_id) : "";

                switch (clicked_id) {
                    // Prompt selected: both the account-number row and the transaction-ID field
                    // are hidden.
                    case 0:
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    // Positions 1 to 3 show a fixed logo, the account number from paymentMethods
                    // index 0, 1 or 2, and the transaction-ID field.
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(paymentMethods.get(0).getAcc());
                        break;
                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(paymentMethods.get(1).getAcc());
                        break;
                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(paymentMethods.get(2).getAcc());
                        break;
                    // Positions 4 and 5 show a fixed logo and label but hide the transaction-ID
                    // field, since no transfer reference is asked for.
                    case 4:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");
                        ecoTransactionIdLayout.setVisibility(View.GONE);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }

    @Override
    public void onPaymentMethodShowMessage(String message) {

    }

    /**
     * Opens the login screen only for guests; a logged-in tap does nothing.
     */
    public void logIn(View view) {
        if (!appSessionManager.isLoggedIn()){
            Intent intent = new Intent(EcoCartCheckOutActivity.this, LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Both the search prompt and the filled agent card open the same search screen under request
     * code 2021, so an agent can be picked or replaced.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agentSearch:
                Intent agentSearch = new Intent(this, AgentSearchActivity.class);
                startActivityForResult(agentSearch, 2021);

                break;
            case R.id.cl_agentSearch:
                Intent agentSearch1 = new Intent(this, AgentSearchActivity.class);
                startActivityForResult(agentSearch1, 2021);


                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the agent search started with code 2021 that returned RESULT_OK; data is
        // then read without a null check. The agent's image extra is a path appended to the
        // session's base URL, and the rest fill the card and agentId.
        if (requestCode == 2021 && resultCode == RESULT_OK){
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
            textViewAgentSearch.setVisibility(View.GONE);
            agentId = data.getStringExtra("agentID");
            String image = data.getStringExtra("imageUrl");
            Glide.with(this)
                    .load(appSessionManager.getUserDetails().get("baseURL") + image)
                    .placeholder(R.drawable.ic_user_male)
                    .into(imageViewAgentPic);
            textViewAgentName.setText(data.getStringExtra("agentName"));
            textViewAgentPlace.setText(data.getStringExtra("agentPlace"));
        }
    }
}
