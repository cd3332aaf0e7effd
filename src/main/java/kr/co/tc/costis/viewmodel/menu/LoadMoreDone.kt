/*
 * A completion callback that does nothing when loading more finishes.
 */
package kr.co.tc.costis.viewmodel.menu

internal object LoadMoreDone : () -> Unit {
    override fun invoke() {}
}
