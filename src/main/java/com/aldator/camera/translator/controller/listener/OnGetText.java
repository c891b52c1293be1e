/*
 * Callback that receives selected text, called by CustomCanvas.contains.
 */
package com.aldator.camera.translator.controller.listener;

public interface OnGetText {
    void getText(String s);
}
