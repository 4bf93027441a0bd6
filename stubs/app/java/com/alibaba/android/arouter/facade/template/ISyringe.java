// Stand-in for ARouter's ISyringe (arouter-api): implemented by the X$$ARouter$$Autowired classes that ARouter.inject runs.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
