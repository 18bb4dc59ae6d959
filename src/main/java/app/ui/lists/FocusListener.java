/*
 * One focus handler class whose integer type decides both how target is cast and what a focus
 * change does. Types 0 to 2 highlight track rows, type 3 highlights an option row, type 4
 * refreshes a toggle controller's icon, and type 5 updates a dropdown's state. Any other type
 * styles the player's resize button. The creator must pass a target of the class its type expects,
 * or the cast throws ClassCastException on the first focus change.
 */
package app.ui.lists;

import android.graphics.PorterDuff;
import android.view.View;

import compat.ColorResolver;
import inputs.FocusToggleController;
import inputs.DropdownHolder;
import player.PlayerFragment;
import tordetra.player.R;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int type;

    public final Object target;

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        switch (this.type) {
            case 0: {
                final TrackHolder trackHolder = (TrackHolder) this.target;
                if (hasFocus) {
                    trackHolder.itemView.setBackgroundResource(R.drawable.track_row_focused);
                    return;
                }
                // Unfocused rows get a transparent background rather than another drawable, so
                // whatever is behind the list shows through.
                trackHolder.itemView.setBackgroundResource(R.color.color_transparent);
                return;
            }


            case 1: {
                final AudioTrackHolder audioTrackHolder = (AudioTrackHolder) this.target;
                if (hasFocus) {
                    audioTrackHolder.itemView.setBackgroundResource(R.drawable.track_row_focused);
                    return;
                }
                audioTrackHolder.itemView.setBackgroundResource(R.color.color_transparent);
                return;
            }

            case 2: {
                final SubtitleTrackHolder subtitleTrackHolder = (SubtitleTrackHolder) this.target;
                if (hasFocus) {
                    subtitleTrackHolder.itemView.setBackgroundResource(R.drawable.track_row_focused);
                    return;
                }
                subtitleTrackHolder.itemView.setBackgroundResource(R.color.color_transparent);
                return;
            }

            case 3: {
                final OptionHolder optionHolder = (OptionHolder) this.target;
                if (hasFocus) {
                    // Option rows use a different focused drawable from the track rows.
                    optionHolder.itemView.setBackgroundResource(R.drawable.slcted_btn_text);
                    return;
                }
                optionHolder.itemView.setBackgroundResource(R.color.color_transparent);
                return;
            }

            case 4: {
                final FocusToggleController focusToggleController = (FocusToggleController) this.target;
                // The icon follows the controller's own shouldShowIcon result, so hasFocus plays
                // no part here.
                focusToggleController.updateIcon(focusToggleController.shouldShowIcon());
                return;
            }

            case 5: {
                final DropdownHolder dropdownHolder = (DropdownHolder) this.target;
                // Focus is stored before refreshState so the refresh sees the new value. On focus
                // loss the dropdown is also unchecked and popupDirty is cleared.
                dropdownHolder.focused = hasFocus;
                dropdownHolder.refreshState();
                if (!hasFocus) {
                    dropdownHolder.setChecked(false);
                    dropdownHolder.popupDirty = false;
                }
                return;
            }

            default: {
                final PlayerFragment playerFragment = (PlayerFragment) this.target;
                if (hasFocus) {
                    // Gaining focus marks user interaction on the player controller, and losing
                    // focus leaves that flag as it is.
                    playerFragment.playerController.userInteracted = true;
                    playerFragment.binding.resizeButton.setBackgroundResource(R.drawable.resizebtn_selectedbg);
                    // SRC_IN keeps the icon's shape but replaces its colour: dark grey on the
                    // selected background, white on the normal one.
                    playerFragment.binding.resizeIcon.setColorFilter(ColorResolver.getColor(playerFragment.getViewContext(), R.color.dark_grey_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                playerFragment.binding.resizeButton.setBackgroundResource(R.drawable.resizebtn_bg);
                playerFragment.binding.resizeIcon.setColorFilter(ColorResolver.getColor(playerFragment.getViewContext(), R.color.white_color), PorterDuff.Mode.SRC_IN);
                return;
            }
        }
    }

    public FocusListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
}
