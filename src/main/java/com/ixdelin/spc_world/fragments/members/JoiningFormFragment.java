/*
 * Runs a member-joining form that the server shapes: on creation it fetches field flags, shows
 * only the enabled fields, fills the agent, product and country spinners, and lets the country,
 * division and district spinner listeners load each next level in turn. Text watchers on username,
 * referral ID and placement ID query the server and write "OK" or "try another" into suggestion
 * labels, and collectFormData later reads those labels as pass or fail. collectFormData checks
 * each enabled field in a fixed order and maps spinner positions to server IDs through the stored
 * JSON arrays, using position minus one because every list has a header row. It then submits
 * either as multipart with a photo or as plain fields, depending on the image flag and
 * tempAbsulatePath. The reply message is spoken through TextToSpeech and shown as a toast, and a
 * success closes the host activity.
 */
package com.ixdelin.spc_world.fragments.members;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.CallBack.DataProviderFromActivity;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.adapter.JoiningProductAdapter;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.model.JoiningProductModel;
import com.ixdelin.spc_world.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, so one onClick dispatches the submit button, the image chooser
 * and the terms popup by view id.
 */
public class JoiningFormFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; ButterKnife binds every annotated field against it, so
     * none of them may be touched before that bind.
     */
    View mView;
    /**
     * Its text watcher sends a server check once the text has three or more characters and writes
     * the result into textViewJoinSuggest.
     */
    @BindView(R.id.et_Join_User)
    EditText editTextUser;
    /**
     * Written only by checkExistingUser and the username watcher; collectFormData accepts the
     * username only when this label reads "ok" in any letter case.
     */
    @BindView(R.id.tv_Join_UserSuggest)
    TextView textViewJoinSuggest;
    @BindView(R.id.et_Join_UserEmail)
    EditText editTextUserEmail;
    @BindView(R.id.et_Join_UserFullName)
    EditText editTextFullName;
    @BindView(R.id.et_Join_UserPhoneNumber)
    EditText editTextPhoneNumber;
    @BindView(R.id.spnr_Join_userGender)
    Spinner spinnerGender;
    @BindView(R.id.spnr_Join_Agent)
    Spinner spinnerAgent;
    @BindView(R.id.spnr_Join_Country)
    Spinner spinnerCountry;
    @BindView(R.id.spnr_Join_Division)
    Spinner spinnerDivision;
    @BindView(R.id.spnr_Join_District)
    Spinner spinnerDistrict;
    @BindView(R.id.spnr_Join_Thana)
    Spinner spinnerThana;
    @BindView(R.id.spnr_Join_Union)
    Spinner spinnerUnion;
    @BindView(R.id.et_Join_UserNID)
    EditText editTextNID;
    @BindView(R.id.et_Join_RefferalID)
    EditText editTextRefferalID;
    /**
     * Holds the referral check result; collectFormData accepts the referral ID only when this
     * reads "ok" ignoring case, so "..." while a check is pending fails.
     */
    @BindView(R.id.tv_Join_RefferalIDSuggest)
    TextView textViewRefferalIDSugg;
    /**
     * Backed by JoiningProductAdapter over joiningProductModel, whose first entry is a "Select
     * Package" header, so position 0 counts as nothing chosen.
     */
    @BindView(R.id.spnr_Join_ProductList)
    Spinner spinnerProductList;
    @BindView(R.id.et_Join_PlacementUserID)
    EditText editTextPlacementUserID;
    /**
     * Result label for the placement ID check; an "OK" here also means the team spinner was
     * rebuilt from that reply's hands.
     */
    @BindView(R.id.tv_Join_PlacementUserSuggest)
    TextView textViewPlacementSuggest;
    /**
     * Starts with a resource array and is replaced by the server's team list after a successful
     * placement check; its position indexes placementHandIDs.
     */
    @BindView(R.id.spnr_Join_PlacementHand)
    Spinner spinnerPlacementHand;
    @BindView(R.id.et_Join_UserPassword)
    EditText editTextUserPassword;
    @BindView(R.id.et_Join_RePassword)
    EditText editTextRepassword;
    @BindView(R.id.btn_Join_Submit)
    Button buttonSubmit;
    /**
     * Checked in onCreateView; collectFormData sends purchaseType "1" while it is checked and "0"
     * otherwise.
     */
    @BindView(R.id.radioCash)
    RadioButton radioCash;
    @BindView(R.id.lnr_Join_userGender)
    LinearLayout linearLayoutGender;
    @BindView(R.id.lnr_Join_Agent)
    LinearLayout linearLayoutAgent;
    @BindView(R.id.lnr_Join_Country)
    LinearLayout linearLayoutCountry;
    @BindView(R.id.lnr_Join_Division)
    LinearLayout linearLayoutDivision;
    @BindView(R.id.lnr_Join_District)
    LinearLayout linearLayoutDistrict;
    @BindView(R.id.lnr_Join_Thana)
    LinearLayout linearLayoutThana;
    @BindView(R.id.lnr_Join_Union)
    LinearLayout linearLayoutUnion;
    @BindView(R.id.lnr_Join_ProductList)
    LinearLayout linearLayoutProductList;
    @BindView(R.id.lnr_Join_PlacementHand)
    LinearLayout linearLayoutPlacementHand;
    @BindView(R.id.chose_image)
    Button buttonChoseImage;
    /**
     * Shown and hidden together with linearLayoutImageSection by the image flag in
     * uiFieldCustomized.
     */
    @BindView(R.id.lnr_userImageUploadBtnSection)
    LinearLayout linearLayoutImageUploadSection;
    @BindView(R.id.lnr_userImageSection)
    LinearLayout linearLayoutImageSection;
    @BindView(R.id.user_newProfile_image)
    CircleImageView profileImage;
    /**
     * The FrameLayouts below wrap the text fields so uiFieldCustomized can hide a field with its
     * decoration as one unit.
     */
    @BindView(R.id.fl_Join_User)
    FrameLayout frameLayoutUser;
    @BindView(R.id.fl_Join_UserEmail)
    FrameLayout frameLayoutUserEmail;
    @BindView(R.id.fl_Join_UserFullName)
    FrameLayout frameLayoutFullName;
    @BindView(R.id.fl_Join_UserPhoneNumber)
    FrameLayout frameLayoutPhoneNumber;
    @BindView(R.id.fl_Join_UserNID)
    FrameLayout frameLayoutNID;
    @BindView(R.id.fl_Join_RefferalID)
    FrameLayout frameLayoutRefferalID;
    @BindView(R.id.fl_Join_PlacementUserID)
    FrameLayout frameLayoutPlacementUserID;
    @BindView(R.id.fl_Join_UserPassword)
    FrameLayout frameLayoutUserPassword;
    @BindView(R.id.fl_Join_RePassword)
    FrameLayout frameLayoutRepassword;
    /**
     * Must be checked for any submit to go out; the terms popup's accept and cancel buttons set
     * and clear it.
     */
    @BindView(R.id.ckbox_TermsAndCondition)
    CheckBox checkBoxTermsAndCondition;
    @BindView(R.id.txt_TermsAndCondition_Popup)
    TextView textViewShowTermsPopup;

    /**
     * These hold the "1" or "0" flags from the form fields reply. They stay null until that reply
     * has been handled, and until then collectFormData checks and sends nothing.
     */
    String userDataUI;
    String emailDataUI;
    String imageDataUI;
    String fullNameDataUI;
    String mobileNoDataUI;
    String genderDataUI;
    String agentDataUI;
    String countryDataUI;
    String divisionDataUI;
    String districtDataUI;
    String thanaDataUI;
    /**
     * unionDataUI and nidDataUI only drive visibility in uiFieldCustomized; collectFormData checks
     * neither and reads the NID field whatever its flag.
     */
    String unionDataUI;
    String nidDataUI;
    String refIDUI;
    String productListDataUI;
    String placeIDDataUI;
    String placeHandDataUI;
    String passwordDataUI;

    /**
     * Each array keeps the server rows behind one spinner, and row i matches spinner position i +
     * 1 because the spinner list starts with a header. division, district and thana arrays are
     * nulled whenever their parent selection changes and refilled by the next reply.
     */
    JsonArray agentArr, countryArr, divisionArr, districtArr, thanaArr, productArr;

    /**
     * Request code for the gallery pick; onActivityResult matches on it to tell the gallery result
     * from the camera result.
     */
    private static final int SELECT_PICTURE = 3999;
    /**
     * Last picked or captured image; submitJoiningForm resizes and uploads it, and it is null
     * until onActivityResult sets it.
     */
    Bitmap bitmap;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Read from the host activity in onCreateView. loaduserType and loadUserID go with every
     * request, and upPlacementID and upPlacementHand fill the placement values when those fields
     * are disabled and the user type is "2".
     */
    String loadUserID, loaduserType, upPlacementID, upPlacementHand;

    /**
     * A new engine is created by initializeTTS for each submit reply; onDestroy stops and shuts
     * down whichever one this field holds last.
     */
    private TextToSpeech mTts;
    private String TAG = "TTS";

    private JoiningProductAdapter joiningProductAdapter;
    /**
     * Header model plus one model per product from the form-fields reply; the header keeps adapter
     * positions one ahead of productArr indexes.
     */
    private ArrayList<JoiningProductModel> joiningProductModel = new ArrayList<>();
    /**
     * "Select Agent" header followed by each agent's Place, in agentArr order, so position n maps
     * to agentArr[n - 1].
     */
    private List<String> agentListData = new ArrayList<>();
    private List<String> productListDataStore = new ArrayList<>();
    /**
     * placementHand and placementHandIDs are parallel lists built together: the same index gives a
     * team label and its ID, with index 0 being the "Select Team" header and ID "0".
     */
    private List<String> placementHand = new ArrayList<>();
    private List<String> placementHandIDs = new ArrayList<>();
    /**
     * Header plus names for the location spinners; division, district and thana lists are cleared
     * and rebuilt on every reload, while loadCountryList appends to countryList.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> divisionList = new ArrayList<>();
    private List<String> districtList = new ArrayList<>();
    private List<String> thanaList = new ArrayList<>();
    /**
     * Set by collectFormData from radioCash just before submitting and passed on as the last form
     * value.
     */
    private String purchaseType;

    // for file processing and uploading
     String tempAbsulatePath = "0";

    /**
     * Binds views, reads the host's user data, starts the form-fields request and wires the
     * watchers and listeners. appSessionManager, checkInternetConnection, loaduserType and
     * loadUserID must be set before loadInitialUIData, since that request reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_joining_form, container, false);
        // Binding must come before any use of the annotated view fields, including the listeners
        // set further down.
        ButterKnife.bind(this, mView);
        // calling other classes
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // set click listener
        buttonSubmit.setOnClickListener(this);
        buttonChoseImage.setOnClickListener(this);

        // getting parsed user data
        DataProviderFromActivity dataProviderFromActivity = (DataProviderFromActivity) getActivity();
        loadUserID = dataProviderFromActivity.getUserID();
        loaduserType = dataProviderFromActivity.getUserType();
        upPlacementID = dataProviderFromActivity.getUserPlacementID();
        upPlacementHand = dataProviderFromActivity.getUserPlacementHand();

        // step - 1 : load data base UI data
        loadInitialUIData();

        // Cash is the default choice, so a user who never touches the radio group submits
        // purchaseType "1".
        radioCash.setChecked(true);


        // check username
        editTextUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three or more characters start a server check on every edit, for example typing
                // "abc" sends "abc" and then "abcd" sends again. Fewer characters clear the label,
                // so an older "OK" cannot pass validation for a shortened name.
                if (s.length() > 2) {
                    checkExistingUser(s.toString());
                } else {
                    textViewJoinSuggest.setText("");
                }
            }
        });

        // check placement hand
        editTextPlacementUserID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same three-character rule as the username watcher; a shorter placement ID clears
                // the label, but the team spinner keeps whatever list the last successful check
                // built.
                if (s.length() > 2) {
                    checkExistingHandSuggest(s.toString());
                } else {
                    textViewPlacementSuggest.setText("");
                }
            }
        });

        // check reffer ID
        editTextRefferalID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same three-character rule; clearing the label below that length makes
                // collectFormData reject a short referral ID.
                if (s.length() > 2) {
                    checkExistingRefferID(s.toString());
                } else {
                    textViewRefferalIDSugg.setText("");
                }
            }
        });

        //get thana division and district array
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes the country position; loadDivisionData treats position 0, the header, as
                // no country and builds a header-only division list without a request.
                loadDivisionData(spinnerCountry.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The country position is sent too because loadDistrictData reads the country ID
                // from countryArr itself.
                loadDistrictData(spinnerCountry.getSelectedItemPosition(), spinnerDivision.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // All three positions are passed so loadThanaData can look up country, division and
               // district IDs from their arrays.
               loadThanaData(spinnerCountry.getSelectedItemPosition(), spinnerDivision.getSelectedItemPosition(), spinnerDistrict.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Gender choices come from a resource array; collectFormData treats position 0 as not
        // chosen and sends the chosen item's text, not an ID.
        spinnerGender.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item,
                getResources().getStringArray(R.array.user_gender)));

        // Replaced by the server's team list when a placement check succeeds; until then
        // placementHandIDs holds no entries.
        spinnerPlacementHand.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item,
                getResources().getStringArray(R.array.user_PlacementHand)));

        // on click
        textViewShowTermsPopup.setOnClickListener(this);

        return mView;

    }

    /**
     * Dispatches by the clicked view's id to the submit, image and terms handlers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Join_Submit:
                collectFormData();
                break;

            case R.id.chose_image:
                changeImage();
                break;
            case R.id.txt_TermsAndCondition_Popup:
                showTermsAndCondition();
                break;
        }
    }

    /**
     * Checks each enabled field in a fixed order and stops at the first failure, marking only that
     * field, so one press shows at most one field error. Values that pass, or belong to disabled
     * fields, are collected and handed to one of the two submit methods.
     */
    private void collectFormData() {
        // The flags stay null until a form-fields reply with error 0 arrives, so a failed or
        // pending load blocks every submit with only this toast.
        if (userDataUI == null) {
            Toast.makeText(getActivity(), "Form fields not loaded!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every value starts as "0", which is what disabled fields send; NID alone is read
        // directly and may be an empty string.
        String user = "0";
        String email = "0";
        String fullName = "0";
        String phone = "0";
        String gender = "0";
        String agentID = "0";
        String countryID = "0";
        String divisionID = "0";
        String distrctID = "0";
        String thanaID = "0";
        String nid = editTextNID.getText().toString().trim();
        String referralID = "0";
        String packageName = "0";
        String placementUserID = "0";
        String placementHand = "0";
        String userPassword = "0";
        String userRePassword = "0";


        // user
        if (userDataUI.equals("1")) {
            // Validation rests on the label text: "OK" lowercases to "ok" and passes, while "...",
            // "try another" and an empty label all fail.
            if (textViewJoinSuggest.getText().toString().toLowerCase().equals("ok")) {
                user = editTextUser.getText().toString().trim();
            } else {
                editTextUser.setError("User not valid!.");
                return;
            }
        }

        // email
        if (emailDataUI.equals("1")) {
            // Only a length check: any trimmed text of four or more characters, such as "a@bc",
            // passes as an email.
            if (editTextUserEmail.getText().toString().trim().length() > 3) {
                email = editTextUserEmail.getText().toString().trim();
            } else {
                editTextUserEmail.setError("Email address not valid!");
                return;
            }
        }

        // fullname
        if (fullNameDataUI.equals("1")) {
            // A trimmed name needs at least three characters, so "Al" fails and "Ali" passes.
            if (editTextFullName.getText().toString().trim().length() > 2) {
                fullName = editTextFullName.getText().toString().trim();
            } else {
                editTextFullName.setError("Name field not valid!");
                return;
            }
        }

        // phone
        if (mobileNoDataUI.equals("1")) {
            // A trimmed number needs nine or more characters; "12345678" fails and "123456789"
            // passes, with no check on the characters themselves.
            if (editTextPhoneNumber.getText().toString().trim().length() > 8) {
                phone = editTextPhoneNumber.getText().toString().trim();
            } else {
                editTextPhoneNumber.setError("Phone number not valid!");
                return;
            }
        }

        // gender
        if (genderDataUI.equals("1")) {
            if (spinnerGender.getSelectedItemPosition() > 0) {
                gender = spinnerGender.getSelectedItem().toString();
            } else {
                // The error is set on the spinner's selected view, which this cast assumes is a
                // TextView as produced by the spinner item layouts used here.
                TextView errorText = (TextView) spinnerGender.getSelectedView();
                errorText.setError("Gender field not selected!");
                return;
            }
        }

        // agent
        if (agentDataUI.equals("1")) {
            if (spinnerAgent.getSelectedItemPosition() > 0) {
                // Position minus one reaches the matching agentArr row, for example position 3
                // gives agentArr[2] and its "ID" value.
                JsonObject getData = agentArr.get(spinnerAgent.getSelectedItemPosition() - 1).getAsJsonObject();
                agentID = getData.get("ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerAgent.getSelectedView();
                errorText.setError("Agent field not selected!");
                return;
            }
        }

        // country
        if (countryDataUI.equals("1")) {
            if (spinnerCountry.getSelectedItemPosition() > 0) {
                // Same offset: position 1 picks countryArr[0] and sends its Country_ID.
                JsonObject getData = countryArr.get(spinnerCountry.getSelectedItemPosition() - 1).getAsJsonObject();
                countryID = getData.get("Country_ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerCountry.getSelectedView();
                errorText.setError("Country field not selected!");
                return;
            }
        }

        // division
        if (divisionDataUI.equals("1")) {
            if (spinnerDivision.getSelectedItemPosition() > 0) {
                // divisionArr holds the reply for the country currently selected, because
                // loadDivisionData nulls it and refills it on every country change.
                JsonObject getData = divisionArr.get(spinnerDivision.getSelectedItemPosition() - 1).getAsJsonObject();
                divisionID = getData.get("Division_ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerDivision.getSelectedView();
                errorText.setError("Division field not selected!");
                return;
            }
        }

        // district
        if (districtDataUI.equals("1")) {
            if (spinnerDistrict.getSelectedItemPosition() > 0) {
                // districtArr comes from the last district reply for the current division, read
                // with the same minus-one offset.
                JsonObject getData = districtArr.get(spinnerDistrict.getSelectedItemPosition() - 1).getAsJsonObject();
                distrctID = getData.get("District_ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerDistrict.getSelectedView();
                errorText.setError("District field not selected!");
                return;
            }
        }

        // thana
        if (thanaDataUI.equals("1")) {
            if (spinnerThana.getSelectedItemPosition() > 0) {
                // thanaArr comes from the last thana reply; its Thana_ID is sent, not the visible
                // name.
                JsonObject getData = thanaArr.get(spinnerThana.getSelectedItemPosition() - 1).getAsJsonObject();
                thanaID = getData.get("Thana_ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerThana.getSelectedView();
                errorText.setError("Thana field not selected!");
                return;
            }
        }

        // union
        // no union data

        // nid
        // no validation need

        // reffeal ID
        if (refIDUI.equals("1")) {
            if (textViewRefferalIDSugg.getText().toString().toLowerCase().equals("ok")) {
                // Accepted only after checkExistingRefferID wrote "OK" for this text; the trimmed
                // field value is sent.
                referralID = editTextRefferalID.getText().toString().trim();
            } else {
                editTextRefferalID.setError("Referrel ID field not Valid!");
                return;
            }
        }

        // product
        if (productListDataUI.equals("1")) {
            if (spinnerProductList.getSelectedItemPosition() > 0) {
                // The product is sent by Product_Name from productArr, not by an ID, using the
                // same header offset as the adapter.
                JsonObject getData = productArr.get(spinnerProductList.getSelectedItemPosition() - 1).getAsJsonObject();
                packageName = getData.get("Product_Name").getAsString();
            } else {
                TextView errorText = (TextView) spinnerProductList.getSelectedView();
                errorText.setError("Product Not selected!");
                return;
            }

        }

        // placement Id
        if (placeIDDataUI.equals("1")) {
            if (textViewPlacementSuggest.getText().toString().toLowerCase().equals("ok")) {
                // Accepted only after checkExistingHandSuggest answered "OK"; the trimmed text is
                // sent as the placement user ID.
                placementUserID = editTextPlacementUserID.getText().toString().trim();
            } else {
                editTextPlacementUserID.setError("Placement ID not valid!");
                return;
            }

        } else  if(loaduserType.equals("2")){
            // With the placement field disabled, user type "2" inherits the host's placement ID;
            // other user types keep "0".
            placementUserID = upPlacementID;
        }

        // placement Hand
        if (placeHandDataUI.equals("1")) {
            if (spinnerPlacementHand.getSelectedItemPosition() > 0) {
                // placementHandIDs shares indexes with the spinner's list, for example position 2
                // gives the ID of the second hand in the last reply.
                placementHand = placementHandIDs.get(spinnerPlacementHand.getSelectedItemPosition());
            } else {
                TextView errorText = (TextView) spinnerPlacementHand.getSelectedView();
                errorText.setError("Placement Team not valid!");
                return;
            }

        }else  if(loaduserType.equals("2")){
            // As with the placement ID, a disabled team field falls back to the host's placement
            // hand only for user type "2".
            placementHand = upPlacementHand;
        }

        // password and re - password
        if (passwordDataUI.equals("1")) {
            // Each password needs three or more trimmed characters; only lengths are checked here
            // and both values go out as separate fields.
            if (editTextUserPassword.getText().toString().trim().length() > 2) {
                userPassword = editTextUserPassword.getText().toString().trim();
            } else {
                editTextUserPassword.setError("Password too short or invalid!");
                return;
            }
            if (editTextRepassword.getText().toString().trim().length() > 2) {
                userRePassword = editTextRepassword.getText().toString().trim();
            } else {
                editTextRepassword.setError("Password too short or invalid!");
                return;
            }

        }

        //purchase type
        if(radioCash.isChecked()){
            // Read only now, at submit time, so the last radio state before pressing submit wins.
            purchaseType = "1";
        } else {
            purchaseType = "0";
        }

        // check terms and condition
        if(!checkBoxTermsAndCondition.isChecked()){
            // The terms check runs after all field checks, so field errors appear first and the
            // toast appears only once every field passes.
            Toast.makeText(getActivity(), "Please accept Terms of Service and Privacy and Policy", Toast.LENGTH_SHORT).show();
            return;
        }

        // check image
        if (imageDataUI.equals("1")) {
            // An image-enabled form still goes out without a file unless a gallery or camera
            // photo has changed tempAbsulatePath.
            if(tempAbsulatePath.equals("0")){
                // Plain-field submit path, used when no image has been picked yet even though the
                // image field is shown.
                submitJoiningFormWithoutImage(user, email, fullName, phone, gender, agentID, countryID, divisionID, distrctID, thanaID,
                        nid, referralID, packageName, placementUserID, placementHand, userPassword, userRePassword, purchaseType);
            } else {
                // Multipart path; tempAbsulatePath differs from "0" only after onActivityResult
                // stored a decodable image in bitmap, which submitJoiningForm needs.
                submitJoiningForm(user, email, fullName, phone, gender, agentID, countryID, divisionID, distrctID, thanaID,
                        nid, referralID, packageName, placementUserID, placementHand, userPassword, userRePassword, purchaseType);
            }

        } else {
            // With the image flag off, any picked photo is ignored and the plain-field path is
            // used.
            submitJoiningFormWithoutImage(user, email, fullName, phone, gender, agentID, countryID, divisionID, distrctID, thanaID,
                    nid, referralID, packageName, placementUserID, placementHand, userPassword, userRePassword, purchaseType);
        }

    }

    // step - 1 : load data base UI data
    private void loadInitialUIData() {

        // Makes one request for the form configuration while a non-cancelable loader is shown; the
        // loader is dismissed on every response and on failure. On error 0 it stores the flags
        // from the first forms entry, builds the agent and product spinners, starts the country
        // request and then applies visibility.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            // start loading
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // api call
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getJoiningFormFields(loaduserType, loadUserID)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            if (response.isSuccessful()) {
                                // A successful reply is assumed to carry a body with an integer
                                // "error"; 0 means the form data is present.
                                int error = response.body().get("error").getAsInt();
                                if (error == 0) {

                                    JsonArray formsArr = response.body().get("forms").getAsJsonArray();
                                    // Only the first entry of "forms" is read; any further entries
                                    // are ignored.
                                    JsonObject formData = formsArr.get(0).getAsJsonObject();

                                    //get all information from the JSON responce
                                    userDataUI = formData.get("User").getAsString();
                                    emailDataUI = formData.get("Email").getAsString();
                                    imageDataUI = formData.get("Image").getAsString();
                                    fullNameDataUI = formData.get("Name").getAsString();
                                    mobileNoDataUI = formData.get("Mobile").getAsString();
                                    genderDataUI = formData.get("Gender").getAsString();
                                    agentDataUI = formData.get("Agent").getAsString();
                                    countryDataUI = formData.get("Country").getAsString();
                                    divisionDataUI = formData.get("Division").getAsString();
                                    districtDataUI = formData.get("District").getAsString();
                                    thanaDataUI = formData.get("Thana").getAsString();
                                    unionDataUI = formData.get("Union").getAsString();
                                    nidDataUI = formData.get("NID").getAsString();
                                    refIDUI = formData.get("Referral_ID").getAsString();
                                    productListDataUI = formData.get("Product_List").getAsString();
                                    placeIDDataUI = formData.get("Placement_User_ID").getAsString();
                                    placeHandDataUI = formData.get("Placement_Hand").getAsString();
                                    passwordDataUI = formData.get("Password").getAsString();

                                    // set agent list to the agent spinner
                                    if (agentDataUI.equals("1")) {
                                        // The agents array is read only when the agent flag is
                                        // "1"; the header is added first so list positions run one
                                        // ahead of agentArr indexes.
                                        agentArr = response.body().get("agents").getAsJsonArray();
                                        agentListData.add("Select Agent");
                                        if (agentArr.size() > 0) {
                                            for (int n = 0; n < agentArr.size(); n++) {
                                                JsonObject agent = agentArr.get(n).getAsJsonObject();
                                                String place = agent.get("Place").getAsString();
                                                agentListData.add(place);
                                            }
                                        }
                                        spinnerAgent.setAdapter(new ArrayAdapter(getActivity(),
                                                android.R.layout.simple_spinner_dropdown_item, agentListData));

                                    }


                                    // product list
                                    if (productListDataUI.equals("1")) {
                                        productArr = response.body().get("products").getAsJsonArray();
                                        // The header model has empty price and image, matching the
                                        // minus-one offset collectFormData applies to productArr.
                                        joiningProductModel.add(new JoiningProductModel("Select Package",
                                                "", ""));
                                        if (productArr.size() > 0) {
                                            for (int n = 0; n < productArr.size(); n++) {
                                                JsonObject packageData = productArr.get(n).getAsJsonObject();
                                                String name = packageData.get("Product_Name").getAsString();
                                                String price = packageData.get("Price").getAsString();
                                                String img = packageData.get("Image").getAsString();
                                                joiningProductModel.add(new JoiningProductModel(name, price, img));
                                            }
                                        }
                                        joiningProductAdapter = new JoiningProductAdapter(getContext(), joiningProductModel);
                                        spinnerProductList.setAdapter(joiningProductAdapter);
                                        // The dropdown layout is set on the custom adapter after
                                        // it is attached to the spinner.
                                        joiningProductAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    }


                                    // load country list
                                    if (countryDataUI.equals("1")) {
                                        // Starts a separate request; the country spinner gets its
                                        // adapter only when that reply arrives, so divisions
                                        // cannot load before then.
                                        loadCountryList();
                                    }

                                    // Runs only for error 0 replies; after an error reply or
                                    // failure the flags stay null and the fields keep their
                                    // inflated visibility.
                                    uiFieldCustomized(userDataUI, emailDataUI, imageDataUI, fullNameDataUI, mobileNoDataUI, genderDataUI, agentDataUI, countryDataUI, divisionDataUI, districtDataUI, thanaDataUI, unionDataUI,
                                            nidDataUI, refIDUI, productListDataUI, placeIDDataUI, placeHandDataUI, passwordDataUI);


                                } else {
                                    // On error, the server's error_report text is shown and the
                                    // flags stay null, so submit keeps reporting that fields are
                                    // not loaded.
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString()
                                            , Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-2xx reply logs its HTTP code; the flags stay null as with
                                // an error reply.
                                Log.e("JOINING_DATA", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                            // stop loading
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Dismissed first so the blocking loader never outlives a failed
                            // request.
                            materialDialog.dismiss();
                            Log.d("JOINING_DATA", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // Runs from onCreateView, before getView() exists, so the snackbar goes on the host's
            // content view.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }


    /**
     * Hides a section only when its flag is exactly "0" and shows it for any other value, while
     * collectFormData checks a field only when its flag is exactly "1". Every argument must be
     * non-null, which holds when called right after the flags are read.
     */
    private void uiFieldCustomized(String user, String email, String image, String fullName, String phone, String gender,
                                   String agent, String country, String division, String district, String thana, String union,
                                   String nid, String referralID, String productList, String placeID, String placeHand,
                                   String password) {

        // user
        if (user.equals("0")) {
            frameLayoutUser.setVisibility(View.GONE);
        } else {
            frameLayoutUser.setVisibility(View.VISIBLE);
        }

        // email
        if (email.equals("0")) {
            frameLayoutUserEmail.setVisibility(View.GONE);
        } else {
            frameLayoutUserEmail.setVisibility(View.VISIBLE);
        }

        //image
        if (image.equals("0")) {
            // One flag controls both the preview section and the upload button section.
            linearLayoutImageSection.setVisibility(View.GONE);
            linearLayoutImageUploadSection.setVisibility(View.GONE);
        } else {
            linearLayoutImageSection.setVisibility(View.VISIBLE);
            linearLayoutImageUploadSection.setVisibility(View.VISIBLE);
        }

        // fullname
        if (fullName.equals("0")) {
            frameLayoutFullName.setVisibility(View.GONE);
        } else {
            frameLayoutFullName.setVisibility(View.VISIBLE);
        }

        // phone
        if (phone.equals("0")) {
            frameLayoutPhoneNumber.setVisibility(View.GONE);
        } else {
            frameLayoutPhoneNumber.setVisibility(View.VISIBLE);
        }

        // gender
        if (gender.equals("0")) {
            linearLayoutGender.setVisibility(View.GONE);
        } else {
            linearLayoutGender.setVisibility(View.VISIBLE);
        }

        // agent
        if (agent.equals("0")) {
            linearLayoutAgent.setVisibility(View.GONE);
        } else {
            linearLayoutAgent.setVisibility(View.VISIBLE);
        }

        // country
        if (country.equals("0")) {
            linearLayoutCountry.setVisibility(View.GONE);
        } else {
            linearLayoutCountry.setVisibility(View.VISIBLE);

        }
        // division
        if (division.equals("0")) {
            linearLayoutDivision.setVisibility(View.GONE);
        } else {
            linearLayoutDivision.setVisibility(View.VISIBLE);
        }

        // district
        if (district.equals("0")) {
            linearLayoutDistrict.setVisibility(View.GONE);
        } else {
            linearLayoutDistrict.setVisibility(View.VISIBLE);
        }
        // thana
        if (thana.equals("0")) {
            linearLayoutThana.setVisibility(View.GONE);
        } else {
            linearLayoutThana.setVisibility(View.VISIBLE);
        }
        // union
        if (union.equals("0")) {
            linearLayoutUnion.setVisibility(View.GONE);
        } else {
            linearLayoutUnion.setVisibility(View.VISIBLE);
        }


        // nid
        if (nid.equals("0")) {
            frameLayoutNID.setVisibility(View.GONE);
        } else {
            frameLayoutNID.setVisibility(View.VISIBLE);
        }

        // reffeal ID
        if (referralID.equals("0")) {
            frameLayoutRefferalID.setVisibility(View.GONE);
        } else {
            frameLayoutRefferalID.setVisibility(View.VISIBLE);
        }

        // productList
        if (productList.equals("0")) {
            linearLayoutProductList.setVisibility(View.GONE);
        } else {
            linearLayoutProductList.setVisibility(View.VISIBLE);
        }


        // placement ID
        if (placeID.equals("0")) {
            frameLayoutPlacementUserID.setVisibility(View.GONE);
        } else {
            frameLayoutPlacementUserID.setVisibility(View.VISIBLE);
        }
        // placement Hand
        if (placeHand.equals("0")) {
            linearLayoutPlacementHand.setVisibility(View.GONE);
        } else {
            linearLayoutPlacementHand.setVisibility(View.VISIBLE);
        }

        // password
        if (password.equals("0")) {
            // The password flag governs both password fields, matching collectFormData, which
            // checks both when that flag is "1".
            frameLayoutUserPassword.setVisibility(View.GONE);
            frameLayoutRepassword.setVisibility(View.GONE);
        } else {
            frameLayoutUserPassword.setVisibility(View.VISIBLE);
            frameLayoutRepassword.setVisibility(View.VISIBLE);
        }


    }

    // check existing user
    private void checkExistingUser(String user) {

        // "..." is written first so that while the check is pending the label is not "OK" and
        // collectFormData rejects the username.
        textViewJoinSuggest.setText("...");
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            // api call
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .checkExistinigUser("", user)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            if (response.isSuccessful()) {
                                int return_error = response.body().get("error").getAsInt();
                                // For this check error 1 yields "OK" and error 0 yields "try
                                // another", the reverse of the referral and placement checks; any
                                // other value leaves "...", which fails validation.
                                if (return_error == 1) {
                                    textViewJoinSuggest.setText("OK");
                                    // The success colour comes from the app's text_color resource,
                                    // unlike the other checks, which use a parsed colour.
                                    textViewJoinSuggest.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                                } else if (return_error == 0) {
                                    textViewJoinSuggest.setText("try another");
                                    textViewJoinSuggest.setTextColor(Color.parseColor("#EA2027"));
                                }
                            } else {
                                // A non-2xx reply leaves "..." in the label, so the username stays
                                // rejected until another edit triggers a new check.
                                Log.e("CHECK_USER", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("CHECK_USER", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // getView() is used here because by the time a user types, the fragment's view exists.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }


    // check existing refferID
    private void checkExistingRefferID(String refid) {
        // The pending "..." blocks validation until the server answers for this referral ID.
        textViewRefferalIDSugg.setText("...");
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            // api call
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getRefferelID("", refid)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            if (response.isSuccessful()) {
                                int return_error = response.body().get("error").getAsInt();
                                // Here error 0 yields "OK" and error 1 yields "try another"; other
                                // values leave "..." and the referral ID is rejected.
                                if (return_error == 0) {
                                    textViewRefferalIDSugg.setText("OK");
                                    textViewRefferalIDSugg.setTextColor(Color.parseColor("#009432"));
                                } else if (return_error == 1) {
                                    textViewRefferalIDSugg.setText("try another");
                                    textViewRefferalIDSugg.setTextColor(Color.parseColor("#EA2027"));
                                }
                            } else {
                                // An unsuccessful HTTP reply leaves "..." in place, so submitting
                                // fails on the referral field.
                                Log.e("CHECK_REFFER", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("CHECK_REFFER", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks a placement user ID; on error 0 it marks the label "OK" and rebuilds the team spinner
     * from the reply's hands, keeping placementHand and placementHandIDs in step.
     */
    private void checkExistingHandSuggest(String hand) {
        textViewPlacementSuggest.setText("...");
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            // api call
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPlacementHand("", hand)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            if (response.isSuccessful()) {
                                int return_error = response.body().get("error").getAsInt();
                                if (return_error == 0) {
                                    textViewPlacementSuggest.setText("OK");
                                    textViewPlacementSuggest.setTextColor(Color.parseColor("#009432"));

                                    // Both lists are cleared before refilling so IDs from an
                                    // earlier placement user cannot line up with the new labels.
                                    JsonArray handArray = response.body().get("hands").getAsJsonArray();
                                    if (handArray.size() > 0) {
                                        placementHandIDs.clear();
                                        placementHand.clear();
                                        placementHand.add("Select Team");
                                        placementHandIDs.add("0");
                                        for (int n = 0; n < handArray.size(); n++) {
                                            JsonObject handData = handArray.get(n).getAsJsonObject();
                                            // Label and ID are appended in the same iteration,
                                            // which keeps the two lists index-aligned.
                                            placementHand.add(handData.get("Hand").getAsString());
                                            placementHandIDs.add(handData.get("Hand_ID").getAsString());
                                        }

                                        // A new adapter starts the spinner at the "Select Team"
                                        // header, so the team has to be chosen again after each
                                        // successful check.
                                        spinnerPlacementHand.setAdapter(new ArrayAdapter(getActivity(),
                                                R.layout.spinner_item, placementHand));


                                    } else {
                                        // An empty hands array leaves only the header, so
                                        // collectFormData cannot pass the team check until a later
                                        // lookup returns hands.
                                        placementHandIDs.clear();
                                        placementHand.clear();
                                        placementHand.add("Select Team");
                                        placementHandIDs.add("0");

                                        spinnerPlacementHand.setAdapter(new ArrayAdapter(getActivity(),
                                                R.layout.spinner_item, placementHand));
                                    }

                                } else if (return_error == 1) {
                                    // A rejected ID changes only the label; the team lists from
                                    // the previous successful check stay in the spinner.
                                    textViewPlacementSuggest.setText("try another");
                                    textViewPlacementSuggest.setTextColor(Color.parseColor("#EA2027"));
                                }
                            } else {
                                Log.e("CHECK_PLACEMENT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("CHECK_PLACEMENT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    // load country list
    private void loadCountryList() {

        // Nulling first means no stale array is used while the request is pending; positions above
        // 0 only exist once the new adapter is set.
        countryArr = null;
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            // api call
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getCountryList("")
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            if (response.isSuccessful()) {
                                int return_error = response.body().get("error").getAsInt();
                                if (return_error == 0) {

                                    // The reply's "report" array becomes countryArr, and each
                                    // row's Name fills the list after the "Select Country" header.
                                    countryArr = response.body().get("report").getAsJsonArray();
                                    countryList.add("Select Country");
                                    // With an empty report no adapter is set, so the country
                                    // spinner offers nothing to pick.
                                    if (countryArr.size() > 0) {
                                        for (int i = 0; i < countryArr.size(); i++) {

                                            JsonObject country = countryArr.get(i).getAsJsonObject();
                                            String countryName = country.get("Name").getAsString();

                                            countryList.add(countryName);
                                        }

                                        spinnerCountry.setAdapter(new ArrayAdapter(getActivity(),
                                                R.layout.spinner_item, countryList));

                                    }

                                } else {

                                    // The server's error_report is shown and countryArr stays
                                    // null.
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("COUNTRY_LIST", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("COUNTRY_LIST", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }


    // called when the country spinner selection changes
    private void loadDivisionData(int countryPos) {
        // The array and adapter are cleared at once so that a district lookup cannot read
        // divisions that belonged to the previous country.
        divisionArr = null;
        spinnerDivision.setAdapter(null);
        if (countryPos > 0) {

            //geting country ID
            JsonObject country = countryArr.get(countryPos - 1).getAsJsonObject();
            // countryPos is above 0 here, so countryPos - 1 is a valid countryArr index, for
            // example position 2 gives countryArr[1].
            String countryId = country.get("Country_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())) {

                // api call
                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .getDivisionList("", countryId)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                if (response.isSuccessful()) {
                                    int return_error = response.body().get("error").getAsInt();
                                    if (return_error == 0) {

                                        divisionArr = response.body().get("report").getAsJsonArray();
                                        // An empty report leaves only the header, as an error
                                        // reply does.
                                        divisionList.clear();
                                        divisionList.add("Select Division");
                                        if (divisionArr.size() > 0) {
                                            for (int n = 0; n < divisionArr.size(); n++) {

                                                JsonObject divison = divisionArr.get(n).getAsJsonObject();
                                                String divisonName = divison.get("Name").getAsString();
                                                divisionList.add(divisonName);
                                            }
                                        }
                                        spinnerDivision.setAdapter(new ArrayAdapter(getActivity(),
                                                R.layout.spinner_item, divisionList));

                                    } else {

                                        // An error reply still resets the spinner to a header-only
                                        // list, so the user sees no stale divisions.
                                        divisionList.clear();
                                        divisionList.add("Select Division");
                                        spinnerDivision.setAdapter(new ArrayAdapter(getActivity(),
                                                R.layout.spinner_item, divisionList));

                                    }
                                } else {
                                    // On a non-2xx reply the adapter stays null from the reset
                                    // above, leaving the division spinner empty until the country
                                    // is chosen again.
                                    Log.e("DIVISION_LIST", "Error :" + response.code());
                                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.d("DIVISION_LIST", "onFailure: " + t.getMessage());
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });

            } else {
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }

        } else {
            // The header row (position 0) needs no request; a header-only list keeps the division
            // spinner usable and its position at 0.
            divisionList.clear();
            divisionList.add("Select Division");
            spinnerDivision.setAdapter(new ArrayAdapter(getActivity(),
                    R.layout.spinner_item, divisionList));
        }

    }


    // called when the division spinner selection changes
    private void loadDistrictData(int countryPos, int divisionPos) {
        // Clears districts before any lookup so thana loading cannot use districts from another
        // division.
        districtArr = null;
        spinnerDistrict.setAdapter(null);
        if (divisionPos > 0) {

            //geting country ID
            JsonObject country = countryArr.get(countryPos - 1).getAsJsonObject();
            // Division positions above 0 exist only after divisions were loaded for a selected
            // country, so countryPos - 1 is a valid index here.
            String countryId = country.get("Country_ID").getAsString();

            //getting division id
            JsonObject division = divisionArr.get(divisionPos - 1).getAsJsonObject();
            // divisionArr holds the reply for the current country; divisionPos - 1 reaches the
            // selected row.
            String divisionId = division.get("Division_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())) {

                // api call
                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .getDistrictList("", divisionId, countryId)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                if (response.isSuccessful()) {
                                    int return_error = response.body().get("error").getAsInt();
                                    if (return_error == 0) {

                                        districtArr = response.body().get("report").getAsJsonArray();
                                        districtList.clear();
                                        districtList.add("Select District");
                                        if (districtArr.size() > 0) {
                                            for (int n = 0; n < districtArr.size(); n++) {

                                                JsonObject district = districtArr.get(n).getAsJsonObject();
                                                String districtName = district.get("Name").getAsString();
                                                districtList.add(districtName);
                                            }
                                        }
                                        spinnerDistrict.setAdapter(new ArrayAdapter(getActivity(),
                                                R.layout.spinner_item, districtList));

                                    } else {

                                        // An error reply still leaves a header-only district list
                                        // so the spinner shows nothing from the previous division.
                                        districtList.clear();
                                        districtList.add("Select District");
                                        spinnerDistrict.setAdapter(new ArrayAdapter(getActivity(),
                                                R.layout.spinner_item, districtList));
                                    }
                                } else {
                                    Log.e("DISTRICT_LIST", "Error :" + response.code());
                                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.d("DISTRICT_LIST", "onFailure: " + t.getMessage());
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });

            } else {
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }

        } else {
            // Position 0 of the division spinner means none chosen, so only the header is shown
            // and no request is made.
            districtList.clear();
            districtList.add("Select District");
            spinnerDistrict.setAdapter(new ArrayAdapter(getActivity(),
                    R.layout.spinner_item, districtList));
        }

    }

    // called when the district spinner selection changes
    private void loadThanaData(int countryPos, int divisionPos, int districtPos) {
        // Clearing thanaArr and the adapter first keeps collectFormData from reading thanas of a
        // district no longer selected.
        thanaArr = null;
        spinnerThana.setAdapter(null);
        if (districtPos > 0) {

            //geting country ID
            JsonObject country = countryArr.get(countryPos - 1).getAsJsonObject();
            String countryId = country.get("Country_ID").getAsString();

            //getting division id
            JsonObject division = divisionArr.get(divisionPos - 1).getAsJsonObject();
            String divisionId = division.get("Division_ID").getAsString();

            //getting district id
            JsonObject district = districtArr.get(districtPos - 1).getAsJsonObject();
            // All three positions are above 0 here, so each minus-one index reaches the selected
            // row of its array.
            String districtId = district.get("District_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())) {

                // api call
                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .getThanaList("", districtId, divisionId, countryId)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                if (response.isSuccessful()) {
                                    int return_error = response.body().get("error").getAsInt();
                                    if (return_error == 0) {

                                        thanaArr = response.body().get("report").getAsJsonArray();
                                        thanaList.clear();
                                        thanaList.add("Select Thana");
                                        if (thanaArr.size() > 0) {
                                            for (int n = 0; n < thanaArr.size(); n++) {

                                                JsonObject thana = thanaArr.get(n).getAsJsonObject();
                                                String thanaName = thana.get("Name").getAsString();
                                                thanaList.add(thanaName);
                                            }
                                        }
                                        spinnerThana.setAdapter(new ArrayAdapter(getActivity(),
                                                R.layout.spinner_item, thanaList));

                                    } else {
                                        // An error reply rebuilds a header-only thana list, which
                                        // collectFormData rejects while the thana flag is "1".
                                        thanaList.clear();
                                        thanaList.add("Select Thana");
                                        spinnerThana.setAdapter(new ArrayAdapter(getActivity(),
                                                R.layout.spinner_item, thanaList));
                                    }
                                } else {
                                    Log.e("THANA_LIST", "Error :" + response.code());
                                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.d("THANA_LIST", "onFailure: " + t.getMessage());
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });

            } else {
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }

        } else {
            // With no district chosen the thana list is just the header and no request is sent.
            thanaList.clear();
            thanaList.add("Select Thana");
            spinnerThana.setAdapter(new ArrayAdapter(getActivity(),
                    R.layout.spinner_item, thanaList));
        }

    }


    /**
     * Multipart submit used when a gallery or camera image was picked. It needs a non-null bitmap,
     * because getResizedBitmap reads its size before anything else runs. On success the host
     * activity is finished.
     */
    private void submitJoiningForm(String user, String email, String fullName, String
            phone, String gender, String agentId, String countryId, String divisionId
            , String districtId, String thanaId, String nid, String referrelID,
                                   String produtListID, String placementId, String placementHand, String signPassword,
                                   String signConfirmPassword, String purchaseType) {

        //convert bitmap into byteArray
        Bitmap resizeImage = getResizedBitmap(bitmap, 200);
        // The image is scaled so its longer side is 200 pixels, then encoded as JPEG at quality
        // 100 into a byte array.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resizeImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        //create a file to write bitmap data

        Long tsLong = System.currentTimeMillis();
        // The current time in milliseconds names the cache file, so each submit writes a file with
        // a new name.
        String timeStamp = tsLong.toString();
        MultipartBody.Part filePart = null;
        try {

            File file = new File(getActivity().getCacheDir(), timeStamp);
            // The file is created if needed and then fully overwritten by the stream with the JPEG
            // bytes.
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(byteArray);
            fos.flush();
            fos.close();

            RequestBody imagePart = RequestBody.create(MediaType.parse("image/*"), file);
            filePart = MultipartBody.Part.createFormData("image",
                    file.getName(), imagePart);
            Log.e("exception ", "not exception here");

        } catch (Exception ex) {
            // On any exception while writing, filePart stays null and the request below is still
            // made with that null part.
            Log.e("exception ", "exception here");

            ex.printStackTrace();
        }

        // create plain text parts for the form fields
        RequestBody requestBodyadminName =
                RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserName"));
        // The session's stored name, password and category open every submission, ahead of the new
        // member's own fields.
        RequestBody requestBodyPassword =
                RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserPass"));
        RequestBody requestBodyCategory =
                RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserCategory"));
        RequestBody requestBodyUser =
                RequestBody.create(MediaType.parse("text/plain"), user);
        RequestBody requestBodyEmail =
                RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody requestBodyFullname =
                RequestBody.create(MediaType.parse("text/plain"), fullName);
        RequestBody requestBodyMobileNo =
                RequestBody.create(MediaType.parse("text/plain"), phone);
        RequestBody requestBodyGender =
                RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody requestBodyAgent =
                RequestBody.create(MediaType.parse("text/plain"), agentId);
        RequestBody requestBodyCountry =
                RequestBody.create(MediaType.parse("text/plain"), countryId);
        RequestBody requestBodyDivision =
                RequestBody.create(MediaType.parse("text/plain"), divisionId);
        RequestBody requestBodyDistrict =
                RequestBody.create(MediaType.parse("text/plain"), districtId);
        RequestBody requestBodyThana =
                RequestBody.create(MediaType.parse("text/plain"), thanaId);
        RequestBody requestBodyNid =
                RequestBody.create(MediaType.parse("text/plain"), nid);
        RequestBody requestBodyReferrelID =
                RequestBody.create(MediaType.parse("text/plain"), referrelID);
        RequestBody requestBodyproductList =
                RequestBody.create(MediaType.parse("text/plain"), produtListID);
        RequestBody requestBodyPlacementID =
                RequestBody.create(MediaType.parse("text/plain"), placementId);
        RequestBody requestBodyplacementHand =
                RequestBody.create(MediaType.parse("text/plain"), placementHand);
        RequestBody requestBodySignPassword =
                RequestBody.create(MediaType.parse("text/plain"), signPassword);
        RequestBody requestBodySignConfirmPass =
                RequestBody.create(MediaType.parse("text/plain"), signConfirmPassword);
        // User type and user ID come from the host activity, as read in onCreateView.
        RequestBody requestBodyUserType =
                RequestBody.create(MediaType.parse("text/plain"), loaduserType);
        RequestBody requestBodyUserID =
                RequestBody.create(MediaType.parse("text/plain"), loadUserID);
        RequestBody requestBodyPurchaseType =
                RequestBody.create(MediaType.parse("text/plain"), purchaseType);


        // The parts and cache file are built before this check, so the file is written even when
        // the submit is then refused for lack of a connection. The part order in the call, with
        // the image between placement hand and password, follows the API method's parameters.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // initialize loader
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // api call
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitJoiningForm(requestBodyadminName, requestBodyPassword, requestBodyCategory,
                            requestBodyUser, requestBodyEmail, requestBodyFullname, requestBodyMobileNo,
                            requestBodyGender, requestBodyAgent, requestBodyCountry, requestBodyDivision,
                            requestBodyDistrict, requestBodyThana, requestBodyNid, requestBodyReferrelID,
                            requestBodyproductList, requestBodyPlacementID, requestBodyplacementHand,
                            filePart, requestBodySignPassword, requestBodySignConfirmPass, requestBodyUserType,
                            requestBodyPurchaseType, requestBodyUserID)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            if (response.isSuccessful()) {
                                // error 0 means the member was created; the server's error_report
                                // is the message in both cases and is both spoken and shown.
                                int return_error = response.body().get("error").getAsInt();
                                if (return_error == 0) {
                                    //success
                                    initializeTTS(response.body().get("error_report").getAsString());
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(),
                                            Toast.LENGTH_SHORT).show();
                                    // Success closes the host activity; a non-zero error keeps the
                                    // form open so the user can correct it.
                                    getActivity().finish();

                                } else {
                                    //unsuccessful
                                    initializeTTS(response.body().get("error_report").getAsString());
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-2xx reply logs the HTTP code and keeps the form open.
                                Log.e("JOIN_SUBMIT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                            // stop loading
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // The loader is dismissed on failure too, so the form becomes usable
                            // again.
                            materialDialog.dismiss();
                            Log.d("JOIN_SUBMIT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }


    // Submit join form without file upload
    private void submitJoiningFormWithoutImage(String user, String email, String fullName, String phone, String gender, String agentId, String countryId,
                                               String divisionId, String districtId, String thanaId, String nid, String referrelID, String produtListID,
                                               String placementId, String placementHand, String signPassword, String signConfirmPassword, String purchaseType) {

        // api call
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // initialize loader
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Sends the same values as plain fields instead of multipart parts, passing an empty
            // string in the slot where the multipart version puts the image.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitJoiningFormTwo(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory")
                            , user, email, fullName, phone, gender, agentId, countryId, divisionId, districtId, thanaId,
                            nid, referrelID, produtListID, placementId, placementHand, "", signPassword, signConfirmPassword
                            , loaduserType, purchaseType, loadUserID)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            if (response.isSuccessful()) {
                                int return_error = response.body().get("error").getAsInt();
                                // Same reply handling as the multipart submit: the message is
                                // spoken and shown, and error 0 closes the host activity.
                                if (return_error == 0) {
                                    //success
                                    initializeTTS(response.body().get("error_report").getAsString());
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(),
                                            Toast.LENGTH_SHORT).show();
                                    getActivity().finish();

                                } else {
                                    //unsuccessful
                                    initializeTTS(response.body().get("error_report").getAsString());
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-2xx reply is logged with its code and only a generic toast
                                // is shown.
                                Log.e("JOIN_SUBMIT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                            // stop loading
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("JOIN_SUBMIT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

    /**************************************** Image upload Section *****************************************/

    void changeImage() {
        // Offers gallery or camera in one dialog; each choice launches its source and then
        // dismisses the dialog.
        final AlertDialog adChangeImage = new AlertDialog.Builder(getActivity()).create();
        View alertLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_layout_for_profile_image_source, null);
        LinearLayout galleryLayout = alertLayout.findViewById(R.id.lnr_ChoseLoaction_Gallery);
        LinearLayout cameraLayout = alertLayout.findViewById(R.id.lnr_ChoseLoaction_Camera);
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGalleryImage();
                adChangeImage.dismiss();
            }
        });
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCameraImage();
                adChangeImage.dismiss();
            }
        });
        adChangeImage.setCancelable(true);
        adChangeImage.setView(alertLayout);
        adChangeImage.show();
    }

    void getGalleryImage() {

        // The read permission is asked only when not yet granted; the answer arrives in
        // onRequestPermissionsResult under code 21, which then opens the picker.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Requested through the fragment, so that case 21 below handles the answer.
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 21);
            Log.e("pick image", "not permitted");
        } else //Permission Automatically available to access Photo
        {
            // Already granted, so the picker opens straight away.
            uploadImage();
        }
    }

    void getCameraImage() {
        // Launches the camera with no output file, so the result carries a small bitmap under the
        // "data" extra, which onActivityResult reads.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, 709);
    }

    void uploadImage() {
        Log.e("permission accepted", "permission accepted");
        Intent chooseImageIntent = new Intent(Intent.ACTION_PICK);
        chooseImageIntent.setType("image/*");
        // The pick result returns to onActivityResult under SELECT_PICTURE.
        startActivityForResult(chooseImageIntent, SELECT_PICTURE);
    }

    /**
     * Handles two request codes: 103 launches the camera on grant and 21 opens the gallery picker
     * on grant; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 103: {
                // On grant this launches the same capture intent as getCameraImage, so the result
                // also returns under 709.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, 709);
                } else {
                    Toast.makeText(getActivity(), "Camera Permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 21: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was granted from getGalleryImage's request, so the gallery pick
                    // continues.
                    uploadImage();
                } else {
                    Toast.makeText(getActivity(), "You have to grant permission to upload image..", Toast.LENGTH_SHORT).show();
                }
                return;
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("activityResultcalled", "called");
        // Only RESULT_OK is handled; a cancelled pick or capture keeps the previous bitmap,
        // preview and tempAbsulatePath.
        if (resultCode == Activity.RESULT_OK) {
            Log.e("resultCode", "RESULT_OK");

            // The camera result sets bitmap and the preview, and marks tempAbsulatePath so that
            // collectFormData takes the upload path.
            if (requestCode == 709) {
                Log.e("requestCode", "709");


                if (data != null) {
                    // The camera's "data" extra is the thumbnail bitmap, used both for the preview
                    // and for upload.
                    bitmap = (Bitmap) data.getExtras().get("data");
                    profileImage.setImageBitmap(bitmap);
                    tempAbsulatePath = "camera";
                }


            } else if (requestCode == SELECT_PICTURE) {
                // Get the url from data
                final Uri selectedImageUri = data.getData();
                // Turns the content URI into a file path via the media store so BitmapFactory can
                // decode the file directly.
                String absoluteUrl = getRealPathFromUri(getActivity(), selectedImageUri);

                Log.e("received image uri ", "" + selectedImageUri);
                Log.e("received absoluteUrl ", "" + absoluteUrl);

                // Any result, even a null path, becomes text other than "0", so collectFormData
                // then takes the upload path, unless the file cannot be decoded below.
                tempAbsulatePath = "" +absoluteUrl;

                // decodeFile returns null when the file cannot be read or decoded. In that case
                // the preview is cleared and the form goes out without a photo.
                bitmap = BitmapFactory.decodeFile(absoluteUrl);
                if (bitmap == null) {
                    tempAbsulatePath = "0";
                }

                profileImage.setImageBitmap(bitmap);

            }
        }
    }


    /**
     * Queries the media store's DATA column for the URI and returns that column from the first
     * row; getColumnIndexOrThrow throws if the provider has no such column. The cursor is closed
     * in finally on both the return and the exception path.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio. For 800x600 the
     * ratio is 1.333, giving 200x150; for 600x800 the ratio is 0.75, giving 150x200; a square goes
     * through the else branch and becomes 200x200.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        int newWidth;
        int newHeight;
        if (bitmapRatio > 1) {
            newWidth = maxSize;
            // The int cast truncates: 1000x300 has ratio 3.333, so the height becomes 60 rather
            // than 60.006.
            newHeight = (int) (maxSize / bitmapRatio);
        } else {
            newHeight = maxSize;
            newWidth = (int) (maxSize * bitmapRatio);
        }

        // Images smaller than maxSize are scaled up as well, for example 100x50 becomes 200x100.
        return Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
    }


    /*****************************************
     *********** Text To Speech ***************
     ******************************************/


    void initializeTTS(final String speechText) {

        // Builds a new engine whose onInit runs once it is ready; only then is the Bengali
        // (Bangladesh) locale set and the text spoken.
        mTts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {

                if (status == TextToSpeech.SUCCESS) {
                    Locale locBangla = new Locale("bn", "BD");
                    int result = mTts.setLanguage(locBangla);

                    // Missing or unsupported language data produces a toast and no speech; the
                    // message is still shown as a toast by the caller.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getContext(), "This language is not supported",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Log.v(TAG, "onInit succeeded");
                        speak(speechText);
                    }
                } else {
                    // If the engine fails to start nothing is spoken; only this toast appears.
                    Toast.makeText(getContext(), "Initialization failed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * QUEUE_FLUSH drops anything still being spoken, so only the latest reply message is heard.
     */
    void speak(String speechText) {
        // check for > = Android 21; use old onSpeak
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.v(TAG, "Speak new API");
            Bundle map = new Bundle();
            map.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            // API 21 and later use the Bundle form with rate 0.7; older versions use the HashMap
            // form with the slower rate 0.5, both on the music stream.
            mTts.setSpeechRate((float) 0.7);
            mTts.speak(speechText, TextToSpeech.QUEUE_FLUSH, map, null);
        } else {
            Log.v(TAG, "Speak old API");
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
                    String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate((float) 0.5);
            mTts.speak(speechText, TextToSpeech.QUEUE_FLUSH, map);
        }
    }


    //When destroy, shut down the Text To Speech (TTS) engine. Check in the TTS object before calling
    @Override
    public void onDestroy() {
        // Stops and shuts down the engine held in mTts when the fragment is destroyed, and does
        // nothing if no reply has been spoken.
        super.onDestroy();
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }

    /**
     * Shows the terms popup: accept checks the terms box, cancel clears it, and both close the
     * popup.
     */
    public void showTermsAndCondition(){

        final AlertDialog adTerms = new AlertDialog.Builder(getActivity()).create();
        View alertLayout = getActivity().getLayoutInflater().inflate(R.layout.popup_joining_term_and_condition, null);
        Button btnAccept = alertLayout.findViewById(R.id.btn_join_termsAndConAccept);
        Button btnCancel = alertLayout.findViewById(R.id.btn_join_termsAndConCancel);

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBoxTermsAndCondition.setChecked(true);
                adTerms.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBoxTermsAndCondition.setChecked(false);
                adTerms.dismiss();
            }
        });

        // The popup can be cancelled, and closing it that way leaves the checkbox as it was.
        adTerms.setCancelable(true);
        adTerms.setView(alertLayout);
        adTerms.show();


    }


}
