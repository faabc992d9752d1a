/*
 * Holds the current InputSource in Compose snapshot state, so composables reading source recompose
 * after select.
 */
package input

import androidx.compose.runtime.mutableStateOf

class InputSelector(
  initialValue: InputSource,
  private val filter: (InputSource) -> Boolean
) : InputProvider {
  private val state = mutableStateOf(initialValue)
  override val source: InputSource get() = state.value
  fun select(value: InputSource) {
    state.value = value
  }
}
