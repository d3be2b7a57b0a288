/*
 * Hilt injects TithingDeclarationWorkerImpl wherever a TithingDeclarationWorkScheduler is asked
 * for in the singleton component.
 */
package org.valnoria.ldstools.repo.tithing.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.ldstools.repo.tithing.work.TithingDeclarationWorkScheduler
import org.valnoria.ldstools.repo.tithing.work.TithingDeclarationWorkerImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class TithingDeclarationWorkerModule {

    @Binds
    abstract fun bindTithingDeclarationWorkScheduler(impl: TithingDeclarationWorkerImpl): TithingDeclarationWorkScheduler
}
