package com.support.feedback.mail;

/**
 * Outcome of a feedback mail: sent anonymously, sent with the user's address (the mail id), handed
 * to the device's mail app, or failed.
 */
public interface FeedbackCallback {

    void onEmailClientOpened();

    void onAnonymousError(Throwable error);

    void onNonAnonymousSuccess(String id);

    void onAnonymousSuccess();

    void onError(Throwable error);
}
