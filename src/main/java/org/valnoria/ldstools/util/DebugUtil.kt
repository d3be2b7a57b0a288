/*
 * Gathers storage diagnostics into one text and shows it to the user. The text covers the media
 * state, the internal and external files directories, the sync directory from FileUtil, the
 * free-space check, and a write test on each root. The text is logged at error level through
 * Timber and then shown in a MaterialDialog with an OK button. writeFileTest runs twice, once for
 * the internal files directory and once for the external one.
 */
package org.valnoria.ldstools.util

import android.app.Activity
import android.app.Application
import android.os.Environment

import com.afollestad.materialdialogs.MaterialDialog

import java.io.File

import timber.log.Timber

class DebugUtil(
    private val application: Application,
    private val fileUtil: FileUtil
) {

    fun showExternalStateDialog(activity: Activity) {
        var dialogText = ""
        dialogText += "Media State: [" + Environment.getExternalStorageState() + "]\n"
        dialogText += "Files Dir: [" + application.filesDir + "]\n\n"
        dialogText += "External Files Dir: [" + application.getExternalFilesDir("sync") + "]\n"
        dialogText += "External Files Dir null: [" + application.getExternalFilesDir(null) + "]\n\n"
        dialogText += "External Sync Dir: [" + fileUtil.syncDir.absolutePath + "]\n\n"
        dialogText += "Internal Sync Dir: [" + File(application.filesDir, "sync").absolutePath + "]\n\n"
        dialogText += "Has Space?: [" + fileUtil.hasFreeSpace() + "]\n"
        // Each write test leaves a testFile.txt behind, and the next run deletes it first, so the
        // test can be repeated.
        dialogText += "Write Test Internal?: [" + writeFileTest(true) + "]\n"
        dialogText += "Write Test External?: [" + writeFileTest(false) + "]\n"

        Timber.e(dialogText)

        MaterialDialog.Builder(activity)
                .content(dialogText)
                .positiveText("OK")
                .show()
    }

    private fun writeFileTest(useFilesDir: Boolean): Boolean {
        val rootDir = if (useFilesDir) application.filesDir else application.getExternalFilesDir(null)
        val file = File(rootDir, "testFile.txt")

        var success = false
        try {
            // createNewFile returns false when the file already exists, so a leftover file must be
            // deleted first. Success needs no file or a deleted one, then a created one; any
            // exception is logged and yields false.
            if (!file.exists() || file.delete()) {
                if (file.createNewFile()) {
                    success = true
                }
            }
        }
        catch (ex: Exception) {
            Timber.e(ex, "Write test failed:")
        }

        return success
    }
}
