/*
 * Callback that receives a ConfirmationResult once that result has completed.
 */
package tasks

interface ConfirmationListener {
    fun onComplete(result: ConfirmationResult)
}
