/*
 * A ContentProvider that exposes a caller-ID contact directory. A directories query returns one
 * row describing the directory, and a phone_lookup query runs the caller-ID lookup for the number
 * in the path and returns one row with a name and a label. onCreate must run before any query,
 * because it registers the URI patterns the queries are routed by. query and openFile each fetch
 * their dependencies through a Hilt entry point on the application context rather than through
 * injected fields. openFile serves read-only thumbnail files chosen by a numeric id in the URI
 * path.
 */
package org.valnoria.ldstools.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.SharedPreferences
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import co.touchlab.kermit.Logger
import dagger.hilt.EntryPoints
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.util.CallerIdUtil

class ContactDirectoryProvider : ContentProvider() {
    /**
     * Fetched with EntryPoints.get on every query and openFile call, so each call resolves these
     * dependencies from the application's component.
     */
    interface ContactDirectoryProviderInjector {
        val settingsRepository: SettingsRepository
        val callerIdUtil: CallerIdUtil
        val fileUtil: FileUtil
    }

    /**
     * match returns -1 for any URI not added in onCreate, and query treats -1 as "no type".
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    /**
     * Lazy because context is null until the provider is attached, and reading it earlier throws.
     * Mode 0 is MODE_PRIVATE.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        context?.getSharedPreferences(CONFIG_NAME, 0)
            ?: throw IllegalArgumentException("Unable to getShared Prefs")
    }
    /**
     * A missing key yields an empty string. The value is read once per provider instance, so later
     * preference changes are not seen.
     */
    private val prefix: String by lazy { sharedPrefs.getString(SET_CUSTOM_PREFIX, null) ?: "" }
    private val authority: String by lazy {
        context?.getString(R.string.directory_authority) ?: throw IllegalArgumentException("Unable to get authority")
    }
    private val authorityUri: Uri by lazy { Uri.parse("content://$authority") }
    private val primaryThumbnailUri: Uri by lazy {
        Uri.withAppendedPath(authorityUri, PRIMARY_THUMBNAIL)
    }
    private val primaryPhotoUri: Uri by lazy {
        Uri.withAppendedPath(authorityUri, PRIMARY_PHOTO)
    }
    /**
     * The comparison is exact and case-sensitive, so only the prefix "Managed" makes this true.
     */
    private val isManagedProfile: Boolean by lazy { "Managed" == prefix }
    private val managedThumbnailUri: Uri by lazy {
        Uri.withAppendedPath(authorityUri, MANAGED_THUMBNAIL)
    }
    private val managedPhotoUri: Uri by lazy {
        Uri.withAppendedPath(authorityUri, MANAGED_PHOTO)
    }

    /**
     * The ordinals serve as UriMatcher codes in both onCreate and query, so the two stay
     * consistent even if entries are reordered.
     */
    enum class Type {
        TOOLS_DIRECTORIES,
        TOOLS_FILTER,
        TOOLS_CONTACT_WITH_ID,
        TOOLS_CONTACT,
        TOOLS_EMAIL_FILTER,
        TOOLS_PHONE_FILTER,
        TOOLS_PHONE_LOOKUP,
        TOOLS_EMAIL_LOOKUP,
        TOOLS_CALLABLES_FILTER,
        TOOLS_PRIMARY_THUMBNAIL,
        TOOLS_PRIMARY_PHOTO,
        TOOLS_MANAGED_THUMBNAIL,
        TOOLS_MANAGED_PHOTO
    }

    /**
     * Only six patterns are registered, so the other enum values can never come back from match.
     */
    override fun onCreate(): Boolean {
        uriMatcher.addURI(authority, "directories", Type.TOOLS_DIRECTORIES.ordinal)
        uriMatcher.addURI(authority, "phone_lookup/*", Type.TOOLS_PHONE_LOOKUP.ordinal)
        uriMatcher.addURI(authority, PRIMARY_THUMBNAIL, Type.TOOLS_PRIMARY_THUMBNAIL.ordinal)
        uriMatcher.addURI(authority, PRIMARY_PHOTO, Type.TOOLS_PRIMARY_PHOTO.ordinal)
        uriMatcher.addURI(authority, MANAGED_THUMBNAIL, Type.TOOLS_MANAGED_THUMBNAIL.ordinal)
        uriMatcher.addURI(authority, MANAGED_PHOTO, Type.TOOLS_MANAGED_PHOTO.ordinal)
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    /**
     * Null tells callers that no MIME type is declared for any URI.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw UnsupportedOperationException()
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // A null projection returns no cursor rather than a default set of columns.
        projection ?: return null
        val context = context ?: return null

        val injector = EntryPoints.get(context.applicationContext, ContactDirectoryProviderInjector::class.java)
        val settingsRepository = injector.settingsRepository
        val callerIdUtil = injector.callerIdUtil

        // An unknown URI gives -1, which fails takeIf and becomes null. Registered photo URIs also
        // land in the empty branch below, so both fall through to return null.
        when (uriMatcher.match(uri).takeIf { it >= 0 && it < Type.values().size }?.let { Type.values()[it] }) {
            Type.TOOLS_CALLABLES_FILTER,
            Type.TOOLS_CONTACT_WITH_ID,
            Type.TOOLS_CONTACT,
            Type.TOOLS_PRIMARY_THUMBNAIL,
            Type.TOOLS_PRIMARY_PHOTO,
            Type.TOOLS_MANAGED_THUMBNAIL,
            Type.TOOLS_MANAGED_PHOTO,
            Type.TOOLS_FILTER,
            Type.TOOLS_EMAIL_LOOKUP,
            Type.TOOLS_PHONE_FILTER,
            Type.TOOLS_EMAIL_FILTER,
            null -> {
            }

            Type.TOOLS_DIRECTORIES -> {
                // Columns outside the six names below stay null. For example, the projection
                // [displayName, other] gives the row [accountName, null].
                val cursor = MatrixCursor(projection)
                val values = arrayOfNulls<Any>(projection.size)
                val accountName = context.getString(R.string.directory_resource_id)
                projection.forEachIndexed { i, str ->
                    when (str) {
                        // The column stores the resource id integer itself, not the string it
                        // points to. The account name, account type and display name all get the
                        // same string.
                        DIRECTORY_TYPERESOURCEID -> values[i] = R.string.directory_resource_id
                        DIRECTORY_SHORTCUTSUPPORT -> values[i] = ContactsContract.Directory.SHORTCUT_SUPPORT_NONE
                        DIRECTORY_ACCOUNTNAME -> values[i] = accountName
                        DIRECTORY_ACCOUNTTYPE -> values[i] = accountName
                        DIRECTORY_DISPLAYNAME -> values[i] = accountName
                        DIRECTORY_EXPORTSUPPORT -> values[i] = ContactsContract.Directory.EXPORT_SUPPORT_SAME_ACCOUNT_ONLY
                    }
                }
                cursor.addRow(values)
                return cursor
            }

            Type.TOOLS_PHONE_LOOKUP -> {
                // The coroutine blocks the binder thread until the setting is read. When the
                // setting is disabled, the lookup yields no cursor.
                val isCallerIdEnabled = runBlocking { settingsRepository.isCallerIdEnabled() }
                if (!isCallerIdEnabled) return null

                // pathSegments returns decoded segments, so an escaped number in the URI arrives
                // unescaped.
                val phoneNumber = uri.pathSegments[1] // 0 = phone_lookup, 1 = phoneNumber

                // A null result from the lookup means no row, and the caller gets no cursor.
                val params = runBlocking(Dispatchers.IO) { callerIdUtil.getCallerIdResult(phoneNumber) } ?: return null

                val cursor = MatrixCursor(projection)
                val values = arrayOfNulls<Any>(projection.size)
                projection.forEachIndexed { i, str ->
                    when (str) {
                        PhoneLookup.DISPLAY_NAME -> values[i] = params.displayName
                        PhoneLookup.LABEL -> values[i] = params.callerIdLine2
                        PhoneLookup.PHOTO_URI -> values[i] = null
                        PhoneLookup.PHOTO_THUMBNAIL_URI -> values[i] = null
                        // Every lookup row carries the same id, -1, and no photo URIs.
                        PhoneLookup._ID -> values[i] = -1
                        else -> values[i] = null
                    }
                }
                cursor.addRow(values)
                return cursor
            }
        }
        return null
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Any mode other than exactly "r" throws, which includes "rw" and "w".
        if (mode == "r") {
            val context = context?.applicationContext ?: throw IllegalStateException("Missing Context")
            val injector = EntryPoints.get(context, ContactDirectoryProviderInjector::class.java)
            val fileUtil = injector.fileUtil

            // The URI is not checked against uriMatcher here. For example,
            // photo/primary_thumbnail/42 has the segments [photo, primary_thumbnail, 42], which
            // gives id 42. A non-numeric third segment makes toLong throw, and a path with fewer
            // than three segments fails at this index.
            val id = uri.pathSegments[2]
            val file = fileUtil.getThumbnailFile(id.toLong())
            Logger.d("returning file ${file.absolutePath}")
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        } else {
            throw IllegalArgumentException("mode must be \"r\"")
        }
    }

    companion object {
        private const val CONFIG_NAME = "config"
        private const val SET_CUSTOM_PREFIX = "set_prefix"
        /**
         * These paths serve both as UriMatcher patterns in onCreate and as suffixes appended to
         * authorityUri.
         */
        private const val PRIMARY_THUMBNAIL = "photo/primary_thumbnail"
        private const val PRIMARY_PHOTO = "photo/primary_photo"
        private const val MANAGED_THUMBNAIL = "photo/managed_thumbnail"
        private const val MANAGED_PHOTO = "photo/managed_photo"

        // Column names of the directories projection
        private const val DIRECTORY_TYPERESOURCEID = "typeResourceId"
        private const val DIRECTORY_SHORTCUTSUPPORT = "shortcutSupport"
        private const val DIRECTORY_ACCOUNTNAME = "accountName"
        private const val DIRECTORY_ACCOUNTTYPE = "accountType"
        private const val DIRECTORY_DISPLAYNAME = "displayName"
        private const val DIRECTORY_EXPORTSUPPORT = "exportSupport"
    }
}
