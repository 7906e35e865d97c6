package app.mainhandler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** The dispatcher of a handler; an immediate one runs at once when already on its thread. */
fun MainHandlerWrapper(handler: Handler, name: String?, invokeImmediately: Boolean): HandlerDispatcher =
    handler.asCoroutineDispatcher(name).let { if (invokeImmediately) it.immediate else it }
