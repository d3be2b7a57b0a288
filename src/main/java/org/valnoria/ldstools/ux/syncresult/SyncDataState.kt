/*
 * Groups sync features into three lists: available, out of date and unavailable.
 */
package org.valnoria.ldstools.ux.syncresult

data class SyncDataState(
    val available: List<Feature>,
    val outOfDate: List<Feature>,
    val unavailable: List<Feature>,
)
