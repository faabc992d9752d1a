package app.ui.activity

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * The older screens' base: an AppCompat activity showing the given layout.
 */
abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId)
