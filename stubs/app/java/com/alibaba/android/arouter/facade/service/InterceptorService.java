// Stand-in for ARouter's InterceptorService (arouter-api); not used by the app.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InterceptorService extends IProvider {
}
