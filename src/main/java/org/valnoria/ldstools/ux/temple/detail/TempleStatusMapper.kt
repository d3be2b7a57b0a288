package org.valnoria.ldstools.ux.temple.detail

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.TempleStatus
import org.valnoria.ldstools.model.data.temple.TempleDetailsData

class TempleStatusMapper {
    fun map(shouldShowPlanningTip: Boolean?, templeDetailsData: TempleDetailsData?, closures: Closures?): TempleUiStatus? {
        val today = LocalDate.now()
        // Without temple details or a status there is nothing to show, so the mapper returns null.
        val status = templeDetailsData?.templeDetail?.status ?: return null
        // Takes the first closure whose date range contains today; later overlapping closures are
        // ignored.
        val closure = closures?.closures?.map { it.closure }?.find { today.isBetween(it.startDate, it.endDate) }
        // An operating temple with no current closure only gets a status when the flag is explicitly false
        if (status == TempleStatus.OPERATING && shouldShowPlanningTip != false && closure == null) return null
        return TempleUiStatus(status = status, open = shouldShowPlanningTip, closure = closure)
    }
}
