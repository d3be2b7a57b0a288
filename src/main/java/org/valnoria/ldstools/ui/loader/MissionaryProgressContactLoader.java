/*
 * Gathers everything shown for one missionary progress contact into a single Information holder.
 * The contact id is fixed at construction, and the nine managers are injected right after the
 * superclass constructor runs. loadInBackground then makes nine lookups, one after another, each
 * keyed by that id, and stores each result through its own setter. Information is a plain mutable
 * holder, and most of its list getters hand back an empty list in place of null, so callers can
 * iterate over them directly.
 */
package org.valnoria.ldstools.ui.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContact;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmail;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager;
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipper;
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipperManager;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrinciple;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrincipleManager;
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperView;
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewManager;
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionary;
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryManager;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhone;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager;
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendance;
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendanceManager;
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisit;
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisitManager;
import org.valnoria.mobile.loader.AsyncLoader;

public class MissionaryProgressContactLoader extends AsyncLoader<MissionaryProgressContactLoader.Information> {

    /**
     * Final, so a loader always queries the same contact. Showing another contact means creating a
     * new loader.
     */
    private final long missionaryProgressContactId;

    @Inject
    MissionaryProgressContactManager missionaryProgressContactManager;

    @Inject
    MissionaryProgressPhoneManager missionaryProgressPhoneManager;

    @Inject
    MissionaryProgressEmailManager missionaryProgressEmailManager;

    @Inject
    MissionaryProgressMemberFellowshipperViewManager missionaryProgressMemberFellowshipperViewManager;

    @Inject
    MissionaryProgressFellowshipperManager missionaryProgressFellowshipperManager;

    @Inject
    MissionaryProgressSacramentAttendanceManager missionaryProgressSacramentAttendanceManager;

    @Inject
    MissionaryProgressVisitManager missionaryProgressVisitManager;

    @Inject
    MissionaryProgressMissionaryManager missionaryProgressMissionaryManager;

    @Inject
    MissionaryProgressLessonPrincipleManager missionaryProgressLessonPrincipleManager;

    public MissionaryProgressContactLoader(Context context, long missionaryProgressContactId) {
        super(context);

        // Every lookup in loadInBackground uses an injected manager, so injection has to finish
        // here, before any load.
        Injector.get().inject(this);

        this.missionaryProgressContactId = missionaryProgressContactId;
    }

    @Override
    public Information loadInBackground() {
        // A new holder on each load, so a reload never changes a result already delivered to an
        // earlier consumer.
        Information information = new Information();
        // The lookups are independent and run one after another, so a load takes the sum of all
        // nine query times. A failure in any one of them ends the whole load without returning a
        // partial result.
        information.setMissionaryProgressContact(missionaryProgressContactManager.findByRowId(missionaryProgressContactId));
        // These list lookups each select the contact's child records by the same id that located
        // the contact row.
        information.setMissionaryProgressPhoneList(missionaryProgressPhoneManager.findAllByContactId(missionaryProgressContactId));
        information.setMissionaryProgressEmailList(missionaryProgressEmailManager.findAllByContactId(missionaryProgressContactId));
        information.setMissionaryProgressLessonPrincipleList(missionaryProgressLessonPrincipleManager.findAllByContactId(missionaryProgressContactId));
        // Fellowshippers come from two different managers and go into two separate fields. The
        // holder keeps the two groups apart rather than merging them.
        information.setMembersInStakeFellowshipperList(missionaryProgressMemberFellowshipperViewManager.findMemberFellowshippers(missionaryProgressContactId));
        information.setOtherFellowshipperList(missionaryProgressFellowshipperManager.findFellowshippersNotInDirectory(missionaryProgressContactId));
        information.setMissionaryProgressSacramentAttendanceList(missionaryProgressSacramentAttendanceManager.findAllByContactId(missionaryProgressContactId));
        information.setMissionaryProgressVisitList(missionaryProgressVisitManager.findAllByContactId(missionaryProgressContactId));
        information.setMissionaryProgressMissionaryList(missionaryProgressMissionaryManager.findAllByContactId(missionaryProgressContactId));
        return information;
    }

    /**
     * A mutable holder filled only through setters. It does no checking and keeps each list by
     * reference, exactly as the manager returned it.
     */
    public static class Information {
        /**
         * Set straight from findByRowId. Its getter returns the stored value with no substitution.
         */
        private MissionaryProgressContact missionaryProgressContact;
        private List<MissionaryProgressEmail> missionaryProgressEmailList;
        private List<MissionaryProgressPhone> missionaryProgressPhoneList;
        private List<MissionaryProgressFellowshipper> otherFellowshipperList;
        private List<MissionaryProgressSacramentAttendance> missionaryProgressSacramentAttendanceList;
        private List<MissionaryProgressVisit> missionaryProgressVisitList;
        private List<MissionaryProgressMissionary> missionaryProgressMissionaryList;
        private List<MissionaryProgressLessonPrinciple> missionaryProgressLessonPrincipleList;
        private List<MissionaryProgressMemberFellowshipperView> membersInStakeFellowshipperList;

        public MissionaryProgressContact getMissionaryProgressContact() {
            return missionaryProgressContact;
        }

        public void setMissionaryProgressContact(MissionaryProgressContact missionaryProgressContact) {
            this.missionaryProgressContact = missionaryProgressContact;
        }

        public List<MissionaryProgressEmail> getMissionaryProgressEmailList() {
            // When the field is null, the fallback is a new ArrayList on every call, so adding to
            // it stores nothing. When the field is set, the caller gets the stored list itself,
            // and any change shows on later calls.
            return missionaryProgressEmailList == null ? new ArrayList<>(0) : missionaryProgressEmailList;
        }

        public void setMissionaryProgressEmailList(List<MissionaryProgressEmail> missionaryProgressEmailList) {
            this.missionaryProgressEmailList = missionaryProgressEmailList;
        }

        public List<MissionaryProgressPhone> getMissionaryProgressPhoneList() {
            // Same rule as the email getter: null yields a fresh empty list, and otherwise the
            // stored list itself is returned.
            return missionaryProgressPhoneList == null ? new ArrayList<>(0) : missionaryProgressPhoneList;
        }

        public void setMissionaryProgressPhoneList(List<MissionaryProgressPhone> missionaryProgressPhoneList) {
            this.missionaryProgressPhoneList = missionaryProgressPhoneList;
        }

        public List<MissionaryProgressFellowshipper> getOtherFellowshipperList() {
            // Returns the list stored under the fellowshippers that are not in the directory, with
            // the same empty-list fallback.
            return otherFellowshipperList == null ? new ArrayList<>(0) : otherFellowshipperList;
        }

        public void setOtherFellowshipperList(List<MissionaryProgressFellowshipper> fellowshipperList) {
            // The parameter's shorter name still fills otherFellowshipperList, which is the field
            // the getter above reads.
            this.otherFellowshipperList = fellowshipperList;
        }

        public List<MissionaryProgressSacramentAttendance> getMissionaryProgressSacramentAttendanceList() {
            // Null yields a fresh, unshared empty list, so changes to it are lost.
            return missionaryProgressSacramentAttendanceList == null ? new ArrayList<>(0) : missionaryProgressSacramentAttendanceList;
        }

        public void setMissionaryProgressSacramentAttendanceList(List<MissionaryProgressSacramentAttendance> missionaryProgressSacramentAttendance) {
            this.missionaryProgressSacramentAttendanceList = missionaryProgressSacramentAttendance;
        }

        public List<MissionaryProgressVisit> getMissionaryProgressVisitList() {
            // Same null-to-empty rule as the other list getters. A non-null list comes back as the
            // same reference.
            return missionaryProgressVisitList == null ? new ArrayList<>(0) : missionaryProgressVisitList;
        }

        public void setMissionaryProgressVisitList(List<MissionaryProgressVisit> missionaryProgressVisit) {
            this.missionaryProgressVisitList = missionaryProgressVisit;
        }

        /**
         * Falls back to an empty list when the list was never set.
         */
        public List<MissionaryProgressMissionary> getMissionaryProgressMissionaryList() {
            // A list that was explicitly set to null also returns the fresh empty fallback, since
            // only the field's current value is checked.
            return missionaryProgressMissionaryList == null ? new ArrayList<>(0) : missionaryProgressMissionaryList;
        }

        public void setMissionaryProgressMissionaryList(List<MissionaryProgressMissionary> missionaryProgressMissionaryList) {
            this.missionaryProgressMissionaryList = missionaryProgressMissionaryList;
        }

        public List<MissionaryProgressLessonPrinciple> getMissionaryProgressLessonPrincipleList() {
            // The fallback list has initial capacity zero. It is discarded after use unless the
            // caller keeps it.
            return missionaryProgressLessonPrincipleList == null ? new ArrayList<>(0) : missionaryProgressLessonPrincipleList;
        }

        public void setMissionaryProgressLessonPrincipleList(List<MissionaryProgressLessonPrinciple> missionaryProgressLessonPrincipleList) {
            this.missionaryProgressLessonPrincipleList = missionaryProgressLessonPrincipleList;
        }

        public List<MissionaryProgressMemberFellowshipperView> getMembersInStakeFellowshipperList() {
            return membersInStakeFellowshipperList;
        }

        public void setMembersInStakeFellowshipperList(List<MissionaryProgressMemberFellowshipperView> membersInStakeFellowshipperList) {
            this.membersInStakeFellowshipperList = membersInStakeFellowshipperList;
        }
    }
}
