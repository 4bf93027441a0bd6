package com.example.module_boost;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The permanent notification as a router provider, the twin of VpnInterface.
 */
public interface NotificationInterface extends IProvider {
}
