package com.tellelia.trailertiger.callback;

public interface UploadCallback<T> {
    /**
     * Called with the upload result; there is no failure callback here.
     */
    void onUploadSuccess(T result);
}
