/*
 * Synchronizes the user's custom lists with a remote annotation service in both directions. A sync
 * call collects the lists changed locally since the last sync and posts them along with a since
 * timestamp issued by the server. Inside one transaction it then replaces the local rows with the
 * lists the server returns, and it stores both timestamps in Prefs. syncInBackground runs the same
 * path off the caller's thread and posts the boolean result on the Bus as a
 * CustomListsUpdatedEvent. Sync is skipped outside the PROD network environment. The shared
 * ignoreServiceErrors flag decides whether a failed service call still counts as success.
 */
package org.valnoria.ldstools.webservice.annotation;

import android.os.AsyncTask;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.valnoria.ldstools.domain.customlist.CustomList;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItem;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.event.CustomListsUpdatedEvent;
import org.valnoria.ldstools.job.Scheduler;
import org.valnoria.ldstools.prefs.NetworkEnvironment;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.CustomListUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.annotation.customlist.DtoCustomList;
import org.valnoria.ldstools.webservice.annotation.customlist.DtoCustomListItem;
import org.valnoria.ldstools.webservice.annotation.customlist.DtoSyncList;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class LDSCustomListSync {

    private final Prefs prefs;
    private final Bus bus;
    private final LDSAnnotationService annotationService;
    private final AsyncUtil<Void> asyncUtilVoid;
    private final CustomListManager customListManager;
    private final CustomListItemManager customListItemManager;
    private final LdsNetworkUtil networkUtil;
    private final CustomListUtil customListUtil;
    private final WebserviceUtil webserviceUtil;

    private Scheduler scheduler;
    /**
     * Read by sync when a service call fails. Only syncIgnoreErrors sets it, and it puts it back
     * to false after its single sync call returns.
     */
    private boolean ignoreServiceErrors = false;

    /**
     * Dagger builds this through LDSCustomListSync_Factory, which passes the dependencies in this
     * same order.
     */
    @Inject
    public LDSCustomListSync(Prefs prefs, Bus bus, LDSAnnotationService annotationService, AsyncUtil<Void> asyncUtilVoid,
                             CustomListManager customListManager, CustomListItemManager customListItemManager, LdsNetworkUtil networkUtil,
                             CustomListUtil customListUtil, WebserviceUtil webserviceUtil, Scheduler scheduler) {
        this.prefs = prefs;
        this.bus = bus;
        this.annotationService = annotationService;
        this.asyncUtilVoid = asyncUtilVoid;
        this.customListManager = customListManager;
        this.customListItemManager = customListItemManager;
        this.networkUtil = networkUtil;
        this.customListUtil = customListUtil;
        this.webserviceUtil = webserviceUtil;
        this.scheduler = scheduler;
    }

    /**
     * An ordinary background sync: it keeps existing local data and uses the stored since
     * timestamp.
     */
    public void syncInBackground() {
        syncInBackground(false);
    }

    /**
     * cleanSync is passed to sync as forceClean. When it is true, the request starts from the
     * epoch, and every local list and item of the user is wiped once the server answers
     * successfully.
     */
    public void syncInBackground(final boolean cleanSync) {
        final String userKey = "ldstoolz";

        AsyncTask<Void, Void, Boolean> logoutTask = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // cancel any scheduled sync
                scheduler.cancelCustomListSync();
                // Runs on a worker thread. The boolean result reaches onPostExecute, which
                // AsyncTask runs on the main thread.
                return sync(cleanSync, userKey);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Posted on both success and failure, so subscribers must read the flag the event
                // carries.
                bus.post(new CustomListsUpdatedEvent(result));
            }
        };
        asyncUtilVoid.executeAsync(logoutTask, null, null);
    }


    public boolean sync() {
        String userKey = "ldstoolz";
        return sync(false, userKey);
    }

    /**
     * Within this call, a null response returns true, and an HTTP error returns true only for
     * status 400. Any other error code still returns false.
     */
    public boolean syncIgnoreErrors() {
        ignoreServiceErrors = true;
        String userKey = "ldstoolz";
        boolean isSynced = sync(false, userKey);
        ignoreServiceErrors = false;
        return isSynced;
    }


    /**
     * Returns true on success, and also when the sync is skipped outside PROD. Returns false when
     * offline, or when a service error is not ignored.
     */
    public boolean sync(boolean forceClean, String userKey) {
        // block sync if not PROD
        if (prefs.getNetworkEnvironment() != NetworkEnvironment.PROD) {
            Timber.e("SKIPPING Custom List Sync because environment is NOT PROD");
            // Callers treat the skipped sync as done and report success.
            return true;
        }

        if (!networkUtil.isConnected()) {
            return false;
        }

        boolean performCleanSync = false;

        // get timestamp
        DateTime sinceTs = prefs.getCustomListServerSinceTs();
        // No stored server timestamp means this device has never completed a sync.
        if (sinceTs == null) {
            sinceTs = DAWN_OF_TIME;
            performCleanSync = true;
        }

        DtoSyncList syncListDto;
        // There are three cases. With forceClean the request gets (epoch, false). On a first sync
        // without forceClean it gets (epoch, true). Otherwise it gets (stored since timestamp,
        // true). The second constructor flag is false only for a forced clean.
        if (forceClean || performCleanSync) {
            sinceTs = DAWN_OF_TIME;
            syncListDto = new DtoSyncList(sinceTs, !forceClean);
        }
        else {
            syncListDto = new DtoSyncList(sinceTs, true);
        }

        // Captured before local changes are read. It later becomes the last-sync timestamp, so a
        // list edited after this instant has a later change time and is sent again on the next
        // sync.
        DateTime syncStartTime = DateTime.now();
        DtoSyncList updates = dbToDto(userKey, syncListDto);

        updates.getSyncLists().setClientTime(DateTime.now());

        // if first sync, send special parameter
        if (performCleanSync) {
            updates.getSyncLists().setSyncStatus("normal");
        }

        // synchronous service call
        Call<DtoSyncList> call = annotationService.lists(updates);
        Response<DtoSyncList> serviceCallResponse = webserviceUtil.executeServiceCall(call);

        DtoSyncList syncResult;
        if (serviceCallResponse == null) {
            Timber.e("custom list sync service call had a null response");
            // With the flag off, a missing response counts as failure; syncIgnoreErrors turns it
            // into success.
            return ignoreServiceErrors;
        }
        else if (serviceCallResponse.isSuccessful()) {
            syncResult = serviceCallResponse.body();
        }
        else {
            Timber.e("Caught [" + serviceCallResponse.message() + "] Error during custom list sync");
            // Example: code 400 under syncIgnoreErrors returns true, while 500 under it, or any
            // code without it, returns false. Neither timestamp is saved, so the next sync resends
            // the same local changes.
            return ignoreServiceErrors && serviceCallResponse.code() == 400;
        }

        // The wipe happens only after a successful response, so a failed forced sync leaves local
        // data in place. Items are cleared before their lists.
        if (forceClean) {
            // remove previous custom list data from db
            customListItemManager.deleteAll(userKey);
            customListManager.deleteAll(userKey);
        }

        syncToDatabase(userKey, syncResult);

        // persist timestamp
        prefs.setCustomListLastSyncTs(syncStartTime);
        // The server's before value becomes the since timestamp of the next request. If
        // syncToDatabase throws, neither timestamp is stored.
        prefs.setCustomListServerSinceTs(syncResult.getSyncLists().getBefore());

        return true;
    }

    /**
     * Adds every list changed since the last local sync timestamp to the request. Deleted lists
     * travel with a null item collection, and live lists carry all their items. The DtoSyncList
     * passed in must already hold a non-null list container.
     */
    private DtoSyncList dbToDto(String userKey, DtoSyncList dto) {
        List<CustomList> lists = customListManager.findChangedCustomLists(userKey, prefs.getCustomListLastSyncTs());

        for (CustomList list : lists) {
            DtoCustomList customListDTO = new DtoCustomList(list);

            if (!list.getDeleted()) {
                addDBDtoItems(userKey, list, customListDTO);
            }
            else {
                customListDTO.setCustomListItems(null);
            }

            dto.getSyncLists().getLists().getList().add(customListDTO);
        }

        if (lists.isEmpty()) {
            dto.getSyncLists().setLists(null); // if there's nothing to send then send nothing
            Timber.d("CustomList: sent[" + 0 + "]");
        }
        else {
            Timber.d("CustomList: sent[" + dto.getSyncLists().getLists().getList().size() + "]");
        }
        return dto;
    }

    /**
     * Appends one item DTO for each stored item of the list, in the order the item manager returns
     * them. The DTO must already hold a non-null item collection.
     */
    private DtoCustomList addDBDtoItems(String userKey, CustomList list, DtoCustomList customListDTO) {

        List<CustomListItem> items = customListItemManager.findAllByListId(userKey, list.getId());

        for (CustomListItem item : items) {
            DtoCustomListItem itemDto = new DtoCustomListItem(item);
            customListDTO.getCustomListItems().getItems().add(itemDto);
        }

        return customListDTO;
    }

    /**
     * Applies the server's lists in one transaction. endTransaction gets true only once the loop
     * and the cleanup finish; any exception ends it with false and then propagates. A null
     * syncList only logs zero counts.
     */
    private void syncToDatabase(String userKey, DtoSyncList syncList) {
        int received = 0;
        int added = 0;
        int updated = 0;
        int cleanedUp = 0;
        int listOrder = 0;

        if (syncList != null) {
            customListManager.beginTransaction(userKey);
            boolean success = false;
            try {

            // for each list returned from server
            for (DtoCustomList dtoCustomList : syncList.getSyncLists().getLists().getList()) {
                boolean deleted;
                boolean newList = true;

                received++;

                // check if list exists
                String id = dtoCustomList.getId();
                int localListOrder = -1;
                // An existing list is deleted and re-created rather than updated. Its local order
                // is kept so saveNewCustomList can reuse it; new lists pass -1.
                CustomList listEntity = customListManager.findByUniqueListId(userKey, id);
                if (listEntity != null) {
                    newList = false;
                    localListOrder = listEntity.getListOrder();
                    // always replace
                    customListManager.delete(userKey, listEntity);
                }

                String status = dtoCustomList.getStatus();
                // A "deleted" or "trashed" status is removed; an empty status or any other value is
                // saved.
                deleted = StringUtils.isNotEmpty(status) && (StringUtils.equals("deleted", status) || StringUtils.equals("trashed", status));

                if (!deleted) {
                    // listOrder counts only the lists saved so far. It is the fallback position
                    // when the server's sort value is not a number.
                    customListUtil.saveNewCustomList(userKey, dtoCustomList, localListOrder, parseStringOrder(listOrder, dtoCustomList));

                    if (newList) {
                        added++;
                    }
                    else {
                        updated++;
                    }

                    listOrder++;
                }
                else {
                    // A deleted or trashed list is counted here whether or not it existed locally;
                    // any local copy was already removed above.
                    cleanedUp++;
                }
            }

            // cleanup deleted lists
            List<CustomList> deleteableLists = customListManager.findAllMarkedForDelete(userKey);
            // Removes the locally flagged lists inside the same transaction, after the server's
            // lists are applied. Each one adds to cleanedUp.
            for (CustomList list : deleteableLists) {
                customListManager.delete(userKey, list);
                cleanedUp++;
            }

            success = true;
            } finally {
                customListManager.endTransaction(success, userKey);
            }
        }
        Timber.d("CustomList: received[" + received + "] added[" + added + "] updated[" + updated + "] cleanedUp[" + cleanedUp + "]");
    }


    /**
     * Uses the server's sort string as the order. A null sort gives 0, and text that
     * Integer.parseInt rejects keeps pos. Example: pos 3 with sort "7" gives 7, with "x" gives 3,
     * and with null gives 0.
     */
    private int parseStringOrder(int pos, DtoCustomList dtoCustomList) {
        int list_order = pos;
        try {
            String listOrderStr = dtoCustomList.getSort();
            if (listOrderStr == null) list_order = 0;
            else list_order = Integer.parseInt(listOrderStr);
        }
        catch (NumberFormatException e) {
            Timber.e(e.getMessage(), e);
        }

        return list_order;
    }

    /**
     * Epoch millisecond 0, used as the since timestamp for first syncs and forced clean syncs.
     */
    private static final DateTime DAWN_OF_TIME = new DateTime(0L);
}
