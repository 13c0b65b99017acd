/*
 * Callback receiving an asynchronous result plus a flag marking success.
 */
package com.melmera.drycleaning.core;

public interface AsyncResponseListener<T> {
    void onAsyncResponse(T data, boolean result);
}
