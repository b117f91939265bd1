/*
 * Drives the ad-config HTTP helpers against a local server and records the final callback result
 * in code and body. One test sets the JVM HTTP proxy properties to the local server, so requests
 * for any hostname land there and the recorded host shows which name was asked for. The server
 * fails the first host and serves the "try" host, which shows the retry target and that the same
 * signed parameters are resent. The other test shows that a literal IP host is retried as it
 * stands. await must follow each call, because the result only arrives after the main looper runs.
 */
package com.beltato.supersdk.ad.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beltato.log.MD5Util;
import com.beltato.supersdk.api.KPSuperConstants;
import com.beltato.supersdk.utils.net.NetUtil;
import com.beltato.supersdk.utils.net.model.HttpRequestModel;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private LocalServer server;
    /**
     * Stays 0 until the callback fires, and await uses that as its stop condition.
     */
    private int code;
    private String body;
    private final NetUtil.HttpCallback callback = (c, b) -> {
        code = c;
        body = b;
    };

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        // Clears the proxy properties so later tests in the same JVM connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /**
     * Polls up to 100 times with a 50 ms sleep, about 5 s, idling the main looper each round so a
     * posted callback can run. If it never fires, code stays 0 and the asserts fail.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 100 && code == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void adConfigListIsSignedAndRetriedOnTryHost() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.port());
        server.handle("/ChannelAdvertConfig/List",
                r -> new LocalServer.Answer(r.host.startsWith("try") ? 200 : 503, "from " + r.host));
        HttpUtils.getAdConfigList(RuntimeEnvironment.getApplication(), callback);
        await();
        List<LocalServer.Request> sent = server.requests("/ChannelAdvertConfig/List");
        assertEquals(2, sent.size());
        assertEquals("adconfig.example", sent.get(0).host);
        Map<String, String> p = sent.get(0).params;
        // r picks the entry of KPSuperConstants.keys that is mixed into the sign, so the expected
        // value is rebuilt as MD5(data + r + keys[r]).
        int r = Integer.parseInt(p.get("r"));
        assertFalse(p.get("data").isEmpty());
        assertEquals(MD5Util.MD5(p.get("data") + r + KPSuperConstants.keys[r]), p.get("sign"));
        // The retry resends exactly the first request's parameters, sign included.
        assertEquals(p, sent.get(1).params);
        assertEquals(200, code);
        assertEquals("from tryadconfig.example", body);
    }

    @Test
    public void ipHostIsRetriedUnchanged() throws Exception {
        server.answer("/ip", 500, "down");
        HttpRequestModel model = new HttpRequestModel();
        model.setUrl(server.url("/ip"));
        NetUtil.doRequest(model, new DeepSwitcherProxy(model, callback));
        await();
        List<LocalServer.Request> sent = server.requests("/ip");
        assertEquals(2, sent.size());
        assertEquals("127.0.0.1:" + server.port(), sent.get(1).host);
        assertEquals(500, code);
        assertEquals("down", body);
    }
}
