/*
 * Cancellation exception tied to a Job. Equality is by value on message, job and cause, and no
 * stack trace is captured.
 */
package p.a;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

public final class JobCancellationException extends CancellationException {
    public final Job job;

    public JobCancellationException(String str, Throwable th, Job job) {
        super(str);
        this.job = job;
        if (th != null) {
            // Left unset when null, so getCause then returns null.
            initCause(th);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JobCancellationException) {
            JobCancellationException jobCancellationException = (JobCancellationException) obj;
            // areEqual accepts nulls on either side, so a missing message or cause compares equal
            // to another missing one.
            if (Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage()) && Intrinsics.areEqual(jobCancellationException.job, this.job) && Intrinsics.areEqual(jobCancellationException.getCause(), getCause())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Throwable fillInStackTrace() {
        // The empty trace skips frame capture, which makes creation cheap; the exception reports
        // no frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        // A null message fails here, and a null job would fail on the next line.
        Intrinsics.checkNotNull(message);
        // For example, a job hash of 2 and a message hash of 3 give (2 + 93) * 31 = 2945, plus 0
        // when there is no cause.
        int hashCode = (this.job.hashCode() + (message.hashCode() * 31)) * 31;
        Throwable cause = getCause();
        return hashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Appends the job so the message shows which job was cancelled.
        return super.toString() + "; job=" + this.job;
    }
}
