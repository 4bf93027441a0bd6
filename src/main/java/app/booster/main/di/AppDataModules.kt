package app.booster.main.di

import app.clean.garbage.CleanViewModel
import app.di.CleanerPresenterFactory
import com.elbelia.master.net.ConnectExecutor
import org.koin.dsl.module

object AppDataModules {
    /**
     * What the screens and tasks fetch from Koin besides the other modules: the clean screen's view
     * model (a new one for each request, around the scanner module's RepoContext) and the blacklist
     * request of SaveBlacklistCoroutine.
     */
    @JvmField
    val dataModule = module {
        factory<CleanViewModel> { CleanerPresenterFactory.INSTANCE.invoke(this, it) as CleanViewModel }
        single { ConnectExecutor(get()) }
    }
}
