/*
 * Dagger qualifier that selects the Default dispatcher among injected CoroutineDispatchers.
 */
package org.valnoria.ldstools.core.common.coroutine

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
