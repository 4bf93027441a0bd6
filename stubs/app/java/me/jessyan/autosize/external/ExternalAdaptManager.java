// Stand-in for AutoSize's ExternalAdaptManager (me.jessyan:autosize, not on Maven Central): records the excluded activities.
package me.jessyan.autosize.external;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ExternalAdaptManager {
    private final Set<String> cancelledActivities = new LinkedHashSet<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelledActivities.add(targetClass.getName());
        return this;
    }
}
