/*
 * Holds one shared string constant, the key "text", for use across the package.
 */
package com.aldator.camera.translator;

public class LoginConst {
    public static final String TAG_TEXT = "text";
}
