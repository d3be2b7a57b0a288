/*
 * Builds one Retrofit REST client per back-end service, each pointed at its endpoint from
 * LDSToolsConfig and provided as a singleton. Every client installs a request interceptor that
 * first adds the shared headers and may check the NetworkManager connection, then, for calendar,
 * maps and annotation, adds a fixed HTTP Basic Authorization header. That header is computed once
 * when the service is provided, from credentials chosen by the Prefs network environment. The
 * annotation client alone uses a more lenient JSON mapper.
 */
package org.valnoria.ldstools.api;

import android.util.Base64;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Provides;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.prefs.Prefs;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.Converter;
import retrofit.converter.JacksonConverter;

/**
 * Set to complete = false because NetworkManager, LDSToolsConfig and Prefs are bound in other
 * modules.
 */
@dagger.Module(
        complete = false,
        library = true
)
public class ServiceModule {
    private static final String TAG = LDSTools.createTag(ServiceModule.class);

    /**
     * One converter and its ObjectMapper are shared by the directory, calendar, photo and maps
     * clients.
     */
    private Converter defaultConverter = new JacksonConverter(new ObjectMapper());
    private RestAdapter.LogLevel serviceLogLevel = RestAdapter.LogLevel.BASIC;

    /**
     * Runs on every outgoing request, because each interceptor below calls it.
     */
    private void authAndSetupStandardHeader(@Nonnull RequestInterceptor.RequestFacade request, boolean authenticate, @Nonnull NetworkManager networkManager) {
        request.addHeader("http.useragent", networkManager.getUserAgent());
        request.addHeader("Accept", "application/json");
        if (authenticate) {
            try {
                // A failure here is only logged; the request still goes out with the headers added
                // so far.
                networkManager.checkAuthenticatedConnection();
            } catch (ServiceException | IOException e) {
                Log.e(TAG, "Failed to checkAuthentication", e);
            }
        }
    }

    @Provides
    @Singleton
    public LDSDirectoryService getDirectoryService(final NetworkManager networkManager, LDSToolsConfig ldsToolsConfig) {
        RestAdapter.Builder directoryBuilder = new RestAdapter.Builder();
        directoryBuilder.setEndpoint(ldsToolsConfig.getDirectoryEndpoint());
        directoryBuilder.setConverter(defaultConverter);
        directoryBuilder.setLogLevel(serviceLogLevel);
        // The interceptor runs for each request and captures networkManager, which is why the
        // parameter is final.
        directoryBuilder.setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                authAndSetupStandardHeader(request, true, networkManager);
            }
        });

        RestAdapter adapter = directoryBuilder.build();
        return adapter.create(LDSDirectoryService.class);
    }

    @Provides
    @Singleton
    public LDSCalendarService getCalendarService(final NetworkManager networkManager, LDSToolsConfig ldsToolsConfig, Prefs prefs) {
        // The header is computed once, so changing the network environment later does not affect
        // this singleton client.
        final String authHeaderValue = getAnnotationCalendarAuthHeader(prefs);

        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(ldsToolsConfig.getCalendarEndpoint());
        builder.setConverter(defaultConverter);
        builder.setLogLevel(serviceLogLevel);
        builder.setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                authAndSetupStandardHeader(request, true, networkManager);
                request.addHeader("Authorization", authHeaderValue);
            }
        });

        RestAdapter adapter = builder.build();
        return adapter.create(LDSCalendarService.class);
    }

    @Provides
    @Singleton
    public LDSPhotoService getPhotoService(final NetworkManager networkManager, LDSToolsConfig ldsToolsConfig) {
        RestAdapter.Builder directoryBuilder = new RestAdapter.Builder();
        directoryBuilder.setEndpoint(ldsToolsConfig.getPhotoEndpoint());
        directoryBuilder.setConverter(defaultConverter);
        directoryBuilder.setLogLevel(serviceLogLevel);
        directoryBuilder.setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                authAndSetupStandardHeader(request, true, networkManager);
            }
        });

        RestAdapter adapter = directoryBuilder.build();
        return adapter.create(LDSPhotoService.class);
    }

    @Provides
    @Singleton
    public LDSMapsService getMapsService(final NetworkManager networkManager, LDSToolsConfig ldsToolsConfig, Prefs prefs) {

        String password;
        // Any environment other than UAT falls through to the production password.
        switch (prefs.getNetworkEnvironment()) {
            case UAT:
                password = "MAPS_UAT_PASSWORD_PLACEHOLDER";
                break;
            default:
                password = LDSMapsService.PROD_PASSWORD;
        }
        // Maps uses its own username and password, not the shared annotation and calendar helper.
        final String authHeaderValue = getAuthHeaderValue("ldstools", password);

        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(ldsToolsConfig.getMapsEndpoint());
        builder.setConverter(defaultConverter);
        builder.setLogLevel(serviceLogLevel);
        builder.setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                // false skips the connection check, so maps requests rely only on the Basic header
                // below.
                authAndSetupStandardHeader(request, false, networkManager);
                request.addHeader("Authorization", authHeaderValue);
            }
        });

        RestAdapter adapter = builder.build();
        return adapter.create(LDSMapsService.class);
    }

    @Provides
    @Singleton
    public LDSAnnotationService getAnnotationService(final NetworkManager networkManager, LDSToolsConfig ldsToolsConfig, Prefs prefs) {
        final String authHeaderValue = getAnnotationCalendarAuthHeader(prefs);

        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(ldsToolsConfig.getAnnotationEndpoint());
        // A separate mapper is used so that these two features do not change how the shared
        // converter parses the other services' responses.
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
        // A single JSON value where a list is expected is read as a one-element list, and an empty
        // string is read as null for object types.
        objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        builder.setConverter(new JacksonConverter(objectMapper));
        builder.setLogLevel(serviceLogLevel);
        builder.setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                authAndSetupStandardHeader(request, true, networkManager);
                request.addHeader("Authorization", authHeaderValue);
            }
        });

        RestAdapter adapter = builder.build();
        return adapter.create(LDSAnnotationService.class);
    }

    @Nonnull
    private String getAuthHeaderValue(@Nonnull String username, @Nonnull String password) {
        try {
            String combinedCreds = username + ":" + password;
            // Example: username a and password b give the bytes of "a:b", which encode to "YTpi"
            // and make the header "Basic YTpi". NO_WRAP keeps line breaks out of the header value.
            return "Basic " + Base64.encodeToString(combinedCreds.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every Java platform, so this path is not expected to
            // run.
            throw new IllegalStateException("Error encoding auth", e);
        }
    }

    @Nonnull
    private String getAnnotationCalendarAuthHeader(@Nonnull Prefs prefs) {
        String password;
        switch (prefs.getNetworkEnvironment()) {
            case UAT:
                password = "ANNOTATION_UAT_PASSWORD_PLACEHOLDER";
                break;
            default:
                password = LDSAnnotationService.PROD_PASSWORD;
        }
        // Calendar and annotation both use this helper, so changing it changes both services'
        // credentials.
        return getAuthHeaderValue("androidLdsTools", password);
    }


}
