package unnamed

import android.app.Activity
import android.view.View
import android.view.WindowInsetsController

/** Matches the system bars' icons to the theme: dark icons on a light theme. */
class ViewTheme(private val view: View, private val dark: Boolean) : () -> Any {
    override fun invoke(): Any {
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        (view.context as Activity).window.insetsController?.setSystemBarsAppearance(if (dark) 0 else light, light)
        return Unit
    }
}
