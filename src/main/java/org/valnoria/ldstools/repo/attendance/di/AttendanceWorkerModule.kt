/*
 * Empty Hilt module in the singleton component that declares no bindings.
 */
package org.valnoria.ldstools.repo.attendance.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AttendanceWorkerModule {

}
