/*
 * Lists every SoundOption, marks the one the view model reports as selected, and plays the chosen
 * sound through a MediaPlayer set up for notification audio. Two collectors on viewModel.sounds
 * run while the activity is started: one rebuilds the list with the selected flag, and the other
 * skips the first value and plays later ones. For each sound the player is reset, given a resolved
 * uri and prepared asynchronously, and the prepared listener starts it. The player is released in
 * onDestroy.
 */
package com.m3.webinar.feature.soundlist.view

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.m3.webinar.feature.soundlist.R
import com.m3.webinar.feature.soundlist.databinding.SoundlistActivityBinding
import com.m3.webinar.feature.soundlist.viewmodel.SoundListViewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.distinctUntilChanged
import model.SoundItem
import notification.SoundOption
import recycler.SoundListAdapter
import util.ActivityHelper
import util.SoundUriResolver
import app.ui.activity.BaseActivity

/**
 * 通知音リスト画面
 */
class SoundListActivity() : BaseActivity(R.layout.soundlist_activity) {

    companion object {
        fun createIntent(context: Context): Intent =
                Intent(context, SoundListActivity::class.java)
    }

    /**
     * The prepared listener starts playback as soon as prepareAsync completes, so no other start
     * call is needed.
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer().apply {
        setAudioAttributes(AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build())

        setOnPreparedListener {
            start()
        }
    }

    /**
     * Lazy, so binding happens on first access in onCreate; findRootView throws if the content
     * frame has no child yet.
     */
    private val binding: SoundlistActivityBinding by lazy { SoundlistActivityBinding.bind(findRootView()) }

    private val viewModel: SoundListViewModel by viewModels()

    private fun findRootView(): View = (findViewById<ViewGroup>(android.R.id.content))
            .getChildAt(0) ?: throw IllegalStateException(
            "Call setContentView or Use Activity's secondary constructor passing layout res id."
    )

    /**
     * Every finish, including up navigation, also reports to ActivityHelper.
     */
    override fun finish() {
        super.finish()
        ActivityHelper.onFinished(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        val adapter = SoundListAdapter()
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this)

        // One item per SoundOption, all unselected at first; each item's click is passed to
        // viewModel.onClickSound.
        val items: List<SoundItem> = SoundOption.values().map {
            SoundItem(
                    selected = false,
                    option = it,
                    onClick = { viewModel.onClickSound(it) })
        }
        adapter.submitList(items)

        lifecycleScope.launchWhenStarted {
            // Repeated values are skipped, and each emission marks only the item whose option
            // equals it, so a null value leaves every item unselected.
            viewModel.sounds.distinctUntilChanged().collect { selected ->
                adapter.submitList(items.map { it.copy(selected = it.option == selected) })
            }
        }

        // 初回カーソルを除いて選択されたら鳴らす
        lifecycleScope.launchWhenStarted {
            // drop(1) skips the value already present when collection starts, so opening the
            // screen plays nothing. Reset comes before the null and uri checks, so a sound still
            // playing stops even when the new value yields nothing to play.
            viewModel.sounds.drop(count = 1).collect {
                mediaPlayer.reset()
                val sound = it ?: return@collect
                val uri =
                        SoundUriResolver.resolve(option = sound, context = this@SoundListActivity)
                        ?: return@collect

                mediaPlayer.setDataSource(this@SoundListActivity, uri)
                mediaPlayer.prepareAsync()
            }
        }

        // While this activity is in front, the volume keys adjust the notification stream that
        // previews use.
        volumeControlStream = AudioManager.STREAM_NOTIFICATION
    }
}
