package org.valnoria.mobile.task;

import timber.log.Timber;

/**
 * Base for a unit of work whose run() result is delivered to onResult() or whose failure goes to
 * onSubscribeError().
 */
@Deprecated
public abstract class RxTask<T> {

    /**
     * This is the actual work to run.  Any return value that does not throw an exception should be considered 'successful'
     * @return the result
     */
    protected abstract T run();

    /**
     * When processing is completed, this method will be called so that the result can be applied to the view.
     */
    protected abstract void onResult(T result);

    /**
     * By default this will write an error log.  You can optionally override this
     * method to add additional error handling.
     * @param throwable the error that was thrown
     */
    protected void onSubscribeError(Throwable throwable) {
        // Assumes a non-null throwable; the localized message may be null and is logged as is.
        Timber.e(throwable, throwable.getLocalizedMessage());
    }

}
