/*
 * Builds and drives the navigation drawer and its help popup. getNavMenuItems assembles the item
 * list and caches it, rebuilding only on first use, on request, or after the default language
 * changes. createDrawerView shows that list in a ListView and, on a tap, reports the item's id to
 * a listener and toggles the drawer. An item's id is its LDSToolsDrawerMenuItem ordinal, which
 * onMenuItemClick maps back to the enum to start the matching screen, a sync, settings or the help
 * dialog. Because the class is a singleton, the cached list and the remembered language are shared
 * by every screen.
 */
package org.valnoria.ldstools.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.ForApplication;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.activity.CalendarActivity;
import org.valnoria.ldstools.activity.CustomListsActivity;
import org.valnoria.ldstools.activity.DirectoryActivity;
import org.valnoria.ldstools.activity.MapsActivity;
import org.valnoria.ldstools.activity.OrganizationListActivity;
import org.valnoria.ldstools.activity.ReportsActivity;
import org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.RequestFeedback;
import org.valnoria.ldstools.widgets.DrawerMenuListAdapter;
import org.valnoria.ldstools.widgets.DrawerMenuListItem;

@Singleton
public class DrawerMenu {

    /**
     * Row positions in the help dialog. They index the four-element items array and are the values
     * its click listener switches on, so they must stay distinct and within 0 to 3.
     */
    private static final int HELP_MENU_RELEASE_NOTES = 0;
    private static final int HELP_MENU_FAQ = 1;
    private static final int HELP_MENU_FEEDBACK = 2;
    private static final int HELP_MENU_ABOUT = 3;

    /**
     * Edge that toggle uses to open or close the drawer.
     */
    public static final int DEFAULT_DRAWER_OPEN_GRAVITY = Gravity.START;

    /**
     * Three-letter language code seen at the last check, for example eng. A different value in
     * getNavMenuItems forces a rebuild, so item labels are read again from resources in the new
     * language.
     */
    private String currentLocaleCode;

    @Inject
    @ForApplication
    Context context;
    @Inject
    Prefs prefs;
    @Inject
    SyncUtil syncUtil;
    @Inject
    RequestFeedback requestFeedback;
    @Inject
    InternalIntents internalIntents;
    @Inject
    ReportAvailableManager reportAvailableManager;
    @Inject
    PlayServicesUtil playServicesUtil;

    /**
     * Cached drawer items. The field is null until the first getNavMenuItems call, and each
     * rebuild replaces it with a new list rather than clearing the old one.
     */
    private List<DrawerMenuListItem> navigationMenuItems;

    public DrawerMenu() {
        currentLocaleCode = Locale.getDefault().getISO3Language();
    }

    /**
     * Fills the drawer list view and wires its clicks. The item list is captured once here, so tap
     * positions always index the same list the adapter shows, even if a later getNavMenuItems call
     * swaps in a rebuilt list.
     */
    public void createDrawerView(final DrawerLayout drawerLayout, ListView drawerMenuListView, final DrawerMenuListener drawerMenuItemListener) {
        // Populate the Navigation Drawer with options
        final List<DrawerMenuListItem> menuItems = getNavMenuItems(false);
        drawerMenuListView.setDividerHeight(0);
        // Besides the items, the adapter receives the entry matching the preferred start screen,
        // which is null when that preference maps to no entry.
        DrawerMenuListAdapter adapter = new DrawerMenuListAdapter(context, menuItems, getLDSToolsDrawerMenuItem());
        drawerMenuListView.setAdapter(adapter);

        // Handle item onclick
        drawerMenuListView.setOnItemClickListener(
                new ListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The listener may be null, and the drawer still toggles. It receives the
                        // item's ordinal-based id rather than its position, because optional
                        // entries shift positions.
                        if (drawerMenuItemListener != null) drawerMenuItemListener.onDrawerItemClick(menuItems.get(position).getId());
                        toggle(drawerLayout);
                    }
                }
        );
    }


    public void toggle(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(DEFAULT_DRAWER_OPEN_GRAVITY))
            drawerLayout.closeDrawer(DEFAULT_DRAWER_OPEN_GRAVITY);
        else
            drawerLayout.openDrawer(DEFAULT_DRAWER_OPEN_GRAVITY);
    }

    public boolean isOpen(DrawerLayout drawerLayout) {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Returns false for screens whose layout has no drawer_layout view, so they count as having a
     * closed drawer.
     */
    public boolean isOpen(Activity activity) {
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        return (drawerLayout != null && isOpen(drawerLayout));
    }

    /**
     * Hides the action items while the drawer is open and shows them when it is closed or absent.
     */
    public void hideShowAllMenuItems(Activity activity, Menu menu) {
        setAllMenuItemsVisible(menu, !isOpen(activity));
    }

    public void setAllMenuItemsVisible(Menu menu, boolean visible) {
        // Only items in group 0 are affected; items in any other group keep their visibility.
        menu.setGroupVisible(0, visible);
    }

    public List<DrawerMenuListItem> getNavMenuItems(boolean force) {
        String localeCode = Locale.getDefault().getISO3Language();
        // Comparing with the remembered code detects a language switch since the last call, for
        // example eng to spa. Updating it at once means the next call will not rebuild again for
        // the same switch.
        boolean localeChanged = !localeCode.equals(currentLocaleCode);
        if (localeChanged) currentLocaleCode = localeCode;

        // Items are always added in this order. REPORTS appears only when at least one report is
        // available, and MAPS only when Google Play is installed. With neither, the list has seven
        // entries and SYNC sits at position 4 instead of 6.
        if (navigationMenuItems == null || force || localeChanged) {
            navigationMenuItems = new ArrayList<>();
            navigationMenuItems.add(createNavigationMenuItem(LDSToolsDrawerMenuItem.DIRECTORY));
            navigationMenuItems.add(createNavigationMenuItem(LDSToolsDrawerMenuItem.ORGANIZATIONS));
            navigationMenuItems.add(createNavigationMenuItem(LDSToolsDrawerMenuItem.CUSTOM_LIST));
            navigationMenuItems.add(createNavigationMenuItem(LDSToolsDrawerMenuItem.CALENDAR));
            if (reportAvailableManager.findCount() > 0)
                navigationMenuItems.add(createNavigationMenuItem(LDSToolsDrawerMenuItem.REPORTS));
            if (playServicesUtil.isGooglePlayInstalled())
                navigationMenuItems.add(createNavigationMenuItem(LDSToolsDrawerMenuItem.MAPS));
            navigationMenuItems.add(createNavigationMenuItem(LDSToolsDrawerMenuItem.SYNC));
            navigationMenuItems.add(createNavigationMenuItem(LDSToolsDrawerMenuItem.SETTINGS));
            navigationMenuItems.add(createNavigationMenuItem(LDSToolsDrawerMenuItem.HELP));
        }
        return navigationMenuItems;
    }

    private DrawerMenuListItem createNavigationMenuItem(LDSToolsDrawerMenuItem menuItem) {
        // The id is the enum ordinal, which onMenuItemClick turns back into the enum with
        // values()[id], so both directions depend on the same enum order.
        return new DrawerMenuListItem(menuItem.ordinal(), menuItem.getText(context), menuItem.getIconResId(), menuItem.getMenuType());
    }

    /**
     * Only the six screen entries can match. SYNC, SETTINGS and HELP fall through to false, so
     * they act from any screen.
     */
    private boolean isSameActivity(@Nonnull  Activity activity, LDSToolsDrawerMenuItem requestedMenuItem) {
        switch (requestedMenuItem) {
            case DIRECTORY:
                return activity instanceof DirectoryActivity;
            case ORGANIZATIONS:
                return activity instanceof OrganizationListActivity;
            case CUSTOM_LIST:
                return activity instanceof CustomListsActivity;
            case CALENDAR:
                return activity instanceof CalendarActivity;
            case REPORTS:
                return activity instanceof ReportsActivity;
            case MAPS:
                return activity instanceof MapsActivity;
        }
        return false;
    }


    /**
     * Maps the start-screen preference to its drawer entry; a preference value not listed here
     * leaves the result null.
     */
    private LDSToolsDrawerMenuItem getLDSToolsDrawerMenuItem() {
        LDSToolsDrawerMenuItem ldsToolsDrawerMenuItem = null;
        switch (prefs.getStartRootActivity()) {
            case DIRECTORY:
                ldsToolsDrawerMenuItem = LDSToolsDrawerMenuItem.DIRECTORY;
                break;
            case ORGANIZATION_LIST:
                ldsToolsDrawerMenuItem = LDSToolsDrawerMenuItem.ORGANIZATIONS;
                break;
            case CUSTOM_LISTS:
                ldsToolsDrawerMenuItem = LDSToolsDrawerMenuItem.CUSTOM_LIST;
                break;
            case CALENDAR:
                ldsToolsDrawerMenuItem = LDSToolsDrawerMenuItem.CALENDAR;
                break;
            case REPORTS:
                ldsToolsDrawerMenuItem = LDSToolsDrawerMenuItem.REPORTS;
                break;
            case MAPS:
                ldsToolsDrawerMenuItem = LDSToolsDrawerMenuItem.MAPS;
                break;
        }
        return ldsToolsDrawerMenuItem;
    }

    public void onMenuItemClick(@Nonnull final Activity context, int id) {
        // An id outside the enum's range makes values()[id] throw ArrayIndexOutOfBoundsException.
        final LDSToolsDrawerMenuItem item = LDSToolsDrawerMenuItem.values()[id];
        // Choosing the entry for the screen already shown does nothing.
        if (!isSameActivity(context, item)) {
            switch (item) {
                    case DIRECTORY:
                        internalIntents.showDirectory(context);
                        // Each screen switch finishes the current activity after starting the
                        // next, so the screen being left is not kept on the back stack.
                        context.finish();
                        break;
                    case ORGANIZATIONS:
                        internalIntents.showCallings(context);
                        context.finish();
                        break;
                    case CUSTOM_LIST:
                        internalIntents.showCustomLists(context);
                        context.finish();
                        break;
                    case CALENDAR:
                        internalIntents.showCalendar(context);
                        context.finish();
                        break;
                    case REPORTS:
                        internalIntents.showReports(context);
                        context.finish();
                        break;
                    case MAPS:
                        internalIntents.showMaps(context);
                        context.finish();
                        break;
                    case SYNC:
                        // Sync, settings and help keep the current activity; only the screen
                        // entries finish it.
                        syncUtil.requestSync(context, true);
                        break;
                    case SETTINGS:
                        internalIntents.showSettings(context);
                        break;
                    case HELP:
                        showHelpPopup(context);
                        break;
            }
        }
    }

    private void showHelpPopup(@Nonnull final Activity context) {
        // Four slots, one per HELP_MENU constant.
        final CharSequence[] items = new CharSequence[4];
        items[HELP_MENU_RELEASE_NOTES] = context.getString(R.string.menu_release_notes);
        items[HELP_MENU_FAQ] = context.getString(R.string.menu_faq);
        items[HELP_MENU_FEEDBACK] = context.getString(R.string.menu_feedback);
        items[HELP_MENU_ABOUT] = context.getString(R.string.menu_about);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // item is the tapped row, which equals the HELP_MENU index used when filling the
                // array.
                switch(item) {
                    case HELP_MENU_RELEASE_NOTES:
                        internalIntents.showReleaseNotes(context);
                        break;
                    case HELP_MENU_FAQ:
                        internalIntents.showFaq(context);
                        break;
                    case HELP_MENU_FEEDBACK:
                        requestFeedback.send(context);
                        break;
                    case HELP_MENU_ABOUT:
                        internalIntents.showAbout(context);
                        break;
                }
            }
        });
        final AlertDialog alert = builder.create();
        // Tapping outside the dialog dismisses it without choosing any entry.
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }


}
