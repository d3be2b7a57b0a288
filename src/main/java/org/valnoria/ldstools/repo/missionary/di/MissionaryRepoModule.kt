/*
 * Tells Hilt to supply ReturnedMissionaryRepositoryImpl wherever ReturnedMissionaryRepository is
 * requested, within the application-wide component.
 */
package org.valnoria.ldstools.repo.missionary.di

import dagger.Binds
import dagger.Module
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class MissionaryRepoModule {

    @Binds
    @Reusable
    abstract fun bindReturnedMissionaryRepository(repo: ReturnedMissionaryRepositoryImpl): ReturnedMissionaryRepository
}
