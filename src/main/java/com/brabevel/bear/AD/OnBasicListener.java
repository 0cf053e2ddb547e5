/*
 * Callback that reports whether an operation succeeded, together with a JSON string.
 */
package com.brabevel.bear.AD;

public interface OnBasicListener {
    void result(boolean isSuccess, String json);
}
