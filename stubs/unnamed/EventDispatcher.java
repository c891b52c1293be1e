// Stand-in for Firebase's obfuscated event bus (firebase-common): Subscriber and Publisher on an Executor.
package unnamed;

import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.concurrent.Executor;

public final class EventDispatcher implements Subscriber, Publisher {
    public final Executor executor;
    public boolean started;

    public EventDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void start() {
        started = true;
    }
}
