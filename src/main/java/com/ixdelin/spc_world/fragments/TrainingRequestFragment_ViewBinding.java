/*
 * Fills thirteen view fields of a TrainingRequestFragment from a view tree by resource id, and
 * clears the same fields again in unbind. The constructor does all the binding at once: each field
 * is looked up in source and cast to its declared type. unbind can run only once, because it drops
 * the reference to the target before nulling the fields.
 */
package com.ixdelin.spc_world.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class TrainingRequestFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private TrainingRequestFragment target;

  /**
   * Each lookup goes through Butter Knife's findRequiredViewAsType. The quoted field description
   * appears in the error if the id is missing from source or the view has a different type, so
   * every id here must exist in the inflated layout.
   */
  public TrainingRequestFragment_ViewBinding(TrainingRequestFragment target, View source) {
    this.target = target;

    target.spinnerTrainingCategory = Utils.findRequiredViewAsType(source, R.id.spinr_training_category, "field 'spinnerTrainingCategory'", Spinner.class);
    target.editTextTraininTitle = Utils.findRequiredViewAsType(source, R.id.et_training_Title, "field 'editTextTraininTitle'", EditText.class);
    target.editTextTrainingDetails = Utils.findRequiredViewAsType(source, R.id.et_training_Details, "field 'editTextTrainingDetails'", EditText.class);
    target.spinnerTrainingTrainer = Utils.findRequiredViewAsType(source, R.id.spinr_trainer_name, "field 'spinnerTrainingTrainer'", Spinner.class);
    target.editTextTrainingCharge = Utils.findRequiredViewAsType(source, R.id.et_training_Charge, "field 'editTextTrainingCharge'", EditText.class);
    target.editTextTrainingDuration = Utils.findRequiredViewAsType(source, R.id.et_training_Duration, "field 'editTextTrainingDuration'", EditText.class);
    target.editTextTrainingVenue = Utils.findRequiredViewAsType(source, R.id.et_trainingApp_Venue, "field 'editTextTrainingVenue'", EditText.class);
    target.editTextTrainingSeats = Utils.findRequiredViewAsType(source, R.id.et_trainingApp_Seats, "field 'editTextTrainingSeats'", EditText.class);
    target.textViewTrainingDate = Utils.findRequiredViewAsType(source, R.id.tv_training_Date, "field 'textViewTrainingDate'", TextView.class);
    target.buttonRequestSubmit = Utils.findRequiredViewAsType(source, R.id.btn_taining_RequestSubmit, "field 'buttonRequestSubmit'", Button.class);
    // The division, district and thana spinners are bound like the rest; any order between them is
    // left to the fragment.
    target.spinnerDivision = Utils.findRequiredViewAsType(source, R.id.spnr_tRequest_Division, "field 'spinnerDivision'", Spinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spnr_tRequest_District, "field 'spinnerDistrict'", Spinner.class);
    target.spinnerThana = Utils.findRequiredViewAsType(source, R.id.spnr_tRequest_Thana, "field 'spinnerThana'", Spinner.class);
  }

  @Override
  public void unbind() {
    TrainingRequestFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer refers to these views after
    // unbinding.
    target.spinnerTrainingCategory = null;
    target.editTextTraininTitle = null;
    target.editTextTrainingDetails = null;
    target.spinnerTrainingTrainer = null;
    target.editTextTrainingCharge = null;
    target.editTextTrainingDuration = null;
    target.editTextTrainingVenue = null;
    target.editTextTrainingSeats = null;
    target.textViewTrainingDate = null;
    target.buttonRequestSubmit = null;
    target.spinnerDivision = null;
    target.spinnerDistrict = null;
    target.spinnerThana = null;
  }
}
