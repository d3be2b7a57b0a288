/*
 * Indexes work infos by their UUID string.
 */
package org.valnoria.ldstools.model.repository.record

import androidx.work.WorkInfo

/**
 * If two work infos share an id, the last one wins.
 */
internal fun associateWorkersById(workerInfos: List<WorkInfo>) = workerInfos.associateBy { it.id.toString() }
