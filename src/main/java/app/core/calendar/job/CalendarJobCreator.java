package app.core.calendar.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * The app's creator of Evernote jobs. Its one job, the reminder check under CHECK_REMINDER_JOB_TAG,
 * now runs as CheckReminderWorker (MainActivity cancels what is left under the tag and schedules
 * the worker), so it hands out no job for that tag or any other.
 */
public class CalendarJobCreator implements JobCreator {

    public static final String CHECK_REMINDER_JOB_TAG = "CheckReminderJobTag";

    @Override
    public Job create(String tag) {
        return null;
    }
}
