/*
 * Runs checkout for the pharmacy cart. It loads the cart lines from PharmacyDatabaseAdapter into a
 * RecyclerView, fills a payment spinner when payment methods arrive, and places the order as one
 * EcoOrderPresenter request per cart line. The agent comes back from AgentSearchActivity through
 * onActivityResult, and no order is sent while agentId is empty. A logged-in user orders straight
 * from ecoOrderConfirm, while a guest first enters name, mobile and address in a popup. All lines
 * of one attempt share unique_id, and onEcoOrderData counts the responses, then clears the cart
 * and opens the voucher only when every response reports error "0".
 */
package com.ixdelin.spc_world.pharmacy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixdelin.spc_world.activity.AgentSearchActivity;
import com.ixdelin.spc_world.activity.LandingPage.Landing_Ecommerce_Activity;
import com.ixdelin.spc_world.activity.LandingPage.Landing_Page_Activity;
import com.ixdelin.spc_world.activity.LoginActivity;
import com.ixdelin.spc_world.activity.VoucherDetailsActivity;
import com.ixdelin.spc_world.adapter.EcoCartProductAdapter;
import com.ixdelin.spc_world.interfaces.OnEcoCartItemClickListener;
import com.ixdelin.spc_world.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.spc_world.interfaces.OnEcoOrderView;
import com.ixdelin.spc_world.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.spc_world.model.AgentListModel;
import com.ixdelin.spc_world.pharmacy.adapter.PharmacyDatabaseAdapter;
import com.ixdelin.spc_world.presenters.EcoCustomerInfoPresenter;
import com.ixdelin.spc_world.presenters.EcoOrderPresenter;
import com.ixdelin.spc_world.presenters.PaymentMethodPresenter;
import com.ixdelin.spc_world.store.AppSessionManager;
import com.ixdelin.spc_world.utils.DeviceIDAssist;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the callback target for the cart adapter (quantity, removal, totals), the customer-info,
 * order and payment-method presenters, and its own agent-search clicks, so all results land back
 * on this screen's views and fields.
 */
public class PharmacyCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener, OnEcoCustomerInfoView, OnEcoOrderView, OnPaymentMethodModelListView, View.OnClickListener {
    AppSessionManager appSessionManager;
    /**
     * Cart lines read from the local database. It is refilled in place after edits, and it is
     * re-read before each order attempt so its size is the number of responses onEcoOrderData
     * waits for.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private RecyclerView ecoCartRecyclerview;
    private EcoCartProductAdapter ecoCartProductAdapter;
    private TextView ecoCartTotalPrice;
    private PharmacyDatabaseAdapter dbAdapter;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private ConstraintLayout contextView;
    private EcoOrderPresenter ecoOrderPresenter;
    /**
     * Order reference shared by every cart line sent in one attempt and handed to the voucher
     * screen. It is created once per screen instance, so a retry after a failure reuses the same
     * value.
     */
    private String unique_id;
    private EditText ecoCustomerName,ecoCustomerMobile,ecoCustomerAddress,ecoCustomerRefer;
    private EditText ecoCustomerUserName, ecoCustomerPassword;
    private MaterialDialog dialog;
    private TextView eco_cart_total_point;
    private ScrollView scrollView;
    private Spinner ecoPaymentSpinner;
    private EditText ecoCustomerTransactionId;
    private LinearLayout ecoPaymentMathodLayout;
    private ImageView ecoPamentMethodLogo;
    private TextView ecoCustomerPaymentNumber;
    /**
     * Name of the spinner choice, sent with each order line; it stays null until the spinner
     * reports a selection.
     */
    private String paymentMethod;
    /**
     * Counts order responses received. Both order paths reset it, and orderFailed, before they
     * send, so each attempt is compared against the cart size it was sent for.
     */
    private int orderSuccessCount = 0;
    /** Set by any failed order response of the current attempt. */
    private boolean orderFailed = false;
    private ArrayList<String> paymentMethodList;
    private PaymentMethodPresenter paymentMethodPresenter;
    private LinearLayout ecoTransactionIdLayout;
    DeviceIDAssist dvAssist;
    /**
     * Read from the transaction-id field at the moment the order is confirmed, so edits made
     * before tapping confirm are included.
     */
    private String transId = "";
    private ConstraintLayout userInfoForm;
    private EditText ecoTransactionId;
    private List<AgentListModel> agentList = new ArrayList<>();
    private TextView textViewAgentSearch;
    private ConstraintLayout constraintLayoutAgentSearch;
    private ImageView imageViewAgentPic;
    private TextView textViewAgentPlace;
    private TextView textViewAgentName;
    /**
     * Filled only by a successful agent search result; both order paths refuse to send while it is
     * empty.
     */
    private String agentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_cart_check_out);
        appSessionManager = new AppSessionManager(this);
        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice = findViewById(R.id.eco_cart_total_price);
        eco_cart_total_point = findViewById(R.id.eco_cart_total_point);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);
        ecoCustomerTransactionId = findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout = findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo = findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = findViewById(R.id.eco_payment_number);
        contextView = findViewById(R.id.eco_check_out_contextView);
        scrollView = findViewById(R.id.eco_cart_scrollview);
        textViewAgentSearch = findViewById(R.id.tv_agentSearch);
        constraintLayoutAgentSearch = findViewById(R.id.cl_agentSearch);
        imageViewAgentPic = findViewById(R.id.payment_method_icon);
        textViewAgentName = findViewById(R.id.payment_method_name);
        textViewAgentPlace = findViewById(R.id.spinrProductPrice);
        // The cart is read once here to build the list the adapter is created with.
        dbAdapter = new PharmacyDatabaseAdapter(this);
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);
        // The status bar colour only takes effect when the window draws system bar backgrounds,
        // and both calls exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Checkout Cart");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The list sits inside a ScrollView, so its own nested scrolling is turned off and the
        // outer view scrolls the whole page.
        ecoCartRecyclerview.setNestedScrollingEnabled(false);
        scrollView.setFocusableInTouchMode(true);
        // The ScrollView takes focus ahead of its children, so opening the screen does not focus
        // one of the EditText fields.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Non-cancelable indeterminate progress dialog shared by the customer-info and order
        // loading callbacks.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        // Current time in milliseconds as text, used as the order reference for every line of this
        // checkout.
        unique_id = "" + Calendar.getInstance().getTimeInMillis();
        paymentMethodPresenter = new PaymentMethodPresenter(this);
        ecoCartProductAdapter = new EcoCartProductAdapter(this, ecoCartList, this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);
        textViewAgentSearch.setOnClickListener(this);
        constraintLayoutAgentSearch.setOnClickListener(this);
        // Shows the search prompt when no agent is chosen and the agent card once one is;
        // onActivityResult performs the same switch after a search.
        if (TextUtils.isEmpty(agentId)) {
            textViewAgentSearch.setVisibility(View.VISIBLE);
            constraintLayoutAgentSearch.setVisibility(View.GONE);
        } else {
            textViewAgentSearch.setVisibility(View.GONE);
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setTotalPrice(String msg) {
        ecoCartTotalPrice.setText(msg);
    }

    @Override
    public void setTotalPoint(String msg) {
        eco_cart_total_point.setText(msg);
    }

    /**
     * Deletes the row, then refills the existing list object rather than replacing it, and
     * notifies the adapter so the view matches the database.
     */
    @Override
    public void removeSingleEcoCart(int id) {

        dbAdapter.removeSingleEcoCart(id);
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    /**
     * Same in-place refill as after a removal, for callers that changed the cart elsewhere.
     */
    public void reloadCartList() {
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fixed local list of choices; it is not attached to the spinner here.
     */
    public void getPaymentMethodList() {
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");
    }

    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel) {
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        for (int i = 0; i < ecoCartList.size(); i++) {
            Log.d("infocheck", unique_id + "  " + ecoCartList.get(i).getEcoCartProductId() + "  " + ecoCartList.get(i).getQuantity() + "  " + ecoCartList.get(i).getPoint() + "  " + ecoCartList.get(i).getSize() + "  " + ecoCartList.get(i).getColor() + "  " + ecoCartList.get(i).getSpecialPrice() + "  " + ecoCartList.get(i).getEcoCartProductPrice() + "  " + ecoShoppingCustomerInfoModel.getUserid() + "  " + 0);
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


    public void ecoOrderConfirm(View view) {
        // Read before the login check, so both the direct path and the guest popup use this value.
        transId = ecoCustomerTransactionId.getText().toString();
        // Guests go through the popup, which collects contact details and sends the order itself.
        if (!appSessionManager.isLoggedIn()) {
            showPopUp();
        }
        else {
            if (TextUtils.isEmpty(agentId)) {
                Toast.makeText(this, "Select an Agent!", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Reloading the cart and resetting both counters before sending lets
                // onEcoOrderData compare this attempt's responses against this attempt's cart
                // size. With an empty cart nothing is sent and no response ever arrives.
                ecoCartList = dbAdapter.getAllEcoCartProduct();
                orderSuccessCount = 0;
                orderFailed = false;
                for (int i = 0; i < ecoCartList.size(); i++) {
                    // One request per cart line, all under the same unique_id. The logged-in path
                    // passes the session user id and "0" where the guest path passes name, mobile
                    // and address.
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
                            "0",
                            appSessionManager.getUserDetails().get("userid"),
                            "30",
                            paymentMethod,
                            transId,
                            agentId,
                            "0",
                            "0",
                            "0",
                            "1");
                    Log.d("infocheck1hh", agentId);

                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog from popup_order_address; the order is sent from its confirm
     * button, and the close icon is the only other way out.
     */
    private void showPopUp() {
        final AlertDialog popupConfirmation;
        popupConfirmation = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams") View promptView = getLayoutInflater().inflate(R.layout.popup_order_address, null);
        TextView txtPopupConfirm = promptView.findViewById(R.id.txt_popup_Confirm);
        ImageView close = promptView.findViewById(R.id.close);
        ecoCustomerName = promptView.findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = promptView.findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = promptView.findViewById(R.id.eco_customer_address);
        ecoCustomerRefer = promptView.findViewById(R.id.eco_customer_refer);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupConfirmation.dismiss();
            }
        });

        txtPopupConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, mobile and address must all be non-empty; the refer field is found but not
                // read.
                String name = ecoCustomerName.getText().toString();
                String mobile = ecoCustomerMobile.getText().toString();
                String address = ecoCustomerAddress.getText().toString();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(address)) {
                    if (TextUtils.isEmpty(agentId)) {
                        Toast.makeText(PharmacyCartCheckOutActivity.this, "Select an Agent!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Same reset and per-line sending as ecoOrderConfirm, but with user id "0"
                        // and the details typed into the popup.
                        ecoCartList = dbAdapter.getAllEcoCartProduct();
                        orderSuccessCount = 0;
                        orderFailed = false;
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
                                    "0",
                                    "0",
                                    "30",
                                    paymentMethod,
                                    transId,
                                    agentId,
                                    name,
                                    mobile,
                                    address,
                                    "1");
                            Log.d("infocheck1hh", agentId);

                        }

                    }
                } else {
                    showSnackBar("Name, Mobile Number , Address & Password are required!");
                }
                // Runs after every branch, so the popup closes even when a field was empty or no
                // agent was chosen.
                popupConfirmation.dismiss();
            }
        });
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(promptView);
        popupConfirmation.show();
    }

    @Override
    public void onEcoOrderData(HashMap msg) {
        // Each order response adds one, and any failed one is remembered. The outcome is decided
        // when the count reaches the cart size.
        orderSuccessCount = orderSuccessCount + 1;
        // msg must contain an "error" key, since toString is called on its value directly.
        orderFailed = orderFailed || !msg.get("error").toString().equals("0");
        if (orderSuccessCount == ecoCartList.size()) {
            // error "0" on every response means success. The cart is emptied only then, and the
            // voucher screen is opened with the same unique_id.
            if (!orderFailed) {
                showSnackBar("Order Confirmed!");
                // The local cart is deleted before the voucher screen opens, and finish removes
                // this screen from the back stack.
                dbAdapter.removeEcoCart();
                Intent myIntent = new Intent(this, VoucherDetailsActivity.class);
                myIntent.putExtra("voucher", unique_id);
                myIntent.putExtra("checkActivity", "cartCheck");
                startActivity(myIntent);
                this.finish();
            } else {
                showSnackBar("Something went wrong");
            }

        }

    }

    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoOrderShowMessage(String message) {
        // Empty-string concatenation turns a null message into the text "null" instead of passing
        // null to the Toast.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        long updateQty = dbAdapter.updateEcoCartQty(ecoCartListModel);
        if (updateQty > 0) {
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
        }
    }

    public void clearEcoCart(View view) {
        // Both branches delete the whole cart after confirmation; they differ only in the landing
        // screen opened, with guests sent to Landing_Page_Activity and logged-in users to
        // Landing_Ecommerce_Activity.
        if (!appSessionManager.isLoggedIn()) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Remove Cart !")
                    .setMessage("Do you really want to Clear Cart?")
                    .setIcon(android.R.drawable.ic_delete)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dbAdapter.removeEcoCart();
                            Intent myIntent = new Intent(PharmacyCartCheckOutActivity.this, Landing_Page_Activity.class);
                            // finish is called before startActivity, so this screen is not left
                            // under the landing screen.
                            finish();
                            startActivity(myIntent);
                        }
                    })
                    .setNegativeButton("No", null).show();
        } else {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Remove Cart !")
                    .setMessage("Do you really want to Clear Cart?")
                    .setIcon(android.R.drawable.ic_delete)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dbAdapter.removeEcoCart();
                            Intent myIntent = new Intent(PharmacyCartCheckOutActivity.this, Landing_Ecommerce_Activity.class);
                            finish();
                            startActivity(myIntent);
                        }
                    })
                    .setNegativeButton("No", null).show();
        }
    }

    /**
     * Anchored to the checkout root layout; the message text view inside the Snackbar is looked up
     * by id so it can be coloured yellow.
     */
    private void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar
                .make(contextView, msg, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Does nothing for a user who is already logged in.
     */
    public void logIn(View view) {
        if (!appSessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    @Override
    public void onPaymentMethodResponseData(final List<PaymentMethodModelListModel> model) {
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");
        for (int i = 0; i < model.size(); i++) {
            paymentMethodList.add(model.get(i).getMethod());
        }

        ArrayAdapter<String> paymentMethodSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, paymentMethodList);
        ecoPaymentSpinner.setAdapter(paymentMethodSpinner);
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Read from the spinner rather than the position argument; both give the same
                // index here.
                int i = ecoPaymentSpinner.getSelectedItemPosition();
                // the chosen method goes out with the order ("" while the prompt is selected)
                paymentMethod = i > 0 ? paymentMethodList.get(i) : "";
                // Positions 1 to 3 show the first three entries' account numbers with the
                // transaction-id field. Position 4 shows a bank label and 5 a cash-on-delivery
                // label, and both hide the transaction id. Position 0 hides both layouts, and any
                // higher position leaves them as they were.
                switch (i) {
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(model.get(0).getAcc());
                        break;
                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(model.get(1).getAcc());
                        break;
                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(model.get(2).getAcc());
                        break;
                    case 4:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");
                        break;
                    case 5:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 0:
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onPaymentMethodShowMessage(String message) {

    }

    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agentSearch:
            case R.id.cl_agentSearch:
                Intent intent = new Intent(this, AgentSearchActivity.class);
                // The request code 2021 is checked again in onActivityResult to pick out this
                // result.
                startActivityForResult(intent, 2021);
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2021 && resultCode == RESULT_OK) {
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
            textViewAgentSearch.setVisibility(View.GONE);
            // Sets the agent used by both order paths; the views are switched first so the agent
            // card shows.
            agentId = data.getStringExtra("agentID");

            String agentImageUrl = data.getStringExtra("imageUrl");
            // The returned image path is appended to the session base URL, and the placeholder
            // shows until the image loads or when it fails.
            Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL") + agentImageUrl).placeholder(R.drawable.ic_user_male).into(imageViewAgentPic);
            textViewAgentName.setText(data.getStringExtra("agentName"));
            textViewAgentPlace.setText(data.getStringExtra("agentPlace"));
        }

    }
}
