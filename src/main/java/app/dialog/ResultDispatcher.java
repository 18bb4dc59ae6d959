/*
 * Receives list-row events from the dialogs in this package and applies each one to the dialog
 * that created it. The value of kind fixes both the cast of owner and how first and second are
 * read. For most kinds first is the row position and second a Boolean that is true when the row
 * became checked or selected. Kind 2 instead receives an episode model and its index.
 * Single-choice kinds store the picked index, and multi-select kinds keep a name list in step with
 * the ticks. The track kind turns the pick into a subtitle choice on a player activity.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Toast;

import androidx.media3.exoplayer.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import category.CategoryFilter;
import functions.BiCallback;
import network.ApiRequest;
import playback.EpisodeSelectListener;
import prefs.UserDataStore;
import tordetra.player.app.MyApp;
import tordetra.player.models.EpisodeModel;
import tordetra.player.models.SubtitleModel;
import tordetra.player.pages.movie.MoviePlayerActivity;
import tordetra.player.pages.series.SeriesMobilePlayerActivity;
import tordetra.player.pages.series.SeriesPlayerActivity;
import tracks.TrackSelectListener;

// Routes list callbacks to the owning dialog; kind selects which dialog it is.
public final class ResultDispatcher implements BiCallback {
    /**
     * 0 resolution, 1 clear history, 2 episode list, 3 choice, 4 multi-select, 5 option, 6 picker,
     * 7 subtitle color; any other value is handled as a track dialog.
     */
    public final int kind;
    /**
     * Cast to the class that matches kind on every call, so a mismatched pair fails with
     * ClassCastException at the first row event.
     */
    public final androidx.fragment.app.DialogFragment owner;

    public ResultDispatcher(androidx.fragment.app.DialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Returns null for every kind; the effect lies entirely in what it changes on the owner and
     * its activities.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Only the selecting event counts. The dialog is dismissed first, and
                // selectedIndex is stored before the listener is called, so the listener and the
                // field agree.
                int resolutionIndex = ((Integer) first).intValue();
                if (((Boolean) second).booleanValue()) {
                    ResolutionDialog resolutionDialog = (ResolutionDialog) this.owner;
                    resolutionDialog.dismiss();
                    resolutionDialog.selectedIndex = resolutionIndex;
                    resolutionDialog.listener.onIndexSelected(resolutionDialog.selectedIndex);
                }
                return null;
            case 1:
                // The clear-history keep list holds unchecked names, so a check removes the name
                // and an uncheck adds it back if absent. removeAll with a singleton list drops
                // every copy, so duplicate labels leave together; the contains guard stops an
                // uncheck from adding a second copy.
                int historyIndex = ((Integer) first).intValue();
                if (((Boolean) second).booleanValue()) {
                    ClearHistoryDialog clearHistoryDialog = (ClearHistoryDialog) this.owner;
                    if (clearHistoryDialog.selectedNames.contains(clearHistoryDialog.itemNames[historyIndex])) {
                        ArrayList selected = clearHistoryDialog.selectedNames;
                        String[] names = clearHistoryDialog.itemNames;
                        selected.removeAll(Collections.singletonList(names[historyIndex]));
                    }
                } else {
                    ClearHistoryDialog clearHistoryDialog = (ClearHistoryDialog) this.owner;
                    if (!clearHistoryDialog.selectedNames.contains(clearHistoryDialog.itemNames[historyIndex])) {
                        ArrayList selected = clearHistoryDialog.selectedNames;
                        String[] names = clearHistoryDialog.itemNames;
                        selected.add(names[historyIndex]);
                    }
                }
                return null;
            case 2:
                EpisodeModel episodeModel = (EpisodeModel) first;
                // Only the index decides what happens. Picking the episode already playing just
                // closes the dialog; otherwise playback stops before the new index is played.
                int episodeIndex = ((Integer) second).intValue();
                EpisodeSelectListener episodeListener = ((EpisodeListDialog) this.owner).episodeListener;
                SeriesMobilePlayerActivity mobileActivity = episodeListener.activity;
                mobileActivity.episodeDialog.dismiss();
                if (mobileActivity.episodeIndex != episodeIndex) {
                    mobileActivity.episodeIndex = episodeIndex;
                    mobileActivity.stopPlayback();
                    mobileActivity.playEpisode(mobileActivity.episodeIndex);
                }
                return null;
            case 3:
                // Kinds 3, 5 and 6 only record the boxed index of the selecting event; deselect
                // events leave the earlier value in place.
                int choiceIndex = ((Integer) first).intValue();
                if (((Boolean) second).booleanValue()) {
                    ChoiceDialog choiceDialog = (ChoiceDialog) this.owner;
                    choiceDialog.selectedIndex = Integer.valueOf(choiceIndex);
                }
                return null;
            case 4:
                // Opposite sense to kind 1: here selectedNames holds the checked names, so a check
                // adds the name once and an uncheck removes every copy.
                int multiIndex = ((Integer) first).intValue();
                if (((Boolean) second).booleanValue()) {
                    MultiSelectDialog multiSelectDialog = (MultiSelectDialog) this.owner;
                    if (!multiSelectDialog.selectedNames.contains(multiSelectDialog.itemNames[multiIndex])) {
                        ArrayList selected = multiSelectDialog.selectedNames;
                        String[] names = multiSelectDialog.itemNames;
                        selected.add(names[multiIndex]);
                    }
                } else {
                    MultiSelectDialog multiSelectDialog = (MultiSelectDialog) this.owner;
                    if (multiSelectDialog.selectedNames.contains(multiSelectDialog.itemNames[multiIndex])) {
                        ArrayList selected = multiSelectDialog.selectedNames;
                        String[] names = multiSelectDialog.itemNames;
                        selected.removeAll(Collections.singletonList(names[multiIndex]));
                    }
                }
                return null;
            case 5:
                int optionIndex = ((Integer) first).intValue();
                if (((Boolean) second).booleanValue()) {
                    OptionDialog optionDialog = (OptionDialog) this.owner;
                    optionDialog.selectedIndex = Integer.valueOf(optionIndex);
                }
                return null;
            case 6:
                int pickerIndex = ((Integer) first).intValue();
                if (((Boolean) second).booleanValue()) {
                    PickerDialog pickerDialog = (PickerDialog) this.owner;
                    pickerDialog.selectedIndex = Integer.valueOf(pickerIndex);
                }
                return null;
            case 7:
                // The same position indexes textColors or backgroundColors, depending on
                // editingTextColor. The preview changes at once and the color string is stored
                // under its own key. Color.parseColor throws IllegalArgumentException for a string
                // it cannot parse. apply updates the in-memory preferences immediately and writes
                // to disk in the background.
                int colorIndex = ((Integer) first).intValue();
                if (((Boolean) second).booleanValue()) {
                    SubtitleColorDialog colorDialog = (SubtitleColorDialog) this.owner;
                    colorDialog.selectedIndex = Integer.valueOf(colorIndex);
                    UserDataStore store = colorDialog.store;
                    String key = "subtitle_color";
                    if (colorDialog.editingTextColor) {
                        colorDialog.previewText.setTextColor(Color.parseColor(colorDialog.textColors[colorIndex]));
                        SharedPreferences.Editor edit = store.preferences.edit();
                        edit.putString(key, colorDialog.textColors[colorIndex]);
                        edit.apply();
                    } else {
                        colorDialog.previewText.setBackgroundColor(Color.parseColor(colorDialog.backgroundColors[colorIndex]));
                        SharedPreferences.Editor edit = store.preferences.edit();
                        edit.putString("subtitle_bg_color", colorDialog.backgroundColors[colorIndex]);
                        edit.apply();
                    }
                }
                return null;
            default:
                // Dismisses the dialog, records the position, then applies it to the listener's
                // activity. Listener kinds 0 and 1 target the movie player, 2 and any other value
                // the series player. Kinds 0 and 2 carry player track groups, 1 and any other
                // value a list of subtitle search results.
                int trackIndex = ((Integer) first).intValue();
                if (((Boolean) second).booleanValue()) {
                    TrackSelectDialog trackDialog = (TrackSelectDialog) this.owner;
                    trackDialog.dismiss();
                    trackDialog.selectedIndex = trackIndex;
                    TrackSelectListener trackListener = trackDialog.trackListener;
                    int listenerKind = trackListener.kind;
                    // Counted down by the flattening loop; trackIndex itself stays intact for the
                    // off-entry check.
                    int remaining = trackIndex;
                    Object source = trackListener.source;
                    Object target = trackListener.activity;
                    switch (listenerKind) {
                        case 0:
                            MoviePlayerActivity movieActivity = (MoviePlayerActivity) target;
                            movieActivity.subtitleIndex = trackIndex;
                            TrackGroupArray trackGroups = (TrackGroupArray) source;
                            // The last label is the off entry, and -1, -1 clears the subtitle
                            // track.
                            if (trackIndex == trackListener.labels.size() - 1) {
                                movieActivity.selectSubtitleTrack(trackGroups, -1, -1);
                                break;
                            } else {
                                // Turn the flat list position into a group index and a track index within it.
                                int groupIndex = 0;
                                // With group lengths [2, 3] and position 3: group 0 is passed (3
                                // >= 2, remaining 1, groupIndex 1), then group 1 stops the loop (1
                                // < 3), giving group 1, track 1.
                                for (int group = 0; group < trackGroups.length; group++) {
                                    int length = trackGroups.get(group).length;
                                    if (remaining < length) {
                                        break;
                                    }
                                    remaining -= length;
                                    groupIndex++;
                                }
                                movieActivity.selectSubtitleTrack(trackGroups, groupIndex, remaining);
                                break;
                            }
                        case 1:
                            MoviePlayerActivity movieSubtitleActivity = (MoviePlayerActivity) target;
                            movieSubtitleActivity.subtitleIndex = trackIndex;
                            // Off entry again; null is passed because no track groups are involved
                            // here.
                            if (trackIndex == trackListener.labels.size() - 1) {
                                movieSubtitleActivity.selectSubtitleTrack(null, -1, -1);
                                break;
                            } else {
                                int subtitlePosition = movieSubtitleActivity.subtitleIndex;
                                ArrayList subtitles = (ArrayList) source;
                                // Only the first file of the chosen result is requested. A result
                                // with no files shows a no-subtitle toast. With files but no
                                // account, nothing is sent and no message appears.
                                if (((SubtitleModel.DataModel) subtitles.get(subtitlePosition)).getAttributesModel().getFileModels().size() > 0) {
                                    int file_id = ((SubtitleModel.DataModel) subtitles.get(movieSubtitleActivity.subtitleIndex)).getAttributesModel().getFileModels().get(0).getFile_id();
                                    if (movieSubtitleActivity.accountStore.getAccount() != null) {
                                        String token = movieSubtitleActivity.accountStore.getAccount().getToken();
                                        // The request body is {"file_id": id}, sent with the
                                        // trimmed key and the account token; the activity becomes
                                        // the request's listener.
                                        ApiRequest request = new ApiRequest(movieSubtitleActivity);
                                        HashMap hashMap = new HashMap();
                                        hashMap.put("file_id", Integer.valueOf(file_id));
                                        request.send(new JSONObject(hashMap), CategoryFilter.requestUrl, CategoryFilter.requestKey.trim(), token);
                                        request.listener = movieSubtitleActivity;
                                        break;
                                    }
                                } else {
                                    Toast.makeText(movieSubtitleActivity.getApplicationContext(), MyApp.languageModel.getNo_subtitle(), Toast.LENGTH_LONG).show();
                                    break;
                                }
                            }
                            break;

                        case 2:
                            // Same handling as listener kind 0, applied to the series player,
                            // including the group and track flattening.
                            SeriesPlayerActivity seriesPlayerActivity = (SeriesPlayerActivity) target;
                            seriesPlayerActivity.subtitleIndex = trackIndex;
                            TrackGroupArray seriesTrackGroups = (TrackGroupArray) source;
                            if (trackIndex == trackListener.labels.size() - 1) {
                                seriesPlayerActivity.selectSubtitleTrack(seriesTrackGroups, -1, -1);
                                break;
                            } else {
                                int groupIndex = 0;
                                for (int group = 0; group < seriesTrackGroups.length; group++) {
                                    int length = seriesTrackGroups.get(group).length;
                                    if (remaining < length) {
                                        break;
                                    }
                                    remaining -= length;
                                    groupIndex++;
                                }
                                seriesPlayerActivity.selectSubtitleTrack(seriesTrackGroups, groupIndex, remaining);
                                break;
                            }
                        default:
                            // Same handling as listener kind 1, applied to the series player.
                            SeriesPlayerActivity seriesSubtitleActivity = (SeriesPlayerActivity) target;
                            seriesSubtitleActivity.subtitleIndex = trackIndex;
                            if (trackIndex == trackListener.labels.size() - 1) {
                                seriesSubtitleActivity.selectSubtitleTrack(null, -1, -1);
                                break;
                            } else {
                                int subtitlePosition = seriesSubtitleActivity.subtitleIndex;
                                ArrayList subtitles = (ArrayList) source;
                                // Same rule: first file only, a toast when there are none, and
                                // nothing sent without an account.
                                if (((SubtitleModel.DataModel) subtitles.get(subtitlePosition)).getAttributesModel().getFileModels().size() > 0) {
                                    int file_id = ((SubtitleModel.DataModel) subtitles.get(seriesSubtitleActivity.subtitleIndex)).getAttributesModel().getFileModels().get(0).getFile_id();
                                    if (seriesSubtitleActivity.accountStore.getAccount() != null) {
                                        String token = seriesSubtitleActivity.accountStore.getAccount().getToken();
                                        ApiRequest request = new ApiRequest(seriesSubtitleActivity);
                                        HashMap hashMap = new HashMap();
                                        hashMap.put("file_id", Integer.valueOf(file_id));
                                        request.send(new JSONObject(hashMap), CategoryFilter.requestUrl, CategoryFilter.requestKey.trim(), token);
                                        request.listener = seriesSubtitleActivity;
                                        break;
                                    }
                                } else {
                                    Toast.makeText(seriesSubtitleActivity.getApplicationContext(), MyApp.languageModel.getNo_subtitle(), Toast.LENGTH_LONG).show();
                                    break;
                                }
                            }
                            break;
                    }
                }
                return null;
        }
    }
}
