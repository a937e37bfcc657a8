/*
 * Click handler for a broadcast dialog's send button. It reads the title and message fields held
 * by BroadcastDialogShowListener, validates them and builds a JSON payload whose "data" object
 * carries the title and content and whose "to" targets the users topic. NotificationTask then
 * sends the payload on behalf of the dialog's activity. Each validation failure shows a short
 * toast instead of sending.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.task.NotificationTask;

import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.utils.DbConstants;

class SendNotificationClickListener implements View.OnClickListener {
        final BroadcastDialogShowListener showListener;

         SendNotificationClickListener(BroadcastDialogShowListener showListener) {
            this.showListener = showListener;
        }

        @Override
        public void onClick(View view) {
            // Both values are trimmed, so input made only of spaces counts as empty.
            String title=showListener.titleField.getText().toString().trim();
            String body=showListener.messageField.getText().toString().trim();
            if (!title.isEmpty() && !body.isEmpty()){
                // Requires more than 15 characters after trimming: a 15-character message is
                // rejected and a 16-character one is accepted.
                if (body.length()>15) {
                    if (AppUtils.isNetworkAvailable(showListener.activity)) {
                        try {
                            JSONObject data = new JSONObject();
                            data.put("title", title);
                            data.put("content", body);

                            JSONObject notification = new JSONObject();
                            notification.put("data", data);
                            // The target is "/topics/" followed by DbConstants.usersNode, so the
                            // message goes to that one topic.
                            notification.put("to", "/topics/" + DbConstants.usersNode);
                            NotificationTask notificationTask = new NotificationTask(showListener.activity, notification.toString());
                            notificationTask.execute();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showConnectionError(showListener.activity);
                    }
                }else{
                    Toast.makeText(showListener.activity,"Please enter message having more then 15 character.",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(showListener.activity,"Both field required.",Toast.LENGTH_SHORT).show();
            }
        }
    }
