package app.core.calendar.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * The app's creator of Evernote jobs. Its one job is the reminder check under
 * CHECK_REMINDER_JOB_TAG, which hands the work to CheckReminderWorker (MainActivity cancels what is
 * left under the tag and schedules the worker itself).
 */
public class CalendarJobCreator implements JobCreator {

    public static final String CHECK_REMINDER_JOB_TAG = "CheckReminderJobTag";

    @Override
    public Job create(String tag) {
        if (CHECK_REMINDER_JOB_TAG.equals(tag)) {
            return new CheckReminderJob();
        }
        return null;
    }
}
