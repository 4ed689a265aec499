// Stand-in for Google datatransport's internals (Firebase's event transport), named by the app's
// copies of datatransport code (app/tasks); no events are sent here.
// JobInfoSchedulerService: the JobService that runs scheduled uploads. Nothing is scheduled here, so
// a job has no work to do. a_4 is a static the copied code reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int a_4;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returns false at once, so the job ends; the real service starts the upload and returns
        // true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
