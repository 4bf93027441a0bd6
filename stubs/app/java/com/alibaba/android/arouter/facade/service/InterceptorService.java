// Stand-in for ARouter's InterceptorService (arouter-api): named only by the inlined ARouter.init block of CleanerApplication.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InterceptorService extends IProvider {
}
