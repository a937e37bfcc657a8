/*
 * Bean holding one error text per failed message; the broadcast tests read it through getError.
 */
package in.belralia.saputaratentcitymaster.model;

/**
 * One entry of the push server's results list; error is set when that message failed.
 */
public class NotificationFailureReasonModel {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
