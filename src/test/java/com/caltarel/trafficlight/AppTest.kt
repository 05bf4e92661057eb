package com.caltarel.trafficlight

import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.KoinGlobal
import unnamed.SettingsStore
import unnamed.ShizukuBridge

/** Robolectric starts TrafficLightApplication (and so Koin) for every test: stop it after each. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** Shizuku on and granted on a phone with no SIM: the app's SIM sync makes no plan. */
    fun noSims() = runBlocking {
        GlobalContext.get().get<SettingsStore>().store.edit { it[SettingsStore.SHIZUKU_ENABLED] = true }
        ShizukuBridge.start(granted = true)
    }

    /** The view and every view under it, depth first. */
    fun views(view: View?): List<View> = if (view == null) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @After
    fun stopApp() {
        ShizukuBridge.stop()
        stopKoin()
        KoinGlobal.koin = null
    }
}
