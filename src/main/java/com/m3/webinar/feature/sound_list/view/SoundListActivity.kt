/*
 * Lists every notification sound, marks the one the view model reports as selected, and plays it.
 * Row clicks go to viewModel.onClickSound, and the view model's flows drive the screen. Three
 * collectors run only while STARTED: one redraws the selection, one shows errors as Snackbars, and
 * one resets the MediaPlayer and prepares the new sound asynchronously. The player's prepared
 * listener starts playback, and onDestroy releases the player.
 */
package com.m3.webinar.feature.sound_list.view

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.notification.NotificationSound
import app.soundlist.R
import app.soundlist.databinding.SoundListBinding
import app.soundlist.model.SoundRow
import com.m3.webinar.feature.soundlist.viewmodel.SoundListViewModel
import adapter.ItemAdapter
import app.ui.ext.getActionBarSize
import app.ui.ext.overrideSlideTransition
import app.ui.ext.soundUri
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SoundListActivity : HiltSoundListActivity(R.layout.sound_list) {

    /** 再生用のプレイヤー。 */
    private val player = MediaPlayer().apply {
        setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build(),
        )
        // Playback starts only here, because the collector below calls prepareAsync rather than
        // the blocking prepare.
        setOnPreparedListener { it.start() }
    }

    /** ViewModel。 */
    private val viewModel: SoundListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge to Edge 有効化
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            false

        // アダプタの用意
        val adapter = ItemAdapter()
        // Rows are built once with nothing selected, and each click lambda captures its own sound;
        // later selection updates copy these rows instead of rebuilding them.
        val list = NotificationSound.entries.map { sound ->
            SoundRow(
                sound = sound,
                selected = false,
                onClickSound = { viewModel.onClickSound(sound) },
            )
        }

        // Binds the layout already set as content instead of inflating a new one, so
        // ContentRootFinder throws if no content view exists.
        val binding = SoundListBinding.bind(ContentRootFinder(this))

        // アクションバーのセットアップ
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // RecyclerView のセットアップ
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setItems(list)

        // インセット領域の調整
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            // パディング設定
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.ime(),
            )

            // The inset is the union of system bars and IME, so the list's bottom padding clears
            // whichever is taller; the top inset goes to the toolbar instead.
            v.updatePadding(
                bottom = insets.bottom,
            )
            binding.toolbar.updatePadding(top = insets.top)
            // The toolbar grows by the top inset so its padded content keeps a full action-bar
            // height; for example, a size of 168 plus an inset of 72 gives 240.
            binding.toolbar.layoutParams.height = getActionBarSize(this) + insets.top

            // CONSUMED stops the insets from reaching child views, so they are not applied twice.
            WindowInsetsCompat.CONSUMED
        }

        // 状態の監視
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; null values are filtered out,
            // so the previous selection stays shown.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // UI State
                viewModel.sounds.filterNotNull().collect { sound ->
                    adapter.setItems(
                        list.map { row ->
                            row.copy(selected = row.sound == sound)
                        },
                    )
                }
            }
        }
        lifecycleScope.launch {
            // Each error message appears as a short Snackbar on the root of a fresh binding to the
            // content view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // UI Action
                viewModel.errors.collect { errorMessage ->
                    // エラーはSnackbar表示
                    Snackbar.make(
                        SoundListBinding.bind(SnackbarHostFinder(this@SoundListActivity)).root,
                        errorMessage,
                        Snackbar.LENGTH_SHORT,
                    ).show()
                }
            }
        }
        lifecycleScope.launch {
            // drop(1) applies to each restarted collection, so the first value in every STARTED
            // period is skipped and only later changes play a sound.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 選択されたサウンドを再生
                viewModel.sounds
                    // 初期状態をスキップ。
                    .drop(1)
                    .collect { sound ->
                        player.reset()
                        // reset has already run, so a null sound, or a uri that resolves to null,
                        // leaves the player idle and silences any earlier sound.
                        if (sound != null) {
                            val uri = sound.soundUri(this@SoundListActivity) ?: return@collect
                            player.apply {
                                setDataSource(
                                    this@SoundListActivity,
                                    uri,
                                )
                                // 非同期的に準備
                                prepareAsync()
                            }
                        }
                    }
            }
        }

        // ボリューム調整を通知に
        volumeControlStream = AudioManager.STREAM_NOTIFICATION
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after super.onDestroy; lifecycleScope is cancelled on destroy, so no
        // collector touches the player again.
        player.release()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation only finishes this activity, and finish then applies the slide transition.
        finish()
        return true
    }

    override fun finish() {
        super.finish()
        // Because the transition is applied in finish, it covers Up navigation and every other
        // path that finishes the activity.
        overrideSlideTransition()
    }

    companion object {
        /** 対応するアクティビティのインテントを作って返す。 */
        fun createIntent(context: Context): Intent =
            Intent(context, SoundListActivity::class.java)
    }
}
