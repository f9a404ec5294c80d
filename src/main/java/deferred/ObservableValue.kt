/*
 * A single-method interface whose get may return any value, including null. ListenerHolder hands
 * it to its callbacks.
 */
package deferred

fun interface ObservableValue {
    fun get(): Any?
}
