package com.eltadex.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: runs it as a device would, under Robolectric, with the stand-in API server.
 * It creates the Application from the manifest, opens the launcher activity, lets time pass on
 * the main looper and opens each activity the app starts, printing every screen it reaches
 * (class and visible texts) and, with -Dpng=DIR, saving it as a PNG.
 * A user's actions are given in -Dsteps, separated by ';':
 * click:ID (in the open dialog first)  text:ID=VALUE  swipe:ID=PAGE  sms:PHONE (types the code the server logged for PHONE)  back  wait:SECONDS
 * Run: mvn -q test -Dtest=AppHost [-Dsteps=...] [-Dpng=target/screens]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String lastScreen = "";
    private int shots;
    private int images;

    @Test
    public void run() throws Exception {
        ApiServer.start(AppTestBase.port());
        open(new Intent(RuntimeEnvironment.getApplication(), com.eltadex.hospital.ui.SplashActivity.class));
        settle(3);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("> " + step.trim());
            act(step.trim());
            settle(2);
            int stored = AppTestBase.storedImages();
            if (stored != images) System.out.println("[media store] images: " + (images = stored));
        }
    }

    private void act(String step) throws Exception {
        Activity a = top();
        String[] kv = step.split(":", 2);
        String arg = kv.length > 1 ? kv[1] : "";
        switch (kv[0]) {
            case "click": view(a, arg).performClick(); break;
            case "text": ((EditText) view(a, arg.split("=")[0])).setText(arg.split("=", 2)[1]); break;
            case "swipe": ((ViewPager) view(a, arg.split("=")[0])).setCurrentItem(Integer.parseInt(arg.split("=")[1]), false); break;
            case "sms": type(a.getWindow().getDecorView(), ApiServer.get().lastCode(arg)); break;
            case "back": back(a); break;
            case "wait": settle(Integer.parseInt(arg)); break;
            default: throw new IllegalArgumentException(step);
        }
    }

    /** Sends the back key as the device does: down and up, to the open dialog, else to the activity. */
    private static void back(Activity a) {
        Dialog d = ShadowDialog.getLatestDialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent e = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null && d.isShowing()) d.dispatchKeyEvent(e);
            else a.dispatchKeyEvent(e);
        }
    }

    /** An intent for the system (permission request, settings, share): the user allows what is asked. */
    private static void system(Intent intent) {
        System.out.println("[system] " + intent);
        String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (asked != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    }

    /** Types the code one character a box into the focused screen's empty EditTexts. */
    private static void type(View v, String code) {
        List<EditText> boxes = new ArrayList<>();
        collect(v, boxes);
        for (int i = 0; i < code.length() && i < boxes.size(); i++) boxes.get(i).setText(code.substring(i, i + 1));
    }

    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText && v.isShown()) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static View view(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
        if (v == null) v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalStateException("no view " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause().stop();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(c, intent).setup());
    }

    /** Lets the given seconds of app time pass (real time too, for the server's answers), opening started activities. */
    private void settle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) system(next);
            else if (next != null) open(next);
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            }
            if (!stack.isEmpty()) show();
        }
    }

    private void show() throws Exception {
        Activity a = top();
        View root = a.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) texts(d.getWindow().getDecorView(), texts.append(" | [dialog]"));
        String screen = a.getClass().getSimpleName() + ": " + texts;
        if (screen.equals(lastScreen)) return;
        lastScreen = screen;
        System.out.println("[screen] " + screen);
        String dir = System.getProperty("png");
        if (dir != null && root.getWidth() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            new File(dir).mkdirs();
            File f = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            if (t.length() > 0) out.append(" | ").append(t);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            // a pager shows only the page scrolled into view
            if (!(v instanceof ViewPager) || child.getLeft() == v.getScrollX()) texts(child, out);
        }
    }
}
