/*
 * No-argument callback that routes to /main/home through ARouter, using the activity reached
 * through the configurer's owner as context. It then finishes that activity so it leaves the back
 * stack.
 */
package app.ui.callbacks;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeNavigator extends Lambda implements Function0 {
    public final NotPermittedDialogConfigurer configurer;

    public HomeNavigator(NotPermittedDialogConfigurer configurer) {
        super(0);
        this.configurer = configurer;
    }

    @Override
    public Object invoke() {
        ARouter.getInstance().build("/main/home").navigation(configurer.owner.activity);
        configurer.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
