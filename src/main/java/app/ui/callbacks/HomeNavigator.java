package app.ui.callbacks;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the home route and finishes the owner activity, so Back does not return to it.
 */
public final class HomeNavigator extends Lambda implements Function0 {
    public final NotPermittedDialogConfigurer holder;

    public HomeNavigator(NotPermittedDialogConfigurer holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        ARouter.getInstance().build("/main/home").navigation(holder.owner.activity);
        holder.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
