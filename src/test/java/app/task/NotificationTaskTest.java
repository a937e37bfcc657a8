/*
 * Each test points FcmClient at a different endpoint through the fcm.url property, runs
 * NotificationTask's background and result steps directly, and checks the returned counts and
 * error text.
 */
package app.task;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import in.belralia.saputaratentcitymaster.model.NotificationOutputModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.push.PushServer;

import java.net.ServerSocket;

/**
 * How the broadcast task reads the push server's replies and failures.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTaskTest {

    /**
     * A message addressed to the USERS topic, the name held in usersNode.
     */
    private static final String MESSAGE = "{\"data\":{\"title\":\"Campfire\",\"content\":\"Campfire tonight at 8\"},\"to\":\"/topics/USERS\"}";

    @After
    public void clearSettings() {
        System.clearProperty("fcm.url");
        System.clearProperty("fcm.readTimeoutMs");
    }

    private static NotificationOutputModel send(String message) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationTask task = new NotificationTask(activity, message);
        // Both steps run on the test thread, so the result is ready on return with no executor
        // involved.
        NotificationOutputModel result = task.doInBackground();
        task.onPostExecute(result);
        return result;
    }

    @Test
    public void serverCountsAreReturnedAsSent() throws Exception {
        PushServer server = new PushServer();
        server.start();
        System.setProperty("fcm.url", server.url());
        try {
            NotificationOutputModel sent = send(MESSAGE);
            assertEquals(1, sent.getSuccess());
            assertEquals(0, sent.getFailure());
            // The stub answers this non-topic target with one failure and no success.
            NotificationOutputModel refused = send("{\"to\":\"everyone\",\"data\":{}}");
            assertEquals(0, refused.getSuccess());
            assertEquals(1, refused.getFailure());
        } finally {
            // Stopped even when an assertion fails, freeing its port.
            server.stop();
        }
    }

    @Test
    public void unreachableServerIsANetworkFailure() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            // Bound then closed: the port is free and nothing listens, so the connection is
            // refused.
            port = socket.getLocalPort();
        }
        System.setProperty("fcm.url", "http://localhost:" + port + "/fcm/send");
        NotificationOutputModel result = send(MESSAGE);
        assertEquals(1, result.getFailure());
        assertEquals("Might be some network related issue is there.Please try again !", result.getResults().get(0).getError());
    }

    @Test
    public void silentServerTimesOut() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            // The socket stays open inside the try, so the connect succeeds but nothing ever
            // answers.
            System.setProperty("fcm.url", "http://localhost:" + socket.getLocalPort() + "/fcm/send");
            // 300 ms instead of the 15000 default keeps the read timeout, and so the test, short.
            System.setProperty("fcm.readTimeoutMs", "300");
            NotificationOutputModel result = send(MESSAGE);
            assertEquals(0, result.getSuccess());
            assertEquals("Time out", result.getResults().get(0).getError());
        }
    }
}
