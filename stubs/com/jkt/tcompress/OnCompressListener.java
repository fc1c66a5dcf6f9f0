/*
 * Stand-in for com.jkt.tcompress (TCompress), an image compression library no registry serves:
 * only the members the app calls.
 */
package com.jkt.tcompress;

/** Told the result of one compression, on the main thread. */
public interface OnCompressListener<T> {

    void onCompressFinish(boolean isSuccess, T result);
}
