/*
 * Three parallel arrays where one index gives a language's code, name and flag, so entries must be
 * added or reordered in all three together.
 */
package com.aldator.camera.translator.model;

import com.aldator.camera.translator.R;

public class LangConstants {
    public static final String[] arrCode = {"en", "vi", "fr", "de", "ja", "zh"};
    public static final String[] arrLang = {"English", "Vietnamese", "French", "German", "Japanese", "Chinese"};
    public static final int[] arrFlag = {R.drawable.flag_en, R.drawable.flag_vi, R.drawable.flag_fr, R.drawable.flag_de,
            R.drawable.flag_ja, R.drawable.flag_zh};
}
