/*
 * Shows a push message as a DialogFragment. showDialog puts the texts and URLs into the arguments
 * and shows the dialog under a tag, and onCreateDialog reads them back to build an AlertDialog.
 * The picture and the website button are added only when their URL is non-empty; with both empty,
 * the dialog has only a title, a body and OK.
 */
package com.velrobex.yunocalendar.revamp.ui.notification;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.velrobex.irelandcalendar.R;

/**
 * A push message with a picture or a website: its title and body, the picture loaded from its URL
 * and a button that opens the website. Each message is added under its own tag.
 */
public class NotificationDialog extends DialogFragment {

    public interface Callback {
    }

    public Callback callback;

    /**
     * The strings go into the arguments, which the fragment restores after it is recreated;
     * callback is a plain field and is not restored.
     */
    public static void showDialog(int count, FragmentManager fragmentManager, String title, String body,
                                  String imageUrl, String websiteUrl, Callback callback) {
        NotificationDialog dialog = new NotificationDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", body);
        args.putString("imageUrl", imageUrl);
        args.putString("websiteUrl", websiteUrl);
        dialog.setArguments(args);
        dialog.callback = callback;
        // The tag includes count, so a count of 3 gives notification_3, and calls with different
        // counts add separate dialogs instead of sharing one tag.
        dialog.show(fragmentManager, "notification_" + count);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String imageUrl = args.getString("imageUrl");
        final String websiteUrl = args.getString("websiteUrl");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("body"))
                .setPositiveButton(R.string.ok, null);
        // TextUtils.isEmpty is true for null as well as for empty text, so a missing URL skips the
        // image view.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageView imageView = new ImageView(requireContext());
            imageView.setAdjustViewBounds(true);
            // Glide loads the picture asynchronously and ties the request to this fragment's
            // lifecycle, so the picture can appear after the dialog does.
            Glide.with(this).load(imageUrl).into(imageView);
            builder.setView(imageView);
        }
        if (!TextUtils.isEmpty(websiteUrl)) {
            builder.setNeutralButton(R.string.app_website, (dialog, which) -> {
                String url = websiteUrl.startsWith("http://") || websiteUrl.startsWith("https://") ? websiteUrl : "http://" + websiteUrl;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            });
        }
        return builder.create();
    }
}
