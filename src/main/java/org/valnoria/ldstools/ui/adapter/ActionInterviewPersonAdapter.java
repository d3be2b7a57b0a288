/*
 * Shows people from a list of ActionInterviewPersonView items in a RecyclerView, with optional
 * section headers taken from each item's subtitle. setData replaces the list and the stakeView
 * flag together and notifies. The base header adapter then calls getHeaderId, getChildCount and
 * the two bind methods, which all index that same list. Child rows report taps through onClick,
 * which maps the row back to its item and hands it to the listener from setOnClickListener.
 * DateUtil and StringUtil are injected in the constructor, before any binding uses them.
 */
package org.valnoria.ldstools.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.recyclerext.adapter.RecyclerHeaderAdapter;
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonView;
import org.valnoria.ldstools.ui.adapter.viewholder.ActionInterviewPersonViewHolder;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;

public class ActionInterviewPersonAdapter extends RecyclerHeaderAdapter<ActionInterviewPersonAdapter.HeaderViewHolder, ActionInterviewPersonViewHolder> {

    /**
     * Starts empty, so getChildCount is 0 before setData. setData and clearData replace it rather
     * than copy into it.
     */
    private List<ActionInterviewPersonView> actionInterviewPersonViewList = new ArrayList<>();

    private LayoutInflater inflater;
    private OnActionInterviewPersonViewClickListener clickListener;
    /**
     * When true, rows also show the item's unit name. It changes only through setData.
     */
    private boolean stakeView;

    @Inject DateUtil dateUtil;
    @Inject StringUtil stringUtil;

    public ActionInterviewPersonAdapter(Activity context) {
        // Must run before any bind, since onBindChildViewHolder calls both injected helpers.
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return HeaderViewHolder.newInstance(inflater, parent);
    }

    @Override
    public ActionInterviewPersonViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        ActionInterviewPersonViewHolder holder = ActionInterviewPersonViewHolder.newInstance(inflater, parent);
        // The method reference routes taps through onClick, which reads the listener at tap time,
        // so a listener set after the holders exist still receives taps.
        holder.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder vh, int headerPosition) {
        String sectionSubtitle = getItem(headerPosition).getSectionSubtitle();
        // Only a non-null subtitle is written to the header text.
        if (sectionSubtitle != null) {
            vh.text.setText(sectionSubtitle);
        }
    }

    @Override
    public void onBindChildViewHolder(ActionInterviewPersonViewHolder vh, int dataPosition) {
        ActionInterviewPersonView actionInterviewPersonView = getItem(dataPosition);
        String individualName = actionInterviewPersonView.getIndividualName();
        vh.setName(stringUtil.getHighlightedLastName(individualName));

        // Outside stake view the holder gets null for the unit name instead of the item's value.
        String unitName = stakeView ? actionInterviewPersonView.getUnitName() : null;
        vh.setUnitName(unitName);

        vh.setBirthDate(dateUtil.formatDateAndAge(actionInterviewPersonView.getBirthDate()));
        vh.setStatus(actionInterviewPersonView.getStatus());
        vh.setAction(actionInterviewPersonView.getAction());
    }

    @Override
    public long getHeaderId(int dataPosition) {
        ActionInterviewPersonView actionInterviewPersonView = getItem(dataPosition);
        // A null item or a blank subtitle (null, empty or whitespace only, per
        // StringUtils.isBlank) yields NO_ID, so that item gets no header. Otherwise the section
        // sub-id is the grouping id; for example, two items with sub-id 4 return the same id.
        if (actionInterviewPersonView == null || StringUtils.isBlank(actionInterviewPersonView.getSectionSubtitle())) {
            return RecyclerView.NO_ID;
        }
        return actionInterviewPersonView.getSectionSubId();
    }

    @Override
    public int getChildCount() {
        return actionInterviewPersonViewList.size();
    }

    public void setData(List<ActionInterviewPersonView> actionInterviewPersonViewList, boolean stakeView) {
        this.stakeView = stakeView;
        // The list is stored as given, not copied, and getData returns this same reference.
        this.actionInterviewPersonViewList = actionInterviewPersonViewList;
        notifyDataSetChanged();
    }

    public void clearData() {
        actionInterviewPersonViewList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<ActionInterviewPersonView> getData() {
        return this.actionInterviewPersonViewList;
    }

    private ActionInterviewPersonView getItem(int position) {
        return actionInterviewPersonViewList.get(position);
    }

    private void onClick(ClickableViewHolder holder) {
        if (clickListener != null) {
            // getAdapterPosition counts header rows too, so it is converted with getChildPosition
            // before indexing the list. With no listener set, the tap is ignored.
            clickListener.onClick(getItem(getChildPosition(holder.getAdapterPosition())));
        }
    }

    public void setOnClickListener(OnActionInterviewPersonViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds a section header's single TextView, which ButterKnife.bind fills through the matching
     * binding class.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public static HeaderViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
            return new HeaderViewHolder(inflater.inflate(R.layout.action_interview_section_person_header, parent, false));
        }

        @BindView(R.id.text)
        TextView text;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnActionInterviewPersonViewClickListener {
        void onClick(ActionInterviewPersonView actionInterviewPersonView);
    }

}
