/*
 * Holds one person's or household's phone and email with a PrivacyType level per field, and folds
 * those levels into one summary level for display. getSummaryType compares the field levels with a
 * master level by enum ordinal (STAKE 0, WARD 1, PRIVATE 2). getSummaryTypeText turns that level
 * into its label, or into a "multiple values" string when there is no single level.
 */
package org.valnoria.ldstools.api.dto.directoryprofile;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.valnoria.ldstools.R;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class DtoEditProfileItem implements Serializable {

    private long individualId;
    private String phone;
    private String email;
    private PrivacyType phoneLevel;
    private PrivacyType emailLevel;
    private PrivacyType addressLevel;
    private PrivacyType mapLevel;
    private PrivacyType imageLevel;
    private PrivacyType masterLevel;
    /**
     * Only birthDateLevel has a default; the other levels stay null until set.
     */
    private PrivacyType birthDateLevel = PrivacyType.PRIVATE;

    /**
     * A null summary from getSummaryType selects the multiple_values string resource instead of a
     * level label.
     */
    public String getSummaryTypeText(Context context, PrivacyType levelMaster, boolean isHead) {
        PrivacyType privacyLevel = getSummaryType(levelMaster, isHead);
        return privacyLevel != null ? privacyLevel.getText(context) : context.getString(R.string.multiple_values);
    }

    /**
     * masterType is the more private of levelMaster and phoneLevel, so both must be set. The head
     * is judged on five levels (image, phone, email, address, map), anyone else on three. The
     * result is masterType when all judged levels are equal or none is more private than
     * levelMaster; otherwise it is null. Example, not head, master WARD, levels {STAKE, WARD,
     * STAKE}: they are not all equal, but none is above WARD, so the result is WARD. With master
     * STAKE and levels {WARD, STAKE, STAKE}, WARD is above STAKE, so the result is null.
     */
    public PrivacyType getSummaryType(PrivacyType levelMaster, boolean isHead) {
        PrivacyType masterType = levelMaster.ordinal() > phoneLevel.ordinal() ? levelMaster : phoneLevel;
        PrivacyType privacyType = null;

        PrivacyType[] privacyLevels = isHead
                ? new PrivacyType[] {imageLevel, phoneLevel, emailLevel, addressLevel, mapLevel}
                : new PrivacyType[] {imageLevel, phoneLevel, emailLevel};

        if (levelsAllSame(privacyLevels) || containsLowerLevel(privacyLevels, levelMaster)) {
            privacyType = masterType;
        }

        return privacyType;
    }

    /**
     * True only when every entry is the same constant as the first, compared by identity; the
     * first entry is compared with itself, so a one-entry array gives true. The arrays passed in
     * here always have three or five entries, so index 0 exists.
     */
    private boolean levelsAllSame(PrivacyType[] privacyLevels) {
        boolean sameLevel = false;
        PrivacyType compareToType = privacyLevels[0];
        for (PrivacyType privacyLevel : privacyLevels) {
            if (compareToType != privacyLevel) {
                sameLevel = false;
                break;
            } else {
                sameLevel = true;
            }
        }

        return sameLevel;
    }

    /**
     * True when no level has a higher ordinal than compareToType; a level equal to it still
     * counts, so {WARD, WARD, STAKE} against WARD gives true.
     */
    private boolean containsLowerLevel(PrivacyType[] privacyLevels, PrivacyType compareToType) {
        boolean lowerLevel = true;

        for (PrivacyType privacyLevel : privacyLevels) {
            if (privacyLevel.ordinal() > compareToType.ordinal()) {
                lowerLevel = false;
                break;
            }
        }

        return lowerLevel;
    }

    public long getIndividualId() {
        return individualId;
    }

    public void setIndividualId(long individualId) {
        this.individualId = individualId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PrivacyType getPhoneLevel() {
        return phoneLevel;
    }

    public void setPhoneLevel(PrivacyType phoneLevel) {
        this.phoneLevel = phoneLevel;
    }

    public PrivacyType getEmailLevel() {
        return emailLevel;
    }

    public void setEmailLevel(PrivacyType emailLevel) {
        this.emailLevel = emailLevel;
    }

    public PrivacyType getAddressLevel() {
        return addressLevel;
    }

    public void setAddressLevel(PrivacyType addressLevel) {
        this.addressLevel = addressLevel;
    }

    public PrivacyType getMapLevel() {
        return mapLevel;
    }

    public void setMapLevel(PrivacyType mapLevel) {
        this.mapLevel = mapLevel;
    }

    public PrivacyType getImageLevel() {
        return imageLevel;
    }

    public void setImageLevel(PrivacyType imageLevel) {
        this.imageLevel = imageLevel;
    }

    public PrivacyType getMasterLevel() {
        return masterLevel;
    }

    public void setMasterLevel(PrivacyType masterLevel) {
        this.masterLevel = masterLevel;
    }

    public PrivacyType getBirthDateLevel() {
        return birthDateLevel;
    }
    public void setBirthDateLevel(PrivacyType birthDateLevel) {
        this.birthDateLevel = birthDateLevel;
    }
}
