package com.aldator.camera.translator.controller.async;

import android.content.Context;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class SpeechAsync extends AsyncTask<Void, Void, Void> {
    public Context context;
    public String text, code;
    public TextToSpeech textToSpeech;

    public SpeechAsync(Context context, String text, String code) {
        this.context = context;
        this.text = text;
        this.code = code;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(new Locale(code));
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                }
            }
        });
        return null;
    }
}
