/*
 * Keeps one atomically swapped reference and reads it according to $r8$classId: in mode 0 it is a
 * Runnable to fire at most once, and otherwise it is a Disposable slot that also serves as a
 * CompletableObserver. Mode 0 marks disposal with null, and the other mode marks it with
 * DisposableHelper.DISPOSED. update, onSubscribe, onComplete and onError write the slot, and
 * isDisposed reads it.
 */
package io.reactivex.disposables;

import io.ktor.util.TextKt;
import io.reactivex.CompletableObserver;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared holder whose behaviour depends on its class id: with id 0 it holds a Runnable that is run
 * once on dispose; with any other id it holds a Disposable.
 */
public final class RunnableDisposable extends AtomicReference implements Disposable, CompletableObserver {
    // Selects which of the merged behaviours this instance has.
    public final int $r8$classId;

    /**
     * Compare-and-set loop that retries whenever another thread changes the slot between get and
     * compareAndSet. The old value is disposed only after the swap succeeds. Once the slot is
     * DISPOSED, the incoming d is disposed instead of stored, so nothing set after disposal stays
     * live.
     */
    public void update(Disposable d) {
        while (true) {
            Disposable current = (Disposable) get();
            if (current == DisposableHelper.DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return;
            }
            if (compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return;
            }
        }
    }

    @Override
    public void dispose() {
        switch ($r8$classId) {
            case 0:
                if (get() != null) {
                    // getAndSet(null) lets only one of several concurrent disposers receive the
                    // Runnable, so it runs at most once. The earlier null check skips the write
                    // when the slot is already cleared.
                    Runnable r = (Runnable) getAndSet(null);
                    if (r != null) {
                        r.run();
                    }
                }
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    public boolean isDisposed() {
        switch ($r8$classId) {
            case 0:
                // Null means disposed here, so an instance built with a null value reports
                // disposed from the start.
                return get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public String toString() {
        switch ($r8$classId) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Starts with a null value. With id 0 this reads as already disposed until a value is set.
     */
    public RunnableDisposable(int classId) {
        super();
        $r8$classId = classId;
    }

    public RunnableDisposable(Object value) {
        super(value);
        $r8$classId = 0;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        // The ordered lazySet to DISPOSED makes isDisposed true, and any later update disposes its
        // argument. The upstream held before this point is overwritten without being disposed.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        // The slot is marked terminal first, then the wrapped error is handed to TextKt.onError.
        TextKt.onError(new OnErrorNotImplementedException(e));
    }

}
