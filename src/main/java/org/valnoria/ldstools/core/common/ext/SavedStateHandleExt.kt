package org.valnoria.ldstools.core.common.ext

import androidx.lifecycle.SavedStateHandle

// The message a screen fails with when a saved state argument it needs is absent.
fun createSaveStateErrorMessage(key: String): String = "Missing saved state for [$key]"

/**
 * The saved state value under key; fails with createSaveStateErrorMessage when it is absent.
 */
fun <T> SavedStateHandle.require(key: String): T =
    requireNotNull(get<T>(key)) { createSaveStateErrorMessage(key) }
