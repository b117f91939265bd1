/*
 * Checks TyperProxy, which turns an annotated interface into a working client. @UrlParam gives the
 * target, @SignParam and @NoSignParam name the parameters, and @RequestTag picks GET or POST.
 * Before a request goes out, its model passes through the translator, which here appends "!" to
 * the a parameter. The HttpUnit then sends it, and its response body is the method's result. A
 * method without @RequestTag returns null and sends nothing.
 */
package com.beltato.supersdk.utils.net.typer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beltato.log.net.StandardHttpAdapter;
import com.beltato.supersdk.utils.net.model.HttpRequestModel.HttpType;
import com.beltato.supersdk.utils.net.typer.callback.HttpUnit;
import com.beltato.supersdk.utils.net.typer.tag.NoSignParam;
import com.beltato.supersdk.utils.net.typer.tag.RequestTag;
import com.beltato.supersdk.utils.net.typer.tag.SignParam;
import com.beltato.supersdk.utils.net.typer.tag.UrlParam;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TyperProxyTest {
    interface Api {
        @RequestTag(HttpType.HTTP_GET)
        String get(@UrlParam String url, @SignParam("a") String a, @NoSignParam("b") String b);

        @RequestTag(HttpType.HTTP_POST)
        String post(@UrlParam String url, @SignParam("a") String a);

        String untagged(@UrlParam String url);
    }

    /**
     * Adds no members, so StandardHttpAdapter's methods must be what satisfies HttpUnit.
     */
    static class Unit extends StandardHttpAdapter implements HttpUnit {
    }

    private LocalServer server;
    private Api api;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        server.answer("/t", 200, "ok");
        TyperProxy<Api> typer = new TyperProxy<>();
        // Changes the model it receives and returns it. The "!" on the server's a value shows the
        // translated model, not the original, is the one sent.
        typer.setTranslator(m -> {
            m.getSignParams().put("a", m.getSignParams().get("a") + "!");
            return m;
        });
        typer.setHttpUnit(new Unit());
        api = typer.bind(Api.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void getAndPostSendTheTranslatedRequest() {
        assertEquals("ok", api.get(server.url("/t"), "x y", "z"));
        assertEquals("ok", api.post(server.url("/t"), "p"));
        List<LocalServer.Request> sent = server.requests("/t");
        assertEquals("GET", sent.get(0).method);
        // "x y" arrives intact with its space, so GET parameter encoding round-trips.
        assertEquals("x y!", sent.get(0).params.get("a"));
        assertEquals("z", sent.get(0).params.get("b"));
        assertEquals("POST", sent.get(1).method);
        // A POST has no query string; its parameters travel in the body.
        assertNull(sent.get(1).query);
        assertEquals("p!", sent.get(1).params.get("a"));
    }

    @Test
    public void methodWithoutRequestTagReturnsNull() {
        assertNull(api.untagged(server.url("/t")));
        assertTrue(server.requests().isEmpty());
    }
}
