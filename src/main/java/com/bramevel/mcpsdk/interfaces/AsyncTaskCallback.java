/*
 * A generic one-method callback that delivers a result of ResponseType.
 */
package com.bramevel.mcpsdk.interfaces;

public interface AsyncTaskCallback<ResponseType> {
    void onResponse(ResponseType response);
}
