/*
 * Single-method contract taking a job, its request and a callback.
 */
package cn.evvitra.ad.inland.util;

public interface TaskScheduler {

    void schedule(JobContext job, JobRequest request, ScheduleCallback requestWaitMillis);

}
