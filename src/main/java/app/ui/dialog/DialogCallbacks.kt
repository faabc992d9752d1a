package app.ui.dialog

import j0.g_2

/**
 *  コールバック関数群と表示設定を保持する
 */
class DialogCallbacks(
    private val onDismiss: (() -> Unit)? = null,
    private var options: g_2 = g_2.e.a(),
    private var onShow: (() -> Unit)? = null,
    private var onBack : (() -> Unit)? = null,
    private var onSkip : (() -> Unit)? = null,
    private var onRetry : (() -> Unit)? = null,
    private var onClose : (() -> Unit)? = null
)
