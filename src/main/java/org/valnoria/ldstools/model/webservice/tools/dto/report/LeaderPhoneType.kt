package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.R

/**
 * Maps each leader phone kind to a string resource id used as its display label.
 */
enum class LeaderPhoneType(val labelId: Int) {
    HOME(R.string.home),
    WORK(R.string.work),
    MOBILE(R.string.mobile),
    FAMILY(R.string.family),
    OTHER(R.string.other),
}
