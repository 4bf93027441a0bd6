// Stand-in for ARouter (arouter-api): the real one finds its routes in the APK's dex files, which don't exist under
// Maven and Robolectric. This one reads the @Route annotations of the app's own classes on the class path.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final String ROUTE_DESCRIPTOR = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    /** Folders of the class path holding the app's classes; library classes are not read. */
    private static final String[] APP_PACKAGES = {"com/elbelia", "com/example", "com/module", "app", "unnamed"};

    private static Map<String, Class<?>> routes;
    private static volatile ARouter instance;

    private final Context context;
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ARouter(Context context) {
        this.context = context;
    }

    /** Finds the routes once per class loader; a later call (a new Application under tests) rebinds the context. */
    public static synchronized void init(Application application) {
        if (routes == null) {
            routes = findRoutes(application.getClass().getClassLoader());
            Log.i(TAG, "ARouter init: " + routes.size() + " routes " + routes.keySet());
        }
        // A new instance is made on every call, dropping the providers already created; the
        // library ignores a second init and keeps them.
        instance = new ARouter(application);
    }

    public static ARouter getInstance() {
        ARouter router = instance;
        if (router == null) {
            throw new IllegalStateException("ARouter.init(Application) has not been called");
        }
        return router;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Runs the target's X$$ARouter$$Autowired class, which copies the extras into the annotated fields. */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        try {
            Class<?> type = Class.forName(name, true, target.getClass().getClassLoader());
            ((ISyringe) type.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "No " + name + ", nothing injected");
        } catch (ReflectiveOperationException e) {
            // A constructor that fails throws here, while the library's autowiring catches any
            // exception from the injector and only stops injecting into that class.
            throw new IllegalStateException("Cannot create " + name, e);
        }
    }

    /** The provider whose routed class implements service, or null when no route provides it. */
    public <T> T navigation(Class<? extends T> service) {
        for (Class<?> type : routes.values()) {
            if (IProvider.class.isAssignableFrom(type) && service.isAssignableFrom(type)) {
                return service.cast(provider(type));
            }
        }
        return null;
    }

    /** Called by Postcard: starts an Activity route (returning null) or returns the provider of an IProvider route. */
    public Object navigation(Context from, Postcard postcard) {
        Class<?> type = routes.get(postcard.getPath());
        if (type == null) {
            // A missing path is only logged in this stub; the library also hands it to a
            // registered degrade service and shows a toast in debug builds.
            Log.w(TAG, "No route for path " + postcard.getPath());
            return null;
        }
        if (IProvider.class.isAssignableFrom(type)) {
            return provider(type);
        }
        if (!Activity.class.isAssignableFrom(type)) {
            Log.w(TAG, "Route " + postcard.getPath() + " is neither an Activity nor an IProvider: " + type.getName());
            return null;
        }
        // No interceptors run before an Activity starts in this stub, while the library sends
        // Activity routes through its InterceptorService first.
        Context starter = from != null ? from : context;
        Intent intent = new Intent(starter, type);
        intent.putExtras(postcard.getExtras());
        intent.addFlags(postcard.getFlags());
        if (!(starter instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            starter.startActivity(intent);
        } else {
            mainHandler.post(() -> starter.startActivity(intent));
        }
        return null;
    }

    private synchronized IProvider provider(Class<?> type) {
        IProvider provider = providers.get(type);
        if (provider == null) {
            try {
                provider = (IProvider) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create provider " + type.getName(), e);
            }
            provider.init(context);
            providers.put(type, provider);
        }
        return provider;
    }

    // ---- route discovery ----

    private static Map<String, Class<?>> findRoutes(ClassLoader loader) {
        TreeSet<String> classNames = new TreeSet<>();
        for (String pkg : APP_PACKAGES) {
            try {
                for (URL url : Collections.list(loader.getResources(pkg))) {
                    scan(url, pkg, classNames);
                }
            } catch (IOException | URISyntaxException e) {
                Log.w(TAG, "Cannot read the class path for " + pkg, e);
            }
        }
        Map<String, Class<?>> found = new TreeMap<>();
        for (String className : classNames) {
            try {
                Class<?> type = Class.forName(className, false, loader);
                Route route = type.getAnnotation(Route.class);
                if (route == null) {
                    continue;
                }
                Class<?> previous = found.putIfAbsent(route.path(), type);
                if (previous != null && previous != type) {
                    Log.w(TAG, "Path " + route.path() + " is taken by " + previous.getName() + ", ignoring " + className);
                }
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "Cannot load " + className + ": " + e);
            }
        }
        return found;
    }

    /** Adds the names of the classes under url (a folder or a jar entry for pkg) that carry @Route. */
    private static void scan(URL url, String pkg, TreeSet<String> classNames) throws IOException, URISyntaxException {
        if ("file".equals(url.getProtocol())) {
            Path dir = new File(url.toURI()).toPath();
            if (!Files.isDirectory(dir)) {
                return;
            }
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String relative = dir.relativize(file).toString().replace(File.separatorChar, '/');
                    if (relative.endsWith(".class") && hasRoute(Files.readAllBytes(file))) {
                        classNames.add(toClassName(pkg + "/" + relative));
                    }
                }
            }
        } else if ("jar".equals(url.getProtocol())) {
            File jar = new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
            try (JarFile jarFile = new JarFile(jar)) {
                Enumeration<JarEntry> entries = jarFile.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (name.startsWith(pkg + "/") && name.endsWith(".class")) {
                        try (InputStream in = jarFile.getInputStream(entry)) {
                            if (hasRoute(in.readAllBytes())) {
                                classNames.add(toClassName(name));
                            }
                        }
                    }
                }
            }
        }
    }

    private static boolean hasRoute(byte[] classFile) {
        return new String(classFile, StandardCharsets.ISO_8859_1).contains(ROUTE_DESCRIPTOR);
    }

    private static String toClassName(String classFilePath) {
        return classFilePath.substring(0, classFilePath.length() - ".class".length()).replace('/', '.');
    }
}
