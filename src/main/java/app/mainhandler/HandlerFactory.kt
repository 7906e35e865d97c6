package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.common.shared.helpers.ActivityHelper
import kotlinx.coroutines.android.HandlerDispatcher
import java.lang.reflect.Constructor

// A failed creation gives a failure value, which the safe cast turns into null
private val mainHandlerHolder: HandlerDispatcher? = (try {
    MainHandlerWrapper(createHandler(Looper.getMainLooper(), true), null, false)
} catch (t: Throwable) {
    ActivityHelper.createFailure(t)
}) as? HandlerDispatcher

/**
 * With the flag set, the handler posts messages without waiting on sync barriers; without it, a
 * plain Handler on the given looper is returned.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // From API 28 the public createAsync factory exists, reached here by reflection and called
        // as a static method with a null receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
        ).invoke(null, looper) as Handler

        // Before API 28 the asynchronous constructor is hidden, so it is looked up by reflection
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.java
            )
        } catch (e: NoSuchMethodException) {
            // If the hidden constructor is absent, this falls back to an ordinary synchronous
            // Handler instead of failing.
            return Handler(looper)
        }

        return constructor.newInstance(looper, null, true)
    }

    return Handler(looper)
}
