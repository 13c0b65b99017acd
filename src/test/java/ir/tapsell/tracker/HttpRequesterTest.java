/*
 * Runs HttpRequester against a local HttpServer whose handler echoes each request back: method,
 * URI, the X-Key header, Content-Type and body, with status 404 for /missing and 200 otherwise.
 * Each send is made blocking, which returns an ApiResult, or in the background, which returns
 * null, and the callbacks record every outcome in the calls queue for comparison with the returned
 * value. Connectivity is switched off through the ConnectivityManager shadow to check that nothing
 * reaches the server.
 */
package ir.tapsell.tracker;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HttpRequester requester = HttpRequester.getInstance();
    /**
     * Holds one text per callback call. The blocking sends have already fired their callback when
     * they return, so poll() without a timeout is enough for them; background sends need the timed
     * poll.
     */
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
    /**
     * Counts requests that reach the handler, so the no-network case can prove that zero were
     * sent.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private final Map<String, String> headers = Map.of("X-Key", "k1");
    private final HttpRequestRunnable callbacks = new HttpRequestRunnable() {
        public void onNoNetwork() { calls.add("no network"); }
        public void onResponse(int code, String body) { calls.add(code + " " + body); }
        public void onError(Integer code, Throwable e) { calls.add("error " + code + " " + e.getClass().getSimpleName()); }
    };
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and the real one is read back into url after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("X-Key") + " "
                    + ex.getRequestHeaders().getFirst("Content-Type") + " " + new String(ex.getRequestBody().readAllBytes(), UTF_8)).getBytes(UTF_8);
            // The echoed length is set up front, so the response carries a Content-Length.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** T1: GET, form POST and JSON POST send params, headers and body and hand back the answer, blocking and by callback. */
    @Test
    public void sendsGetFormAndJson() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1 2");
        params.put("b", "x&y");
        // The parameters go into the query in insertion order (hence the LinkedHashMap), with the
        // space encoded as "+" and "&" as "%26". A GET still carries the JSON content type with an
        // empty body. The expected bodies end in "\n" although the handler writes none, so the
        // body comes back with a newline after its line.
        String get = "GET /get?a=1+2&b=x%26y k1 application/json; charset=utf-8 \n";
        assertEquals("200 " + get, describe(requester.send(context, url + "/get", params, null, HttpRequester.HttpMethod.GET, callbacks, true, headers)));
        assertEquals("200 " + get, calls.poll());

        // The last boolean false makes the send run in the background and return null; the answer
        // arrives only through onResponse.
        assertNull(requester.send(context, url + "/form", params, null, HttpRequester.HttpMethod.POST_URLENCODED, callbacks, false, headers));
        assertEquals("200 POST /form k1 application/x-www-form-urlencoded a=1+2&b=x%26y\n", calls.poll(10, TimeUnit.SECONDS));

        String json = "POST /json k1 application/json; charset=utf-8 {\"k\":[1,2]}\n";
        // A non-string body is serialized to JSON, as the Map here becomes {"k":[1,2]}, and a
        // blocking send also works with null callbacks.
        assertEquals("200 " + json, describe(requester.send(context, url + "/json", null, Map.of("k", new int[]{1, 2}),
                HttpRequester.HttpMethod.POST_JSON, null, true, headers)));
        // A String body is sent as it is, producing the same request as the serialized Map.
        assertNull(requester.send(context, url + "/json", null, "{\"k\":[1,2]}", HttpRequester.HttpMethod.POST_JSON, callbacks, false, headers));
        assertEquals("200 " + json, calls.poll(10, TimeUnit.SECONDS));
    }

    /** T1: an error status keeps its body, a refused connection reports an error without status, no network sends nothing. */
    @Test
    public void reportsErrorStatusFailureAndNoNetwork() throws Exception {
        assertEquals("404 GET /missing null application/json; charset=utf-8 \n",
                describe(requester.send(context, url + "/missing", null, null, HttpRequester.HttpMethod.GET, callbacks, true, null)));
        assertEquals("404 GET /missing null application/json; charset=utf-8 \n", calls.poll());

        int closedPort;
        // Binding port 0 and closing the socket at once yields a port that is most likely free, so
        // connecting to it is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        for (HttpRequester.HttpMethod m : HttpRequester.HttpMethod.values()) {
            // For every method a refused connection gives a result with no status and a
            // ConnectException, and onError receives a null code.
            assertEquals("error ConnectException", describe(requester.send(context, "http://127.0.0.1:" + closedPort + "/x",
                    null, "{}", m, callbacks, true, null)));
            assertEquals("error null ConnectException", calls.poll());
        }

        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        hits.set(0);
        // Reports a Wi-Fi network in the DISCONNECTED state, the first no-network case. A null
        // active network follows below.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("no network RuntimeException", describe(requester.send(context, url, null, null,
                HttpRequester.HttpMethod.GET, callbacks, false, null)));
        shadowOf(cm).setActiveNetworkInfo(null);
        for (HttpRequester.HttpMethod m : HttpRequester.HttpMethod.values()) {
            assertEquals("no network RuntimeException", describe(requester.send(context, url, null, "{}", m, callbacks, true, null)));
        }
        // The queue holds four entries: one for the disconnected send and one for each method
        // under the null network. hits at zero confirms that none of them reached the server.
        assertEquals("[no network, no network, no network, no network]", calls.toString());
        assertEquals(0, hits.get());
    }

    private static String describe(ApiResult result) {
        // A result with a status reads as "<code> <body>". Otherwise it reads as "no network" or
        // "error" followed by the error's simple class name.
        if (result.getStatusCode() != null) return result.getStatusCode() + " " + result.getBody();
        return (result.isNoNetwork() ? "no network " : "error ") + result.getError().getClass().getSimpleName();
    }
}
