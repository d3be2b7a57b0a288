/*
 * Activity result contract that opens the system picker for openable files of the given MIME types
 * and returns the chosen Uri.
 */
package org.valnoria.ldstools.model.data.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one file of any of the given MIME types (receipts: images or PDF) with ACTION_GET_CONTENT;
 * the result is the picked file's Uri, or null when nothing was picked.
 */
class GetContentMultipleTypes : ActivityResultContract<Array<String>, Uri?>() {

    override fun createIntent(context: Context, input: Array<String>) =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input.singleOrNull() ?: "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input)

    /**
     * A result code other than RESULT_OK gives null even when the intent carries data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.data?.takeIf { resultCode == Activity.RESULT_OK }
}
