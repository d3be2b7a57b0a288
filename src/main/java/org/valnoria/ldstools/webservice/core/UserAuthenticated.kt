/*
 * Qualifier that tells apart the OkHttpClient binding using user authentication; runtime retention
 * lets injectors see it.
 */
package org.valnoria.ldstools.webservice.core

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UserAuthenticated
