/*
 * Holds the outcome of a notification send as success and failure counts plus a list of
 * NotificationFailureReasonModel results, each with a plain getter and setter.
 */
package in.belralia.saputaratentcitymaster.model;

import java.util.ArrayList;

public class NotificationOutputModel {
    private int success;
    private int failure;
    private ArrayList<NotificationFailureReasonModel> results;

    /**
     * Starts at 0 successes and 1 failure, so an instance whose counts are never set reads as a
     * failed send; results stays null until setResults.
     */
    public NotificationOutputModel() {
        this.success = 0;
        this.failure = 1;

    }

    public int getFailure() {
        return failure;
    }

    public ArrayList<NotificationFailureReasonModel> getResults() {
        return results;
    }

    public int getSuccess() {
        return success;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }

    public void setResults(ArrayList<NotificationFailureReasonModel> results) {
        this.results = results;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
