/*
 * Speaks one text aloud in the language given by a code, using the platform text-to-speech engine
 * from an AsyncTask. doInBackground only creates the engine and returns null at once, so the task
 * finishes before any speech starts. The init callback then sets the locale, attaches a progress
 * listener and speaks. The listener shuts the engine down when the utterance finishes or fails. If
 * init does not report success, nothing is spoken and nothing here shuts the engine down.
 */
package com.aldator.camera.translator.controller.async;

import android.content.Context;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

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
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            textToSpeech.shutdown();
                        }

                        @Override
                        public void onError(String utteranceId) {
                            textToSpeech.shutdown();
                        }
                    });
                    // The text doubles as the utterance id, and QUEUE_FLUSH drops anything still
                    // queued on this engine.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
                }
            }
        });
        return null;
    }
}
