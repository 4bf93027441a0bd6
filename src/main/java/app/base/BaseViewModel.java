package app.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import v.w.c.k;

public abstract class BaseViewModel extends ViewModel {
    /**
     * The constructor hands ContextInitializer to G0 and keeps no reference to it.
     */
    public BaseViewModel() {
        // Lazily builds the view model's coroutine context on the IO dispatcher
        final class ContextInitializer extends k implements v.w.b.a {
            @Override
            public Object b() {
                return ViewModelKt.getViewModelScope(BaseViewModel.this).getCoroutineContext().plus(Dispatchers.getIO());
            }

            public ContextInitializer() {
                // Passes 0 to k's constructor; b() takes no arguments.
                super(0);
            }
        }
        e.j.b.f.i0.h.G0(new ContextInitializer());
    }
}
