/*
 * Stores custom lists and their ordered member rows in the local member database, and sends local
 * edits to the server. Server DTOs come in through processAndSaveLists, which maps each one to a
 * CustomList plus CustomListMember rows and writes them in one transaction. Edits made on the
 * device (create, rename, reorder, add or remove members, mark deleted) run as jobs on the
 * application scope with the IO dispatcher. Several of them then schedule a sync job for the list.
 * The sync path, sendListToServer, reads the list back and either deletes it on the server or
 * sends it, saving the server's reply when the call succeeds.
 */
package org.valnoria.ldstools.model.repository.list

import androidx.room.withTransaction
import dagger.Reusable
import javax.inject.Inject
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.dto.DtoCustomList
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.list.CustomList
import org.valnoria.ldstools.database.member.entities.list.CustomListMember
import org.valnoria.ldstools.database.member.entities.list.DisplayList
import org.valnoria.ldstools.database.member.entities.list.SelectedList
import org.valnoria.ldstools.database.member.entities.list.UpdateOrderList
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.db.sync.SyncLocalSource
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.ldstools.model.webservice.sync.DeleteCustomListResponse
import org.valnoria.ldstools.model.webservice.sync.SyncRemoteSource
import org.valnoria.ldstools.model.webservice.sync.UpdateCustomListResponse
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.ui.selection.SelectableItem

/**
 * Holds no mutable state of its own. Every launched job runs on appScope with ioDispatcher, so it
 * keeps running if the caller's scope is cancelled. Callers that need to wait must join the
 * returned Job or pass an onComplete callback.
 */
@Reusable
class ListRepository @Inject constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val workScheduler: WorkScheduler,
    private val toolsConfig: ToolsConfig,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncRemoteSource: SyncRemoteSource,
    private val syncLocalSource: SyncLocalSource,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * A single transaction covers the whole batch, so a failure on any DTO rolls back every list
     * in it. DTOs without a name or uuid are skipped without an error.
     */
    suspend fun processAndSaveLists(dtos: List<DtoCustomList>) {
        val memberDatabase = memberDatabaseWrapper.getDatabase()
        memberDatabase.withTransaction {
            dtos.forEach { dtoList ->
                processAndSaveList(dtoList, memberDatabase)
            }
        }
    }

    /**
     * Expects the database whose transaction, if any, is already open. The list row is inserted
     * before its member rows.
     */
    internal suspend fun processAndSaveList(
        dtoList: DtoCustomList,
        memberDatabase: MemberDatabase,
    ) {
        // When mapping returns null (missing name or uuid), nothing is written.
        val pair = mapCustomListDtos(dtoList) ?: return
        memberDatabase.customListDao().insert(pair.first)

        memberDatabase.customListMemberDao().insertAll(pair.second)
    }

    /**
     * Unlike processAndSaveLists, this overload opens no transaction, so the list insert and the
     * member inserts are committed separately.
     */
    suspend fun processAndSaveList(
        dtoList: DtoCustomList,
    ) = coroutineScope {
        processAndSaveList(dtoList, memberDatabaseWrapper.getDatabase())
    }

    /**
     * Example: a DTO with name "A", uuid "u", sort null and members ["x","y"] yields CustomList(u,
     * A, Int.MAX_VALUE) plus members (u,x,0) and (u,y,1).
     */
    internal fun mapCustomListDtos(dtoList: DtoCustomList): Pair<CustomList, List<CustomListMember>>? {
        val name = dtoList.name ?: return null
        val uuid = dtoList.uuid ?: return null
        // A missing sort gets the largest Int, so the list takes the highest possible order value.
        val sort = dtoList.sort ?: Int.MAX_VALUE

        val list = CustomList(uuid, name, sort)

        // A member's position is its index in the DTO's list. Null members produce no rows.
        val members = (dtoList.members ?: emptyList()).mapIndexed { index, memberUuid ->
            CustomListMember(list.uuid, memberUuid, index)
        }

        return list to members
    }

    fun findListNameByIndividualUuidFlow(individualUuid: String): Flow<List<String>> {
        return memberDatabaseWrapper.getDatabase().customListDao()
            .findAllByIndividualUuidFlow(individualUuid)
    }

    fun findAllDisplayListsFlow(): Flow<List<DisplayList>> {
        return memberDatabaseWrapper.getDatabase().customListDao().findAllDisplayFlow()
    }

    /**
     * Order comes from position in the given list, so the first list gets 0, the next 1, and so
     * on.
     */
    fun saveListsOrderAsync(lists: List<DisplayList>): Job {
        return appScope.launch(ioDispatcher) {
            val customListDao = memberDatabaseWrapper.getDatabase().customListDao()
            // scheduleCustomListSync runs for every list while the updates are being built, before
            // updateListOrder executes. Every list is queued for sync, even those whose order did
            // not change.
            customListDao.updateListOrder(lists.mapIndexed { index, list ->
                workScheduler.scheduleCustomListSync(list.uuid)
                UpdateOrderList(list.uuid, index, true)
            })
        }
    }

    /**
     * onComplete receives the new uuid on the IO dispatcher thread, after the insert and before
     * the sync is scheduled. UI work inside it needs its own thread switch.
     */
    fun createListAsync(listName: String, onComplete: (String) -> Unit): Job {
        return appScope.launch(ioDispatcher) {
            val customListDao = memberDatabaseWrapper.getDatabase().customListDao()
            val uuid = UUID.randomUUID().toString()
            customListDao.createList(uuid, listName)
            onComplete(uuid)
            workScheduler.scheduleCustomListSync(uuid)
        }
    }

    fun findAllSelectedListsForIndividualFlow(individualUuid: String): Flow<List<SelectedList>> {
        return memberDatabaseWrapper.getDatabase().customListDao()
            .findAllSelectedForIndividualUuidFlow(individualUuid)
    }

    suspend fun findAllListIdsForIndividual(individualUuid: String): List<String> = coroutineScope {
        memberDatabaseWrapper.getDatabase().customListMemberDao()
            .findAllListUuidsByIndividualUuid(individualUuid)
    }

    fun saveListsForIndividualAsync(
        individualUuid: String,
        items: List<SelectableItem<SelectedList>>
    ): Job {
        // Compares the wanted selection with current membership. Example: current [A], items A
        // selected, B selected, C unselected → only B gets an add and nothing is removed.
        return appScope.launch(ioDispatcher) {
            // only touch the lists whose membership actually changed
            val currentListUuids = findAllListIdsForIndividual(individualUuid)
            items.forEach { selectableItem ->
                val listUuid = selectableItem.item.uuid
                val isMember = listUuid in currentListUuids
                if (selectableItem.selected && !isMember) {
                    // Each add or remove launches its own job with its own transaction. This job
                    // does not wait for them to finish.
                    addMemberToListAsync(listUuid, individualUuid)
                } else if (!selectableItem.selected && isMember) {
                    removeMemberFromListAsync(listUuid, individualUuid)
                }
            }
        }
    }

    /**
     * Returns the uuid at once, before the launched insert has run, so the list may not be in the
     * database yet when the caller uses it.
     */
    fun createNewListAndAddIndividualAsync(listName: String, individualUuid: String): String {
        val uuid = UUID.randomUUID().toString()
        appScope.launch(ioDispatcher) {
            val memberDatabase = memberDatabaseWrapper.getDatabase()
            memberDatabase.withTransaction {
                // The new list gets order 0, and the individual gets member position 0.
                val listOrder = 0
                val customList = CustomList(uuid, listName, listOrder)
                memberDatabase.customListDao().insert(customList)
                memberDatabase.customListMemberDao().insert(
                    CustomListMember(uuid, individualUuid, 0)
                )
            }
            workScheduler.scheduleCustomListSync(uuid)
        }

        return uuid
    }

    fun findListNameFlow(uuid: String): Flow<String?> {
        return memberDatabaseWrapper.getDatabase().customListDao().findNameByUuidFlow(uuid)
    }

    /**
     * The rename is written before the sync is scheduled, so the sync job reads the new name.
     */
    fun updateListNameAsync(listUuid: String, newName: String): Job {
        return appScope.launch(ioDispatcher) {
            val customListDao = memberDatabaseWrapper.getDatabase().customListDao()
            customListDao.updateListName(listUuid, newName)
            workScheduler.scheduleCustomListSync(listUuid)
        }
    }

    /**
     * onComplete runs after the transaction commits, on the IO dispatcher thread.
     */
    fun removeMemberFromListAsync(
        listUuid: String,
        individualUuid: String,
        onComplete: () -> Unit = {},
    ): Job {
        return appScope.launch(ioDispatcher) {
            val memberDatabase = memberDatabaseWrapper.getDatabase()
            memberDatabase.withTransaction {
                removeMemberFromListAsyncSave(memberDatabase, listUuid, individualUuid, this@ListRepository)
            }
            onComplete()
        }
    }

    fun addMemberToListAsync(
        listUuid: String,
        individualUuid: String,
        position: Int = -1,
        onComplete: () -> Unit = {},
    ): Job {
        return appScope.launch(ioDispatcher) {
            val memberDatabase = memberDatabaseWrapper.getDatabase()
            memberDatabase.withTransaction {
                addMemberToListAsyncSave(position, memberDatabase, listUuid, individualUuid, this@ListRepository)
            }
            onComplete()
        }
    }

    /**
     * The whole member order is written in one transaction, and the sync is scheduled only after
     * it commits.
     */
    fun saveListMembersOrderAsync(listUuid: String, members: List<DisplayIndividual>): Job {
        return appScope.launch(ioDispatcher) {
            val memberDatabase = memberDatabaseWrapper.getDatabase()
            memberDatabase.withTransaction {
                saveListMembersOrder(memberDatabase, members, listUuid)
            }
            workScheduler.scheduleCustomListSync(listUuid)
        }
    }

    /**
     * Only flags the list inside the transaction. The row is actually removed by
     * deleteListFromDatabase, after the server confirms the delete.
     */
    fun markDeletedAsync(listUuid: String): Job {
        return appScope.launch(ioDispatcher) {
            val memberDatabase = memberDatabaseWrapper.getDatabase()
            memberDatabase.withTransaction {
                markDeletedAsyncSave(memberDatabase, listUuid)
            }
            workScheduler.scheduleCustomListSync(listUuid)
        }
    }

    /**
     * In maintenance, returns (false, false) without reading the database or calling the server.
     */
    suspend fun sendListToServer(uuid: String, trace: String?, runAttemptCount: Int): BasicWorkerResponse =
        coroutineScope {

            // Check to see if any service is completely blocked at this time
            if (toolsConfig.isInMaintenance()) {
                return@coroutineScope BasicWorkerResponse(false, false)
            }

            // Throws if the list row is gone, for example after deleteListFromDatabase has already
            // removed it.
            val list = syncLocalSource.findListByUuid(uuid)!!

            // The deleted flag chooses the path. A list flagged by markDeletedAsync is deleted on
            // the server, not sent.
            if (list.deleted) {
                deleteListFromServer(uuid, trace, runAttemptCount)

            } else {
                putListToServer(list, uuid, trace, runAttemptCount)
            }
        }

    private suspend fun putListToServer(
        list: CustomList,
        listUuid: String,
        eventTrace: String?,
        attemptCount: Int
    ): BasicWorkerResponse {
        val members =
            if (list.deleted) null else syncLocalSource.findAllIndividualUuidsByListUuid(list.uuid)
        val dto = DtoCustomList(
            uuid = list.uuid,
            name = list.name,
            sort = list.listOrder,
            members = members,
            removed = list.deleted
        )

        // The proxy username is read once, from the flow's first emitted value.
        return when (val response = syncRemoteSource.sendList(
            dto,
            listUuid,
            eventTrace,
            devicePreferenceDataSource.proxyUsernameFlow.first(),
            attemptCount
        )) {
            // These four errors return (true, false), the same as Success. NoToken, Request and
            // NoPermission return (false, false).
            UpdateCustomListResponse.Error.Device,
            UpdateCustomListResponse.Error.NoNetwork,
            UpdateCustomListResponse.Error.Server,
            UpdateCustomListResponse.Error.Unknown -> BasicWorkerResponse(true, false)

            UpdateCustomListResponse.Error.NoToken -> BasicWorkerResponse(false, false)
            UpdateCustomListResponse.Error.Request -> BasicWorkerResponse(false, false)
            UpdateCustomListResponse.Error.NoPermission -> BasicWorkerResponse(false, false)

            is UpdateCustomListResponse.Success -> {
                // The server's copy is saved through the overload without a transaction. If it
                // lacks a name or uuid, nothing is written.
                processAndSaveList(response.data)
                BasicWorkerResponse(true, false)
            }
        }
    }

    private suspend fun deleteListFromServer(
        listUuid: String,
        eventTrace: String?,
        attemptCount: Int
    ):
            BasicWorkerResponse =
        when (val response = syncRemoteSource.deleteList(
            listUuid,
            eventTrace,
            devicePreferenceDataSource.proxyUsernameFlow.first(),
            attemptCount
        )) {
            // Maps errors the same way as putListToServer: these four give (true, false), and the
            // three below give (false, false).
            DeleteCustomListResponse.Error.Device,
            DeleteCustomListResponse.Error.NoNetwork,
            DeleteCustomListResponse.Error.Server,
            DeleteCustomListResponse.Error.Unknown
            -> BasicWorkerResponse(true, false)

            DeleteCustomListResponse.Error.NoToken -> BasicWorkerResponse(
                false, false
            )

            DeleteCustomListResponse.Error.Request -> BasicWorkerResponse(
                false, false
            )

            DeleteCustomListResponse.Error.NoPermission -> BasicWorkerResponse(
                false, false
            )

            is DeleteCustomListResponse.Success -> {
                // The local row is removed only after the server reports success. On any error the
                // flagged row stays in the database.
                deleteListFromDatabase(listUuid)
                BasicWorkerResponse(true, false)
            }
        }

    private suspend fun deleteListFromDatabase(listUuid: String) {
        memberDatabaseWrapper.getDatabase().customListDao().deleteList(listUuid)
    }

    /**
     * When proxy is true nothing is deleted. Otherwise every list is removed through the DAO's
     * deleteAll.
     */
    suspend fun deleteData(proxy: Boolean) {
        if (!proxy) {
            memberDatabaseWrapper.getDatabase().customListDao().deleteAll()
        }
    }
}
