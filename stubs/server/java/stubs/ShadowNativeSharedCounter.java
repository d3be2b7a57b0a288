/*
 * fd is ignored: each counter starts apart at 0, while a device's counters from one file share one
 * value; truncation does nothing here.
 */
package stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for DataStore's device library (libdatastore_shared_counter, built for Android only): the
 * version counter that a multi-process DataStore keeps beside its file, kept here in memory. Each
 * counter starts at 0 and only grows, as the device's does. Used by tests with
 * {@code @Config(shadows = ShadowNativeSharedCounter.class, instrumentedPackages = "androidx.datastore.core")}.
 */
@Implements(className = "androidx.datastore.core.NativeSharedCounter", isInAndroidSdk = false)
public class ShadowNativeSharedCounter {
    private static final Map<Long, AtomicInteger> COUNTERS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ADDRESS = new AtomicLong(1);

    @Implementation
    protected int nativeTruncateFile(int fd) {
        return 0;
    }

    @Implementation
    protected long nativeCreateSharedCounter(int fd) {
        long address = NEXT_ADDRESS.getAndIncrement();
        COUNTERS.put(address, new AtomicInteger());
        return address;
    }

    @Implementation
    protected int nativeGetCounterValue(long address) {
        return COUNTERS.get(address).get();
    }

    @Implementation
    protected int nativeIncrementAndGetCounterValue(long address) {
        return COUNTERS.get(address).incrementAndGet();
    }
}
