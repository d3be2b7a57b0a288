/*
 * Reads a synced JSON file into a DtoUserInfo, saves it to user prefs with the proxy flag, and
 * returns true only when that user is authorized, a member and from a country not in the config's
 * invalid list.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.File
import java.io.FileReader
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.webservice.tools.dto.DtoUserInfo
import timber.log.Timber

class UserFileProcessor @Inject constructor(
    private val userPrefs: UserPrefs,
    private val toolsConfig: ToolsConfig,
    private val gson: Gson,
) {

    suspend fun processSyncFile(file: File, proxy: Boolean) = coroutineScope {
        return@coroutineScope try {
            // The use block closes the reader even when parsing throws.
            JsonReader(FileReader(file)).use { jsonReader ->
                gson.fromJson<DtoUserInfo>(jsonReader, DtoUserInfo::class.java)?.let { dtoUserInfo ->
                    userPrefs.setUserInfo(dtoUserInfo, proxy)

                    // Prefs are written before this check, so a rejected user is still stored; a
                    // null parse result gives false without touching prefs.
                    dtoUserInfo.authorized && dtoUserInfo.member && !toolsConfig.invalidCountryCodes.contains(dtoUserInfo.country)
                } ?: false
            }
        } catch (e: Exception) {
            // Any read, parse or prefs failure, including a missing file, is logged and returned
            // as false instead of thrown.
            Timber.e(e, "Failed to parse DtoUserInfo json")
            false
        }
    }

}
