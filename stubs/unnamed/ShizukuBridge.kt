// Stand-in for Shizuku (rikka.shizuku.Shizuku and the Shizuku server): its binder while it runs,
// the permission it answers (transaction 16) as the run sets it, and the app's user services,
// made in this process and handed over as their Binder.
package unnamed

import android.app.ActivityThread
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.os.Parcel

object ShizukuBridge {
    /** Shizuku's service binder; null while Shizuku does not run. */
    @JvmStatic var binder: IBinder? = null

    /** The app's cached permission answer. */
    @JvmStatic var permissionGranted = false

    /** Starts Shizuku with the user's answer to the app's permission request. */
    @JvmStatic fun start(granted: Boolean) {
        permissionGranted = false
        binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                if (code != 16) return super.onTransact(code, data, reply, flags)
                data.enforceInterface("moe.shizuku.server.IShizukuService")
                reply!!.writeNoException()
                reply.writeInt(if (granted) 1 else 0)
                return true
            }
        }
    }

    @JvmStatic fun stop() {
        binder = null
        permissionGranted = false
    }

    @JvmStatic fun requireService(): Any =
        ShizukuServiceProxy().apply { remote = binder ?: throw IllegalStateException("binder haven't been received") }

    /** Makes the user service named by [component] (its constructor takes a Context) and connects it. */
    @JvmStatic fun bindUserService(component: ComponentName, connection: ServiceConnection) {
        val context = ActivityThread.currentApplication()
        val service = Class.forName(component.className).getConstructor(Context::class.java).newInstance(context)
        connection.onServiceConnected(component, service as IBinder)
    }
}
