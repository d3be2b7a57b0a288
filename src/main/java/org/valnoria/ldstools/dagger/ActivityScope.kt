/*
 * Declares a runtime-retained javax.inject scope annotation for use with Dagger components.
 */
package org.valnoria.ldstools.dagger

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
