/*
 * Stores the running application in instance during onCreate; it is null before that.
 */
package com.musicplayer.lovehandles

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmField
        var instance: App? = null
    }
}
