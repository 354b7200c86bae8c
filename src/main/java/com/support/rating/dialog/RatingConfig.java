package com.support.rating.dialog;

/**
 * When the rating dialog is due (days since install or since "later", launches) and from how many
 * stars a rating counts as high.
 */
public class RatingConfig {

    public final int daysUntilPrompt;
    public final int launchesUntilPrompt;
    public final int highRatingThreshold;
    public final RatingListener listener;

    public RatingConfig(int daysUntilPrompt, int launchesUntilPrompt, int highRatingThreshold, RatingListener listener) {
        this.daysUntilPrompt = daysUntilPrompt;
        this.launchesUntilPrompt = launchesUntilPrompt;
        this.highRatingThreshold = highRatingThreshold;
        this.listener = listener;
    }
}
