/*
 * Binds each UrlModel's name into an IconLabelHolder row and gives the row an ItemClickListener
 * carrying its position and this adapter's kind. The listener then reaches callback through the
 * adapter.
 */
package app.ui.lists;

import android.view.ViewGroup;

import java.util.List;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;
import tordetra.player.R;
import tordetra.player.models.AppInfoModel;
import views.ViewInflater;

/**
 * Rows of the app info's links, by name. A click reports to callback (see ItemClickListener):
 * kind 0 reports no URL model, any other kind the row's.
 */
public final class AppLinkAdapter extends BaseListAdapter {
    public final int kind;
    public final List urlModels;
    public final Callback callback;

    public interface Callback {
        void onUrlSelected(AppInfoModel.UrlModel urlModel, Integer position, Boolean selected);
    }

    public AppLinkAdapter(final int kind, final List urlModels, final Callback callback) {
        this.kind = kind;
        this.urlModels = urlModels;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        // A null list shows no rows.
        return (this.urlModels == null) ? 0 : this.urlModels.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int itemViewType) {
        return new IconLabelHolder(ViewInflater.inflate(viewGroup, R.layout.item_link, viewGroup, false));
    }

    /**
     * The list is untyped, so every entry must be an AppInfoModel.UrlModel for the cast to
     * succeed.
     */
    @Override
    public final void onBindViewHolder(final BaseViewHolder holder, final int position) {
        ((IconLabelHolder) holder).labelText.setText(((AppInfoModel.UrlModel) this.urlModels.get(position)).getName());
        // A fresh listener is set at each bind and replaces the one left from the row's earlier
        // use, so the position it carries stays current.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, this.kind));
    }
}
