/*
 * Holds the non-null Context that the garbage scans read from, and rejects null at construction.
 */
package app.garbage;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class RepoContext {
    public final Context context;

    public RepoContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
