package org.valnoria.ldstools.api;

import android.content.Context;
import android.os.AsyncTask;

import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.valnoria.ldstools.ForApplication;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.api.dto.customlist.DtoCustomList;
import org.valnoria.ldstools.api.dto.customlist.DtoCustomListItem;
import org.valnoria.ldstools.api.dto.customlist.DtoCustomListItems;
import org.valnoria.ldstools.api.dto.customlist.DtoSyncList;
import org.valnoria.ldstools.domain.customlist.CustomList;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItem;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.event.CustomListsUpdatedEvent;
import org.valnoria.ldstools.prefs.NetworkEnvironment;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.NetworkUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends locally changed custom lists to the annotation service and applies the lists it returns to
 * the local database, then records the sync timestamps used by the next run.
 */
public class LDSCustomListSync {

    public static final String TAG = LDSTools.createTag(LDSCustomListSync.class);

    /**
     * Epoch zero, used as the "since" time so the server returns every list on a clean or first
     * sync.
     */
    private static final DateTime DAWN_OF_TIME = new DateTime(0L);

    @Inject
    @ForApplication
    Context context;
    @Inject
    Prefs prefs;
    @Inject
    Bus bus;
    @Inject
    LDSMobileLogger log;

    @Inject
    LDSAnnotationService annotationService;

    @Inject
    AsyncUtil<Void> asyncUtilVoid;

    @Inject
    CustomListManager customListManager;

    @Inject
    CustomListItemManager customListItemManager;

    /**
     * Read inside sync(); only syncIgnoreErrors() sets it, and only for the length of one call.
     */
    private boolean ignoreServiceErrors = false;

    public void syncInBackground() {
        syncInBackground(false);
    }

    /**
     * Runs sync on a background thread, then posts CustomListsUpdatedEvent with the result on the
     * main thread, so subscribers hear about both success and failure.
     */
    public void syncInBackground(final boolean cleanSync) {

        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return sync(cleanSync, "ldstoolz");
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                bus.post(new CustomListsUpdatedEvent(aBoolean));
            }

        };
        asyncUtilVoid.executeAsync(asyncTask, new Void[]{null, null});

    }

    public boolean sync() {
        return sync(false, "ldstoolz");
    }

    /**
     * While this runs, a 400 response from the service counts as success; the flag is reset
     * afterwards so later syncs report 400 as a failure again.
     */
    public boolean syncIgnoreErrors() {
        ignoreServiceErrors = true;
        boolean completed = sync(false, "ldstoolz");
        ignoreServiceErrors = false;
        return completed;
    }

    /**
     * Gather list-changes from local-db to create dtos and send to the annotation service, and
     * process returned dtos and sync db
     *
     * @param cleanSync if passed true - this will wipe out any local data, and do a fresh server sync
     * @param dbName    the dbName of the database we are to sync against
     * @return true if success, false if some error occurred
     */
    public boolean sync(boolean cleanSync, String dbName) {

        // Outside PROD the sync is skipped but reported as successful, so callers do not treat it
        // as an error.
        if (prefs.getNetworkEnvironment() != NetworkEnvironment.PROD) {
            log.e(TAG, "SKIPPING Custom List Sync because environment is NOT PROD");
            return true;
        } else if (!NetworkUtil.isConnected(context)) {
            // With no connection nothing is sent and the saved timestamps stay as they are, so the
            // next sync covers the same changes.
            return false;
        }

        try {
            // A clean sync or the first sync (no saved server timestamp) starts from the dawn of time.
            DateTime startOfTime = prefs.getCustomListServerSinceTs();
            boolean firstSync = startOfTime == null;
            if (cleanSync || firstSync) {
                startOfTime = DAWN_OF_TIME;
            }

            // The second argument is false only for a clean sync.
            DtoSyncList syncListToSend = new DtoSyncList(startOfTime, !cleanSync);
            DateTime syncStartTime = DateTime.now();
            syncListToSend = dbToDto(dbName, syncListToSend);

            // The client time is set after dbToDto has built the payload.
            syncListToSend.getSyncLists().setClientTime(DateTime.now());
            if (firstSync) {
                syncListToSend.getSyncLists().setSyncStatus("normal");
            }
            DtoSyncList syncResponseDto = annotationService.lists(syncListToSend);

            // If this is a fresh-sync, then first clean up the previous data
            if (cleanSync) {
                customListItemManager.deleteAll(dbName);
                customListManager.deleteAll(dbName);
            }

            // apply the server response to the local database
            syncToDatabase(dbName, syncResponseDto);

            // Both timestamps are saved only after the database update; if any earlier step
            // throws, the next sync resends the same changes from the same point.
            prefs.saveCustomListLastSyncTs(syncStartTime);
            // The server's "before" value becomes the next "since" time, so each incremental sync
            // continues where the last server response ended.
            prefs.saveCustomListServerSinceTs(syncResponseDto.getSyncLists().getBefore());

            return true;
        } catch (RetrofitError e) {
            Response response = e.getResponse();
            if (response != null) {
                int status = response.getStatus();
                log.e(TAG, "Caught [" + status + "] Error during custom list sync", e);
                // A response with no HTTP status (for example a network failure) always returns
                // false, even when errors are being ignored.
                if (ignoreServiceErrors && status == 400) {
                    return true;
                }
            }
        } catch (Exception e) {
            log.e(TAG, "CustomList sync error", e);
        }
        return false;
    }

    /**
     * Create a CustomListDto and inject into given syncList from changed data in given database
     *
     * @param dbName   name of the database on which the CustomList record exists
     * @param syncList {@link org.valnoria.ldstools.api.dto.customlist.DtoSyncList}
     * @return syncList object adding DtoCustomLists of deleted/edited/new CustomLists
     */
    private DtoSyncList dbToDto(String dbName, DtoSyncList syncList) {

        // Only lists changed since the last successful client sync are sent; deleted lists are
        // included so the server learns about the deletion.
        List<CustomList> changedObjects = customListManager.findChangedCustomLists(dbName, prefs.getCustomListLastSyncTs());
        for (CustomList changedObj : changedObjects) {
            DtoCustomList changedObjDto = new DtoCustomList(changedObj);
            if (!changedObj.isDeleted()) {

                addDBDtoItems(dbName, changedObj, changedObjDto);
            } else {
                // A deleted list is sent with no items.
                changedObjDto.setCustomListItems(null);
            }

            syncList.getSyncLists().getLists().getList().add(changedObjDto);
        }

        // If we have no changes, then remove Lists Element and send an empty Syncer
        if (changedObjects.isEmpty()) {
            // An empty change set still makes a request, with the lists element removed, so the
            // server can return its own changes.
            syncList.getSyncLists().setLists(null);
            log.d(TAG, "CustomList: sent[0]");
        } else {
            log.d(TAG, "CustomList: sent[" + syncList.getSyncLists().getLists().getList().size() + "]");
        }

        return syncList;
    }

    /**
     * Add given CustomList's items, if any, to given DtoCustomList
     * and return the given DtoCustomList
     *
     * @param dbName       Database name
     * @param customList   model CustomList object
     * @param customListDto Dto CustomList object(empty)
     * @return Dto CustomList object
     */
    private DtoCustomList addDBDtoItems(String dbName, CustomList customList, DtoCustomList customListDto) {
        List<CustomListItem> customListItems = customListItemManager.findAllByListId(dbName, customList.getId());
        // Add all the items to the CustomListDto
        for (CustomListItem listItem : customListItems) {
            DtoCustomListItem kd = new DtoCustomListItem(listItem);
            customListDto.getCustomListItems().getItems().add(kd);
        }
        return customListDto;
    }

    /**
     * Sync given SyncList Dto object to data found in the db given by dbName.
     *
     * @param dbName        name of the database on which the CustomList record exists
     * @param dtoSyncList {@link org.valnoria.ldstools.api.dto.customlist.DtoSyncList}
     */
    private void syncToDatabase(String dbName, DtoSyncList dtoSyncList) {
        int received = 0, added = 0, updated = 0, cleanedUp = 0;
        if (dtoSyncList != null) {
            int order = 0;
            // Every insert and delete below runs in one transaction, committed at the end.
            customListManager.beginTransaction(dbName);
            boolean success = false;
            try {

            // check for each return-item, if exists in local database, if so, REMOVE it,
            // if it is a DELETED item, just stop there, otherwise ADD it to local database.
            for (DtoCustomList customListDto : dtoSyncList.getSyncLists().getLists().getList()) {
                received++;
                // If the associated CustomList id exists, then we need to delete it from the database
                // to catch if we are syncing updates from the server.
                String listId = customListDto.getId();

                boolean isNew = true;

                CustomList existingCustomList = customListManager.findByUniqueListId(dbName, listId);
                // -1 marks a list that is not yet stored locally, so it takes the next position
                // from the response order.
                int savedListOrder = -1;
                if (existingCustomList != null) {
                    // updates are done by deleting and re-inserting, keeping the existing order
                    savedListOrder = existingCustomList.getListOrder();
                    customListManager.delete(dbName, existingCustomList);
                    isNew = false;
                }

                String status = customListDto.getStatus();
                boolean add = status == null
                            || status.isEmpty()
                            || (!"deleted".equals(status) && !"trashed".equals(status));

                if (add) {
                    saveNewCustomList(dbName, customListDto, savedListOrder, order);
                    if (isNew) {
                        added++;
                    } else {
                        updated++;
                    }
                    order++;
                } else {
                    cleanedUp++;
                }
            }
            // Lists flagged locally for deletion are removed after the server response has been
            // applied.
            List<CustomList> deletedLists = customListManager.findAllMarkedForDelete(dbName);
            for (CustomList deletedList : deletedLists) {
                customListManager.delete(dbName, deletedList);
                cleanedUp++;
            }
            success = true;
            } finally {
                customListManager.endTransaction(dbName, success);
            }
        }

        log.d(TAG, "CustomList: received[" + received + "] added[" + added + "] updated[" + updated + "] cleanedUp[" + cleanedUp + "]");
    }

    private void saveNewCustomList(String dbName, DtoCustomList customListDto, int savedListOrder, int newOrder) {
        CustomList customList = new CustomList();
        customList.setListId(customListDto.getId());
        customList.setName(customListDto.getName());
        // A saved order of 0 or less falls back to the list's position among the lists added from
        // this response. Example: a new list added third gets order 2.
        customList.setListOrder(savedListOrder > 0 ? savedListOrder : newOrder);
        customList.setCreated(customListDto.getCreated());
        customList.setLastUpdate(customListDto.getTimestamp());
        customListManager.save(dbName, customList);

        int idx = 0;
        DtoCustomListItems customListItems = customListDto.getCustomListItems();
        if (customListItems != null) {
            for (DtoCustomListItem dtoListItem : customListItems.getItems()) {
                CustomListItem listItem = new CustomListItem();
                // Uses the id assigned by save() above, so the list must be saved before its
                // items.
                listItem.setCustomListId(customList.getId());
                // The individual id arrives as a string; a value that is not a number throws
                // NumberFormatException, which sync() catches and reports as failure.
                listItem.setLdsIndividualId(Long.parseLong(dtoListItem.getIndividualId()));
                // Items are numbered 0, 1, 2, ... in the order the server sent them.
                listItem.setListItemOrder(idx);
                customListItemManager.save(dbName, listItem);
                idx++;
            }
        }
    }
}
