/*
 * Runtime-retained injection qualifier that marks the Authenticated variant of a binding.
 */
package org.valnoria.ldstools.model.webservice

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Authenticated
