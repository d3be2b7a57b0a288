/*
 * Shows CustomListItemView entries as rows with a highlighted name and a photo, starting with a
 * null item list through super(null). Clicks and long clicks from each holder go through private
 * forwarders to listeners that can be set or replaced at any time. The forwarders pass on the
 * holder, not the item. StringUtil is injected in the constructor and used on every bind.
 */
package org.valnoria.ldstools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.devbrackets.android.recyclerext.adapter.RecyclerListAdapter;
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemView;
import org.valnoria.ldstools.ui.adapter.viewholder.IndividualThumbnailWithNameViewHolder;
import org.valnoria.ldstools.util.StringUtil;

public class CustomListItemAdapter extends RecyclerListAdapter<IndividualThumbnailWithNameViewHolder, CustomListItemView> {

    private LayoutInflater inflater;
    private ClickableViewHolder.OnClickListener clickListener;
    private ClickableViewHolder.OnLongClickListener longClickListener;

    @Inject StringUtil stringUtil;

    public CustomListItemAdapter(Context context) {
        // Passing null leaves the items unset until data arrives, which is why getItems checks for
        // null.
        super(null);
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public IndividualThumbnailWithNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IndividualThumbnailWithNameViewHolder holder = IndividualThumbnailWithNameViewHolder.newInstance(inflater, parent);
        holder.setOnClickListener(this::onClick);
        holder.setOnLongClickListener(this::onLongClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(IndividualThumbnailWithNameViewHolder vh, int position) {
        CustomListItemView item = getItem(position);
        // A null entry leaves the holder as it was.
        if (item == null) return;
        String individualName = item.getIndividualName();
        vh.setName(stringUtil.getHighlightedLastName(individualName));
        long individualId = item.getIndividualId();
        long ldsIndividualId = item.getLdsIndividualId();
        // Two different ids are used: getIndividualId is stored on the holder, while
        // getLdsIndividualId drives the photo load.
        vh.setIndividualId(individualId);
        vh.loadPhoto(ldsIndividualId);
    }

    public void setOnClickListener(ClickableViewHolder.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnLongClickListener(ClickableViewHolder.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    private void onClick(ClickableViewHolder holder) {
        if (clickListener != null) clickListener.onClick(holder);
    }

    private boolean onLongClick(ClickableViewHolder holder) {
        if (longClickListener != null) return longClickListener.onLongClick(holder);
        // Without a listener, the long click returns false, reporting it as not handled.
        return false;
    }

    public List<CustomListItemView> getItems() {
        // With no items, a fresh empty list is returned and not stored.
        return items == null ? new ArrayList<>() : items;
    }

}
