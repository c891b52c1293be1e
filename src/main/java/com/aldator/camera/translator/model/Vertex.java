/*
 * Holds one integer x, y corner of a text region's outline.
 */
package com.aldator.camera.translator.model;

public class Vertex {
    public int x, y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
