/*
 * Runs a training request form. On creation it gives every spinner only a hint entry. When online,
 * it then loads categories and trainers from one call and starts a chain of place lookups:
 * country, then divisions, then districts and thanas as the user picks. Each spinner has a
 * parallel id list that fillSpinner rebuilds along with it, so a selected position indexes
 * straight into that list. Picking a division or district empties the spinners below it before
 * loading. Submit checks the fields in a fixed order, stops at the first gap, then posts the
 * request and resets the form on success.
 */
package com.ixdelin.spc_world.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.R;
import com.ixdelin.spc_world.helpers.CheckInternetConnection;
import com.ixdelin.spc_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Training request form (in TrainingActivity). Categories and trainers come from getTrainerList
 * ({"error", "categories":[{id,name}], "trainers":[{id,name}]}); the place is chosen division →
 * district → thana from rbp_list.php, in the country listed first. Sent with
 * submitTrainerRequest.
 */
public class TrainingRequestFragment extends Fragment {

    /**
     * Injected by ButterKnife.bind in onCreateView; every method that touches a view assumes that
     * call has already run.
     */
    @BindView(R.id.spinr_training_category)
    Spinner spinnerTrainingCategory;
    @BindView(R.id.et_training_Title)
    EditText editTextTraininTitle;
    @BindView(R.id.et_training_Details)
    EditText editTextTrainingDetails;
    @BindView(R.id.spinr_trainer_name)
    Spinner spinnerTrainingTrainer;
    @BindView(R.id.et_training_Charge)
    EditText editTextTrainingCharge;
    @BindView(R.id.et_training_Duration)
    EditText editTextTrainingDuration;
    @BindView(R.id.et_trainingApp_Venue)
    EditText editTextTrainingVenue;
    @BindView(R.id.et_trainingApp_Seats)
    EditText editTextTrainingSeats;
    @BindView(R.id.tv_training_Date)
    TextView textViewTrainingDate;
    @BindView(R.id.btn_taining_RequestSubmit)
    Button buttonRequestSubmit;
    @BindView(R.id.spnr_tRequest_Division)
    Spinner spinnerDivision;
    @BindView(R.id.spnr_tRequest_District)
    Spinner spinnerDistrict;
    @BindView(R.id.spnr_tRequest_Thana)
    Spinner spinnerThana;

    // ids and names of each spinner; index 0 is the "Select ..." entry with id ""
    private final List<String> categoryIds = new ArrayList<>();
    private final List<String> trainerIds = new ArrayList<>();
    /**
     * These back the three place spinners. fillSpinner is the only place they change, and it
     * rebuilds each one together with its adapter, so a list's size equals its spinner's item
     * count.
     */
    private final List<String> divisionIds = new ArrayList<>();
    private final List<String> districtIds = new ArrayList<>();
    private final List<String> thanaIds = new ArrayList<>();

    /**
     * Id of the first country row from loadCountry, sent with every division, district and thana
     * lookup. It stays empty if that lookup fails, and then divisions are never requested.
     */
    private String countryId = "";
    /**
     * Padded yyyy-MM-dd text set by the date picker. Empty means no date was chosen, which
     * submitRequest rejects; clearForm empties it again.
     */
    private String targetDate = "";

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    public TrainingRequestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_request, container, false);
        // Must run before anything below touches the annotated views.
        ButterKnife.bind(this, view);

        // The session supplies the baseURL used by api() and the userid sent on submit.
        appSessionManager = new AppSessionManager(getContext());
        checkInternetConnection = new CheckInternetConnection();

        // Every spinner starts with only its hint, so selectedId returns an empty id for each
        // until data arrives.
        fillSpinner(spinnerTrainingCategory, categoryIds, "Select category", null);
        fillSpinner(spinnerTrainingTrainer, trainerIds, "Select trainer", null);
        fillSpinner(spinnerDivision, divisionIds, "Select division", null);
        fillSpinner(spinnerDistrict, districtIds, "Select district", null);
        fillSpinner(spinnerThana, thanaIds, "Select thana", null);

        spinnerDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any division change, including a change back to the hint at position 0, empties
                // district and thana first, so a child left from the old division cannot be
                // submitted. Only a real choice loads districts.
                fillSpinner(spinnerDistrict, districtIds, "Select district", null);
                fillSpinner(spinnerThana, thanaIds, "Select thana", null);
                if (position > 0) {
                    // The position indexes divisionIds directly because fillSpinner built the list
                    // alongside the adapter. For example, position 3 is the third server row after
                    // the hint.
                    loadDistricts(divisionIds.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fillSpinner(spinnerThana, thanaIds, "Select thana", null);
                if (position > 0) {
                    // The division id is read from the current spinner selection. The district
                    // spinner only has rows after a division was picked and districts loaded for
                    // it.
                    loadThanas(selectedId(spinnerDivision, divisionIds), districtIds.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        textViewTrainingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate();
            }
        });
        buttonRequestSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        });

        // Without a connection at start, every spinner stays at its hint and nothing here retries,
        // so submit then stops on the empty category.
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            loadTrainers();
            loadCountry();
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /**
     * Builds the service from the session's baseURL on every call, so each request uses whatever
     * URL is stored at that moment.
     */
    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    /**
     * Puts a "Select ..." entry and the given rows ({id, name}) into a spinner.
     */
    private void fillSpinner(Spinner spinner, List<String> ids, String hint, @Nullable List<String[]> rows) {
        // ids and names are rebuilt in step, so index i of the adapter and of ids describe the
        // same row. The hint gets id "", which callers treat as nothing chosen.
        ids.clear();
        ids.add("");
        List<String> names = new ArrayList<>();
        names.add(hint);
        if (rows != null) {
            for (String[] row : rows) {
                ids.add(row[0]);
                names.add(row[1]);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A new adapter is set each time rather than updated, so the spinner's earlier selection
        // is not carried over.
        spinner.setAdapter(adapter);
    }

    private static String selectedId(Spinner spinner, List<String> ids) {
        // A position of -1 (no selection) or one past the end of ids yields "", the same as the
        // hint, so callers only need an isEmpty check.
        int position = spinner.getSelectedItemPosition();
        return position >= 0 && position < ids.size() ? ids.get(position) : "";
    }

    /**
     * The {id, name} pairs of body[arrayKey]; rows without the keys are skipped.
     */
    private static List<String[]> readRows(JsonObject body, String arrayKey, String idKey, String nameKey) {
        List<String[]> rows = new ArrayList<>();
        // A missing key, or one that is not an array, yields an empty list, which fillSpinner
        // turns into a hint-only spinner.
        if (body == null || !body.has(arrayKey) || !body.get(arrayKey).isJsonArray()) {
            return rows;
        }
        JsonArray array = body.getAsJsonArray(arrayKey);
        for (JsonElement element : array) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject row = element.getAsJsonObject();
            // Elements that lack either key or hold null are skipped. For
            // [{id:7,name:"A"},{id:8}], only {"7","A"} is kept. getAsString also turns numeric ids
            // into text.
            if (row.has(idKey) && row.has(nameKey) && !row.get(idKey).isJsonNull() && !row.get(nameKey).isJsonNull()) {
                rows.add(new String[]{row.get(idKey).getAsString(), row.get(nameKey).getAsString()});
            }
        }
        return rows;
    }

    private static boolean isOk(Response<JsonObject> response) {
        // Success needs an HTTP 2xx response, a body, and an "error" field equal to 0. Every other
        // case goes to the caller's failure branch.
        return response.isSuccessful() && response.body() != null && response.body().has("error")
                && response.body().get("error").getAsInt() == 0;
    }

    private void loadTrainers() {
        api().getTrainerList("0,100").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (isOk(response)) {
                    // One response fills both the category and the trainer spinner, each from its
                    // own array.
                    fillSpinner(spinnerTrainingCategory, categoryIds, "Select category", readRows(response.body(), "categories", "id", "name"));
                    fillSpinner(spinnerTrainingTrainer, trainerIds, "Select trainer", readRows(response.body(), "trainers", "id", "name"));
                } else {
                    Log.e("TRAINING_REQUEST", "trainer list Error :" + response.code());
                    Toast.makeText(getContext(), "Trainer list not loaded!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("TRAINING_REQUEST", "onFailure: " + t.getMessage());
                Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadCountry() {
        api().getCountryList("").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // A failed response and an empty country list are handled alike. Only the first
                // country row is used.
                List<String[]> countries = isOk(response) ? readRows(response.body(), "report", "Country_ID", "Name") : new ArrayList<String[]>();
                if (!countries.isEmpty()) {
                    countryId = countries.get(0)[0];
                    // Divisions are requested only after countryId is set, because that lookup is
                    // filtered by country.
                    loadDivisions();
                } else {
                    Toast.makeText(getContext(), "Place list not loaded!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("TRAINING_REQUEST", "onFailure: " + t.getMessage());
            }
        });
    }

    private void loadDivisions() {
        api().getDivisionList("", countryId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (isOk(response)) {
                    // On failure, the division spinner keeps its hint-only content and the user
                    // cannot pick a place.
                    fillSpinner(spinnerDivision, divisionIds, "Select division", readRows(response.body(), "report", "Division_ID", "Name"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("TRAINING_REQUEST", "onFailure: " + t.getMessage());
            }
        });
    }

    private void loadDistricts(String divisionId) {
        // The country id is sent along with the division.
        api().getDistrictList("", divisionId, countryId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (isOk(response)) {
                    fillSpinner(spinnerDistrict, districtIds, "Select district", readRows(response.body(), "report", "District_ID", "Name"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("TRAINING_REQUEST", "onFailure: " + t.getMessage());
            }
        });
    }

    private void loadThanas(String divisionId, String districtId) {
        // The argument order here is district, division, country.
        api().getThanaList("", districtId, divisionId, countryId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (isOk(response)) {
                    fillSpinner(spinnerThana, thanaIds, "Select thana", readRows(response.body(), "report", "Thana_ID", "Name"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("TRAINING_REQUEST", "onFailure: " + t.getMessage());
            }
        });
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date.
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, so it is shifted by one. The padding keeps the
                // text fixed-width: day 5 of month index 0 becomes -01-05.
                targetDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                textViewTrainingDate.setText("Date: " + targetDate);
                // Clears the error that submitRequest puts on the date field when no date was
                // chosen.
                textViewTrainingDate.setError(null);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The text of a required field, or null after putting an error on it.
     */
    private static String required(EditText editText) {
        // Text that is only whitespace counts as empty. Because submitRequest stops at the first
        // null, focus lands on the first empty field in check order.
        String value = editText.getText().toString().trim();
        if (value.isEmpty()) {
            editText.setError("Required");
            editText.requestFocus();
            return null;
        }
        return value;
    }

    private void submitRequest() {
        // The checks run in a fixed order and stop at the first failure, so each tap reports only
        // one problem.
        String categoryId = selectedId(spinnerTrainingCategory, categoryIds);
        String trainerId = selectedId(spinnerTrainingTrainer, trainerIds);
        if (categoryId.isEmpty()) {
            Toast.makeText(getContext(), "Select a category!", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = required(editTextTraininTitle);
        if (title == null) return;
        String details = required(editTextTrainingDetails);
        if (details == null) return;
        if (trainerId.isEmpty()) {
            Toast.makeText(getContext(), "Select a trainer!", Toast.LENGTH_SHORT).show();
            return;
        }
        String charge = required(editTextTrainingCharge);
        if (charge == null) return;
        String duration = required(editTextTrainingDuration);
        if (duration == null) return;
        String venue = required(editTextTrainingVenue);
        if (venue == null) return;
        String seats = required(editTextTrainingSeats);
        if (seats == null) return;
        if (targetDate.isEmpty()) {
            textViewTrainingDate.setError("Choose a date");
            Toast.makeText(getContext(), "Choose a date!", Toast.LENGTH_SHORT).show();
            return;
        }
        String divisionId = selectedId(spinnerDivision, divisionIds);
        String districtId = selectedId(spinnerDistrict, districtIds);
        String thanaId = selectedId(spinnerThana, thanaIds);
        // All three place ids must be real choices, because the hint entries give empty ids.
        if (divisionId.isEmpty() || districtId.isEmpty() || thanaId.isEmpty()) {
            Toast.makeText(getContext(), "Select division, district and thana!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Connectivity is checked only after every field has passed.
        if (!checkInternetConnection.isInternetAvailable(getContext())) {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }

        // This progress dialog cannot be cancelled and blocks further taps until the call ends;
        // both callbacks dismiss it.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Arguments go in the order the service method declares, which puts trainerId after
        // details and the place ids last.
        api().submitTrainerRequest(appSessionManager.getUserDetails().get("userid"), categoryId, title, details,
                trainerId, charge, duration, venue, seats, targetDate, divisionId, districtId, thanaId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        dialog.dismiss();
                        // Unlike isOk, this lets a nonzero error reach the body, so its
                        // error_report can be shown to the user.
                        if (response.isSuccessful() && response.body() != null && response.body().has("error")) {
                            JsonObject body = response.body();
                            // error_report is optional. When it is absent, null or empty, the
                            // fixed success or failure text is shown instead.
                            String report = body.has("error_report") && !body.get("error_report").isJsonNull()
                                    ? body.get("error_report").getAsString() : "";
                            if (body.get("error").getAsInt() == 0) {
                                Toast.makeText(getContext(), report.isEmpty() ? "Request sent!" : report, Toast.LENGTH_SHORT).show();
                                // The form is cleared only when the server reports error 0.
                                clearForm();
                            } else {
                                Toast.makeText(getContext(), report.isEmpty() ? "Request not sent!" : report, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("TRAINING_REQUEST", "Error :" + response.code());
                            Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        dialog.dismiss();
                        Log.d("TRAINING_REQUEST", "onFailure: " + t.getMessage());
                        Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Resets the text fields, the date, and the category and trainer spinners to their hints. The
     * place spinners and countryId keep their values.
     */
    private void clearForm() {
        editTextTraininTitle.setText("");
        editTextTrainingDetails.setText("");
        editTextTrainingCharge.setText("");
        editTextTrainingDuration.setText("");
        editTextTrainingVenue.setText("");
        editTextTrainingSeats.setText("");
        targetDate = "";
        textViewTrainingDate.setText("");
        spinnerTrainingCategory.setSelection(0);
        spinnerTrainingTrainer.setSelection(0);
    }
}
