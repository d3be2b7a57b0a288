package org.valnoria.ldstools.repo.tithing.work

import java.util.UUID

import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.repo.work.AppWorkScheduler2

interface TithingDeclarationWorkScheduler : AppWorkScheduler2 {
    /**
     * initialDelay is in seconds; the returned id belongs to the newly built request even when a
     * pending one is kept instead.
     */
    fun scheduleTithingDeclarationUpdate(year: Int, unitNumber: UnitNumber, initialDelay: Long): UUID
}
