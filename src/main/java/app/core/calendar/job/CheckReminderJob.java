package app.core.calendar.job;

import com.evernote.android.job.Job;
import com.velrobex.yunocalendar.job.CheckReminderWorker;

/**
 * The older scheduler's reminder job (tag CHECK_REMINDER_JOB_TAG): it hands the check to
 * CheckReminderWorker, which does the work now.
 */
public class CheckReminderJob extends Job {

    @Override
    protected Result onRunJob() {
        CheckReminderWorker.enqueueFromAlarm(getContext());
        return Result.SUCCESS;
    }
}
