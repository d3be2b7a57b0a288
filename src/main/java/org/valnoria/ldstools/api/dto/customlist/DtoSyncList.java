/*
 * Top-level wrapper that carries one DtoSyncLists under the JSON key syncLists.
 */
package org.valnoria.ldstools.api.dto.customlist;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.joda.time.DateTime;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DtoSyncList {

    private DtoSyncLists syncLists;

    public DtoSyncList() {
    }

    /**
     * In a new object syncLists is still null here, so the block always runs. It builds a
     * DtoSyncLists with the given since time and sets syncStatus to null when includedDeleted is
     * true, or "normal" when it is false. A null status is then dropped from the JSON.
     */
    public DtoSyncList(DateTime since, boolean includedDeleted) {
        if (syncLists == null) {
            syncLists = new DtoSyncLists();
            syncLists.setSince(since);
            syncLists.setSyncStatus(includedDeleted ? null : "normal");
        }
    }

    public DtoSyncLists getSyncLists() {
        return syncLists;
    }

    public void setSyncLists(DtoSyncLists syncLists) {
        // Replaces null with a fresh DtoSyncLists, so getSyncLists never returns null after this
        // setter has run.
        if (syncLists == null) {
            this.syncLists = new DtoSyncLists();
        } else {
            this.syncLists = syncLists;
        }
    }
}
