package app.billing.purchase;

import android.app.Activity;

import java.util.List;

/**
 * The shared purchase session that CalendarHelper.showReminderDialog opens once per process: the
 * activity, the product lists (titles, subtitles) it offers and the listener told of the outcome.
 */
public class ReminderDialog {

    public final Activity activity;
    public final List<String> titles;
    public final List<String> subtitles;
    public TaskListener taskListener;
    public final boolean dialogFlag;

    public ReminderDialog(Activity activity, List<String> titles, List<String> subtitles, TaskListener taskListener,
                          boolean dialogFlag) {
        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
        this.taskListener = taskListener;
        this.dialogFlag = dialogFlag;
    }
}
