/*
 * Turns downloaded priesthood line-of-authority DTOs into database rows, exposes DAO flows for
 * reading them back, keeps a per-office PLA Uri in user preferences, and downloads a PLA PDF to a
 * Uri the caller picks. Saving converts every DTO first and only then replaces the stored rows for
 * the given proxy flag in one Room transaction. The PDF download runs in the app scope, streams
 * into a temp file, copies that to the destination, and always removes the temp file in finally.
 * Proxy mode for the download is read from device preferences rather than passed in.
 */
package org.valnoria.ldstools.repo.priesthoodauthority

import android.net.Uri
import androidx.room.withTransaction
import java.net.SocketException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.valroro.membertools.shared.data.priesthoodauthority.PriesthoodAuthoritySpecialType
import org.valroro.membertools.shared.service.AndroidDownloadFile
import org.valroro.membertools.shared.service.DownloadFile
import org.valroro.membertools.shared.service.priesthoodauthority.PriesthoodAuthorityService
import org.valroro.membertools.shared.sync.data.PageSize
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.dto.DtoPriesthoodLineOfAuthority
import org.valroro.membertools.shared.sync.service.ServiceResponse
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.priesthoodauthority.PriesthoodAuthorityEntity

class PriesthoodAuthorityRepository constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val priesthoodAuthorityService: PriesthoodAuthorityService,
    private val fileUtil: FileUtil2,
    private val getProxyHeaderUseCase: GetProxyHeaderUseCase,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val appScope: CoroutineScope,
) {
    fun getPriesthoodAuthorityByUuidAndOfficesFlow(
        uuid: String,
        offices: List<PriesthoodOffice>,
    ) = memberDatabaseWrapper.database.priesthoodAuthorityDao().findPriesthoodAuthorityByUuidAndOfficesFlow(uuid, offices)

    fun getPriesthoodLinesByUuidFlow(uuid: String) = memberDatabaseWrapper.database.priesthoodAuthorityDao().findPriesthoodLinesByUuidFlow(uuid)

    fun hasPriesthoodLineOfAuthorityFlow(uuid: String) =
        memberDatabaseWrapper.database.priesthoodAuthorityDao().hasPriesthoodLineOfAuthorityFlow(uuid)

    /**
     * Replaces rather than merges: every stored row with the same proxy flag is removed and the
     * converted list inserted, so DTOs that fail validation simply vanish from the table.
     */
    suspend fun processAndSavePriesthoodLineOfAuthority(
        priesthoodLineOfAuthorities: List<DtoPriesthoodLineOfAuthority>,
        proxy: Boolean,
    ) {
        val priesthoodAuthorityEntities = priesthoodLineOfAuthorities
            .flatMap { dtoPriesthoodLineOfAuthority ->
                val uuid = dtoPriesthoodLineOfAuthority.uuid
                // A DTO without a uuid contributes no rows at all.
                if (uuid != null) {
                    // The priesthood string must exactly match a PriesthoodOffice constant name;
                    // any other value makes the whole line empty.
                    val priesthood = dtoPriesthoodLineOfAuthority.priesthood
                        ?.let { enumValueOfOrNull<PriesthoodOffice>(it) }
                    val priesthoodLineEntries = dtoPriesthoodLineOfAuthority.entries
                    if (priesthood != null && priesthoodLineEntries != null) {
                        val size = priesthoodLineEntries.size
                        val linePrefix = "$uuid-$priesthood"
                        // The header row takes number = size, one above the highest child number;
                        // e.g. uuid "u", office ELDER and 3 entries give header key "u-ELDER-3"
                        // and child keys "u-ELDER-2" down to "u-ELDER-0".
                        val headerEntity = PriesthoodAuthorityEntity(
                            key = "$linePrefix-$size",
                            uuid = uuid,
                            line = priesthood,
                            name = "",
                            priesthood = priesthood,
                            ordinationDate = dtoPriesthoodLineOfAuthority.ordinationDate,
                            birthDate = null,
                            special = null,
                            missing = false,
                            proxy = proxy,
                            number = size,
                        )
                        val children = priesthoodLineEntries
                            .mapIndexed { index, plEntry ->
                                // An entry needs either a name or an explicit missing flag
                                if (plEntry.name == null && plEntry.missing != true) {
                                    return@mapIndexed null
                                }

                                // Numbers run in reverse of list order: with 3 entries, index 0
                                // gets seq 2 and index 2 gets seq 0.
                                val seq = size - index - 1
                                PriesthoodAuthorityEntity(
                                    key = "$linePrefix-$seq",
                                    uuid = uuid,
                                    line = priesthood,
                                    name = plEntry.name,
                                    priesthood = plEntry.priesthood?.let { enumValueOfOrNull<PriesthoodOffice>(it) },
                                    ordinationDate = plEntry.ordinationDate,
                                    birthDate = plEntry.birthDate,
                                    special = plEntry.special?.let { enumValueOfOrNull<PriesthoodAuthoritySpecialType>(it) },
                                    missing = plEntry.missing == true,
                                    proxy = proxy,
                                    number = seq,
                                )
                            }
                            .filterNotNull()
                        // The whole line is dropped if any entry was invalid
                        if (priesthoodLineEntries.size == children.size) {
                            listOf(headerEntity) + children
                        } else {
                            emptyList()
                        }
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }

        val database = memberDatabaseWrapper.database
        // Delete and insert share one transaction, so observers of the flows never see the table
        // emptied but not yet refilled; an empty conversion result still clears all rows for this
        // proxy flag.
        database.withTransaction {
            with(database.priesthoodAuthorityDao()) {
                deleteAllByProxy(proxy)
                insertAll(priesthoodAuthorityEntities)
            }
        }
    }

    fun getPlaUriFlow(office: PriesthoodOffice) = userPreferenceDataSource.getPlaUriFlow(office)

    fun savePlaUriAsync(uri: Uri, office: PriesthoodOffice) {
        // The Deferred is not kept, so callers cannot await the save or see its outcome.
        appScope.async {
            userPreferenceDataSource.savePlaUri(uri, office)
        }
    }

    /**
     * Yields Deferred<Boolean>: true only when the service call is not an Error and the temp file
     * was written to fileDestination.
     */
    fun getPriesthoodLineOfAuthorityPdfAsync(fileDestination: Uri, priesthoodOffice: PriesthoodOffice) =
        appScope.async {
            // With no temp path this returns false before the try block, so there is nothing to
            // delete.
            val tempFile: DownloadFile = fileUtil.getTempPath("pla.pdf")?.let { AndroidDownloadFile(it) } ?: return@async false
            try {
                // Proxy mode is on whenever a proxy username is stored (the store keeps "" for none).
                val proxy = devicePreferenceDataSource.proxyUsernameFlow.first().isNotEmpty()
                // US or Canada country codes get LETTER and every other country A4; e.g. a default
                // locale of en_GB gives A4.
                val pageSize = if (Locale.getDefault().country in arrayOf(Locale.US.country, Locale.CANADA.country)) PageSize.LETTER else PageSize.A4
                val proxyHeader = getProxyHeaderUseCase(proxy)
                val response = priesthoodAuthorityService.getPriesthoodAuthorityPdf(priesthoodOffice, pageSize, tempFile, proxyHeader)
                // Returning from inside try still runs the finally block, so the temp file is
                // removed on error too.
                if (response is ServiceResponse.Error) return@async false

                fileUtil.writeFileToUri(tempFile.path, fileDestination)
                true
            } catch (e: SocketException) {
                false
            } finally {
                tempFile.fileSystem.delete(tempFile.path)
            }
        }

    /**
     * Clears the rows for one proxy flag only, leaving the other set intact.
     */
    suspend fun deletePriesthoodAuthority(proxy: Boolean) {
        memberDatabaseWrapper.database.priesthoodAuthorityDao().deleteAllByProxy(proxy)
    }
}

/**
 * Any exception from enumValueOf, such as a name that is not a constant (matching is
 * case-sensitive), becomes null, so callers treat unknown strings the same as missing ones.
 */
private inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? =
    try {
        enumValueOf<T>(name)
    } catch (e: Exception) {
        null
    }
