package app.clean.garbage;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final v.w.b.l action;

    public ActionClickListener(v.w.b.l action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed to the stored action on every click.
        v.w.c.j.d(action.j(view), "invoke(...)");
    }
}
