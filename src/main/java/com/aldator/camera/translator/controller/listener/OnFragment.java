/*
 * Callback that passes a fragment identifier as a string.
 */
package com.aldator.camera.translator.controller.listener;

public interface OnFragment {
    void getFragment(String frag);
}
