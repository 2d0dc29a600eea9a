// Stand-in for the AppRatingDialog library (com.stepstone.apprating): the listener interface of the
// rating dialog's three buttons.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {

    /** rate is the number of stars chosen, comment the text typed. */
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
