/*
 * Click listener holding a RemoveAdsBaseActivity; showThankYouDialog passes it to the builder
 * together with the OK button's text.
 */
package app.ui.removeads;

import android.content.DialogInterface;

public class RemoveAdsOkListener implements DialogInterface.OnClickListener
{
    public final RemoveAdsBaseActivity activity;

    public RemoveAdsOkListener(RemoveAdsBaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {

    }
}
