/*
 * Holds one recognized text fragment and its outline, parsed by Gson from the detection JSON.
 */
package com.aldator.camera.translator.model;

public class Point {
    public String description;
    public BoundingPoly boundingPoly;

    public String getDescription() {
        return description;
    }

    public BoundingPoly getBoundingPoly() {
        return boundingPoly;
    }
}
