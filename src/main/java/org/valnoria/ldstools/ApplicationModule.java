/*
 * Supplies the app-wide objects the rest of the app injects: the running LDSTools instance as both
 * Application and Context, preferences, system services, logging, analytics, the event bus, async
 * helpers, performance logs and the image loader. Methods marked @Singleton are built once per
 * graph, and the others run on each injection.
 */
package org.valnoria.ldstools;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import org.valnoria.ldstools.api.ServiceModule;
import org.valnoria.ldstools.listener.CallerIDBroadcastReceiver;
import org.valnoria.ldstools.util.AAU;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.widgets.ResetDataPreference;
import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.event.AndroidBus;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;

/**
 * Because complete is false, provider methods may take types that no method here supplies, such as
 * AAU.
 */
@Module(complete = false,
		includes = {
				ServiceModule.class,
				UiModule.class
		},
		injects = {
				LDSTools.class,
				CallerIDBroadcastReceiver.class,
				ResetDataPreference.class
		}
)
public class ApplicationModule {

	private static final String TAG = LDSTools.createTag(ApplicationModule.class);

	// The one instance handed out as both the Application and the @ForApplication Context.
	private final LDSTools app;


	public ApplicationModule(LDSTools application) {
		app = application;
	}

	@Provides @Singleton Application provideApplication() {
		return app;
	}

	@Provides @Singleton @ForApplication Context provideApplicationContext() {
		return app;
	}

	// Not a singleton, so each injection calls PreferenceManager again.
	@Provides @Named("default") SharedPreferences provideSharedPreferences(Application application) {
		return PreferenceManager.getDefaultSharedPreferences(application);
	}

	@Provides @Named("config") SharedPreferences provideConfigSharedPreferences(Application application) {
		// Uses a separate private preference file, which keeps configuration apart from the
		// default preferences.
		return application.getSharedPreferences("org.valnoria.ldstools_config.prefs", Context.MODE_PRIVATE);
	}

	@Provides NotificationManager provideNotificationManager(Application application) {
		return (NotificationManager)application.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Provides @Singleton LDSMobileLogger provideLDSMobileLogger() {
		return new LDSMobileLogger();
	}

	@Provides @Singleton LDSAnalytics provideLDSAnalytics(Application application, AAU aau) {
		LDSAnalytics ldsAnalytics = new LDSAnalytics(application);
		// Analytics logs verbosely in development mode and not at all otherwise.
		ldsAnalytics.setLogLevel(LDSTools.isDevelopmentMode() ? LDSAnalytics.LogLevel.VERBOSE : LDSAnalytics.LogLevel.NONE);
		// Keys are set before the instance is returned, so no injector receives an unconfigured
		// LDSAnalytics.
		aau.setupKeys(ldsAnalytics);
		return ldsAnalytics;
	}

	@Provides @Singleton Bus provideBus() {
		return new AndroidBus();
	}

	@Provides AsyncUtil<Void> provideAsyncUtilVoid() {
		return new AsyncUtil<Void>();
	}

	@Provides AsyncUtil<Boolean> provideAsyncUtilBoolean() {
		return new AsyncUtil<Boolean>();
	}

	@Provides AsyncUtil<String> provideAsyncUtilString() {
		return new AsyncUtil<String>();
	}

	// The startup and sync logs are separate singletons, told apart only by their names.
	@Provides @Named("startup") @Singleton PerformanceLog provideStartupPerformanceLog() {
		return new PerformanceLog();
	}

	@Provides @Named("sync") @Singleton PerformanceLog provideSyncPerformanceLog() {
		return new PerformanceLog();
	}

	@Provides @Singleton Picasso providePicasso(Application application) {
		return new Picasso.Builder(application)
			.listener(new Picasso.Listener() {
						  @Override
						  public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
							  Log.e(TAG, "Failed to load image: " + uri);
						  }
					  }
			).build();
	}

}
