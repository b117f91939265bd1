/*
 * Checks how UploadRequest pages a log file, labels the pages and signs them, using a local HTTP
 * server that records every request sent to /log. setUp points the static LogConstants upload URL,
 * guid, imei and sign key at fixed values before each test, because UploadRequest reads them from
 * there. upload() writes the text to a temp file, runs one synchronous doRequest and returns what
 * the server received. assertSigned recomputes the expected signature from the received parameters
 * and compares it with the sent sign.
 */
package com.beltato.log.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.beltato.log.csl.LogConstants;

import java.io.File;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class UploadRequestTest {
    /**
     * Mixes non-ASCII text, the form-encoding characters & and = and 6000 filler characters, so
     * five copies are long enough to need three pages and the encoding must survive the trip.
     */
    private static final String LINE = "日志 a&b=" + "x".repeat(6000) + "\n";
    private LocalServer server;
    private File file;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        // LogConstants fields are static, so each test must set them before UploadRequest is
        // built.
        LogConstants.URL_UPLOAD = server.url("/log");
        LogConstants.LOG_GUID = "guid";
        LogConstants.LOG_IMEI_SELF = "imei";
        LogConstants.LOG_SIGNKEY = "key";
        file = File.createTempFile("log", ".txt");
    }

    @After
    public void tearDown() {
        server.stop();
        file.delete();
    }

    /**
     * Requests are read right after doRequest returns, so the test relies on every page being sent
     * before doRequest returns; the returned boolean is checked against the expected success.
     */
    private List<LocalServer.Request> upload(String text, String type, boolean sent) throws Exception {
        Files.writeString(file.toPath(), text);
        assertEquals(sent, new UploadRequest(file, type).doRequest());
        return server.requests("/log");
    }

    private static void assertSigned(Map<String, String> params) throws Exception {
        // The sign rule: drop sign, take the remaining values in key order, use only the length of
        // logs instead of its text, append the sign key, then MD5. Example: {a=1, b=2, logs=abc}
        // gives "1" + "2" + "3" + "key" = "123key".
        TreeMap<String, String> sorted = new TreeMap<>(params);
        String sign = sorted.remove("sign");
        StringBuilder text = new StringBuilder();
        sorted.forEach((k, v) -> text.append(k.equals("logs") ? "" + v.length() : v));
        byte[] md5 = MessageDigest.getInstance("MD5").digest((text + "key").getBytes(StandardCharsets.UTF_8));
        // %032x keeps the leading zeros that BigInteger drops, so the hex is always 32 characters.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sign);
    }

    @Test
    public void pagesShareOneLogidAndAreSigned() throws Exception {
        String text = LINE.repeat(5);
        List<LocalServer.Request> pages = upload(text, UploadRequest.LOG_TYPE_NORMAL, true);
        assertEquals(3, pages.size());
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            Map<String, String> p = pages.get(i).params;
            assertEquals("" + (i + 1), p.get("pageid"));
            // Every page carries the first page's logid, which ties the pages to one upload.
            assertEquals(pages.get(0).params.get("logid"), p.get("logid"));
            assertEquals("1000", p.get("logtype"));
            assertFalse(p.containsKey("eventno"));
            assertSigned(p);
            // logs arrives URL-encoded, so it is decoded before the pages are joined and compared
            // with the original text.
            joined.append(URLDecoder.decode(p.get("logs"), StandardCharsets.UTF_8));
        }
        assertEquals(text, joined.toString());
    }

    @Test
    public void crashLogCarriesSecondLineAsEventno() throws Exception {
        // A type of 2000 makes the second line of the log, here "NPE at Foo", the eventno
        // parameter. The normal type above sends none.
        Map<String, String> p = upload("time\nNPE at Foo\nstack\n", String.valueOf(2000), true).get(0).params;
        assertEquals("NPE at Foo", p.get("eventno"));
        assertSigned(p);
    }

    @Test
    public void failingPageStopsUpload() throws Exception {
        // Only page 1 succeeds, so page 2 gets a 500. The count of two shows that page 3 is never
        // sent and doRequest returns false.
        server.handle("/log", r -> new LocalServer.Answer(r.params.get("pageid").equals("1") ? 200 : 500, ""));
        assertEquals(2, upload(LINE.repeat(5), UploadRequest.LOG_TYPE_NORMAL, false).size());
    }
}
