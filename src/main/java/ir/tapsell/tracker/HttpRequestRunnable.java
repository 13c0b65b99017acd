package ir.tapsell.tracker;

/** Callbacks of HttpRequester; the code given to onError is null when no status was read. */
interface HttpRequestRunnable {
    void onNoNetwork();

    void onResponse(int code, String body);

    void onError(Integer code, Throwable e);
}
