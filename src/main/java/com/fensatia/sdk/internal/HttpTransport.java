package com.fensatia.sdk.internal;

import com.fullstory.FS;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpTransport extends lock {

    public HttpTransport(getScaleY log) {
        super(log);
    }

    @Override
    public final byte[] getAuthId(String host, byte[] bytes) throws IOException {
        return AppMultifactor((HttpURLConnection) FS.urlconnection_wrapInstance(new URL("http://" + String.valueOf(host)).openConnection()), bytes);
    }
}
