/*
 * Looks up the ViewModelStoreOwner attached to the current Android view's tree, and returns null
 * if none is set.
 */
package app.viewmodel2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

@Composable
fun findDefaultViewModelStoreOwner(): ViewModelStoreOwner? {
  val view = LocalView.current
  val owner = view.findViewTreeViewModelStoreOwner()
  return owner
}
