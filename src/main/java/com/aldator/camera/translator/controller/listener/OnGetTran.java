/*
 * Callback that receives the collected text when a stroke ends.
 */
package com.aldator.camera.translator.controller.listener;

public interface OnGetTran {
    void getTrans(String trans);
}
