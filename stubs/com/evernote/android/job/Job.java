package com.evernote.android.job;

/*
 * Stands in for Evernote android-job's Job (com.evernote:android-job, not served): the work a
 * JobCreator hands out for a tag.
 */
public abstract class Job {

    public enum Result { SUCCESS, FAILURE, RESCHEDULE }

    protected abstract Result onRunJob();

    /** The application context of the JobManager that runs the job. */
    protected final android.content.Context getContext() {
        return JobManager.instance().getContext();
    }
}
