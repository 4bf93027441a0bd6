package com.elbelia.master.ui.cleaning

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ads.AdManager
import app.base.BaseActivity
import app.cleaning.anim.CompleteAnimListener
import app.cleaning.anim.CompleteAnimUpdater
import app.device.SettingStore
import app.event.CleanFinishEvent
import app.util.formatSize
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elbelia.master.R
import org.greenrobot.eventbus.EventBus

/**
 * The cleaning screen: the cleaning animation, then the completion views slide and fade in, then
 * the "finish" ad or the result page. Extras: "size" (bytes cleaned) and "total" (bytes found).
 */
@Route(path = "/clean/cleaning")
class CLeaningActivity : BaseActivity(), AdManager.StartFinishAdListener {

    override fun getLayoutId() = R.layout.activity_cleaning

    /**
     * Set by CompleteAnimListener once the finish ad is shown; the result page then waits for it.
     */
    @JvmField
    var adShown = false

    private var size = 0L
    private var total = 0L

    private val viewCache = HashMap<Int, View?>()

    override fun initViews() {
        size = intent.getLongExtra("size", 0L)
        total = intent.getLongExtra("total", 0L)

        setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar)
        AdManager.finishListener = this

        (findCachedView(R.id.cleaningBgAnimation) as LottieAnimationView).playAnimation()
        (findCachedView(R.id.cleaningAnimation) as LottieAnimationView).apply {
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showComplete()
                }
            })
            playAnimation()
        }
    }

    private fun showComplete() {
        for (id in intArrayOf(R.id.cleaningAnimation, R.id.cleaningBgAnimation, R.id.garbageDisposal, R.id.clickClear)) {
            findCachedView(id)?.visibility = View.GONE
        }
        findCachedView(R.id.completeGroup)?.visibility = View.VISIBLE
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            addUpdateListener(CompleteAnimUpdater(this@CLeaningActivity))
            addListener(CompleteAnimListener(this@CLeaningActivity))
            start()
        }
    }

    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Tells home the size left, stores the clean time and opens the result page with the cleaned
     * size.
     */
    fun goToResult() {
        EventBus.getDefault().post(CleanFinishEvent(total - size))
        SettingStore.getInstance(this).editor.putLong("garbage_finished_key", System.currentTimeMillis()).apply()
        ARouter.getInstance().build("/result/main")
            .withString("result_TYPE_key", getString(R.string.clean))
            .withString("result_data_key", formatSize(size))
            .navigation(this)
        finish()
    }

    override fun onAdFailed() {
        goToResult()
    }

    override fun onAdDismissed() {
        goToResult()
    }

    override fun onStart() {
        // Coming back from the finish ad is not a return from the background.
        if (adShown) shouldOpenLauncher = false
        super.onStart()
    }

    override fun onDestroy() {
        AdManager.finishListener = null
        super.onDestroy()
    }
}
