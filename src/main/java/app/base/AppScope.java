package app.base;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.SupervisorKt;

/**
 * Built once when the class loads; all users share this scope.
 */
public final class AppScope {

  public static final CoroutineScope scope;

  static {
    CoroutineContext context = SupervisorKt.SupervisorJob(null);
    // Adds a job to the context when it does not carry one yet
    scope = CoroutineScopeKt.CoroutineScope(context);
  }
}
