/*
 * Top-level list-sync body; its constructor sets the since time, with status "normal" or null when
 * forcing sync.
 */
package org.valnoria.ldstools.webservice.annotation.customlist

import org.joda.time.DateTime

class DtoSyncList() {

    var syncLists: DtoSyncLists? = null

    constructor(since: DateTime, forceSync: Boolean) : this() {
        syncLists = syncLists ?: DtoSyncLists().apply {
            this.since = since
            syncStatus = if (forceSync) null else "normal"
        }
    }

}
