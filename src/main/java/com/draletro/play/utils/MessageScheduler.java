/*
 * Runs repeating actions on one shared background HandlerThread. obtainTask registers a new
 * ScheduledTask under a fresh integer id in the singleton's map. schedule stores the delay and
 * action and posts an immediate message whose what field is that id, starting the thread the first
 * time it is needed. The callback finds the task, reposts the id with its delay, then runs the
 * action, so the action runs at once and then about every delay until cancel removes it.
 * Cancelling the last task quits the looper, and a later post starts a new thread.
 */
package com.draletro.play.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageScheduler {
    private Map<Integer, ScheduledTask> tasks = new ConcurrentHashMap<>();
    /**
     * Ids are shared through this static counter and raised under newTask's lock, so the first
     * task gets 101.
     */
    private static int idCounter = 100;
    private Handler handler;
    private static MessageScheduler instance = new MessageScheduler();

    private MessageScheduler() {
    }

    private synchronized ScheduledTask newTask() {
        idCounter++;
        ScheduledTask task = new ScheduledTask(idCounter, instance);
        tasks.put(idCounter, task);
        return task;
    }

    public static ScheduledTask obtainTask() {
        return instance.newTask();
    }

    /**
     * The thread is started here rather than in the constructor, and again after cancelTask has
     * shut it down.
     */
    private synchronized void postTask(int taskId) {
        if (null == handler) {
            HandlerThread thread = new HandlerThread("SchedulerEX");
            thread.start();
            handler = new Handler(thread.getLooper(), callback);
        }
        handler.sendEmptyMessage(taskId);
    }

    /**
     * removeMessages drops any pending post for this id before the map entry goes, so a queued
     * message finds no task and does nothing.
     */
    private synchronized void cancelTask(int taskId) {
        if (null != handler) {
            handler.removeMessages(taskId);
        }
        tasks.remove(taskId);
        // Stop the worker thread once no task is left
        if (tasks.size() == 0 && null != handler) {
            handler.getLooper().quit();
            handler = null;
        }
    }


    public static class ScheduledTask {
        private int delayMillis;
        private Action action;
        private int taskId;
        private MessageScheduler scheduler;

        public void cancel() {
            scheduler.cancelTask(taskId);
        }

        private void fire() {
            if (null != action) {
                action.run();
            }
        }

        /**
         * The first run follows without waiting; delayMS applies only between later runs.
         */
        public void schedule(int delayMS, Action action) {
            this.delayMillis = delayMS;
            this.action = action;
            scheduler.postTask(taskId);
        }

        ScheduledTask(int taskId, MessageScheduler scheduler) {
            this.taskId = taskId;
            this.scheduler = scheduler;
        }
    }

    // Re-posts the task with its delay before running it, so it repeats until cancelled
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int taskId = msg.what;
            ScheduledTask task = tasks.get(taskId);
            if (null != task) {
                // The lock keeps cancelTask from nulling handler between the check and the repost.
                synchronized (MessageScheduler.this) {
                    if (null != handler) {
                        handler.sendEmptyMessageDelayed(taskId, task.delayMillis);
                    }
                }
                // The next run is queued before the action executes, so the action's own run time
                // does not push back the following post.
                task.fire();
            }
            return true;
        }
    };


    public interface Action {
        void run();
    }
}
