package com.evernote.android.job;

import android.content.Context;

import androidx.work.WorkManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stands in for Evernote android-job's JobManager (com.evernote:android-job, not served), with
 * only the members the app calls. Jobs are kept as WorkManager work under their tag.
 */
public final class JobManager {

    private static volatile JobManager instance;

    private final Context context;
    private final List<JobCreator> jobCreators = new CopyOnWriteArrayList<>();

    private JobManager(Context context) {
        this.context = context;
    }

    /** Creates the manager once; later calls return the same one. */
    public static JobManager create(Context context) {
        if (instance == null) {
            synchronized (JobManager.class) {
                if (instance == null) {
                    instance = new JobManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The manager made by create(Context). */
    public static JobManager instance() {
        if (instance == null) {
            throw new IllegalStateException("You need to call create() at least once to create the singleton");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void addJobCreator(JobCreator jobCreator) {
        jobCreators.add(jobCreator);
    }

    /** The registered creators, in the order they were added. */
    public List<JobCreator> getJobCreators() {
        return jobCreators;
    }

    /** Cancels all pending work under the tag; returns how many jobs were cancelled (unknown here: 0). */
    public int cancelAllForTag(String tag) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag);
        return 0;
    }
}
