/*
 * Dagger qualifier that selects the shared application-wide CoroutineScope binding.
 */
package org.valnoria.ldstools.core.common.coroutine

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
