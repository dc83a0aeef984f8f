/*
 * Tests voteHandler_2's static authenticate and getReward against a Python stub run as a child
 * process. The port the stub prints becomes the JVM's HTTP proxy, so the handler's requests reach
 * the stub. Setup starts the stub and builds one handler before any test runs, and teardown ends
 * the process.
 */
package voteHandler.org.vote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class voteHandler_2Test {
    private static Process api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = new ProcessBuilder("python3", "stubs/vote_api.py", "0", "myServer", "myKey", "a&b c", "good")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the stub prints its first line, which is used as the port number.
        String port = new BufferedReader(new InputStreamReader(api.getInputStream())).readLine();
        System.setProperty("http.proxyHost", "localhost");
        // These are set before the handler is constructed, so standard Java HTTP connections go
        // through the local stub.
        System.setProperty("http.proxyPort", port);
        new voteHandler_2("myServer", "myKey");
    }

    @AfterClass
    public static void stopApi() {
        api.destroy();
    }

    @Test
    public void authenticateAsksTheApi() {
        assertTrue(voteHandler_2.authenticate("a&b c"));
        assertFalse(voteHandler_2.authenticate(""));
    }

    @Test
    public void getRewardFollowsTheApi() {
        assertTrue(voteHandler_2.getReward("good"));
        assertFalse(voteHandler_2.getReward("unknown"));
    }
}
