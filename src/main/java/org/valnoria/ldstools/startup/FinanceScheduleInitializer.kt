/*
 * Runs PaymentRequestRepository.verifyPaymentRequestsAreScheduledAsync once during
 * androidx.startup, getting the repository through a Hilt entry point on the singleton component.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository

class FinanceScheduleInitializer : Initializer<Unit> {

    /**
     * androidx.startup creates every listed initializer before this one, so logging, tools config,
     * WorkManager and database validation are in place before the payment request check runs.
     */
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

        // Nothing here waits on or reads a result from this call, and create returns right after
        // it.
        injector.paymentRequestRepository.verifyPaymentRequestsAreScheduledAsync()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        val paymentRequestRepository: PaymentRequestRepository
    }
}
