/*
 * Sends a message request off the UI thread through FcmClient and turns the server's text reply
 * into a NotificationOutputModel with success and failure counts and failure reasons. The progress
 * dialog opens in the constructor and closes in onPostExecute, which hands the model to a
 * DashboardActivity caller.
 */
package app.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;

import in.belralia.saputaratentcitymaster.activity.DashboardActivity;
import in.belralia.saputaratentcitymaster.model.NotificationFailureReasonModel;
import in.belralia.saputaratentcitymaster.model.NotificationOutputModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.utils.FcmClient;

import java.util.ArrayList;

public class NotificationTask extends AsyncTask<Object, Void, NotificationOutputModel> {
  private String requestUrl;
  
  private Activity activity;

  public NotificationTask(Activity activity, String requestUrl) {
    this.activity = activity;
    this.requestUrl = requestUrl;
    // The dialog appears as soon as the task is built, before execute.
    AppUtils.showProgressDialog(this.activity);
  }

  @Override
  protected void onPostExecute(NotificationOutputModel outputModel) {
    super.onPostExecute(outputModel);
    AppUtils.dismissProgressDialog();
    // Other activities get no callback, though the dialog is still dismissed.
    if (this.activity instanceof DashboardActivity) {
      ((DashboardActivity) this.activity).dismissBroadcastDialog(outputModel);
    }
  }

  @Override
  protected NotificationOutputModel doInBackground(Object... objects) {
    ArrayList<NotificationFailureReasonModel> failureReasonModelList;
    NotificationFailureReasonModel failureReasonModel;
    // The reply is treated as one of the plain strings checked below, as an empty string, or as
    // JSON.
    String responseFromServer = FcmClient.sendMessage(this.requestUrl);
    NotificationOutputModel notificationOutputModel = new NotificationOutputModel();
    // Each failure branch reports 0 successes and 1 failure, with a single reason naming the
    // problem.
    if (responseFromServer.equalsIgnoreCase("Connection Time Out")) {
      notificationOutputModel.setSuccess(0);
      notificationOutputModel.setFailure(1);
      failureReasonModelList = new ArrayList<NotificationFailureReasonModel>();
      failureReasonModel = new NotificationFailureReasonModel();
      failureReasonModel.setError("Connection Time Out");
      failureReasonModelList.add(failureReasonModel);
    } else if (responseFromServer.equalsIgnoreCase("Time out")) {
      notificationOutputModel.setSuccess(0);
      notificationOutputModel.setFailure(1);
      failureReasonModelList = new ArrayList<NotificationFailureReasonModel>();
      failureReasonModel = new NotificationFailureReasonModel();
      failureReasonModel.setError("Time out");
      failureReasonModelList.add(failureReasonModel);
    } else if (responseFromServer.startsWith("Error") || responseFromServer.length() == 0) {
      notificationOutputModel.setSuccess(0);
      notificationOutputModel.setFailure(1);
      failureReasonModelList = new ArrayList<NotificationFailureReasonModel>();
      failureReasonModel = new NotificationFailureReasonModel();
      failureReasonModel.setError("Might be some network related issue is there.Please try again !");
      failureReasonModelList.add(failureReasonModel);
    } else {
      try {
        Gson gson = new Gson();
        // A parsed reply returns directly, so its results come from the JSON and skip the
        // setResults call below.
        return gson.fromJson(responseFromServer, NotificationOutputModel.class);
      } catch (Exception exception) {
        // Unparsable JSON still yields a one-failure model rather than an exception.
        notificationOutputModel.setSuccess(0);
        notificationOutputModel.setFailure(1);
        failureReasonModelList = new ArrayList<NotificationFailureReasonModel>();
        failureReasonModel = new NotificationFailureReasonModel();
        failureReasonModel.setError("Gson parsing Error");
        failureReasonModelList.add(failureReasonModel);
      } 
    } 
    // Only the failure branches reach this line, and each of them assigns failureReasonModelList.
    notificationOutputModel.setResults(failureReasonModelList);
    return notificationOutputModel;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
  }
}
