/*
 * Plain data holder for the app's global settings: mostly integer flags, counts and triggers, a
 * few strings, and a list of AdCfgs entries that each carry their own AdSource list. It has no
 * logic. Every field is public and is read or written directly.
 */
package com.elbelia.master.model.globalmodel;

import java.util.List;

public class GlobalConfigBean {

    public String context;
    public int startTime;
    public int status;
    public int appVerLimit;
    public int lauchVpGet;
    public int resultNavController;
    public int forceUpdate;
    public int pullInterval;
    public String nativeLimit;
    public int vpnLoadAd;
    public int adLimit;
    public int rubbishNoticeTrigger1;
    public int rubbishNoticeTrigger2;
    public int accelerateNoticeTrigger;
    public int cpuNoticeTrigger;
    public int saveNoticeTrigger;
    public List<AdCfgs> adCfgs;
    public int vpGuidance;
    public int adStyle;

    public String jumpPkg;

}
