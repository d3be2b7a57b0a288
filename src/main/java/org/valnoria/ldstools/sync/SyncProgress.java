/*
 * Holds one progress report: a current task count, a total and a message. All three values are
 * fixed by the constructor, with no setters and no range checks.
 */
package org.valnoria.ldstools.sync;

public class SyncProgress {

    private int currentTask;
    private int totalTasks;
    private String message;


    public SyncProgress(int currentTask, int totalTasks, String message) {
        this.currentTask = currentTask;
        this.totalTasks = totalTasks;
        this.message = message;
    }

    public int getCurrentTask() {
        return currentTask;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalTasks() {
        return totalTasks;
    }
}
