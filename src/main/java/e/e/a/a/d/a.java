package e.e.a.a.d;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** The shrunk name of ARouter: {@code a.b()} is getInstance() and {@code .a(path)} is build(path). */
public final class a {

    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    public Postcard a(String path) {
        return ARouter.getInstance().build(path);
    }

    private a() {
    }
}
