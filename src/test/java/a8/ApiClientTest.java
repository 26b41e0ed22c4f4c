/*
 * Runs ApiClient, as AppApplication provides it, against one ApiServer started for the whole
 * class. Before each test, the app is pointed at that server by writing the server's address as
 * "domain" in the "server" preferences. Answer turns the asynchronous callbacks into blocking
 * results by running the Robolectric main looper, and each test calls await or success before it
 * asserts. The four tests cover sign-up followed by login and a profile read, a repeated sign-up's
 * error code and resource-named message, a second client created after a first, and the network
 * error when no server is listening.
 */
package a8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** ApiClient as AppApplication builds it, pointed at the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static ApiServer server;
    private AppApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started with port 0. The address it reports is the one the app is pointed at.
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // commit rather than apply, so the address is written before the test's first request.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        // Each test gets an account id taken from nanoTime, so no test starts from an id an
        // earlier test used.
        app.getUserInfo().setAccountId("account-" + System.nanoTime());
    }

    @Test
    public void signUpLogInAndReadUserBack() {
        ApiClient api = app.getApiClient();
        Answer signup = new Answer();
        // Sign-up returns the new profile. Its id, the same password and the same phone number are
        // then used to log in.
        api.requestSignup(app, "secret", "device-1", "", "821011112222", "Alice", 1, "1990-01-01", "", "kr",
                2, "", signup);
        ApiClient.UserProfileResult created = (ApiClient.UserProfileResult) signup.success();
        assertEquals("Alice", created.getNickname());

        app.getUserInfo().setUserId(created.getId());
        app.getUserInfo().setPassword("secret");
        Answer login = new Answer();
        api.requestLogin(app, created.getId(), "device-1", "821011112222", "", "secret", 1, "1.0", "", "a@b.c", login);
        ApiClient.UserProfileResult profile = (ApiClient.UserProfileResult) login.success();
        // A login status of 0 is what a freshly created account is expected to get.
        assertEquals(0, profile.getStatus());
        assertEquals(created.getId(), profile.getId());

        Answer read = new Answer();
        api.requestUserInfo(app, created.getId(), read);
        ApiClient.UserDetailResult detail = (ApiClient.UserDetailResult) read.success();
        assertEquals("Alice", detail.getUser().getNickName());
        assertEquals("1990-01-01", detail.getUser().getBirth());
    }

    @Test
    public void refusedRequestReachesErrorCallbackWithItsMessage() {
        ApiClient api = app.getApiClient();
        Answer first = new Answer();
        api.requestSignup(app, "pw", "device-2", "", "821033334444", "Bob", 0, "1991-02-03", "", "hi", 0, "", first);
        // The first sign-up has to succeed, so the second is refused only because it repeats the
        // first.
        first.success();

        // Only the account id changes; the same sign-up data is still refused.
        app.getUserInfo().setAccountId("account-other");
        Answer again = new Answer();
        api.requestSignup(app, "pw", "device-2", "", "821033334444", "Bob", 0, "1991-02-03", "", "hi", 0, "", again);
        again.await();
        assertEquals(10003, again.code);
        // The error message is a string resource name, resolved the same way the app resolves it,
        // through getIdentifier, to the text shown to the user.
        int id = app.getResources().getIdentifier(again.message, "string", app.getPackageName());
        assertEquals("This account already exists.", app.getString(id));
    }

    @Test
    public void secondApiClientKeepsItsOwnServerAddress() {
        // The first client is built and dropped. The second must still answer on its own, and it
        // reports a count of 0 for a number nobody has used.
        new ApiClient(app, server.address());
        ApiClient second = new ApiClient(app, server.address());
        Answer answer = new Answer();
        second.requestCheckPhoneNumber(app, "821055556666", answer);
        assertEquals(0, ((ApiClient.CountResult) answer.success()).getCount());
    }

    @Test
    public void requestsThatCannotReachTheServerReachTheErrorCallback() throws Exception {
        // Started and stopped at once, so its address has nothing listening on it.
        ApiServer closed = ApiServer.start(0);
        ApiClient api = new ApiClient(app, closed.address());
        closed.stop();
        Answer report = new Answer();
        api.requestReport(app, 1, 2, "spam", 0, "", 0, report);
        report.await();
        // An unreachable server is reported as code 0 with the network_error string as the
        // message.
        assertEquals(0, report.code);
        assertEquals(app.getString(R.string.network_error), report.message);
        // as does a request whose path carries the signed-in user
        Answer posts = new Answer();
        api.requestUserPosts(app, 1, 2, 0, 0, posts);
        posts.await();
        assertEquals(app.getString(R.string.network_error), posts.message);
    }

    /** A callback that waits, running the main looper, until ApiClient answers (10 s at most). */
    private static final class Answer implements ApiClient.ResponseCallback {
        /**
         * Set by either callback. await stops waiting once it is true.
         */
        boolean done;
        ApiClient.ApiResult result;
        int code;
        String message;

        @Override
        public void onSuccess2(ApiClient.ApiResult result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onError(int resultCode, String resultMsg) {
            code = resultCode;
            message = resultMsg;
            done = true;
        }

        void await() {
            // Each pass runs pending main-looper tasks so callbacks posted there can run, then
            // sleeps 10 ms. If nothing has answered after 10 000 ms, the assertion below fails.
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            assertEquals("answered", true, done);
        }

        ApiClient.ApiResult success() {
            await();
            // Only onError sets message, so an error answer fails here and shows its code and
            // text. An error with a null message still fails, on the result check below.
            assertEquals("error " + code + " " + message, null, message);
            assertNotNull(result);
            return result;
        }
    }
}
