/*
 * Plays MainActivity under Robolectric from text commands: play reads lines from standard input
 * and hands each one to run, which turns it into taps, swipes, back presses, lifecycle calls,
 * dialog button clicks or printouts. Time moves only through step, which idles the main looper for
 * 16 ms, keeps the last non-empty frame of draws from m.frame, and reports changes of screen, quit
 * dialog, toast, alert dialog, started activity and finishing. start must run before any command,
 * because run, touch and step all use controller and activity.
 */
package com.selnoto.clash;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import b.b.a.q.q.m;
import com.selnoto.clash.android.MainActivity;

/**
 * The start program: runs MainActivity under Robolectric on a 1280 x 720 landscape screen and
 * plays it from commands on standard input (see README). Tests drive the game through it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class Play {
    /**
     * Runs Play through JUnitCore so that the Robolectric runner builds the Android environment;
     * the exit code is 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Play.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    /** Everything reported so far: screen changes, toasts, dialogs, started activities. */
    public final List<String> events = new ArrayList<>();
    /** The last frame's draws, kept when a frame draws nothing (between loops). */
    public List<m.Drawn> lastFrame = new ArrayList<>();

    /**
     * These hold the values step saw last, so that each change is reported once rather than on
     * every frame.
     */
    private Object screen;
    private boolean overlay;
    private int toasts;
    private AlertDialog dialog;

    @Test
    public void play() throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // Input ends at end of stream or at a line that reads "quit" once trimmed; each line is
        // echoed with "> " before it runs.
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            System.out.println("> " + line);
            run(line.trim());
        }
    }

    public void start() {
        // setup() takes the activity through its start-up lifecycle, and the one step after it
        // reports the first screen and keeps the first frame.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        step();
    }

    /** Runs one command line; prints what it shows. */
    public void run(String line) {
        // An empty line splits to a single empty word and matches the "" case; a missing or
        // non-numeric argument throws out of run.
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "wait": waitSeconds(Float.parseFloat(w[1])); break;
            case "tap":
                // Exactly two words with a numeric first word are coordinates, for example "tap
                // 640 360"; anything else after "tap", such as "tap play", is looked up as a name.
                if (w.length == 3 && w[1].matches("-?[0-9.]+")) {
                    tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                } else if (!tap(line.substring(4).trim())) {
                    System.out.println("not on screen: " + line.substring(4).trim());
                }
                break;
            case "swipe":
                swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
                break;
            case "back": back(); break;
            case "pause": controller.pause(); step(); break;
            case "resume": controller.resume(); step(); break;
            case "look":
                for (m.Drawn d : lastFrame) {
                    // Sizes and positions are rounded to whole units, and alpha is shown only when
                    // it is below 1.
                    System.out.printf("  %s @%.0f,%.0f %.0fx%.0f%s%n", d.name, d.x, d.y, d.width, d.height,
                            d.a < 1 ? String.format(" alpha %.2f", d.a) : "");
                }
                break;
            case "dialog": dialog(w[1].equals("yes")); break;
            case "prefs": System.out.println("prefs: " + prefs()); break;
            case "": break;
            default: System.out.println("commands: wait S, tap X Y, tap NAME, swipe X1 Y1 X2 Y2, back, pause, resume, look, dialog yes|no, prefs, quit");
        }
    }

    /** Idles the main looper, one 16 ms frame at a time. */
    public void waitSeconds(float seconds) {
        // The frame count is seconds*1000/16 rounded, with at least one: wait 1 gives round(62.5)
        // = 63 steps, and wait 0 still gives 1.
        for (int i = 0; i < Math.max(1, Math.round(seconds * 1000 / 16)); i++) {
            step();
        }
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // 0.05 s is round(3.125) = 3 frames, so the game sees the press held for three frames
        // before the release.
        waitSeconds(0.05f);
        touch(MotionEvent.ACTION_UP, x, y);
        waitSeconds(0.05f);
    }

    /** Taps the centre of the topmost region or text of that name that the last frame drew. */
    public boolean tap(String name) {
        m.Drawn d = find(name);
        if (d == null) {
            return false;
        }
        tap(d.x + d.width / 2, d.y + d.height / 2);
        return true;
    }

    public void swipe(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // The move goes in five equal steps with a frame before each one, so a swipe from x 0 to
        // 100 reports 20, 40, 60, 80 and 100.
        for (int i = 1; i <= 5; i++) {
            step();
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        step();
    }

    public void back() {
        activity.onBackPressed();
        step();
    }

    public void dialog(boolean yes) {
        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (shown == null || !shown.isShowing()) {
            System.out.println("no dialog on screen");
            return;
        }
        // The positive or negative button is clicked as a user would, and the step after it
        // reports whatever the click started.
        shown.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        step();
    }

    public Map<String, ?> prefs() {
        // A TreeMap sorts the keys, so prefs prints in the same order every time.
        return new TreeMap<>(activity.getSharedPreferences("clash", 0).getAll());
    }

    /** The topmost draw of the last frame with that region name or text, any case; null if none. */
    public m.Drawn find(String name) {
        // Searching from the end finds the draw made last, which is the one on top; draws with a
        // null name are skipped.
        for (int i = lastFrame.size() - 1; i >= 0; i--) {
            if (lastFrame.get(i).name != null && lastFrame.get(i).name.equalsIgnoreCase(name)) {
                return lastFrame.get(i);
            }
        }
        return null;
    }

    private void touch(int action, float x, float y) {
        View view = activity.findViewById(R.id.game_layout);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the event is recycled once the child view has
        // handled it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        ((android.view.ViewGroup) view).getChildAt(0).dispatchTouchEvent(event);
        event.recycle();
    }

    /** One frame of main-looper time, then reports what changed. */
    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // m.frame is empty between loops, so copying only a non-empty frame keeps look and tap
        // NAME working on the last real frame.
        if (!m.frame.isEmpty()) {
            lastFrame = new ArrayList<>(m.frame);
        }
        Object current = activity.gameController.screen;
        // The screen is compared by reference, so only a switch to a different screen object is
        // reported.
        if (current != screen) {
            screen = current;
            report("screen: " + (current == null ? "none" : current.getClass().getSimpleName()));
        }
        if (activity.gameController.quitDialogOpen != overlay) {
            overlay = activity.gameController.quitDialogOpen;
            report(overlay ? "screen: QuitDialog (over the current screen)" : "screen: QuitDialog closed");
        }
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            report("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A dialog is reported once, when it first becomes the latest one and is showing.
        if (latest != dialog && latest != null && latest.isShowing()) {
            dialog = latest;
            report("dialog: " + shadowOf(latest).getTitle() + " [yes: " + latest.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                    + " / no: " + latest.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        }
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // reported once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            report("activity: " + started.getAction() + " " + started.getData());
        }
        // Checking events keeps "finished" from being reported again on every later step.
        if (activity.isFinishing() && !events.contains("finished")) {
            report("finished");
        }
    }

    private void report(String event) {
        events.add(event);
        System.out.println(event);
    }
}
