/*
 * Thin wrappers over android.util.Log under one tag. The varargs are joined with ", " into the
 * message: error and logError log at error level, logFailure at warning level, and log at debug
 * level.
 */
package unnamed

import android.util.Log

/** The app's log, under the tag "TrafficLight". */
object Logger {
    @JvmStatic
    fun e(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    @JvmStatic
    fun error(vararg args: Any?) {
        Log.e(TAG, args.joinToString())
    }

    @JvmStatic
    fun log(vararg args: Any?) {
        Log.d(TAG, args.joinToString())
    }

    @JvmStatic
    fun logError(vararg args: Any?) {
        Log.e(TAG, args.joinToString())
    }

    @JvmStatic
    fun logFailure(vararg args: Any?) {
        Log.w(TAG, args.joinToString())
    }
}

private const val TAG = "TrafficLight"
