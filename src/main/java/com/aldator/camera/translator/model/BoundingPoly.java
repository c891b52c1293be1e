/*
 * Holds the vertices of one region's outline, filled by Gson from JSON.
 */
package com.aldator.camera.translator.model;

import java.util.List;

public class BoundingPoly {
    public List<Vertex> vertices;

    public List<Vertex> getVertices() {
        return vertices;
    }
}
