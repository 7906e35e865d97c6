/*
 * Keeps the application context in a companion field set in onCreate; getAppContext returns it,
 * and throws if read before that.
 */
package com.norreno.mangajap

import android.app.Application
import android.content.Context

class MangaJapApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
    }

    companion object {

        lateinit var mContext: Context

        @JvmStatic
        fun getAppContext(): Context {
            return mContext
        }
    }
}
