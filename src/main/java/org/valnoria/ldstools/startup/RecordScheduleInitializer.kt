/*
 * Checks at startup that ordinations, move-ins and move-outs are scheduled, using three record
 * repositories taken from a Hilt entry point on the singleton component. The logging, tools
 * config, WorkManager and database validation initializers run first because they are listed as
 * dependencies.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository

class RecordScheduleInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            LoggingInitializer::class.java,
            ToolsConfigInitializer::class.java,
            WorkManagerInitializer::class.java,
            DatabaseValidationInitializer::class.java,
        )

    override fun create(context: Context) {
        val injector = EntryPoints.get(
            context.applicationContext ?: error("Missing Application Context"),
            Injector::class.java,
        )

        // The three calls run one after another on the startup thread. None of their results is
        // used, and an exception from one stops the later ones.
        injector.recordMemberInfoRepository.verifyOrdinationsAreScheduledAsync()
        injector.moveInRecordRepository.verifyMovesAreScheduledAsync()
        injector.moveOutRecordRepository.verifyMovesAreScheduledAsync()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val recordMemberInfoRepository: RecordMemberInfoRepository
        val moveInRecordRepository: MoveInRecordRepository
        val moveOutRecordRepository: MoveOutRecordRepository
    }
}
