/*
 * Supplies the foreground notification and its id, found through ARouter.
 */
package com.module.vpncore;

import android.app.Notification;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VpnInterface extends IProvider {
    Notification createNotification();

    int getId();
}
