/*
 * Registered on the poster view's tree observer. On the first pre-draw pass it unregisters and
 * starts an ImageLoader load with the placeholder as both fallbacks.
 */
package app.ui.lists;

import android.view.ViewTreeObserver;

import images.ImageLoader;
import tordetra.player.R;

/**
 * Loads an episode row's poster once the poster view is measured, at its measured size, then
 * stops listening.
 */
public final class PosterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ContentAdapter adapter;
    public final EpisodeDetailHolder holder;
    public final String url;

    public PosterPreDrawListener(final ContentAdapter adapter, final EpisodeDetailHolder holder, final String url) {
        this.adapter = adapter;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so that later draw passes do not start the load again.
        this.holder.posterView.getViewTreeObserver().removeOnPreDrawListener(this);
        // At pre-draw the view has been measured, so the load gets real dimensions rather than
        // zeros.
        ImageLoader.load(this.adapter.context, this.holder.posterView, this.url, R.drawable.image_placeholder, R.drawable.image_placeholder,
                this.holder.posterView.getMeasuredWidth(), this.holder.posterView.getMeasuredHeight(), 12);
        // Returning true lets the current frame draw.
        return true;
    }
}
