/*
 * Exposes individual records through Android's ContentProvider: query passes an individual-id URI
 * to IndividualManager for a Cursor, getType maps matched URIs to MIME strings, and insert, update
 * and delete return fixed values. A static UriMatcher shared by query and getType routes URIs, and
 * the companion also builds URI strings that combine a unit id with an individual id.
 */
package org.valnoria.ldstools

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri

import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit

class LDSToolsProvider : ContentProvider() {
    /**
     * Must be assigned before query receives an individual-id URI, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var individualManager: IndividualManager

    override fun onCreate(): Boolean {
        return false
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {

        var cursor: Cursor? = null

        if (uriMatcher.match(uri) == URI_INDIVIDUAL_ID) {
            // For .../individual/123, segment 1 is 123; a non-numeric segment still matches * and
            // makes toLong throw NumberFormatException.
            val individualRowId = uri.pathSegments[1].toLong()
            cursor = individualManager.findCursorByRowId(individualRowId)
        }

        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun getType(uri: Uri): String {

        val code = uriMatcher.match(uri)
        // Unmatched URIs, including the phones pattern, reach else and throw.
        return when (code) {
            URI_INDIVIDUAL -> MIME_TYPE_INDIVIDUALS
            URI_INDIVIDUAL_ID -> MIME_TYPE_INDIVIDUAL
            else -> throw IllegalArgumentException("Unknown/Unsupported URL $uri")
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    companion object {
        val MIME_TYPE_INDIVIDUALS = "ldstools/individual/"
        val MIME_TYPE_INDIVIDUAL = "ldstools/individual"

        private val AUTHORITY = "org.valnoria.ldstools.LDSToolsProvider"

        private val INDIVIDUAL_EXTERNAL_BASE_URI = "content://ldstools/individual"
        private val INDIVIDUAL_INTERNAL_BASE_URI = "content://ldstools/individual-int"
        @JvmField
        val INDIVIDUAL_INTERNAL_URI: Uri = Uri.parse(INDIVIDUAL_INTERNAL_BASE_URI)

        private val URI_INDIVIDUAL = 40
        private val URI_INDIVIDUAL_PHONES = 41
        private val URI_INDIVIDUAL_ID = 50

        private val uriMatcher = buildUriMatcher()

        private fun buildUriMatcher(): UriMatcher {
            val matcher = UriMatcher(UriMatcher.NO_MATCH)
            matcher.addURI(AUTHORITY, "individual", URI_INDIVIDUAL)
            matcher.addURI(AUTHORITY, "unitindividual/phones/#", URI_INDIVIDUAL_PHONES)
            matcher.addURI(AUTHORITY, "individual/*", URI_INDIVIDUAL_ID)
            return matcher
        }

        @JvmStatic
        fun createExternalIndividualUri(
                unit: LdsUnit, individual: Individual
        ): String {
            return createExternalIndividualUri(unit.id, individual.ldsIndividualId)
        }

        private fun createExternalIndividualUri(unitId: Long, ldsIndividualId: Long): String {
            return "$INDIVIDUAL_EXTERNAL_BASE_URI/$unitId/$ldsIndividualId"
        }
    }
}
