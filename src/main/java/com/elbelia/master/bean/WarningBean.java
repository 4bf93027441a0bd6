/*
 * Mutable holder for a nullable integer value and a nullable long display time.
 */
package com.elbelia.master.bean;

public final class WarningBean {
    public Integer value;
    public Long displayTime;

    public WarningBean() {
    }
}
