/*
 * Holds one saved translation: source code and text, target code and translated text, and a row
 * id. FragmentDetect builds it with id 0 for HistoryHelper.insert, and HistoryFragment reads it
 * back from getAll.
 */
package com.aldator.camera.translator.model;

public class History {
    public int id;
    public String inCode, inText, outCode, outText;

    public History(int id, String inCode, String inText, String outCode, String outText) {
        this.id = id;
        this.inCode = inCode;
        this.inText = inText;
        this.outCode = outCode;
        this.outText = outText;
    }

    public int getId() {
        return id;
    }

    public String getInCode() {
        return inCode;
    }

    public String getInText() {
        return inText;
    }

    public String getOutCode() {
        return outCode;
    }

    public String getOutText() {
        return outText;
    }
}
