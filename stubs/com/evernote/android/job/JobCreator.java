package com.evernote.android.job;

/*
 * Stands in for Evernote android-job's JobCreator (com.evernote:android-job, not served): maps a
 * job tag to the job that runs it.
 */
public interface JobCreator {

    /** The job for the tag, or null when this creator has none. */
    Job create(String tag);
}
