/*
 * Shows individuals as rows of a thumbnail and a name with the last name highlighted, and provides
 * the initial-letter popup and section ids a fast scroller needs. setData replaces the whole list
 * and redraws every row. Binding, popup text and section ids all read that same list by position.
 * A tap on a row hands its thumbnail view to an optional listener.
 */
package org.valnoria.ldstools.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.devbrackets.android.recyclerext.widget.FastScroll;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.unitstatisticsindividualview.UnitStatisticsIndividualView;
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameViewHolder;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.util.StringUtil;

public class UnitStatisticsIndividualListAdapter extends RecyclerView.Adapter<IndividualThumbnailWithNameViewHolder> implements FastScroll.PopupCallbacks {

    /**
     * Filled by the injector call in the constructor. onBindViewHolder uses it, so it must be set
     * before any row is bound.
     */
    @Inject StringUtil stringUtil;

    /**
     * Starts empty so that getItemCount returns 0 before setData is called.
     */
    private List<UnitStatisticsIndividualView> unitStatisticsIndividualViewList = new ArrayList<>();
    private LayoutInflater inflater;
    private OnIndividualClickListener onIndividualClickListener;

    public UnitStatisticsIndividualListAdapter(Context context) {
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public IndividualThumbnailWithNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IndividualThumbnailWithNameViewHolder holder = IndividualThumbnailWithNameViewHolder.newInstance(inflater, parent);
        // The lambda captures this holder and passes its thumbnail view, not a data item. The
        // listener therefore gets the view whose individual id and photo were set in
        // onBindViewHolder.
        holder.setOnClickListener(v -> onIndividualClick(holder.getIndividualThumbnailImageView()));
        return holder;
    }

    @Override
    public void onBindViewHolder(IndividualThumbnailWithNameViewHolder holder, int position) {
        UnitStatisticsIndividualView unitStatisticsIndividualView = getItem(position);
        holder.setName(stringUtil.getHighlightedLastName(unitStatisticsIndividualView.getPreferredName()));
        holder.setIndividualId(unitStatisticsIndividualView.getIndividualId());
        holder.loadPhoto(unitStatisticsIndividualView.getLdsIndividualId());
    }

    @Override
    public String getPopupText(int position, long id) {
        return getHeaderCharacter(position);
    }

    @Override
    public long getSectionId(int position) {
        // Rows whose names share a first letter share a section id. For example, "Smith" gives
        // "S", whose hashCode is 83; an empty or null name gives "", which hashes to 0.
        return getHeaderCharacter(position).hashCode();
    }

    public void setData(List<UnitStatisticsIndividualView> unitStatisticsIndividualViewList) {
        // The given list is stored as is, not copied, so later changes the caller makes to it show
        // up in this adapter. A null list would fail in getItemCount.
        this.unitStatisticsIndividualViewList = unitStatisticsIndividualViewList;
        notifyDataSetChanged();
    }

    public List<UnitStatisticsIndividualView> getData() {
        return unitStatisticsIndividualViewList;
    }

    @Override
    public int getItemCount() {
        return unitStatisticsIndividualViewList.size();
    }

    private UnitStatisticsIndividualView getItem(int position) {
        return unitStatisticsIndividualViewList.get(position);
    }

    private void onIndividualClick(IndividualThumbnailImageView individualThumbnailView) {
        if (onIndividualClickListener != null) {
            onIndividualClickListener.onIndividualClick(individualThumbnailView);
        }
    }

    private String getHeaderCharacter(int position) {
        return getFirstCharacter(getItem(position).getPreferredName());
    }

    private String getFirstCharacter(String input) {
        if (StringUtils.isEmpty(input)) {
            return "";
        } else {
            // Uppercases only the first character, using the default locale of
            // String.toUpperCase().
            return String.valueOf(input.charAt(0)).toUpperCase();
        }
    }

    public void setOnIndividualClickListener(OnIndividualClickListener onIndividualClickListener) {
        this.onIndividualClickListener = onIndividualClickListener;
    }

    public interface OnIndividualClickListener {
        void onIndividualClick(IndividualThumbnailImageView individualThumbnailImageView);
    }

}
