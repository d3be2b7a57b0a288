package org.valnoria.ldstools.dagger

/**
 * Scope annotation kept at runtime and documented wherever it is used.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
