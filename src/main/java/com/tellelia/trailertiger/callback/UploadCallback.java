package com.tellelia.trailertiger.callback;

public interface UploadCallback<T> {
    /**
     * Called with the upload result; a failure goes to onUploadError.
     */
    void onUploadSuccess(T result);

    void onUploadError(String msg);
}
