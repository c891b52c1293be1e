/*
 * Callback that replaces the canvas boxes and their vertical offset.
 */
package com.aldator.camera.translator.controller.listener;

import com.aldator.camera.translator.model.Point;

import java.util.List;

public interface OnReDraw {
    void reDraw(List<Point> list, int h);
}
