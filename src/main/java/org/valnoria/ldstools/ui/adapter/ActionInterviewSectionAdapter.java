/*
 * Lists ActionInterviewSectionView items as single-line rows under headers named after each item's
 * group type. getHeaderId turns the group type's enum ordinal into the grouping id.
 * onBindHeaderViewHolder writes that type's title, and onBindChildViewHolder writes the item's own
 * title. All three read one list, which setData and clearData replace before notifying, and row
 * taps pass through onClick to the listener if one is set.
 */
package org.valnoria.ldstools.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.devbrackets.android.recyclerext.adapter.RecyclerHeaderAdapter;
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionView;
import org.valnoria.ldstools.domain.types.ActionInterviewSectionGroupType;
import org.valnoria.ldstools.ui.adapter.viewholder.DefaultHeaderViewHolder;
import org.valnoria.ldstools.ui.adapter.viewholder.SingleLineViewHolder;

public class ActionInterviewSectionAdapter extends RecyclerHeaderAdapter<DefaultHeaderViewHolder, SingleLineViewHolder> {

    /**
     * Never null: it starts empty, and setData swaps a null argument for an empty list.
     */
    private List<ActionInterviewSectionView> actionInterviewSectionViewList = new ArrayList<>();

    private LayoutInflater inflater;
    private OnActionInterviewSectionViewClickListener clickListener;

    public ActionInterviewSectionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DefaultHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return DefaultHeaderViewHolder.newInstance(inflater, parent);
    }

    @Override
    public SingleLineViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        SingleLineViewHolder holder = SingleLineViewHolder.newInstance(inflater, parent);
        holder.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(DefaultHeaderViewHolder holder, int dataPosition) {
        ActionInterviewSectionView actionInterviewSectionView = getItem(dataPosition);
        ActionInterviewSectionGroupType groupType = actionInterviewSectionView.getGroupType();
        // Without a group type the header text is set to empty, so a reused holder does not keep
        // an earlier title.
        if (groupType != null) {
            holder.setText(groupType.getTitle());
        } else {
            holder.setText("");
        }
    }

    @Override
    public void onBindChildViewHolder(SingleLineViewHolder vh, int dataPosition) {
        ActionInterviewSectionView actionInterviewSectionView = getItem(dataPosition);
        vh.setTitle(actionInterviewSectionView.getTitle());
    }

    @Override
    public long getHeaderId(int dataPosition) {
        ActionInterviewSectionView actionInterviewSectionView = getItem(dataPosition);
        ActionInterviewSectionGroupType groupType = actionInterviewSectionView.getGroupType();
        // The enum ordinal is the id, so items of the same group type share an id, and reordering
        // the enum constants changes the ids; the third constant, for example, gives 2. A missing
        // group type gives NO_ID.
        return groupType != null ? groupType.ordinal() : RecyclerView.NO_ID;
    }

    @Override
    public int getChildCount() {
        return actionInterviewSectionViewList.size();
    }

    public void setData(List<ActionInterviewSectionView> actionInterviewSectionViewList) {
        // A null argument becomes an empty list, so getChildCount and getItem keep working.
        if (actionInterviewSectionViewList == null) {
            this.actionInterviewSectionViewList = new ArrayList<>();
        } else {
            this.actionInterviewSectionViewList = actionInterviewSectionViewList;
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        actionInterviewSectionViewList = new ArrayList<>();
        notifyDataSetChanged();
    }

    private ActionInterviewSectionView getItem(int position) {
        return actionInterviewSectionViewList.get(position);
    }

    private void onClick(ClickableViewHolder holder) {
        if (clickListener != null) {
            // The adapter position includes header rows, so getChildPosition turns it into an
            // index into the item list.
            clickListener.onClick(getItem(getChildPosition(holder.getAdapterPosition())));
        }
    }

    public void setOnClickListener(OnActionInterviewSectionViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnActionInterviewSectionViewClickListener {
        void onClick(ActionInterviewSectionView actionInterviewSectionView);
    }

}
