/*
 * Declares a Hilt module installed in the singleton component, with no bindings in it.
 */
package org.valnoria.ldstools.core.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(
    value = [SingletonComponent::class],
)
abstract class CoreBindsModule {

}
