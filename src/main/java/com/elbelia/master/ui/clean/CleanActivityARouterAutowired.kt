/*
 * Copies the "size" long extra from the launching intent into CleanActivity.initialSize, keeping
 * the field's current value when the extra is absent.
 */
package com.elbelia.master.ui.clean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CleanActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)


        var substitute : CleanActivity = target as CleanActivity

        substitute.initialSize = substitute.intent.getLongExtra("size", substitute.initialSize)
    }
}
