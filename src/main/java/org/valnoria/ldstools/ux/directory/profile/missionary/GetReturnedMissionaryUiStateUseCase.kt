package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valroro.membertools.shared.sync.data.PhoneType
import org.valnoria.ldstools.core.data.R

/**
 * Exhaustive over PhoneType, so adding a new type fails to compile until it gets a label.
 */
internal val PhoneType.stringId: Int
    get() =
        when (this) {
            PhoneType.HOME -> R.string.home
            PhoneType.WORK -> R.string.work
            PhoneType.MOBILE -> R.string.mobile
            PhoneType.HOUSEHOLD -> R.string.household
            PhoneType.OTHER -> R.string.other
        }
