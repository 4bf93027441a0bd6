package com.elbelia.master;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * The README's start command: starts the app from its launcher intent (or the screen that
 * start.route / start.activity names) with the server stand-in up, follows the screens it opens and
 * writes each as a PNG and its visible texts under target/start/. Not a test: run it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // what a user allows when asked
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        List<String> clicks = new ArrayList<>(Arrays.asList(System.getProperty("start.click", "").split(",")));
        int steps = Integer.parseInt(System.getProperty("start.steps", "6"));

        Intent intent = firstIntent(app);
        for (int step = 1; intent != null && step <= steps; step++) {
            Class<? extends Activity> type = activityClass(app, intent);
            System.out.println("[start] " + step + ": " + type.getName() + " " + intent);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(2000);
            startServices(app);
            Intent next = shadowOf(app).getNextStartedActivity();
            for (int seconds = 0; next == null && seconds < 15 && !activity.isFinishing(); seconds++) {
                idle(1000);
                next = shadowOf(app).getNextStartedActivity();
            }
            write(activity, new File(out, String.format("%02d-%s", step, type.getSimpleName())));
            while (next == null && !clicks.isEmpty()) {
                View view = find(activity, clicks.get(0));
                if (view == null) break;
                clicks.remove(0);
                System.out.println("[start] click " + activity.getResources().getResourceEntryName(view.getId()));
                view.performClick();
                idle(15_000);
                next = shadowOf(app).getNextStartedActivity();
            }
            intent = next;
        }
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

    @SuppressWarnings("unchecked")
    private static void startServices(Application app) {
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null;
             intent = shadowOf(app).getNextStartedService()) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                System.out.println("[start] service " + type.getName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (Exception | Error e) {
                System.out.println("[start] service failed: " + e);
            }
        }
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    private static void write(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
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
