/*
 * Dismiss listener for the remove-ads thank-you dialog: when that dialog is dismissed it calls
 * navigateToMain on the activity that showed it.
 */
package app.ui.removeads;

import android.content.DialogInterface;

public class RemoveAdsDismissListener implements DialogInterface.OnDismissListener
{
    public final RemoveAdsBaseActivity activity;

    public RemoveAdsDismissListener(RemoveAdsBaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        activity.navigateToMain();
    }
}
