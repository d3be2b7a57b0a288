/*
 * Acts as the Android application object: at startup it builds the Dagger object graph, injects
 * itself, registers on the Otto bus and passes analytics events from that bus to the analytics
 * client. Activities and fragments use the same graph through the static inject helpers, so
 * buildObjectGraphAndInject must run before any of them. Static flags shared across the process
 * track temporary authentication, the developer environment switch and the last time the app was
 * used. Analytics calls carry a cached pair of dimension strings, which the sync-finished and
 * user-change bus events clear.
 */
package org.valnoria.ldstools;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.event.LDSAnalyticEvent;
import org.valnoria.ldstools.event.LDSAnalyticOpenCloseEvent;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.event.SyncFinishedEvent;
import org.valnoria.ldstools.event.UserChangeEvent;
import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.util.TagUtil;

public class LDSTools extends Application {

    public static final String DEFAULT_TAG_PREFIX = "ldst.";

    public static final String TAG = createTag(LDSTools.class);

    /**
     * Static, so the whole process shares it; isApplicationSessionTimeExpired clears it once the
     * session window has passed.
     */
    private static boolean tempAuthenticated = false;

    @Inject Bus bus;
    @Inject LDSAnalytics ldsAnalytics;
    @Inject LeaderAccessManager leaderAccessManager;

    private static long lastAppUseTS;
    /**
     * Sixty minutes, or 3,600,000 ms, used both as the session timeout and as the maximum age of
     * the cached dimensions.
     */
    private static final long MAX_DIMENSION_TIME = DateUtils.MINUTE_IN_MILLIS * 60;
    private static boolean developmentMode = "debug".equalsIgnoreCase("release");
    private static boolean devEnvironmentEnabled = false;

    /**
     * Starts at 0, so the first age check sees a very large gap; the null check on dimensions
     * forces a rebuild in that case anyway.
     */
    private long lastDimensionsUpdate = 0;
    private List<String> dimensions;

    private ObjectGraph injectionObjectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before bus.register, because bus and ldsAnalytics stay null until the graph
        // has injected this object.
        buildObjectGraphAndInject();

        // Registering lets the @Subscribe methods below receive events posted on this bus.
        bus.register(this);
        ldsAnalytics.upload(true);
    }

    public static String createTag(Class clazz) {
        return TagUtil.createTag(DEFAULT_TAG_PREFIX, clazz);
    }

    /**
     * A list of dagger modules to be used for object injection.
     */
    protected Object[] getModules() {
        // Protected so that a subclass can supply other modules; buildObjectGraphAndInject uses
        // whatever this returns.
        return new Object[]{
                new ApplicationModule(this)
        };
    }

    /**
     * Create the object graph using the {@link #getModules()} method and inject this application.
     */
    public void buildObjectGraphAndInject() {
        injectionObjectGraph = ObjectGraph.create(getModules());
        injectionObjectGraph.inject(this);
    }

    /**
     * Injects the given object using this app's object graph.
     */
    public void inject(Object object) {
        // Throws a NullPointerException if called before buildObjectGraphAndInject has set
        // injectionObjectGraph.
        injectionObjectGraph.inject(object);
    }

    public static void injectActivity(Activity activity) {
        ((LDSTools) activity.getApplication()).inject(activity);
    }

    public static void injectFragment(Fragment fragment) {
        LDSTools.getApplication(fragment).inject(fragment);
    }

    public static LDSTools getApplication(Fragment fragment) {
        // getActivity() is null while the fragment is not attached, so call this only on an
        // attached fragment; the cast fails unless the application class is LDSTools.
        return (LDSTools) fragment.getActivity().getApplication();
    }

    public static LDSTools getApplication(Activity activity) {
        return (LDSTools) activity.getApplication();
    }

    public static void updateLastAppUseTS() {
        lastAppUseTS = System.currentTimeMillis();
    }

    public static void expireLastAppUseTS() {
        lastAppUseTS = 0;
    }

    public static boolean isApplicationSessionTimeExpired() {
        // A zero timestamp, set at start or by expireLastAppUseTS, counts as expired and returns
        // early without touching tempAuthenticated.
        boolean isExpired = true;
        if (lastAppUseTS == 0) {
            return isExpired;
        }
        long expiredTS = System.currentTimeMillis() - lastAppUseTS;
        // Example: a last use 61 minutes ago gives 3,660,000 ms, which is above the limit, so the
        // session has expired; a negative gap, caused by the clock moving backwards, also counts
        // as expired.
        isExpired = (expiredTS > MAX_DIMENSION_TIME || expiredTS < 0);
        if (isExpired) {
            LDSTools.setTempAuthenticated(false);
        }

        return isExpired;
    }

    public static boolean isDevEnvironmentEnabled() {
        return devEnvironmentEnabled;
    }

    public static void setDevEnvironmentEnabled(boolean devEnvironmentEnabled) {
        LDSTools.devEnvironmentEnabled = devEnvironmentEnabled;
    }

    /**
     * @return true if we are running a debug build.
     */
    public static boolean isDevelopmentMode() {
        return developmentMode;
    }

    public static boolean isTempAuthenticated() {
        return tempAuthenticated;
    }

    public static void setTempAuthenticated(boolean authenticated) {
        LDSTools.tempAuthenticated = authenticated;
    }

    @Subscribe
    public void onSyncFinished(SyncFinishedEvent event) {
        // Reset the dimensions to get fresh data when needed next time
        dimensions = null;
    }

    @Subscribe
    public void onUserChanged(UserChangeEvent event) {
        // User change has occurred, reset the dimensions to get fresh data when needed next time
        dimensions = null;
    }

    @Subscribe
    public void onLogCreate(LDSAnalyticOpenCloseEvent event) {
        // Any type other than ON_RESUME and ON_PAUSE is logged as an activity create.
        switch (event.getType()) {
            case ON_RESUME:
                ldsAnalytics.activityOnResume(getDimensions());
                break;
            case ON_PAUSE:
                ldsAnalytics.activityOnPause(getDimensions());
                break;
            default:
                ldsAnalytics.activityOnCreate(getDimensions());
                break;
        }
    }

    @Subscribe
    public void onLogEvent(LDSAnalyticEvent event) {
        // Events without parameters pass null in place of the parameter map.
        if (!event.hasParameters()) {
            ldsAnalytics.logEvent(event.getId(), null, getDimensions(), 0);
        } else {
            ldsAnalytics.logEvent(event.getId(), event.getParameterMap(), getDimensions(), 0);
        }
    }

    @Subscribe
    public void onLogScreenEvent(LDSAnalyticScreenEvent event) {
        ldsAnalytics.logScreen(event.getId());
    }

    private List<String> getDimensions() {
        long timeSinceLastUpdate = System.currentTimeMillis() - lastDimensionsUpdate;
        // Rebuilt when missing, empty or older than MAX_DIMENSION_TIME; otherwise the same list
        // object is returned, so every caller shares it.
        if (dimensions == null || dimensions.isEmpty() || timeSinceLastUpdate > MAX_DIMENSION_TIME) {
            dimensions = new ArrayList<>();
            boolean isSunday = false;
            // DateTime.now() uses Joda's default time zone, so the day bucket follows that zone.
            if (DateTime.now().getDayOfWeek() == DateTimeConstants.SUNDAY) {
                isSunday = true;
            }
            dimensions.add(isSunday ? "Sunday" : "Monday through Saturday");
            // Leader status is read only when the list is rebuilt, which is why a user change
            // event clears the cache.
            dimensions.add(leaderAccessManager.isLeader() ? "Leader" : "Member");
            lastDimensionsUpdate = System.currentTimeMillis();
        }
        return dimensions;
    }

}
