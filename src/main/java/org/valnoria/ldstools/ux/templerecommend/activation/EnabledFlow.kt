package org.valnoria.ldstools.ux.templerecommend.activation

/**
 * True only when activation is possible and none is in progress.
 */
internal inline fun mapToActivateEnabled(
    canActivate: Boolean,
    activating: Boolean,
) = canActivate && !activating
