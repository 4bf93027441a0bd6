// Stand-in for ARouter's SerializationService (arouter-api): only looked up by the Autowired classes; no route provides it.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
