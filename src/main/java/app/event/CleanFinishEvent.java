/*
 * Immutable value object carrying a surplusSize; the no-arg constructor sets it to 0.
 */
package app.event;

public final class CleanFinishEvent {
    public final long surplusSize;

    public CleanFinishEvent() {
        this.surplusSize = 0L;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when it is the same object, or another CleanFinishEvent with the same surplusSize;
        // null and other types give false, which keeps equals consistent with hashCode.
        if (this != obj) {
            if (obj instanceof CleanFinishEvent) {
                if (this.surplusSize == ((CleanFinishEvent) obj).surplusSize) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.surplusSize);
    }

    @Override
    public String toString() {
        return new StringBuilder("CleanFinishEvent(surplusSize=").append(this.surplusSize).append(")").toString();
    }

    public CleanFinishEvent(long surplusSize) {
        this.surplusSize = surplusSize;
    }
}
