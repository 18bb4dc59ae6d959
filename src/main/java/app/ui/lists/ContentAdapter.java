/*
 * Binds lists of series episodes or TV channels to rows. One view type, fixed for each adapter
 * instance, picks both the row layout in onCreateViewHolder and the binding in onBindViewHolder.
 * Callers replace the data and the highlighted entry through updateItems, which redraws every row.
 * Episode rows choose a poster source from the shared "is_m3u" preference, and channel rows show
 * favourite, lock and catch-up markers. Each bind attaches new click and focus listeners, plus
 * long-press listeners for channels, that carry the adapter, model and position. The row matching
 * selectedPosition is marked.
 */
package app.ui.lists;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.dialog.SelectionCallback;
import tordetra.player.R;
import tordetra.player.models.EPGChannel;
import tordetra.player.models.EpisodeModel;
import tordetra.player.pages.series.SeriesPlayerActivity;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;
import callbacks.ItemActionCallback;
import views.ViewInflater;
import images.ImageLoader;

public final class ContentAdapter extends BaseListAdapter {
    /**
     * Set by the channel constructor. With the single-argument constructor it must be assigned
     * before the first bind, since every branch reads it.
     */
    public Context context;
    /**
     * Raw list holding EpisodeModel entries for types 0 to 2 and EPGChannel entries otherwise;
     * null counts as an empty list.
     */
    public List items = null;
    /**
     * Row index of the highlighted episode for episode types, but a channel number for channel
     * rows.
     */
    public int selectedPosition;
    public ItemActionCallback actionHandler;
    /**
     * Zero-based season used in episode labels; the channel constructor sets -1, which no channel
     * branch reads.
     */
    public int seasonIndex;


    // 0, 1 and 2 bind episode layouts; any other value binds channel rows
    public final int viewType;

    @Override
    public final int getItemCount() {
        // Every view type counts the same way: the list size, or 0 while items is null, so nothing
        // is bound before data arrives.
        switch (this.viewType) {
            case 0: {
                return (this.items == null) ? 0 : this.items.size();
            }
            case 1: {
                return (this.items == null) ? 0 : this.items.size();
            }
            case 2: {
                return (this.items == null) ? 0 : this.items.size();
            }
            default: {
                return (this.items == null) ? 0 : this.items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The adapter's own viewType, not anything per row, decides the holder cast, so
        // onCreateViewHolder must have built the matching holder kind.
        switch (this.viewType) {
            case 0: {
                final EpisodeDetailHolder seriesEpisodesHolder = (EpisodeDetailHolder) holder;
                final EpisodeModel seriesEpisodeModel = (EpisodeModel) this.items.get(position);
                // Labels are one-based, e.g. seasonIndex 0 and position 2 give "S1 .E3".
                seriesEpisodesHolder.episodeText.setText(String.format("S%d .E%d", this.seasonIndex + 1, position + 1));
                final String title2 = seriesEpisodeModel.getTitle();
                seriesEpisodesHolder.titleText.setText(title2);
                final String string = "0h 0m";
                // Duration must be colon-separated with numeric hours then minutes. "01:25:00"
                // splits into 01, 25 and 00 and shows "1h 25m". A missing info or duration shows
                // "0h 0m".
                if (seriesEpisodeModel.getInfo() != null && seriesEpisodeModel.getInfo().getDuration() != null) {
                    final String[] split = seriesEpisodeModel.getInfo().getDuration().split(":");
                    seriesEpisodesHolder.durationText.setText(Integer.parseInt(split[0]) + "h " + Integer.parseInt(split[1]) + "m");
                } else {
                    seriesEpisodesHolder.durationText.setText(string);
                }
                final SharedPreferences sharedPreferences = this.context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
                boolean is_m3u = false;
                // A failed preference read leaves the flag false, so the poster follows the
                // non-"is_m3u" rule.
                try {
                    is_m3u = sharedPreferences.getBoolean("is_m3u", false);
                }
                catch (Exception ex) {}
                // With is_m3u set, the stream icon is used. Otherwise the info's movie image is
                // used, falling back to the stream icon only when info is null.
                final String posterUrl = is_m3u ? seriesEpisodeModel.getStream_icon() : ((seriesEpisodeModel.getInfo() != null) ? seriesEpisodeModel.getInfo().getMovie_image() : seriesEpisodeModel.getStream_icon());
                // This layout hands the poster URL to a pre-draw listener on the poster view
                // instead of calling ImageLoader during the bind, as types 1 and 2 do.
                seriesEpisodesHolder.posterView.getViewTreeObserver().addOnPreDrawListener(new PosterPreDrawListener(this, seriesEpisodesHolder, posterUrl));
                seriesEpisodesHolder.itemView.setOnClickListener(new ItemClickHandler(this, seriesEpisodeModel, position, 2));
                seriesEpisodesHolder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, seriesEpisodeModel, position, seriesEpisodesHolder, 1));
                // Recycled holders keep their last state, so the badge visibility is set in both
                // outcomes; the selected row also takes focus.
                if (this.selectedPosition == position) {
                    seriesEpisodesHolder.itemView.requestFocus();
                    seriesEpisodesHolder.badgeView.setVisibility(View.VISIBLE);
                    break;
                }
                seriesEpisodesHolder.badgeView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                final EpisodeCardHolder seriesEpisodesCardHolder = (EpisodeCardHolder) holder;
                final EpisodeModel seriesEpisodeModel2 = (EpisodeModel) this.items.get(position);
                seriesEpisodesCardHolder.titleText.setText(String.format("S%d .E%d", this.seasonIndex + 1, position + 1));
                // This branch casts context to SeriesPlayerActivity, so a type 1 adapter must have
                // been given that activity as its context.
                final SharedPreferences sharedPreferences2 = ((SeriesPlayerActivity) this.context).getSharedPreferences("PREF", Context.MODE_PRIVATE);
                boolean is_m3u2 = false;
                try {
                    is_m3u2 = sharedPreferences2.getBoolean("is_m3u", false);
                }
                catch (Exception ex2) {}
                final String posterUrl2 = is_m3u2 ? seriesEpisodeModel2.getStream_icon() : ((seriesEpisodeModel2.getInfo() != null) ? seriesEpisodeModel2.getInfo().getMovie_image() : seriesEpisodeModel2.getStream_icon());
                ImageLoader.load((SeriesPlayerActivity) this.context, seriesEpisodesCardHolder.posterView, posterUrl2, R.drawable.image_placeholder, R.drawable.image_placeholder, 220, 110, 12);
                seriesEpisodesCardHolder.itemView.setOnClickListener(new ItemClickHandler(this, seriesEpisodeModel2, position, 3));
                seriesEpisodesCardHolder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, seriesEpisodeModel2, position, seriesEpisodesCardHolder, 2));
                if (this.selectedPosition == position) {
                    seriesEpisodesCardHolder.itemView.requestFocus();
                    seriesEpisodesCardHolder.badgeView.setVisibility(View.VISIBLE);
                    break;
                }
                seriesEpisodesCardHolder.badgeView.setVisibility(View.GONE);
                break;
            }
            // Type 2 shares type 1's layout but its holder has no badge, and it gets no focus
            // listener. Selection is shown instead by a leading episodes icon and the focused card
            // background, and both are reset for unselected rows.
            case 2: {
                final SimpleCardHolder seasonsHolder = (SimpleCardHolder) holder;
                final EpisodeModel seasonModel = (EpisodeModel) this.items.get(position);
                seasonsHolder.titleText.setText(String.format("S%d .E%d", this.seasonIndex + 1, position + 1));
                final SharedPreferences sharedPreferences3 = this.context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
                boolean is_m3u3 = false;
                try {
                    is_m3u3 = sharedPreferences3.getBoolean("is_m3u", false);
                }
                catch (Exception ex3) {}
                final String posterUrl3 = is_m3u3 ? seasonModel.getStream_icon() : ((seasonModel.getInfo() != null) ? seasonModel.getInfo().getMovie_image() : seasonModel.getStream_icon());
                ImageLoader.load(this.context, seasonsHolder.posterView, posterUrl3, R.drawable.image_placeholder, R.drawable.image_placeholder, 220, 110, 12);
                seasonsHolder.itemView.setOnClickListener(new ItemClickHandler(this, seasonModel, position, 5));
                if (this.selectedPosition == position) {
                    seasonsHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_episodes, 0, 0, 0);
                    seasonsHolder.itemView.requestFocus();
                    seasonsHolder.itemView.setBackgroundResource(R.drawable.card_background_light_focused_bg);
                    break;
                }
                seasonsHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                seasonsHolder.itemView.setBackgroundResource(R.drawable.card_background_light_nonfocus_bg);
                break;
            }
            default: {
                // Channel rows: the favourite, lock and catch-up icons are each set visible or
                // gone on every bind, so recycled rows never keep another channel's markers.
                final ChannelHolder epgHolder2 = (ChannelHolder) holder;
                final EPGChannel epgModel = (EPGChannel) this.items.get(position);
                epgHolder2.nameText.setText(epgModel.getName());
                epgHolder2.numberText.setText(String.valueOf(epgModel.getNum()));
                if (epgModel.is_favorite()) {
                    epgHolder2.favoriteIcon.setVisibility(View.VISIBLE);
                }
                else {
                    epgHolder2.favoriteIcon.setVisibility(View.GONE);
                }
                if (epgModel.is_locked()) {
                    epgHolder2.lockIcon.setVisibility(View.VISIBLE);
                }
                else {
                    epgHolder2.lockIcon.setVisibility(View.GONE);
                }
                // The catch-up icon appears only when tv_archive equals "1", compared without
                // regard to case.
                if (epgModel.getTv_archive().equalsIgnoreCase("1")) {
                    epgHolder2.catchupIcon.setVisibility(View.VISIBLE);
                }
                else {
                    epgHolder2.catchupIcon.setVisibility(View.GONE);
                }
                ImageLoader.load(this.context, epgHolder2.logoView, epgModel.getStream_icon(), R.drawable.fallback_channel, R.drawable.fallback_channel, 80, 80, 7);
                epgHolder2.itemView.setOnClickListener(new ItemClickHandler(this, epgModel, position, 8));
                epgHolder2.itemView.setOnFocusChangeListener(new ItemFocusListener(this, epgHolder2, epgModel, position, 5));
                // Only channel rows get a long-press listener.
                epgHolder2.itemView.setOnLongClickListener(new ChannelLongClickListener(this, epgModel, position, 0));
                // Highlighting compares selectedPosition with the channel number, not the row
                // index. A channel numbered "7" in row 0 is highlighted when selectedPosition is
                // 7, and num must parse as an integer.
                if (this.selectedPosition == Integer.parseInt(epgModel.getNum())) {
                    // The selected channel's name uses the normal text colour with the play icon
                    // shown, and other rows are greyed with the icon hidden.
                    epgHolder2.nameText.setTextColor(this.context.getResources().getColor(R.color.txt_color));
                    epgHolder2.playIcon.setVisibility(View.VISIBLE);
                    break;
                }
                epgHolder2.nameText.setTextColor(this.context.getResources().getColor(R.color.dark_grey_color));
                epgHolder2.playIcon.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int itemViewType) {
        // Like binding, this switches on the adapter's viewType and ignores itemViewType, so all
        // rows of one adapter use the same layout and holder class.
        switch (this.viewType) {
            case 0: {
                final View view = ViewInflater.inflate(viewGroup, R.layout._x_u_403, viewGroup, false);
                final EpisodeDetailHolder seriesEpisodesHolder = new EpisodeDetailHolder(view);
                seriesEpisodesHolder.titleText = view.findViewById(R.id.gsfrg);
                seriesEpisodesHolder.episodeText = view.findViewById(R.id.ytytyt);
                seriesEpisodesHolder.badgeView = view.findViewById(R.id.img);
                seriesEpisodesHolder.posterView = view.findViewById(R.id.image);
                seriesEpisodesHolder.durationText = view.findViewById(R.id.txt3);
                return seriesEpisodesHolder;
            }
            case 1: {
                // Types 1 and 2 inflate the same layout; type 2 simply does not look up the badge
                // view.
                final View view = ViewInflater.inflate(viewGroup, R.layout._x_u_404, viewGroup, false);
                final EpisodeCardHolder seriesEpisodesCardHolder = new EpisodeCardHolder(view);
                seriesEpisodesCardHolder.titleText = view.findViewById(R.id.gsfrg);
                seriesEpisodesCardHolder.posterView = view.findViewById(R.id.image);
                seriesEpisodesCardHolder.badgeView = view.findViewById(R.id.img);
                return seriesEpisodesCardHolder;
            }
            case 2: {
                final View view = ViewInflater.inflate(viewGroup, R.layout._x_u_404, viewGroup, false);
                final SimpleCardHolder seasonsHolder = new SimpleCardHolder(view);
                seasonsHolder.titleText = view.findViewById(R.id.gsfrg);
                seasonsHolder.posterView = view.findViewById(R.id.image);
                return seasonsHolder;
            }
            default: {
                final View view = ViewInflater.inflate(viewGroup, R.layout._x_u_405, viewGroup, false);
                final ChannelHolder channelHolder = new ChannelHolder(view);
                channelHolder.nameText = view.findViewById(R.id.gsfrg);
                channelHolder.numberText = view.findViewById(R.id.num);
                channelHolder.logoView = view.findViewById(R.id.channel_logo);
                channelHolder.favoriteIcon = view.findViewById(R.id.fav);
                channelHolder.catchupIcon = view.findViewById(R.id.catchup);
                channelHolder.lockIcon = view.findViewById(R.id.locked);
                channelHolder.playIcon = view.findViewById(R.id.iconplay);
                return channelHolder;
            }
        }
    }

    /**
     * Keeps the given list reference as is and redraws every row. selectedPosition takes a row
     * index for episode lists or a channel number for channel lists.
     */
    public void updateItems(int selectedPosition, List items) {
        this.items = (items);
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    /**
     * Sets only viewType, leaving context, items and actionHandler null and seasonIndex 0, so
     * callers must fill the public fields before anything is bound.
     */
    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Channel-list constructor. viewType 3 falls into the default channel branch of every switch.
     */
    public ContentAdapter(Context context, List items, int selectedPosition, SelectionCallback actionHandler) {
        this.viewType = 3;
        this.seasonIndex = -1;
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.actionHandler = actionHandler;
    }
}
