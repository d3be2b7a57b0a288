/*
 * Runtime-retained qualifier annotation that tells one injected binding apart from others of the
 * same type.
 */
package org.valnoria.ldstools.core.common.coroutine

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
