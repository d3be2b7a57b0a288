/*
 * Maps a subscriber object to the pocketbus SubscriptionRegistration built for its class, so the
 * bus can learn which event methods that object handles. getRegistration runs a chain of
 * instanceof tests and returns a new registration wrapping the subscriber for the first type that
 * matches. The order of the tests decides the result when an object is an instance of more than
 * one listed type. An object that matches none of them gets null.
 */
package org.valnoria.ldstools;

import pocketbus.SubscriptionRegistration;
import pocketbus.internal.Registry;

/**
 * Holds no fields, so each lookup depends only on its argument and instances are interchangeable.
 */
public class BusRegistry implements Registry {

    public BusRegistry() {
    }

    /**
     * The unchecked warning is suppressed for the whole method; each branch casts the subscriber
     * only after an instanceof test on that same type, so none of these casts can fail.
     */
    @SuppressWarnings("unchecked")
    public <T> SubscriptionRegistration getRegistration(T subscriber) {

        // Tests run top to bottom and the first true test returns, so a subtype must be tested
        // before any listed supertype. If a supertype check sat above a subtype check, objects of
        // the subtype would get the supertype's registration.
        if (subscriber instanceof org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapPresenter) {
            return new org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapPresenterSubscriptionRegistration((org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapPresenter) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ux.customlist.CustomListsPresenter) {
            return new org.valnoria.ldstools.ux.customlist.CustomListsPresenterSubscriptionRegistration((org.valnoria.ldstools.ux.customlist.CustomListsPresenter) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListFragment) {
            return new org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListFragmentSubscriptionRegistration((org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListFragment) subscriber);
        }

        // CustomListFragment, CalendarAgendaViewFragment, MissionaryMapFragment and
        // CalendarsToDisplayFragment are all tested ahead of LDSToolsFragment; if any of them
        // extends it, this order is what gives that fragment its own registration.
        if (subscriber instanceof org.valnoria.ldstools.ui.fragment.CustomListFragment) {
            return new org.valnoria.ldstools.ui.fragment.CustomListFragmentSubscriptionRegistration((org.valnoria.ldstools.ui.fragment.CustomListFragment) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.fragment.CalendarAgendaViewFragment) {
            return new org.valnoria.ldstools.ui.fragment.CalendarAgendaViewFragmentSubscriptionRegistration((org.valnoria.ldstools.ui.fragment.CalendarAgendaViewFragment) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.fragment.MissionaryMapFragment) {
            return new org.valnoria.ldstools.ui.fragment.MissionaryMapFragmentSubscriptionRegistration((org.valnoria.ldstools.ui.fragment.MissionaryMapFragment) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.fragment.CalendarsToDisplayFragment) {
            return new org.valnoria.ldstools.ui.fragment.CalendarsToDisplayFragmentSubscriptionRegistration((org.valnoria.ldstools.ui.fragment.CalendarsToDisplayFragment) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.fragment.LDSToolsFragment) {
            return new org.valnoria.ldstools.ui.fragment.LDSToolsFragmentSubscriptionRegistration((org.valnoria.ldstools.ui.fragment.LDSToolsFragment) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.activity.BirthdayOrganizationActivity) {
            return new org.valnoria.ldstools.ui.activity.BirthdayOrganizationActivitySubscriptionRegistration((org.valnoria.ldstools.ui.activity.BirthdayOrganizationActivity) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.activity.ActionInterviewActivity) {
            return new org.valnoria.ldstools.ui.activity.ActionInterviewActivitySubscriptionRegistration((org.valnoria.ldstools.ui.activity.ActionInterviewActivity) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.activity.CustomListActivity) {
            return new org.valnoria.ldstools.ui.activity.CustomListActivitySubscriptionRegistration((org.valnoria.ldstools.ui.activity.CustomListActivity) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.activity.MapsSimpleActivity) {
            return new org.valnoria.ldstools.ui.activity.MapsSimpleActivitySubscriptionRegistration((org.valnoria.ldstools.ui.activity.MapsSimpleActivity) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.activity.MapsActivity) {
            return new org.valnoria.ldstools.ui.activity.MapsActivitySubscriptionRegistration((org.valnoria.ldstools.ui.activity.MapsActivity) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ux.organization.OrganizationActivity) {
            return new org.valnoria.ldstools.ux.organization.OrganizationActivitySubscriptionRegistration((org.valnoria.ldstools.ux.organization.OrganizationActivity) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ux.organization.OrganizationListActivity) {
            return new org.valnoria.ldstools.ux.organization.OrganizationListActivitySubscriptionRegistration((org.valnoria.ldstools.ux.organization.OrganizationListActivity) subscriber);
        }

        // QuarterlyReportSectionActivity is checked before QuarterlyReportActivity; if the first
        // extends the second, swapping the two tests would give section screens the parent's
        // registration.
        if (subscriber instanceof org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionActivity) {
            return new org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionActivitySubscriptionRegistration((org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionActivity) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportActivity) {
            return new org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportActivitySubscriptionRegistration((org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportActivity) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.activity.MissionaryListActivity) {
            return new org.valnoria.ldstools.ui.activity.MissionaryListActivitySubscriptionRegistration((org.valnoria.ldstools.ui.activity.MissionaryListActivity) subscriber);
        }

        // LDSToolsDrawerActivity is tested before CustomListEditActivity and LDSToolsActivity, so
        // an object of more than one of these types gets the drawer registration.
        if (subscriber instanceof org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity) {
            return new org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivitySubscriptionRegistration((org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity) subscriber);
        }

        if (subscriber instanceof org.valnoria.ldstools.ui.activity.CustomListEditActivity) {
            return new org.valnoria.ldstools.ui.activity.CustomListEditActivitySubscriptionRegistration((org.valnoria.ldstools.ui.activity.CustomListEditActivity) subscriber);
        }

        // Tested last, so an object gets this registration only when it matches none of the other
        // listed types.
        if (subscriber instanceof org.valnoria.ldstools.ui.activity.LDSToolsActivity) {
            return new org.valnoria.ldstools.ui.activity.LDSToolsActivitySubscriptionRegistration((org.valnoria.ldstools.ui.activity.LDSToolsActivity) subscriber);
        }

        // Reached for a null subscriber, since instanceof is false for null, and for an object of
        // any unlisted class; callers must handle null here, because no exception is thrown.
        return null;

    }


}
