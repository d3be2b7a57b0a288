package org.valnoria.ldstools.ux.temple.detail

// The Int receiver is ignored; only the unit number is passed on.
private suspend fun Int.openStatus(
    templeUnitNumber: Long,
): Long = templeUnitNumber
