/*
 * Lists the action and interview sections for the current unit, loaded through a loader into a
 * sticky-header list. A click on a section with a type posts that type to the screen view for
 * analytics and posts it on the event bus. The receiver of that event decides what opens next. A
 * unit change restarts the loader so the list follows the new unit.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;

import com.devbrackets.android.recyclerext.decoration.StickyHeaderDecoration;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionView;
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType;
import org.valnoria.ldstools.event.ActionInterviewSectionClickedEvent;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.ui.adapter.ActionInterviewSectionAdapter;
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionLoader;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ActionInterviewSectionsFragment extends BaseReportsFragment implements LoaderManager.LoaderCallbacks<List<ActionInterviewSectionView>> {
    @Inject
    InternalIntents internalIntents;

    private ActionInterviewSectionAdapter adapter;


    public static ActionInterviewSectionsFragment newInstance() {
        return new ActionInterviewSectionsFragment();
    }

    /**
     * Injection runs in the constructor, so internalIntents and the inherited bus and analytics
     * are ready before any click can happen.
     */
    public ActionInterviewSectionsFragment() {
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // The superclass sets the empty-list text before the adapter and loader are set up here.
        super.onActivityCreated(savedInstanceState);

        adapter = new ActionInterviewSectionAdapter(getActivity());
        adapter.setOnClickListener(view -> onClick(view));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new StickyHeaderDecoration(recyclerView));

        // initLoader reuses an existing loader with id 0 if there is one, for example after a
        // configuration change, instead of loading again.
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Rows whose view has a null type do nothing, so no event and no analytics entry are posted
     * for them.
     */
    private void onClick(final ActionInterviewSectionView view) {
        ActionInterviewSectionType sectionType = view.getType();
        if (sectionType != null) {
            logActionInterviewSection(sectionType);
            bus.post(new ActionInterviewSectionClickedEvent(sectionType));
        }
    }

    /**
     * Each listed section type maps to a fixed screen name; types not listed fall out of the
     * switch and post nothing.
     */
    private void logActionInterviewSection(final ActionInterviewSectionType sectionType) {
        switch (sectionType) {
            case CHILDREN_APPROACHING_BAPTISM:
                analytics.postScreen("Children Approaching Age");
                break;
            case UNBAPTIZED_MEMBERS:
                analytics.postScreen("Unbaptized Members");
                break;
            case BAPTIZED_NOT_CONFIRMED:
                analytics.postScreen("Baptized Not Confirmed");
                break;
            case BISHOP_YOUTH_INTERVIEW:
                analytics.postScreen("Bishop Youth Interview");
                break;
            case COUNSELOR_YOUTH_INTERVIEW:
                analytics.postScreen("Counselor Youth Interview");
                break;
            case YSA_INTERVIEW:
                analytics.postScreen("YSA Interview");
                break;
            case OVERDUE_AARONIC_ORDINATIONS:
                analytics.postScreen("Overdue Aaronic Priesthood");
                break;
            case YM_APPROACHING_MISSION:
                analytics.postScreen("YM Approaching Mission");
                break;
            case MEN_NO_MISSION:
                analytics.postScreen("Men Not Served Mission");
                break;
            case POTENTIAL_MISSIONARY_COUPLE:
                analytics.postScreen("Potential Missionary Couples");
                break;
        }
    }

    @Override
    public Loader<List<ActionInterviewSectionView>> onCreateLoader(final int id, final Bundle args) {
        return new ActionInterviewSectionLoader(getActivity());
    }

    @Override
    public void onLoadFinished(final Loader<List<ActionInterviewSectionView>> loader, final List<ActionInterviewSectionView> data) {
        // A null result is treated as empty for the empty-text check, but it is still passed to
        // the adapter.
        boolean isEmpty = data == null || data.isEmpty();

        emptyText.setVisibility(isEmpty ? VISIBLE : GONE);
        adapter.setData(data);
    }

    @Override
    public void onLoaderReset(final Loader<List<ActionInterviewSectionView>> loader) {
        adapter.clearData();
    }

    @Override
    protected void onUnitChanged(final UnitChangedEvent event) {
        super.onUnitChanged(event);

        // Unlike initLoader, restartLoader discards the cached result, so sections for the
        // previous unit are not shown again.
        getLoaderManager().restartLoader(0, null, this);
    }
}
