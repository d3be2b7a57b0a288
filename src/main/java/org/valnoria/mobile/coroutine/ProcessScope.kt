package org.valnoria.mobile.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A scope that lives as long as the app's process, for work that must outlive the screen or
 * component that starts it; one failing child does not cancel the others.
 */
val processScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
