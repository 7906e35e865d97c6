package app.utils.extensions

/**
 * Runs a Kotlin action where a Runnable is expected.
 */
class ActionRunnable(private val action: () -> Unit) : Runnable {
    /**
     * Each call to run() invokes the same action again.
     */
    override fun run() = action()
}
