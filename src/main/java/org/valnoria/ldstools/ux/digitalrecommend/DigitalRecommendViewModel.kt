package org.valnoria.ldstools.ux.digitalrecommend

import java.time.YearMonth
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.model.templerecommend.TempleRecommendData

// An active recommend whose expiration month has already passed is reported as expired.
private fun TempleRecommendData.getStatus(): TempleRecommendStatus =
    if (status == TempleRecommendStatus.ACTIVE && expiration?.isBefore(YearMonth.now()) == true) TempleRecommendStatus.EXPIRED else status
