/*
 * Abstract Hilt module in the singleton component that declares no bindings.
 */
package org.valnoria.ldstools.repo.covenantpath.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class CovenantPathWorkerModule
