/*
 * Runnable that deletes the image directory reported by FileUtil and logs the outcome instead of
 * returning it. run() calls deleteCachePhotoDir, which turns an IOException into false so that
 * run() only logs the failure.
 */
package org.valnoria.ldstools.task;

import java.io.File;
import java.io.IOException;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.mobile.ext.LdsFileUtil;

import timber.log.Timber;

public class ImageDeleteCacheTask implements Runnable {

    private final FileUtil fileUtil;

    public ImageDeleteCacheTask(FileUtil fileUtil) {
        this.fileUtil = fileUtil;
    }

    @Override
    public void run() {
        Timber.i("Deleting cached photo dir...");
        if (!deleteCachePhotoDir()) {
            Timber.i("Failed to delete cached photo dir...");
        }
    }

    /**
     * A null directory is logged as null and still passed to LdsFileUtil.deleteDirectory. Only
     * IOException is caught here, so other exceptions reach the caller of run().
     */
    private boolean deleteCachePhotoDir() {
        File imageDir = fileUtil.getImagesDir();
        Timber.d("Deleting Photo Dir: " + (imageDir != null ? imageDir.getAbsolutePath() : null));

        try {
            LdsFileUtil.deleteDirectory(imageDir);
        } catch (IOException e) {
            Timber.d(e);
            return false;
        }
        return true;
    }

    public ImageDeleteCacheTask init() {
        //return "this" for chaining calls.
        return this;
    }
}
