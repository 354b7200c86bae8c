package com.velrobex.yunocalendar.revamp.ui.onboarding;

/**
 * What the onboarding screen's buttons ask of the screen.
 */
public interface InfoNavigator {

    void openPrivacyPolicy();

    void openWebsite(String website);

    void openTermsOfUse();

    void openRegistration();

    void openLogin();

    void finishAndOpenMain();

    void openImage(String imageUrl);
}
