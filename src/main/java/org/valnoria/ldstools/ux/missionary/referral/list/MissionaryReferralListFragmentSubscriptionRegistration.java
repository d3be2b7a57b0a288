/*
 * Delivers NewReferralSubmitted events from pocketbus to a MissionaryReferralListFragment by
 * adding one subscription to those the parent registration already builds. The constructor fixes
 * the combined list once and getSubscriptions returns it read-only. The fragment is held only
 * weakly. Once it is collected, handle skips delivery and returns false.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.NewReferralSubmitted;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragmentSubscriptionRegistration;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class MissionaryReferralListFragmentSubscriptionRegistration extends LDSToolsFragmentSubscriptionRegistration {
    private final WeakReference<MissionaryReferralListFragment> targetRef;
    private final List<Subscription<?>> subscriptions;

    public MissionaryReferralListFragmentSubscriptionRegistration(MissionaryReferralListFragment target) {
        super(target);
        this.targetRef = new WeakReference<MissionaryReferralListFragment>(target);

        List<Subscription<?>> sl = new ArrayList<Subscription<?>>();
        // Inherited subscriptions come first and this class's own come after them, so
        // subscription1 is the last entry.
        sl.addAll(super.getSubscriptions());
        // subscription1 is set by an instance field initializer, which Java runs after
        // super(target) returns and before this line, so it is not null here.
        sl.add(subscription1);
        // Any attempt to add to or remove from this view throws UnsupportedOperationException.
        this.subscriptions = Collections.unmodifiableList(sl);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return this.subscriptions;
    }

    private Subscription<NewReferralSubmitted> subscription1 = new Subscription<NewReferralSubmitted>() {
        public boolean handle(NewReferralSubmitted event) {
            // The target is read again on every event, because the fragment may have been
            // collected since registration.
            MissionaryReferralListFragment targetObj = targetRef.get();

            if (targetObj != null) {
                targetObj.handle((NewReferralSubmitted) event);
            }

            return targetObj != null;
        }

        public Class<NewReferralSubmitted> getEventClass() {
            return NewReferralSubmitted.class;
        }

        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        public MissionaryReferralListFragment getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            // Equality depends only on the target. Any Subscription whose getTarget() equals this
            // fragment matches, whatever its event class. Once the fragment is collected, nothing
            // matches.
            if (obj instanceof Subscription == false) return false;

            MissionaryReferralListFragment thisTarget = getTarget();
            Object objTarget = ((Subscription) obj).getTarget();

            if (thisTarget != null && thisTarget.equals(objTarget)) {
                return true;
            }

            return false;
        }
    };
}
