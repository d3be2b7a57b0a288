/*
 * Carries photo metadata bound from JSON by Jackson: identifiers, type, two flags, URIs for
 * several sizes and the submitted date as an unparsed string. Its one computed method turns that
 * date string into an int key.
 */
package org.valnoria.ldstools.api.dto.photo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.json.JSONException;

/**
 * Keys in the payload with no matching setter are skipped, so extra fields sent alongside the
 * photo data do not break binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoPhotoInfo {

    private String imageId;
    private String photoType;
    private boolean optedOut;
    private boolean approved;
    private String originalUri;
    private String largeUri;
    private String mediumUri;
    private String thumbnailUri;
    private String submittedDate;

    /**
     * Derives an int from the date text with String.hashCode, returning 0 for a null or empty
     * date; for example "ab" gives 97 * 31 + 98 = 3105. Equal strings always give equal values,
     * but a non-empty string can also hash to 0, so 0 alone does not show that the date was
     * absent. Because it is a public no-argument getter, Jackson also writes it out as a property
     * when this object is serialized.
     */
    public int getPhotoSubmittedDateID() throws JSONException {
        if (submittedDate != null && submittedDate.length() > 0) {
            return submittedDate.hashCode();
        } else {
            return 0;
        }
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public boolean isOptedOut() {
        return optedOut;
    }

    public void setOptedOut(boolean optedOut) {
        this.optedOut = optedOut;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public String getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    public String getLargeUri() {
        return largeUri;
    }

    public void setLargeUri(String largeUri) {
        this.largeUri = largeUri;
    }

    public String getMediumUri() {
        return mediumUri;
    }

    public void setMediumUri(String mediumUri) {
        this.mediumUri = mediumUri;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }
}
