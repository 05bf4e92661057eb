package com.caltarel.trafficlight

import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.KoinGlobal

/** Robolectric starts TrafficLightApplication (and so Koin) for every test: stop it after each. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun stopApp() {
        stopKoin()
        KoinGlobal.koin = null
    }
}
