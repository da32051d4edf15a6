/*
 * Plays and tracks practice songs from a list passed in the launch intent. createBinding reads the
 * list and start index, initView shows the current song's title, lyrics and learned state, and
 * initData wires the buttons. The CD image toggles playback through a shared audio player, keeping
 * isPlaying and the pause or play artwork in step. Completion, moving to the next song and
 * destroying the activity each stop or release the player. Marking a song learned stores a
 * per-song flag and bumps a total counter in preferences, then closes the screen.
 */
package com.midaza.shortvideo.greathit.activity

import android.media.MediaPlayer
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View

import com.blizzard.tool.base.activity.AbstractActivity
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AudioPlayer
import unnamed.ImageLoadHelper
import unnamed.PrefsUtils
import unnamed.ToastHelper

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {

    private var isPlaying: Boolean = false
    private var videos: ArrayList<VideoBean> = ArrayList<VideoBean>()
    /**
     * Index into videos of the song on screen. It starts from the intent's position extra and then
     * changes only through onNextClick.
     */
    private var currentIndex = 0

    override fun initData() {
        bindClickListeners()
    }

    override fun initView() {
        //使文本区域支持滚动
        binding.lyricsText.movementMethod = ScrollingMovementMethod.getInstance()
        //显示当前视频标题
        binding.titleText.text = videos[currentIndex].title
        binding.lyricsText.text = videos[currentIndex].songValue
        // Learned state is keyed by song id, so a song with id 12 uses key_is_learn_song12;
        // onLearnedClick reads the same key.
        if (PrefsUtils.getBoolean("key_is_learn_song" + videos[currentIndex].id, false)) {
            binding.learnedButton.text = "已完成"
            binding.learnedButton.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)

        } else {
            binding.learnedButton.text = "已学会"
            binding.learnedButton.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
        //加载暂停状态图标
        ImageLoadHelper.with(this)
            .load("https://cdn.example/static/img_cd_pause.webp")
            .into(binding.cdImage)

    }

    /**
     * 绑定空间的点击事件
     */
    private fun bindClickListeners() {
        val act = this@PractiseAct
        //暂停播放
        binding.cdImage.setOnClickListener {
            act.onPlayClick(act, it)
        }
        //下一首
        binding.nextButton.setOnClickListener {
            act.onNextClick(act, it)
        }
        //已经会唱
        binding.learnedButton.setOnClickListener {
            act.onLearnedClick(act, it)
        }
        //返回
        binding.backButton.setOnClickListener {
            act.onBackClick(act, it)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            // initView reads videos[currentIndex], so it depends on this list and index being set
            // here first.
            videos = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            currentIndex = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the shared player so audio does not outlive the screen.
        AudioPlayer.stop()
        AudioPlayer.release()
    }

    /**
     * 下一首
     */
    @SensorsDataInstrumented
    private fun onNextClick(activity: PractiseAct, view: View) {
        // The last valid index is size - 1. With 3 songs, index 2 shows the toast instead of
        // advancing.
        if (currentIndex < videos.size - 1) {
            AudioPlayer.stop()
            AudioPlayer.release()
            isPlaying = false
            currentIndex++
            ImageLoadHelper.with(activity)
                .load("https://cdn.example/static/img_cd_pause.webp")
                .into(binding.cdImage)
            // initView runs again to redraw the title, lyrics and learned button for the new
            // index; playback stays stopped until the next tap.
            initView()
        } else {
            ToastHelper.show(activity, "当前已是最大练习题数")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 暂停/播放
     */
    @SensorsDataInstrumented
    private fun onPlayClick(activity: PractiseAct, view: View) {
        if (isPlaying) {
            isPlaying = false
            ImageLoadHelper.with(activity)
                .load("https://cdn.example/static/img_cd_pause.webp")
                .into(binding.cdImage)
            AudioPlayer.stop()
            AudioPlayer.release()
        } else {
            isPlaying = true
            ImageLoadHelper.with(activity)
                .load("https://cdn.example/static/img_cd_play.webp")
                .into(binding.cdImage)
            // The callback runs onPlaybackCompleted with the player, which resets the icon and the
            // flag so the next tap starts playback again.
            AudioPlayer.play(
                videos[currentIndex].sourceUrl,
                { onPlaybackCompleted(activity, it) },
                true
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 返回
     */
    @SensorsDataInstrumented
    private fun onBackClick(activity: PractiseAct, view: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     *已经会唱
     */
    @SensorsDataInstrumented
    private fun onLearnedClick(activity: PractiseAct, view: View) {
        //如果当前歌曲已学习，显示提示信息
        if (PrefsUtils.getBoolean("key_is_learn_song" + videos[currentIndex].id, false)) {
            ToastHelper.show(activity, "您已学会该歌曲")
        } else {
            //如果未学习，增加已学习歌曲数，标记为已学习，然后退出当前界面
            PrefsUtils.putInt(
                "key_greathit_practise_answer_num",
                PrefsUtils.getInt("key_greathit_practise_answer_num", 0) + 1
            )
            // The counter grows only the first time a song is marked, because an already learned
            // song takes the toast branch above.
            PrefsUtils.putBoolean("key_is_learn_song" + videos[currentIndex].id, true)
            activity.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onPlaybackCompleted(activity: PractiseAct, mediaPlayer: MediaPlayer?) {
        ImageLoadHelper.with(activity)
            .load("https://cdn.example/static/img_cd_pause.webp")
            .into(binding.cdImage)
        // Clearing isPlaying here keeps the next CD tap on the play branch instead of stopping an
        // already finished track.
        isPlaying = false
        //释放播放器
        AudioPlayer.release()
    }
}
