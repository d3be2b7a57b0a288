/*
 * Binds the tool's remote settings from a JSON object onto plain fields for Jackson and exposes
 * them through getters and setters. Each field carries its JSON key in @JsonProperty, and because
 * the accessors share the field's name, Jackson treats key, field, getter and setter as one
 * property, both when reading and when writing. Nearly all values are kept as raw strings, mostly
 * base addresses and page links, with no parsing or checking here, so callers must turn them into
 * numbers or URLs themselves. Keys absent from the input leave strings null and ints 0.
 */
package org.valnoria.ldstools.api.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Extra keys sent by the server are skipped instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoLDSToolsConfig {
    @JsonProperty("auth-url")
    private String authUrl;

    @JsonProperty("directory-base")
    private String directoryBaseUrl;

    @JsonProperty("clerk-base")
    private String clerkBaseUrl;

    @JsonProperty("calendar-base")
    private String calendarBaseUrl;

    @JsonProperty("annotation-base")
    private String annotationBaseUrl;

    @JsonProperty("leader-access")
    private String leaderAccessUrl;

    @JsonProperty("photo-base")
    private String photoBaseUrl;

    @JsonProperty("photo-upload-content-type")
    private String photoUploadType;

    /**
     * These three keys are camelCase, unlike the rest, and must be matched exactly as written.
     */
    @JsonProperty("largePhoto")
    private String photoLarge;

    @JsonProperty("mediumPhoto")
    private String photoMedium;

    @JsonProperty("thumbnailPhoto")
    private String photoThumbnail;

    @JsonProperty("map-base")
    private String mapsBaseUrl;

    @JsonProperty("calendar-status")
    private String calendarStatusUrl;

    @JsonProperty("directory-status")
    private String directoryStatusUrl;

    /**
     * Kept as a string although it holds a count of seconds; a caller must parse it and handle a
     * non-numeric value.
     */
    @JsonProperty("response-timeout-seconds")
    private String reposnseTimeOuts;

    /**
     * Also a string, and in milliseconds, unlike the two seconds-based timeouts.
     */
    @JsonProperty("retry-delay-ms")
    private String retryDelayMs;

    /**
     * Read as an int: a missing key, or a JSON null under Jackson's default settings, leaves 0, so
     * 0 cannot be told apart from an absent value.
     */
    @JsonProperty("expire-after-num-days")
    private int expireAfterNumDays;

    /**
     * Seconds, like response-timeout-seconds, but typed int while that one is a string; an absent
     * key gives 0.
     */
    @JsonProperty("connect-timeout-seconds")
    private int connectionTimeout;

    @JsonProperty("android-latest-location")
    private String androidLatestLocation;

    @JsonProperty("android-latest-version")
    private String androidLatestVersion;

    @JsonProperty("android-faq-url")
    private String faqUrl;

    @JsonProperty("android-release-notes-url")
    private String releaseNotesUrl;

    /**
     * The key is plain "feedback" while the field name differs, so only the annotation links them.
     */
    @JsonProperty("feedback")
    private String feedbackUrl;

    @JsonProperty("photo-guidelines-url")
    private String photoGuidelinesUrl;

    @JsonProperty("visibility-learn-url")
    private String visibilityLearnUrl;

    @JsonProperty("terms-url")
    private String termsUrl;

    @JsonProperty("privacy-url")
    private String privacyUrl;

    /**
     * A separate key from photo-base; the two are stored independently and nothing here relates
     * them.
     */
    @JsonProperty("photo-content-base")
    private String photoContentBaseUrl;

    @JsonProperty("create-account")
    private String createAccountUrl;

    @JsonProperty("forgot-credentials")
    private String forgotCredentialsUrl;


    /**
     * Accessor names keep the field's spelling so Jackson merges them with the annotated field;
     * renaming only this method would add a second property named after the new name.
     */
    public String getReposnseTimeOuts() {
        return reposnseTimeOuts;
    }

    public void setReposnseTimeOuts(String reposnseTimeOuts) {
        this.reposnseTimeOuts = reposnseTimeOuts;
    }

    public String getRetryDelayMs() {
        return retryDelayMs;
    }

    public void setRetryDelayMs(String retryDelayMs) {
        this.retryDelayMs = retryDelayMs;
    }

    public int getExpireAfterNumDays() {
        return expireAfterNumDays;
    }

    public void setExpireAfterNumDays(int expireAfterNumDays) {
        this.expireAfterNumDays = expireAfterNumDays;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    /**
     * Returned exactly as received; any version comparison must be done by the caller on this raw
     * string.
     */
    public String getAndroidLatestVersion() {
        return androidLatestVersion;
    }

    public void setAndroidLatestVersion(String androidLatestVersion) {
        this.androidLatestVersion = androidLatestVersion;
    }

    public String getAndroidLatestLocation() {
        return androidLatestLocation;
    }

    public void setAndroidLatestLocation(String androidLatestLocation) {
        this.androidLatestLocation = androidLatestLocation;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public String getLeaderAccessUrl() {
        return leaderAccessUrl;
    }

    public void setLeaderAccessUrl(String leaderAccessUrl) {
        this.leaderAccessUrl = leaderAccessUrl;
    }

    public String getDirectoryStatusUrl() {
        return directoryStatusUrl;
    }

    public void setDirectoryStatusUrl(String directoryStatusUrl) {
        this.directoryStatusUrl = directoryStatusUrl;
    }

    public String getCalendarStatusUrl() {
        return calendarStatusUrl;
    }

    public void setCalendarStatusUrl(String calendarStatusUrl) {
        this.calendarStatusUrl = calendarStatusUrl;
    }

    public String getDirectoryBaseUrl() {
        return directoryBaseUrl;
    }

    public void setDirectoryBaseUrl(String directoryBaseUrl) {
        this.directoryBaseUrl = directoryBaseUrl;
    }

    public String getCalendarBaseUrl() {
        return calendarBaseUrl;
    }

    public void setCalendarBaseUrl(String calendarBaseUrl) {
        this.calendarBaseUrl = calendarBaseUrl;
    }

    public String getPhotoBaseUrl() {
        return photoBaseUrl;
    }

    public void setPhotoBaseUrl(String photoBaseUrl) {
        this.photoBaseUrl = photoBaseUrl;
    }

    public String getClerkBaseUrl() {
        return clerkBaseUrl;
    }

    public void setClerkBaseUrl(String clerkBaseUrl) {
        this.clerkBaseUrl = clerkBaseUrl;
    }

    public String getMapsBaseUrl() {
        return mapsBaseUrl;
    }

    public void setMapsBaseUrl(String mapsBaseUrl) {
        this.mapsBaseUrl = mapsBaseUrl;
    }

    public String getPhotoUploadType() {
        return photoUploadType;
    }

    public void setPhotoUploadType(String photoUploadType) {
        this.photoUploadType = photoUploadType;
    }

    /**
     * Returns the raw largePhoto value; nothing here combines it with photo-base or
     * photo-content-base.
     */
    public String getPhotoLarge() {
        return photoLarge;
    }

    public void setPhotoLarge(String photoLarge) {
        this.photoLarge = photoLarge;
    }

    public String getPhotoMedium() {
        return photoMedium;
    }

    public void setPhotoMedium(String photoMedium) {
        this.photoMedium = photoMedium;
    }

    public String getPhotoThumbnail() {
        return photoThumbnail;
    }

    public void setPhotoThumbnail(String photoThumbnail) {
        this.photoThumbnail = photoThumbnail;
    }

    public String getPhotoGuidelinesUrl() {
        return photoGuidelinesUrl;
    }

    public void setPhotoGuidelinesUrl(String photoGuidelinesUrl) {
        this.photoGuidelinesUrl = photoGuidelinesUrl;
    }

    public String getVisibilityLearnUrl() {
        return visibilityLearnUrl;
    }

    public void setVisibilityLearnUrl(String visibilityLearnUrl) {
        this.visibilityLearnUrl = visibilityLearnUrl;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public String getReleaseNotesUrl() {
        return releaseNotesUrl;
    }

    public void setReleaseNotesUrl(String releaseNotesUrl) {
        this.releaseNotesUrl = releaseNotesUrl;
    }

    public String getPhotoContentBaseUrl() {
        return photoContentBaseUrl;
    }

    public void setPhotoContentBaseUrl(String photoContentBaseUrl) {
        this.photoContentBaseUrl = photoContentBaseUrl;
    }

    public String getCreateAccountUrl() {
        return createAccountUrl;
    }

    public void setCreateAccountUrl(String createAccountUrl) {
        this.createAccountUrl = createAccountUrl;
    }

    public String getForgotCredentialsUrl() {
        return forgotCredentialsUrl;
    }

    public void setForgotCredentialsUrl(String forgotCredentialsUrl) {
        this.forgotCredentialsUrl = forgotCredentialsUrl;
    }

    /**
     * Accessors for annotation-base sit last even though the field is declared early; Jackson
     * pairs them by name, so their order has no effect.
     */
    public String getAnnotationBaseUrl() {
        return annotationBaseUrl;
    }

    public void setAnnotationBaseUrl(String annotationBaseUrl) {
        this.annotationBaseUrl = annotationBaseUrl;
    }
}
