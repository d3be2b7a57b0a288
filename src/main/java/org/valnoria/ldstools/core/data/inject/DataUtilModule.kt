/*
 * Dagger module that builds a PhoneNumberUtil from the Application context; @Reusable lets Dagger
 * reuse an instance instead of calling createInstance on every injection.
 */
package org.valnoria.ldstools.core.data.inject

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

@Module
class DataUtilModule {

    @Reusable
    @Provides
    fun providePhoneNumberUtil(application: Application): PhoneNumberUtil {
        return PhoneNumberUtil.createInstance(application)
    }
}
