package com.support.rating.dialog;

/**
 * What the user chose in the rating dialog.
 */
public interface RatingListener {

    /** Rated below the config's high-rating threshold. */
    void onLowRating(int rating);

    /** Rated at or above the config's high-rating threshold. */
    void onHighRating(int rating);

    void onCancel();

    void onNoThanks();
}
