/*
 * Lazily creates one shared instance from the first argument passed to get; later arguments are
 * ignored.
 */
package com.ixrito.app.utilities.image

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private val creator: (A) -> T = creator
    private var instance: T? = null

    fun get(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        // A second check under the lock stops two racing threads from both creating an instance.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator(arg)
                instance = created
                created
            }
        }
    }
}
