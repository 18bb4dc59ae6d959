/*
 * Runs one of many small jobs chosen by an integer type code, casting the stored target to the
 * class that case expects. Several cases re-post this same instance, through postOnAnimation or a
 * handler's postDelayed, so one object drives a repeating loop until its own stop check ends it.
 * Type 1 blocks on a reference queue until its thread is interrupted. The default case drains a
 * TaskScheduler, and any type outside 0 to 28 lands there. Because target is untyped, a type
 * paired with the wrong target fails only when run() casts it, with a ClassCastException.
 */
package app.tasks;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.picker.DatePicker;
import androidx.media3.common.Player;

import autoscroll.ListAutoScroller;
import autoscroll.ScrollRamp;

import background.RealmTask;

import checks.NullChecks;

import client.ApiClient;

import com.google.android.material.textfield.TextInputLayout;

import connection.ClientConnection;
import connection.ConnectionManager;

import drag.DragHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;

import pending.PendingResult;

import picker.ColumnRange;

import playback.PlaybackFormat;

import tordetra.player.pages.catchup.CatchUpPlayerActivity;
import tordetra.player.pages.movie.MovieMobilePlayerActivity;
import tordetra.player.pages.movie.MoviePlayerActivity;
import tordetra.player.pages.series.SeriesMobilePlayerActivity;
import tordetra.player.pages.series.SeriesPlayerActivity;

import scrollpage.AutoScrollPage;

import scrollview.TimedScrollPage;

import signout.SignOutTask;

import taskrunner.ScheduledTask;
import taskrunner.TaskLogger;
import taskrunner.TaskQueue;
import taskrunner.TaskScheduler;

import widget.ActionMenuController;
import widget.StateDrawableView;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(); 0 to 28 have their own cases and every other value, negatives
     * included, goes to the scheduler loop.
     */
    public final int type;
    /**
     * Cast in run() to the class the chosen case expects, so a mismatch surfaces there rather than
     * at construction.
     */
    public final Object target;

    /**
     * Always builds a type 23 runnable; only result is kept as the target, manager is not stored.
     */
    public TaskRunnable(ConnectionManager manager, PendingResult result) {
        this.type = 23;
        this.target = result;
    }

    /**
     * Callers must pair each type with a target of the class its case casts to.
     */
    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Lowers the thread running this call, which for threads from NamedThreadFactory
                // is the whole thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
                return;
            case 1:
                WeakRefRegistry registry = (WeakRefRegistry) this.target;
                // Runs until the thread is interrupted: remove() blocks until the collector enqueues
                // a cleared reference, which is then passed to release().
                while (true) {
                    try {
                        registry.release((ResourceWeakRef) registry.queue.remove());
                    } catch (InterruptedException unused) {
                        // Restores the interrupt flag that the InterruptedException cleared, so
                        // code further up this thread can still see it, then ends the loop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 2:
                // Same priority drop as type 0, applied to the calling thread before the
                // io.realm.v_2 target runs.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((io.realm.v_2) this.target).run();
                return;
            case 3:
                View view = ((TextInputLayout) this.target).p.t;
                view.performClick();
                // jumpDrawablesToCurrentState skips the drawable transitions the click would
                // start, so the view shows its end state at once.
                view.jumpDrawablesToCurrentState();
                return;
            case 4:
                ListAutoScroller scroller = (ListAutoScroller) this.target;
                // Does work only while animating is set; once it is cleared this instance stops
                // re-posting itself and the scroll ends.
                if (scroller.animating) {
                    boolean needsReset = scroller.needsReset;
                    ScrollRamp ramp = scroller.ramp;
                    // The first pass after a reset restarts the ramp at the current time with no
                    // stop time, so the elapsed time used for the delta below starts from zero.
                    if (needsReset) {
                        scroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.lastTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // stop once the ramp-down has finished or nothing can scroll any more
                    if ((ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDuration) || !scroller.canScroll()) {
                        scroller.animating = false;
                        return;
                    }
                    // Sends a single ACTION_CANCEL so the view drops any touch gesture
                    // in progress before it is scrolled from code.
                    if (scroller.needsCancel) {
                        scroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        scroller.view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // The delta needs a previous timestamp, and lastTime is zero only if the ramp
                    // was never started.
                    if (ramp.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float rampValue = ramp.valueAt(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - ramp.lastTime;
                    ramp.lastTime = currentAnimationTimeMillis2;
                    // The factor 4v(1-v) peaks at 1 for a ramp value of 0.5 and falls to 0 at 0
                    // and 1; e.g. value 0.5, 16 ms elapsed and velocity 0.5 give 1 * 16 * 0.5 = 8
                    // pixels. The int cast truncates toward zero, so deltas under one pixel are
                    // dropped.
                    float scrollAmount = ((rampValue * 4.0f) + ((-4.0f) * rampValue * rampValue)) * ((float) elapsed) * ramp.velocity;
                    int scrollDelta = (int) scrollAmount;
                    scroller.list.scrollListBy(scrollDelta);
                    // Re-posts this runnable for the next animation frame; the loop ends only
                    // through the stop check above.
                    scroller.view.postOnAnimation(this);
                    return;
                }
                return;
            case 5:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 6:
                AutoScrollPage page = (AutoScrollPage) this.target;
                ViewGroup scrollContainer = page.binding.scrollView;
                // Animates scrollY from the top to the first child's full height over 4 s.
                ObjectAnimator ofInt = ObjectAnimator.ofInt(scrollContainer, "scrollY", 0, scrollContainer.getChildAt(0).getHeight());
                ofInt.setDuration(4000L);
                ofInt.start();
                // Re-posted after 5 s, so each 4 s pass rests 1 s at the bottom, and the next pass
                // starts again at 0 because ofInt always starts there.
                page.handler.postDelayed(this, 5000L);
                return;
            case 7:
                try {
                    // Polls the player once a second; with no player the views are left as they
                    // are but polling goes on.
                    if (((CatchUpPlayerActivity) this.target).player != null) {
                        long duration = ((CatchUpPlayerActivity) this.target).player.getDuration();
                        long currentPosition = ((CatchUpPlayerActivity) this.target).player.getCurrentPosition();
                        ((CatchUpPlayerActivity) this.target).positionText.setText(PlaybackFormat.formatTime(currentPosition, false, false));
                        ((CatchUpPlayerActivity) this.target).durationText.setText(PlaybackFormat.formatTime(duration, false, false));
                        // The value from progressPercent goes to the bar; above 98 the updater
                        // callback is removed and this pass returns without re-posting, which ends
                        // the loop.
                        int percent = PlaybackFormat.progressPercent(currentPosition, duration);
                        ((CatchUpPlayerActivity) this.target).progressBar.setProgress(percent);
                        if (percent > 98) {
                            ((CatchUpPlayerActivity) this.target).handler.removeCallbacks(((CatchUpPlayerActivity) this.target).progressUpdater);
                            return;
                        }
                    }
                } catch (Exception unused2) {
                    ((CatchUpPlayerActivity) this.target).progressBar.setProgress(0);
                }
                ((CatchUpPlayerActivity) this.target).handler.postDelayed(this, 1000L);
                return;
            case 8:
                TimedScrollPage timedPage = (TimedScrollPage) this.target;
                ViewGroup scrollFrame = timedPage.binding.scrollView;
                ObjectAnimator ofInt2 = ObjectAnimator.ofInt(scrollFrame, "scrollY", 0, scrollFrame.getChildAt(0).getHeight());
                // duration grows with how many viewport heights the content spans
                long scrollDuration = timedPage.binding.contentView.getHeight() / timedPage.binding.scrollView.getHeight() * 8000L / 2L;
                ofInt2.setDuration(scrollDuration);
                ofInt2.start();
                // Waits the scroll time plus 1 s before the next pass, which restarts from the
                // top.
                timedPage.handler.postDelayed(this, scrollDuration + 1000L);
                return;
            case 9:
                try {
                    // Same polling loop as type 7, for MovieMobilePlayerActivity.
                    if (((MovieMobilePlayerActivity) this.target).player != null) {
                        long duration2 = ((MovieMobilePlayerActivity) this.target).player.getDuration();
                        long currentPosition2 = ((MovieMobilePlayerActivity) this.target).player.getCurrentPosition();
                        ((MovieMobilePlayerActivity) this.target).positionText.setText(PlaybackFormat.formatTime(currentPosition2, false, false));
                        ((MovieMobilePlayerActivity) this.target).durationText.setText(PlaybackFormat.formatTime(duration2, false, false));
                        int percent2 = PlaybackFormat.progressPercent(currentPosition2, duration2);
                        ((MovieMobilePlayerActivity) this.target).progressBar.setProgress(percent2);
                        if (percent2 > 98) {
                            ((MovieMobilePlayerActivity) this.target).handler.removeCallbacks(((MovieMobilePlayerActivity) this.target).progressUpdater);
                            return;
                        }
                    }
                } catch (Exception unused3) {
                    ((MovieMobilePlayerActivity) this.target).progressBar.setProgress(0);
                }
                ((MovieMobilePlayerActivity) this.target).handler.postDelayed(this, 1000L);
                return;
            case 10:
                try {
                    // Same progress polling as type 7, plus a clock label refreshed on each pass.
                    if (((MoviePlayerActivity) this.target).player != null) {
                        long duration3 = ((MoviePlayerActivity) this.target).player.getDuration();
                        long currentPosition3 = ((MoviePlayerActivity) this.target).player.getCurrentPosition();
                        ((MoviePlayerActivity) this.target).positionText.setText(PlaybackFormat.formatTime(currentPosition3, false, false));
                        ((MoviePlayerActivity) this.target).durationText.setText(PlaybackFormat.formatTime(duration3, false, false));
                        int percent3 = PlaybackFormat.progressPercent(currentPosition3, duration3);
                        ((MoviePlayerActivity) this.target).progressBar.setProgress(percent3);
                        if (percent3 > 98) {
                            ((MoviePlayerActivity) this.target).handler.removeCallbacks(((MoviePlayerActivity) this.target).progressUpdater);
                            return;
                        }
                    }
                } catch (Exception unused4) {
                    ((MoviePlayerActivity) this.target).progressBar.setProgress(0);
                }
                // time_format 0 shows 12-hour time with the "a" marker; any other value 24-hour time.
                // Past 98% the return above also stops clock updates.
                String timePattern = ((MoviePlayerActivity) this.target).prefs.sharedPreferences.getInt("time_format", 0) == 0 ? "MMM dd, hh:mm a" : "MMM dd, HH:mm";
                // clockText may be null; the pass then skips the clock but still re-posts.
                if (((MoviePlayerActivity) this.target).clockText != null) {
                    ((MoviePlayerActivity) this.target).clockText.setText(new SimpleDateFormat(timePattern, Locale.getDefault()).format(new Date()));
                }
                ((MoviePlayerActivity) this.target).handler.postDelayed(this, 1000L);
                return;
            case 11:
                try {
                    // Same loop as type 9, for SeriesMobilePlayerActivity, with no clock.
                    if (((SeriesMobilePlayerActivity) this.target).player != null) {
                        long duration4 = ((SeriesMobilePlayerActivity) this.target).player.getDuration();
                        long currentPosition4 = ((SeriesMobilePlayerActivity) this.target).player.getCurrentPosition();
                        ((SeriesMobilePlayerActivity) this.target).positionText.setText(PlaybackFormat.formatTime(currentPosition4, false, false));
                        ((SeriesMobilePlayerActivity) this.target).durationText.setText(PlaybackFormat.formatTime(duration4, false, false));
                        int percent4 = PlaybackFormat.progressPercent(currentPosition4, duration4);
                        ((SeriesMobilePlayerActivity) this.target).progressBar.setProgress(percent4);
                        if (percent4 > 98) {
                            ((SeriesMobilePlayerActivity) this.target).handler.removeCallbacks(((SeriesMobilePlayerActivity) this.target).progressUpdater);
                            return;
                        }
                    }
                } catch (Exception unused5) {
                    ((SeriesMobilePlayerActivity) this.target).progressBar.setProgress(0);
                }
                ((SeriesMobilePlayerActivity) this.target).handler.postDelayed(this, 1000L);
                return;
            case 12:
                try {
                    // Same as type 10, for SeriesPlayerActivity, clock included.
                    if (((SeriesPlayerActivity) this.target).player != null) {
                        long duration5 = ((SeriesPlayerActivity) this.target).player.getDuration();
                        long currentPosition5 = ((SeriesPlayerActivity) this.target).player.getCurrentPosition();
                        ((SeriesPlayerActivity) this.target).positionText.setText(PlaybackFormat.formatTime(currentPosition5, false, false));
                        ((SeriesPlayerActivity) this.target).durationText.setText(PlaybackFormat.formatTime(duration5, false, false));
                        int percent5 = PlaybackFormat.progressPercent(currentPosition5, duration5);
                        ((SeriesPlayerActivity) this.target).progressBar.setProgress(percent5);
                        if (percent5 > 98) {
                            ((SeriesPlayerActivity) this.target).handler.removeCallbacks(((SeriesPlayerActivity) this.target).progressUpdater);
                            return;
                        }
                    }
                } catch (Exception unused6) {
                    ((SeriesPlayerActivity) this.target).progressBar.setProgress(0);
                }
                String timePattern2 = ((SeriesPlayerActivity) this.target).prefs.sharedPreferences.getInt("time_format", 0) == 0 ? "MMM dd, hh:mm a" : "MMM dd, HH:mm";
                if (((SeriesPlayerActivity) this.target).clockText != null) {
                    ((SeriesPlayerActivity) this.target).clockText.setText(new SimpleDateFormat(timePattern2, Locale.getDefault()).format(new Date()));
                }
                ((SeriesPlayerActivity) this.target).handler.postDelayed(this, 1000L);
                return;
            case 13:
                DatePicker datePicker = (DatePicker) this.target;
                // Fields are handled from index 2 down to 0 of this array; a negative entry skips
                // that field entirely.
                int[] columnIndexes = {datePicker.H, datePicker.G, datePicker.I};
                // Each flag stays true only while every field handled so far has equal values in N
                // and L, or in N and M; e.g. once one field of N differs from L, every later
                // column takes its min from N.getActualMinimum instead of from L.
                boolean atMinDate = true;
                boolean atMaxDate = true;
                for (int field = 2; field >= 0; field--) {
                    int columnIndex = columnIndexes[field];
                    if (columnIndex >= 0) {
                        int calendarField = DatePicker.P[field];
                        ArrayList columns = datePicker.p;
                        ColumnRange column;
                        if (columns == null) {
                            column = null;
                        } else {
                            column = (ColumnRange) columns.get(columnIndex);
                        }
                        boolean minChanged;
                        if (atMinDate) {
                            int minValue = datePicker.L.get(calendarField);
                            if (minValue == column.min) {
                                minChanged = false;
                            } else {
                                column.min = minValue;
                                minChanged = true;
                            }
                        } else {
                            int actualMinimum = datePicker.N.getActualMinimum(calendarField);
                            if (actualMinimum == column.min) {
                                minChanged = false;
                            } else {
                                column.min = actualMinimum;
                                minChanged = true;
                            }
                        }
                        boolean maxChanged;
                        if (atMaxDate) {
                            int maxValue = datePicker.M.get(calendarField);
                            if (maxValue == column.max) {
                                maxChanged = false;
                            } else {
                                column.max = maxValue;
                                maxChanged = true;
                            }
                        } else {
                            int actualMaximum = datePicker.N.getActualMaximum(calendarField);
                            if (actualMaximum == column.max) {
                                maxChanged = false;
                            } else {
                                column.max = actualMaximum;
                                maxChanged = true;
                            }
                        }
                        // a(...) is called only when min or max actually moved, so unchanged
                        // columns are not rebuilt.
                        boolean rangeChanged = minChanged | maxChanged;
                        // Updated after this column's bounds are set, so each column's bounds
                        // depend only on the fields handled before it.
                        atMinDate &= datePicker.N.get(calendarField) == datePicker.L.get(calendarField);
                        atMaxDate &= datePicker.N.get(calendarField) == datePicker.M.get(calendarField);
                        if (rangeChanged) {
                            datePicker.a(columnIndexes[field], column);
                        }
                        int selectedIndex = columnIndexes[field];
                        int currentValue = datePicker.N.get(calendarField);
                        ColumnRange selectedColumn = datePicker.p.get(selectedIndex);
                        // Selection moves only when the stored value differs; the grid position is
                        // the offset from the column's min, e.g. value 15 with min 1 selects
                        // position 14.
                        if (selectedColumn.value != currentValue) {
                            selectedColumn.value = currentValue;
                            androidx.leanback.widget.BaseGridView gridView = datePicker.o.get(selectedIndex);
                            // With no grid for the column the new value is still stored, but
                            // nothing is scrolled.
                            if (gridView != null) {
                                gridView.setSelectedPosition(currentValue - datePicker.p.get(selectedIndex).min);
                            }
                        }
                    }
                }
                return;
            case 14:
                // Only these two exceptions, with exactly these messages, are swallowed; any other
                // message is rethrown unchanged.
                try {
                    ((androidx.activity.ComponentActivity) this.target).onBackPressed();
                    return;
                } catch (IllegalStateException illegalState) {
                    if (!TextUtils.equals(illegalState.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw illegalState;
                    }
                    return;
                } catch (NullPointerException nullPointer) {
                    if (!TextUtils.equals(nullPointer.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw nullPointer;
                    }
                    return;
                }
            case 15:
                // pendingRebind is cleared first, under this runnable's lock, before any bindings
                // run.
                synchronized (this) {
                    ((androidx.databinding.ViewDataBinding) this.target).pendingRebind = false;
                }
                // drain the shared reference queue
                do {
                } while (androidx.databinding.ViewDataBinding.referenceQueue.poll() != null);
                // Bindings run only while the root is attached; when detached the reattach
                // listener is installed and nothing executes.
                if (((androidx.databinding.ViewDataBinding) this.target).root.isAttachedToWindow()) {
                    androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) this.target;
                    // executingBindings is true while executeBindings() is running; in that case
                    // requestRebind() is called instead of running executeBindings() again.
                    if (binding.executingBindings) {
                        binding.requestRebind();
                        return;
                    } else {
                        if (binding.hasPendingBindings()) {
                            binding.executingBindings = true;
                            binding.executeBindings();
                            binding.executingBindings = false;
                            return;
                        }
                        return;
                    }
                }
                ((androidx.databinding.ViewDataBinding) this.target).root.removeOnAttachStateChangeListener(androidx.databinding.ViewDataBinding.rootReattachedListener);
                ((androidx.databinding.ViewDataBinding) this.target).root.addOnAttachStateChangeListener(androidx.databinding.ViewDataBinding.rootReattachedListener);
                return;
            case 16:
                androidx.fragment.app.e_2 transitionEnd = (androidx.fragment.app.e_2) this.target;
                transitionEnd.b.endViewTransition(transitionEnd.c);
                transitionEnd.d.d();
                return;
            case 17:
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            case 18:
                ((FragmentManager) this.target).executePendingTransactions();
                return;
            case 19:
                ((androidx.leanback.widget.p_2) this.target).D0();
                return;
            case 20:
                SearchBar searchBar = ((androidx.leanback.widget.F_2) this.target).a;
                searchBar.w = true;
                searchBar.o.requestFocus();
                return;
            case 21:
                ((ClientConnection) this.target).resume();
                return;
            case 22:
                ApiClient apiClient = ((SignOutTask) this.target).connection.client;
                // The message starts with the client's runtime class name, e.g. a client of class
                // Foo logs "Foo disconnecting because it was signed out.".
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 23:
                throw null;
            case 24:
                ((com.bumptech.glide.l_2) this.target).p.g((com.bumptech.glide.l_2) this.target);
                return;
            case 25:
                ((RealmTask) this.target).payload.q.j();
                return;
            case 26:
                StateDrawableView drawableView = (StateDrawableView) this.target;
                // pendingCallback is already null by the time drawableStateChanged() runs.
                drawableView.pendingCallback = null;
                drawableView.drawableStateChanged();
                return;
            case 27:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // Shows the keyboard only when s is set, then clears s so one request opens it
                // once.
                if (searchAutoComplete.s) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.s = false;
                    return;
                }
                return;
            case 28:
                Toolbar toolbar = (Toolbar) this.target;
                ActionMenuView actionMenuView = toolbar.b;
                ActionMenuController menu;
                // Either the ActionMenuView or the ActionMenuController read from its G may be
                // missing; then nothing is shown.
                if (actionMenuView != null && (menu = actionMenuView.G) != null) {
                    menu.showMenu();
                    return;
                }
                return;
            default:
                // Takes tasks one at a time until nextTask() returns null, which ends this run.
                TaskScheduler scheduler = (TaskScheduler) this.target;
                while (true) {
                    ScheduledTask task;
                    // Only the fetch holds the scheduler's lock; the task itself runs outside it,
                    // so other threads can use the scheduler meanwhile.
                    synchronized (scheduler) {
                        task = scheduler.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskQueue queue = task.queue;
                    NullChecks.checkNotNull(queue);
                    // FINE logging is checked once per task; -1 marks that no start time was
                    // taken.
                    boolean isLoggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        TaskLogger.log(task, queue, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        TaskScheduler.runTask(scheduler, task);
                    } catch (Throwable failure) {
                        try {
                            // hand the loop to a fresh worker before propagating the failure
                            scheduler.backend.executor.execute(this);
                            // After handing the loop over, the failure still propagates to this
                            // thread; the finally block logs the failed run when FINE is on.
                            throw failure;
                        } finally {
                            if (isLoggable) {
                                TaskLogger.log(task, queue,
                                        "failed a run in "
                                        .concat(TaskLogger.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        TaskLogger.log(task, queue,
                                "finished run in "
                                .concat(TaskLogger.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
        }
    }
}
