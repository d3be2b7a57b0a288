/*
 * Two database helpers. One emails the app's database file through a chooser. The other builds SQL
 * selection arguments with an optional LIKE search term appended last.
 */
package org.valnoria.ldstools.util

import android.content.Context
import android.content.Intent
import android.support.v4.content.FileProvider

import java.io.File

import org.apache.commons.lang3.ArrayUtils
import org.apache.commons.lang3.StringUtils
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldsaccount.LDSAccountPrefs
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.DatabaseManager

class DatabaseUtil(private val ldsAccountPrefs: LDSAccountPrefs, private val databaseManager: DatabaseManager) {

    fun sendEmailWithAttachment(context: Context) {
        val file = File(databaseManager.getDatabasePath("ldstoolz"))
        // The file is exposed through FileProvider as a content URI so the receiving app can read
        // it without direct file access.
        val attachmentFileUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider), file)

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "LDS Tools Database from [" + ldsAccountPrefs.username + "]")
        sendIntent.putExtra(Intent.EXTRA_STREAM, attachmentFileUri)
        // The message/rfc822 type limits the chooser mostly to email apps.
        sendIntent.type = "message/rfc822"
        context.startActivity(Intent.createChooser(sendIntent, "Send Database"))
    }

    fun buildQueryArguments(search: String, vararg args: Any): Array<String> {
        // Add in search
        var arguments = ArrayUtils.addAll(args)
        if (!StringUtils.isEmpty(search)) {
            // The term is wrapped in % wildcards and placed after the other arguments, so its
            // placeholder must be the last one in the query. For example, search "ann" with args
            // (5) gives 5 then %ann%.
            arguments = ArrayUtils.add(arguments, "%$search%")
        }
        // Build query arguments
        return SQLQueryBuilder.toSelectionArgs(*arguments)
    }

}
