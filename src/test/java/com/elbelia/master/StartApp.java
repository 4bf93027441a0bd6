package com.elbelia.master;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.ads.AdActivity;
import com.module.vpncore.VpnStatusService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.vpn.openvpn.core.OpenVPNService;


/**
 * The README's start command: starts the app from its launcher intent (or the screen that
 * start.route / start.activity names) with the server stand-in up, follows the screens it opens and
 * writes each as a PNG and its visible texts under target/start/. It does a device's part: a screen
 * opened over another stops it, a finished one restarts the one below, started and bound services run.
 * Not a test: run it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /** The services running in this process, one instance each, as on a device. */
    private final Map<Class<?>, ServiceController<?>> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        // what a user allows when asked
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowVpnService.setPrepareResult(null); // the VPN consent, given
        bindVpnServices();
        services.put(OpenVPNService.class, tunnel);
        services.put(VpnStatusService.class, statusService);
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        List<String> clicks = new ArrayList<>(Arrays.asList(System.getProperty("start.click", "").split(",")));
        int steps = Integer.parseInt(System.getProperty("start.steps", "6"));

        // the screens as a device stacks them: the top one shows, the ones below are stopped
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        Intent intent = firstIntent(app);
        for (int step = 1; step <= steps; step++) {
            ActivityController<? extends Activity> below = screens.peek();
            if (intent != null) {
                Class<? extends Activity> type = activityClass(app, intent);
                System.out.println("[start] " + step + ": " + type.getName() + " " + intent);
                // a screen opens over another: the one below is paused, and stopped once the new one shows
                if (below != null) below.pause();
                screens.push(Robolectric.buildActivity(type, intent).setup());
                if (below != null && below.get().isFinishing()) {
                    screens.remove(below);
                    below.stop().destroy();
                } else if (below != null) {
                    below.stop();
                }
            } else {
                // the top screen finished: it is paused, the one below restarted and resumed, then it is destroyed
                below.pause();
                screens.pop();
                if (screens.isEmpty()) {
                    below.stop().destroy();
                    break;
                }
                System.out.println("[start] " + step + ": back to " + screens.peek().get().getClass().getName());
                screens.peek().restart().resume();
                below.stop().destroy();
            }
            Activity activity = screens.peek().get();
            Intent next = follow(activity, 2);
            write(activity, new File(out, String.format("%02d-%s", step, activity.getClass().getSimpleName())));
            while (next == null && !activity.isFinishing()) {
                // the placeholder ad is closed by its close button, as a user closes it
                View view = activity instanceof AdActivity ? closeButton(activity)
                        : clicks.isEmpty() ? null : find(activity, clicks.get(0));
                if (view == null) break;
                System.out.println("[start] click " + (view.getId() == View.NO_ID ? ((TextView) view).getText()
                        : activity.getResources().getResourceEntryName(view.getId())));
                if (!(activity instanceof AdActivity)) clicks.remove(0);
                view.performClick();
                next = follow(activity, 0);
            }
            if (next == null && !activity.isFinishing()) break;
            intent = next;
        }
    }

    /** Runs the clock until the screen opens another or finishes (at most 15 s): what it opened, or null. */
    private Intent follow(Activity activity, int seconds) throws InterruptedException {
        idle(seconds * 1000L);
        startServices();
        Intent next = shadowOf(app).getNextStartedActivity();
        for (int waited = 0; next == null && waited < 15 && !activity.isFinishing(); waited++) {
            Thread.sleep(200); // the app's requests take real time
            idle(1000);
            startServices();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private static Intent firstIntent(Application app) {
        String route = System.getProperty("start.route", "");
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (!route.isEmpty()) {
            ARouter.getInstance().build(route).navigation(app);
            intent = shadowOf(app).getNextStartedActivity();
        } else if (!name.isEmpty()) {
            intent = new Intent().setClassName(app, name);
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
            intent.setComponent(new ComponentName(app, launcher.activityInfo.name));
        }
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length < 2) {
                continue;
            } else if (pair[1].equals("true") || pair[1].equals("false")) {
                intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
            } else if (pair[1].matches("-?\\d+")) {
                intent.putExtra(pair[0], Long.parseLong(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Application app, Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(app.getPackageManager());
        }
        return (Class<? extends Activity>) Class.forName(component.getClassName());
    }

    /** Each start goes to the service's one instance, created on its first start. */
    @SuppressWarnings("unchecked")
    private void startServices() {
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null;
             intent = shadowOf(app).getNextStartedService()) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                System.out.println("[start] service " + type.getName());
                ServiceController<? extends Service> service = (ServiceController<? extends Service>) services.get(type);
                if (service == null) {
                    service = Robolectric.buildService(type, intent).create();
                    services.put(type, service);
                }
                service.withIntent(intent).startCommand(0, 1);
            } catch (Exception | Error e) {
                System.out.println("[start] service failed: " + e);
            }
        }
    }

    /** The view with that id on the screen, or on the dialog it shows. */
    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if ((view == null || !view.isShown()) && id != 0 && shows(activity, dialog)) {
            view = dialog.findViewById(id);
        }
        return view != null && view.isShown() ? view : null;
    }

    /** Whether the dialog is up on this screen (not on one below it). */
    private static boolean shows(Activity activity, Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return false;
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }


    private static void write(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (shows(activity, dialog)) {
            texts.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        try (PrintWriter writer = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            writer.println(activity.getClass().getName());
            texts.forEach(writer::println);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(base.getPath() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
        System.out.println("[start] wrote " + base + ".png/.txt: " + texts);
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), texts);
        }
    }
}
