/*
 * A failed close makes stopWatching throw IllegalStateException, which FileObserver.stopWatching
 * on a device does not.
 */
package stubs;

import android.os.FileObserver;
import java.io.IOException;
import java.nio.file.WatchService;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowFileObserver;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's file observers: Robolectric's shadow, whose stopWatching also closes the watch service
 * that it opened for the observer. On a device the observers of a process share one inotify instance; Robolectric's
 * shadow opens one for each observer and keeps it (and its thread) open for ever. DataStore's multi-process files (the
 * account and PIN prefs) start and stop an observer each time a reader of their data comes and goes, so one run of
 * the job tests used up the user's 128 inotify instances, and every observer after that threw on a coroutine's worker.
 * Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(FileObserver.class)
public class ShadowClosingFileObserver extends ShadowFileObserver {
    @Override
    @Implementation
    protected void stopWatching() {
        super.stopWatching();
        try {
            ReflectionHelpers.<WatchService>getField(this, "watchService").close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
