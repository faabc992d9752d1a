/*
 * Resolves the ViewModelStoreOwner for Compose. It uses the composition local's value, which
 * defaults to null, and otherwise the owner found from the current view tree.
 */
package app.viewmodel2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
  private val localOwner = compositionLocalOf { defaultOwner() }

  private fun defaultOwner(): ViewModelStoreOwner? {
    return null
  }

  @get:Composable
  val current: ViewModelStoreOwner?
    get() = localOwner.current ?: findDefaultViewModelStoreOwner()
}
