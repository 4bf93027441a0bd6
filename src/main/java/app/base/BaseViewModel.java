/*
 * Abstract base for the app's view models; its constructor creates a lazy holder whose initializer
 * would join the viewModelScope context with the IO dispatcher.
 */
package app.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Lambda;

public abstract class BaseViewModel extends ViewModel {
    public BaseViewModel() {
        // Lazily builds the view model's coroutine context on the IO dispatcher
        final class ContextInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ViewModelKt.getViewModelScope(BaseViewModel.this).getCoroutineContext().plus(Dispatchers.getIO());
            }

            public ContextInitializer() {
                // Lambda takes the arity, and 0 matches Function0's no-argument invoke.
                super(0);
            }
        }
        LazyKt.lazy(new ContextInitializer());
    }
}
