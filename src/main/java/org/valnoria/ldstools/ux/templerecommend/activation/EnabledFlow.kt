package org.valnoria.ldstools.ux.templerecommend.activation

/**
 * True only when both flags are true.
 */
internal inline fun mapToActivateEnabled(
    canActivate: Boolean,
    activating: Boolean,
) = canActivate && activating
