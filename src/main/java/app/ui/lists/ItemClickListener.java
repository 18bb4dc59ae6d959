/*
 * Reports a tap on an app link row to the AppLinkAdapter callback, with selected always true. Type
 * 0 sends a null model and only the position. Any other type looks up the row's UrlModel in the
 * adapter's list, so that list must still hold the position captured at construction when the
 * click arrives.
 */
package app.ui.lists;

import android.view.View;

import java.util.List;

import tordetra.player.models.AppInfoModel;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;

    public final AppLinkAdapter adapter;
    public final int position;

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final Integer position = this.position;
                final Boolean selected = true;
                this.adapter.callback.onUrlSelected(null, position, selected);
                return;
            }

            default: {
                final AppLinkAdapter adapter = this.adapter;
                final List urlModels = adapter.urlModels;
                final AppInfoModel.UrlModel urlModel = (AppInfoModel.UrlModel) urlModels.get(this.position);
                final Integer position2 = this.position;
                final Boolean selected2 = true;
                adapter.callback.onUrlSelected(urlModel, position2, selected2);
                return;
            }
        }
    }

    public ItemClickListener(final AppLinkAdapter adapter, final int position, final int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }
}
