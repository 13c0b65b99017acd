/*
 * Sends GET, form-encoded POST and JSON POST requests through HttpURLConnection, using one shared
 * instance that is created on first use. send picks the request method from HttpMethod. Each
 * method first checks connectivity, then submits a task to a ten-thread pool. That task writes any
 * body, reads the status code and the whole response text, reports them to the optional
 * HttpRequestRunnable and wraps them in an ApiResult. With waitForResult the caller blocks on the
 * Future; otherwise it gets null and learns the outcome only through the callback. The static
 * baseUrl must be set before the first getInstance call, because only that call decides whether
 * TLS setup runs.
 */
package ir.tapsell.tracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StrictMode;
import android.webkit.URLUtil;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

class HttpRequester {
    /**
     * Created once by getInstance; every send goes through this one object and its executor.
     */
    private static HttpRequester instance;
    /**
     * Has a single permit, so only one thread at a time can run the creation block in getInstance.
     */
    private static final Semaphore initLock = new Semaphore(1);
    /**
     * Read only when the instance is first created; an https value at that moment makes
     * getInstance run initTls.
     */
    static String baseUrl;

    /**
     * At most ten requests run at once; further submissions wait in the pool's queue until a
     * thread is free.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(10);

    public enum HttpMethod {
        /**
         * For GET the stored string is the method name; for the two POST kinds it is a
         * Content-Type value. toString returns that string.
         */
        GET("GET"), POST_URLENCODED("application/x-www-form-urlencoded"), POST_JSON("application/json");
        private final String value;

        HttpMethod(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    // Sets up the default HTTPS socket factory with the platform's trust store.
    static void initTls() {
        // The socket factory is set for every later HttpsURLConnection in the process; if any step
        // throws, the error is dropped and the previous default factory stays in place.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);

            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, factory.getTrustManagers(), new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ex) {
        }
    }

    /**
     * Discards any failure from close, so cleanup in the request paths never replaces a result or
     * error that has already been decided.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (Throwable ignore) {

        }
    }

    /**
     * Does the same for connections: a null connection is skipped and errors from disconnect are
     * discarded.
     */
    private void disconnectQuietly(HttpURLConnection con) {
        if (con == null)
            return;
        try {
            con.disconnect();
        } catch (Throwable ignore) {

        }
    }

    /**
     * Only an https base URL leads to TLS setup; an http one leaves the default socket factory as
     * it is.
     */
    public static void initTlsIfHttps(String baseUrl) {
        if (URLUtil.isHttpsUrl(baseUrl)) {
            HttpRequester.initTls();
        }
    }

    public static HttpRequester getInstance() {
        // The unlocked null check skips the semaphore once the instance exists. The second check
        // inside the lock keeps two threads that both saw null from each building an instance.
        if (instance == null) {
            // Waits through interrupts, so the permit is always held when release() below runs.
            initLock.acquireUninterruptibly();
            if (instance == null) {
                instance = new HttpRequester();
                // init runs on whichever thread makes the first call, and baseUrl is read only
                // here, so changing it later does not redo TLS setup.
                instance.init();
                initTlsIfHttps(baseUrl);
            }
            initLock.release();
        }
        return instance;
    }

    private void init() {
        permitAllStrictMode();
    }

    private void permitAllStrictMode() {
        // StrictMode thread policies apply only to the thread that sets them, so only the first
        // getInstance caller is allowed disk and network work without penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    // With waitForResult the call waits for the response and returns it; otherwise the request
    // runs in the background and null is returned.
    ApiResult send(final Context context, String url, Map<String, String> params, Object body, HttpMethod method, HttpRequestRunnable httpRequestRunnable, boolean waitForResult, final Map<String, String> headers) {
        // GET and the form POST use params and ignore body; the JSON POST uses body and ignores
        // params. A null method matches no branch and returns null.
        if (method == HttpMethod.GET) {
            return get(context, url, params, headers, httpRequestRunnable, waitForResult);
        } else if (method == HttpMethod.POST_URLENCODED) {
            return postUrlEncoded(context, url, params, headers, httpRequestRunnable, waitForResult);
        } else if (method == HttpMethod.POST_JSON) {
            return postJson(context, url, body, headers, httpRequestRunnable, waitForResult);
        }
        return null;
    }

    private ApiResult postJson(final Context context, final String url, final Object body, final Map<String, String> headers, final HttpRequestRunnable httpRequestRunnable, final boolean waitForResult) {
        try {
            // With no network, onNoNetwork fires and a no-network result is returned at once, even
            // when waitForResult is false. If the check itself throws, the request goes ahead.
            if (!isNetworkAvailable(context)) {
                if (httpRequestRunnable != null) {
                    httpRequestRunnable.onNoNetwork();
                }
                return ApiResult.ofNoNetwork();
            }
        } catch (Throwable e) {
        }
        // If the field is null, a new ten-thread pool is created, so submit below always has an
        // executor.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(10);
        }
        // The task runs on a pool thread, so every HttpRequestRunnable callback after the network
        // check is made from that thread, not from the caller's thread.
        Future<ApiResult> future = executor.submit(new Callable<ApiResult>() {
            @Override
            public ApiResult call() throws IOException {
                return request();
            }

            public ApiResult request() throws IOException {
                HttpURLConnection con;
                Gson gson = JsonHelper.getGson();
                // A String body is sent exactly as given. Any other object is serialized by the
                // shared Gson instance, so a null body is sent as the JSON text null.
                String json = body instanceof String ? (String) body : gson.toJson(body);

                //Create connection
                URL u = new URL(url);
                // This system property is process-wide. Together with the connection: close
                // header, it asks for the socket to be dropped after this exchange instead of
                // being pooled.
                System.setProperty("http.keepAlive", "false");
                if (URLUtil.isHttpsUrl(url))
                    con = (HttpsURLConnection) u.openConnection();
                else
                    con = (HttpURLConnection) u.openConnection();

                con.setRequestProperty("connection", "close");
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                con.setRequestProperty("User-Agent", "Android-Agent");
                con.setRequestProperty("Accept", "application/json");
                // Caller headers are applied last, so a header with the same name, such as
                // Content-Type or User-Agent, replaces the default set above.
                if (headers != null) {
                    for (String key : headers.keySet()) {
                        con.setRequestProperty(key, headers.get(key));
                    }
                }
                // Connecting may take up to 30 s. The read timeout is 60000 * 20 ms, that is
                // 1,200,000 ms or 20 minutes.
                con.setConnectTimeout(30000);
                con.setReadTimeout(60000 * 20);
                OutputStream os = null;
                InputStream errorStream = null;
                InputStreamReader isr = null;
                BufferedReader is = null;
                try {
                    // setDoOutput must come before getOutputStream. getOutputStream also opens the
                    // connection, so connect failures end up in this catch.
                    con.setDoOutput(true);
                    os = con.getOutputStream();
                    os.write(json.getBytes());
                    os.flush();
                } catch (Throwable e) {
                    // A body that could not be sent whole is a failed request.
                    closeQuietly(os);
                    disconnectQuietly(con);
                    if (httpRequestRunnable != null) {
                        httpRequestRunnable.onError(null, e);
                    }
                    return ApiResult.ofError(e);
                }
                closeQuietly(os);
                // Stays null until a status code has been read, so onError receives null when the
                // failure happens earlier.
                Integer responseCode = null;
                try {
                    // A first IOException from getResponseCode leads to exactly one more call; if
                    // that call also throws, the outer catch reports the failure.
                    try {
                        responseCode = con.getResponseCode();
                    } catch (IOException e) {
                        responseCode = con.getResponseCode();
                    }
                    int code = responseCode;
                    // A status of 400 or above reads the error stream, which can be null when the
                    // server sent no body. Any lower status reads the normal stream: for example,
                    // 404 uses getErrorStream and 200 uses getInputStream.
                    if (code >= 400) {
                        errorStream = con.getErrorStream();
                    } else {
                        errorStream = con.getInputStream();
                    }
                    // A newline is appended after each line read, so a reply of a CRLF b becomes
                    // a, newline, b, newline. With no stream, or a stream with no lines, the body
                    // is empty.
                    StringBuilder sb = new StringBuilder();
                    if (errorStream != null) {
                        isr = new InputStreamReader(errorStream);
                        is = new BufferedReader(isr);
                        String inputLine;
                        while ((inputLine = is.readLine()) != null) {
                            sb.append(inputLine);
                            sb.append('\n');
                        }
                    }
                    closeQuietly(errorStream);
                    closeQuietly(isr);
                    closeQuietly(is);
                    disconnectQuietly(con);
                    String responseBody = sb.toString();
                    // onResponse is called for every status, including 4xx and 5xx. If it throws,
                    // the catch below also calls onError with the same code, and the result
                    // becomes an error.
                    if (httpRequestRunnable != null) {
                        httpRequestRunnable.onResponse(code, responseBody);
                    }
                    return ApiResult.ofResponse(code, responseBody);
                } catch (Throwable e) {
                    // Reached when the status read, the stream read or onResponse fails. Objects
                    // that were already closed may be closed again here, and closeQuietly drops
                    // any error from that.
                    closeQuietly(errorStream);
                    closeQuietly(isr);
                    closeQuietly(is);
                    disconnectQuietly(con);
                    if (httpRequestRunnable != null) {
                        httpRequestRunnable.onError(responseCode, e);
                    }
                    return ApiResult.ofError(e);
                }
            }
        });
        // When waitForResult is true, the caller's thread blocks until the response arrives.
        if (waitForResult) {
            try {
                // future.get rethrows a task failure as ExecutionException and an interrupt as
                // InterruptedException, and both become an error result here. An exception thrown
                // before the task's try blocks, such as a malformed URL in new URL, leaves the
                // task without any callback: with waitForResult it arrives here, otherwise it
                // stays in the unread Future.
                return future.get();
            } catch (Throwable e) {
                return ApiResult.ofError(e);
            }
        } else return null;
    }

    /**
     * Follows the same flow as postJson, with the same network check and result handling, but the
     * body is a form string built from params and is sent with a declared fixed length.
     */
    private ApiResult postUrlEncoded(final Context context, final String url, final Map<String, String> params, final Map<String, String> headers, final HttpRequestRunnable httpRequestRunnable, final boolean waitForResult) {
        try {
            if (!isNetworkAvailable(context)) {
                if (httpRequestRunnable != null) {
                    httpRequestRunnable.onNoNetwork();
                }
                return ApiResult.ofNoNetwork();
            }
        } catch (Throwable e) {
        }
        if (executor == null) {
            executor = Executors.newFixedThreadPool(10);
        }
        Future<ApiResult> future = executor.submit(new Callable<ApiResult>() {
            @Override
            public ApiResult call() throws IOException {
                return request();
            }

            public ApiResult request() throws IOException {
                HttpURLConnection con;

                // Builds key=value pairs joined by &, with each side URL-encoded as UTF-8, in the
                // map's iteration order: for example {a=1, b=x y} gives a=1&b=x+y. A null value is
                // appended as the text null, and a null or empty map leaves the body empty.
                String urlParams = "";
                if (params != null) {
                    Iterator it = params.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pairs = (Map.Entry) it.next();
                        urlParams += URLEncoder.encode((String) pairs.getKey(), "UTF-8") + "=" + (pairs.getValue() != null ? URLEncoder.encode((String) pairs.getValue(), "UTF-8") : (String) pairs.getValue());
                        if (it.hasNext())
                            urlParams += "&";
                    }
                }

                //Create connection
                URL u = new URL(url);
                System.setProperty("http.keepAlive", "false");
                if (URLUtil.isHttpsUrl(url))
                    con = (HttpsURLConnection) u.openConnection();
                else
                    con = (HttpURLConnection) u.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("connection", "close");
                con.setRequestProperty("User-Agent", "Android-Agent");
                con.setRequestProperty("Accept", "application/json");
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                if (headers != null) {
                    for (String key : headers.keySet()) {
                        con.setRequestProperty(key, headers.get(key));
                    }
                }
                // Must be called before the connection opens. The declared length is the byte
                // count of urlParams; URL-encoded text is ASCII, so it matches what the
                // PrintWriter writes, for example 9 bytes for a=1&b=x+y.
                con.setFixedLengthStreamingMode(urlParams.getBytes().length);
                con.setConnectTimeout(30000);
                // Uses the same 30 s connect timeout and 20-minute read timeout as the JSON POST.
                con.setReadTimeout(60000 * 20);

                OutputStream os = null;
                InputStream errorStream = null;
                PrintWriter pw = null;
                InputStreamReader isr = null;
                BufferedReader is = null;
                // Declared outside the try blocks so the outer catch can pass it to onError; it is
                // still null when the failure comes before the status is read.
                Integer responseCode = null;
                try {
                    try {
                        con.setDoOutput(true);
                        os = con.getOutputStream();
                        pw = new PrintWriter(os);
                        pw.write(urlParams);
                        pw.flush();
                        // PrintWriter keeps write errors to itself; checkError reports them.
                        if (pw.checkError()) {
                            throw new IOException("Form body was not sent whole");
                        }
                    } catch (Throwable e) {
                        // A body that could not be sent whole fails the request below.
                        closeQuietly(os);
                        // The rethrow lands in the outer catch, which calls onError with a null
                        // code and returns an error result.
                        throw e;
                    }

                    closeQuietly(os);
                    closeQuietly(pw);

                    try {
                        // The status read is tried a second time after a first IOException, as in
                        // postJson. From here on, stream reading, cleanup and callbacks follow the
                        // same rules as there.
                        responseCode = con.getResponseCode();
                    } catch (IOException e) {
                        responseCode = con.getResponseCode();
                    }
                    int code = responseCode;
                    if (code >= 400) {
                        errorStream = con.getErrorStream();
                    } else {
                        errorStream = con.getInputStream();
                    }
                    StringBuilder sb = new StringBuilder();
                    if (errorStream != null) {
                        isr = new InputStreamReader(errorStream);
                        is = new BufferedReader(isr);
                        String inputLine;
                        while ((inputLine = is.readLine()) != null) {
                            sb.append(inputLine);
                            sb.append('\n');
                        }
                    }
                    closeQuietly(errorStream);
                    closeQuietly(isr);
                    closeQuietly(is);
                    disconnectQuietly(con);
                    String responseBody = sb.toString();
                    if (httpRequestRunnable != null) {
                        httpRequestRunnable.onResponse(code, responseBody);
                    }
                    return ApiResult.ofResponse(code, responseBody);
                } catch (Throwable e) {
                    closeQuietly(errorStream);
                    closeQuietly(isr);
                    closeQuietly(is);
                    disconnectQuietly(con);
                    if (httpRequestRunnable != null) {
                        httpRequestRunnable.onError(responseCode, e);
                    }
                    return ApiResult.ofError(e);
                }
            }
        });
        if (waitForResult) {
            try {
                return future.get();
            } catch (Throwable e) {
                return ApiResult.ofError(e);
            }
        } else return null;
    }

    /**
     * Puts params into the URL's query string and sends a GET with no body. Unlike the POST
     * methods, it sets no User-Agent or Accept header, and its read timeout is only 30 s.
     */
    private ApiResult get(final Context context, final String url, final Map<String, String> params, final Map<String, String> headers, final HttpRequestRunnable httpRequestRunnable, final boolean waitForResult) {
        try {
            if (!isNetworkAvailable(context)) {
                if (httpRequestRunnable != null) {
                    httpRequestRunnable.onNoNetwork();
                }
                return ApiResult.ofNoNetwork();
            }
        } catch (Throwable e) {
        }
        if (executor == null) {
            executor = Executors.newFixedThreadPool(10);
        }
        Future<ApiResult> future = executor.submit(new Callable<ApiResult>() {
            @Override
            public ApiResult call() throws IOException {
                return request();
            }

            public ApiResult request() throws IOException {
                HttpURLConnection con;
                String getUrl = url;
                // A '?' is added whenever params is non-null, even for an empty map, and the pairs
                // follow it no matter what url already contains: base with {q=a b} becomes
                // base?q=a+b, and an empty map gives base?. A null value is written as the text
                // null.
                if (params != null) {
                    getUrl += "?";
                    Iterator it = params.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pairs = (Map.Entry) it.next();
                        getUrl += URLEncoder.encode((String) pairs.getKey(), "UTF-8") + "=" + (pairs.getValue() != null ? URLEncoder.encode((String) pairs.getValue(), "UTF-8") : (String) pairs.getValue());
                        if (it.hasNext())
                            getUrl += "&";
                    }
                }

                //Create connection
                URL u = new URL(getUrl);
                System.setProperty("http.keepAlive", "false");
                // The https check looks at the full URL, query included, just as in the POST
                // methods.
                if (URLUtil.isHttpsUrl(getUrl))
                    con = (HttpsURLConnection) u.openConnection();
                else
                    con = (HttpURLConnection) u.openConnection();

                con.setRequestMethod("GET");
                // Content-Type is sent even though there is no body; a caller header with the same
                // name replaces it.
                con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                con.setRequestProperty("connection", "close");
                if (headers != null) {
                    for (String key : headers.keySet()) {
                        con.setRequestProperty(key, headers.get(key));
                    }
                }
                con.setConnectTimeout(30000);
                con.setReadTimeout(30000);
                // With no output stream, the connection is first opened by getResponseCode below.
                con.setDoOutput(false);

                InputStream errorStream = null;
                InputStreamReader isr = null;
                BufferedReader is = null;
                Integer responseCode = null;
                try {
                    try {
                        responseCode = con.getResponseCode();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        responseCode = con.getResponseCode();
                    }

                    int code = responseCode;
                    if (code >= 400) {
                        errorStream = con.getErrorStream();
                    } else {
                        errorStream = con.getInputStream();
                    }
                    StringBuilder sb = new StringBuilder();

                    if (errorStream != null) {
                        isr = new InputStreamReader(errorStream);
                        is = new BufferedReader(isr);
                        String inputLine;
                        while ((inputLine = is.readLine()) != null) {
                            sb.append(inputLine);
                            sb.append('\n');
                        }
                    }
                    closeQuietly(errorStream);
                    closeQuietly(isr);
                    closeQuietly(is);
                    disconnectQuietly(con);
                    String responseBody = sb.toString();
                    if (httpRequestRunnable != null) {
                        httpRequestRunnable.onResponse(code, responseBody);
                    }
                    return ApiResult.ofResponse(code, responseBody);
                } catch (Throwable e) {
                    closeQuietly(errorStream);
                    closeQuietly(isr);
                    closeQuietly(is);
                    disconnectQuietly(con);
                    if (httpRequestRunnable != null) {
                        httpRequestRunnable.onError(responseCode, e);
                    }
                    return ApiResult.ofError(e);
                }
            }
        });
        if (waitForResult) {
            try {
                // Blocks and wraps failures the same way as the POST methods.
                return future.get();
            } catch (Throwable e) {
                return ApiResult.ofError(e);
            }
        } else return null;
    }

    /**
     * Returns true when there is no Context or no ConnectivityManager, so requests are attempted
     * rather than refused. Otherwise an active network must exist and be connected. The method
     * uses no instance state.
     */
    public boolean isNetworkAvailable(final Context context) {
        ConnectivityManager cm = (context != null) ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        if (cm == null) return true;

        NetworkInfo cmNetInfo = cm.getActiveNetworkInfo();
        // Equivalent to cmNetInfo != null && cmNetInfo.isConnected().
        return !(cmNetInfo == null || !cmNetInfo.isConnected());
    }
}
