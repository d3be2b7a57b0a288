/*
 * Backs an editable list of CustomListItemView entries, where new entries appear at the top and
 * each row has a remove control. addNewItem and remove change the items list inherited from
 * RecyclerListAdapter and send single-item notifications. onBindViewHolder wires each row's remove
 * control to the listener from setOnDeleteItemClickListener. That listener receives the row's
 * item; a tap alone removes nothing from the adapter.
 */
package org.valnoria.ldstools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.recyclerext.adapter.RecyclerListAdapter;
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView;

public class CustomListEditItemAdapter extends RecyclerListAdapter<CustomListEditItemAdapter.CustomListEditViewHolder, CustomListItemView> {

    private LayoutInflater inflater;
    private OnDeleteItemClickListener onDeleteItemClickListener;

    public CustomListEditItemAdapter(Context context) {
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CustomListEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CustomListEditViewHolder.newInstance(inflater, parent);
    }

    @Override
    public void onBindViewHolder(CustomListEditViewHolder holder, int position) {
        CustomListItemView item = getItem(position);
        holder.bindView(item);
        // The listener is set on every bind, so a recycled holder uses the one current at bind
        // time.
        holder.setOnDeleteClickListener(onDeleteItemClickListener);
    }

    public boolean addNewItem(CustomListItemView item) {
        // Creates the list when absent, so the first added item has somewhere to go.
        if (items == null) items = new ArrayList<>();
        boolean newItemAdded = true;
        // If any existing entry has the same getLdsIndividualId, nothing is added and false is
        // returned. For example, adding id 7 to a list that already holds 7 leaves the list
        // unchanged.
        for (CustomListItemView existingItem : items) {
            if (existingItem.getLdsIndividualId() == (item.getLdsIndividualId())) {
                newItemAdded = false;
            }
        }
        if (newItemAdded) {
            // Inserting at index 0 puts the new row at the top and shifts every other row down by
            // one, which notifyItemInserted(0) reports.
            items.add(0, item);
            notifyItemInserted(0);
        }
        return newItemAdded;
    }

    @Override
    public void remove(CustomListItemView item) {
        if (items == null) return;
        // The index is read before removal because notifyItemRemoved needs the position the item
        // had.
        int position = getPosition(item);
        items.remove(position);
        notifyItemRemoved(position);
    }

    public List<CustomListItemView> getItemList() {
        // With no list, a fresh empty list is returned and not stored, so adding to it does not
        // change the adapter.
        return items == null ? new ArrayList<>() : items;
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }

    public interface OnDeleteItemClickListener {
        void onDeleteItemClick(CustomListItemView item);
    }

    public static class CustomListEditViewHolder extends ClickableViewHolder {

        public static CustomListEditViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
            View upcomingConversionView = inflater.inflate(R.layout.custom_list_item_edit, parent, false);
            return new CustomListEditViewHolder(upcomingConversionView);
        }

        @BindView(R.id.individualThumbnailWithNameImageView)
        IndividualThumbnailWithNameView individualThumbnailWithNameImageView;

        @BindView(R.id.list_item_remove)
        View removeItemView;

        private CustomListItemView item;

        public CustomListEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(CustomListItemView item) {
            this.item = item;
            if (this.item == null) return;
            individualThumbnailWithNameImageView.load(item.getIndividualId(), item.getLdsIndividualId(), item.getIndividualName());
        }

        public void setOnDeleteClickListener(OnDeleteItemClickListener shareItemClickListener) {
            if (shareItemClickListener != null) {
                // The lambda reads the item field when clicked, not when set, so it reports
                // whatever item this holder was bound to last.
                removeItemView.setOnClickListener(view -> shareItemClickListener.onDeleteItemClick(item));
            }
        }
    }

}
