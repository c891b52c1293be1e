/*
 * Callback that passes an intent identifier as a string.
 */
package com.aldator.camera.translator.controller.listener;

public interface OnIntent {
    void getIntent(String intenInNow);
}
