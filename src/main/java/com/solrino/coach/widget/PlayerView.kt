/*
 * Wires a VideoView to its bound controls through four flags: wantPlay, started, locked and
 * autoHideControls. Setting videoSource shows the loading animation and loads the path; the
 * prepared listener hides it, sizes the seek bar in milliseconds and plays if wantPlay is set.
 * start() begins a one-second progress loop that only onDestroy stops. Set onPlayListener before
 * videoSource or start(), since onPlayStart can fire from either; set lifecycleOwner to make
 * playback follow the owner.
 */
package com.solrino.coach.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dallatra.com.R
import app.dallatra.com.databinding.WidgetPlayerViewBinding
import java.util.Locale

/**
 * Course video player: plays a video source in a VideoView with a title bar (back, lock) and a
 * progress bar, and tells its listener when playback starts, each second of progress, at the end
 * and on errors. It pauses with its lifecycle owner and resumes with it.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    /**
     * Every method has an empty default, so implementers override only what they need.
     */
    interface PlayerListener {
        fun onClickBack(view: PlayerView?) {}
        fun onPlayStart(view: PlayerView?) {}
        fun onPlayProgress(view: PlayerView?) {}
        fun onPlayEnd(view: PlayerView?) {}
        fun onError() {}
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private val binding = WidgetPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onPlayListener: PlayerListener? = null

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            // Detaches from the previous owner first, so the view never observes two owners;
            // assigning null only detaches.
            field?.lifecycle?.removeObserver(this)
            field = value
            value?.lifecycle?.addObserver(this)
        }

    var videoTitle: CharSequence?
        get() = binding.tvPlayerViewTitle.text
        set(value) {
            binding.tvPlayerViewTitle.text = value
        }

    var videoSource: String? = null
        set(value) {
            field = value
            // A null or empty source is stored but loads nothing, so the previous video stays.
            if (!value.isNullOrEmpty()) {
                binding.lavPlayerViewLottie.visibility = View.VISIBLE
                binding.vvPlayerViewVideo.setVideoPath(value)
            }
        }

    /** With gestures on, a tap on the video shows or hides the control bars. */
    var gestureEnabled = false

    /** Whether the user may drag the progress bar. */
    var progressEnable = true
        set(value) {
            field = value
            binding.sbPlayerViewProgress.isEnabled = value
        }

    /** Play position in milliseconds. */
    var progress: Int
        get() = binding.vvPlayerViewVideo.currentPosition
        set(value) {
            // updateTime right after seekTo makes the bar and labels show the new position at
            // once.
            binding.vvPlayerViewVideo.seekTo(value)
            updateTime()
        }

    val duration: Int
        get() = binding.vvPlayerViewVideo.duration

    private var locked = false
    private var autoHideControls = false
    /** Playing, or asked to play once prepared; a paused lifecycle keeps it so resume restarts. */
    private var wantPlay = false
    /**
     * Makes onPlayStart fire once per start() call, whether playback begins in start() or later in
     * the prepared listener.
     */
    private var started = false

    private val progressTick = object : Runnable {
        override fun run() {
            if (binding.vvPlayerViewVideo.isPlaying) {
                updateTime()
                onPlayListener?.onPlayProgress(this@PlayerView)
            }
            // Reposts every second whether playing or not; it reports only while playing and stops
            // only through removeCallbacks in onDestroy or the next start().
            postDelayed(this, 1000)
        }
    }

    private val hideControls = Runnable { setControlsVisible(false) }

    init {
        val video = binding.vvPlayerViewVideo
        video.setOnPreparedListener {
            binding.lavPlayerViewLottie.visibility = View.GONE
            binding.sbPlayerViewProgress.max = video.duration
            updateTime()
            // Plays here when start() or resume() came before the source was ready.
            if (wantPlay) {
                video.start()
                binding.ivPlayerViewControl.play()
                if (!started) {
                    started = true
                    onPlayListener?.onPlayStart(this)
                }
            }
        }
        video.setOnCompletionListener {
            // Clearing wantPlay keeps a lifecycle resume from restarting a finished video.
            wantPlay = false
            binding.ivPlayerViewControl.pause()
            updateTime()
            onPlayListener?.onPlayEnd(this)
        }
        video.setOnErrorListener { _, _, _ ->
            wantPlay = false
            binding.lavPlayerViewLottie.visibility = View.GONE
            binding.ivPlayerViewControl.pause()
            binding.tvPlayerViewMessage.text = "视频播放失败"
            onPlayListener?.onError()
            // Returning true marks the error as handled by this listener.
            true
        }
        binding.root.findViewById<View>(R.id.fl_player_view_left).setOnClickListener { onPlayListener?.onClickBack(this) }
        binding.ivPlayerViewControl.setOnClickListener {
            if (video.isPlaying) pause() else resume()
        }
        binding.root.findViewById<View>(R.id.fl_player_view_lock).setOnClickListener {
            // While locked, taps on the video are ignored until the lock is tapped again.
            locked = !locked
            setControlsVisible(!locked)
        }
        video.setOnClickListener {
            if (gestureEnabled && !locked) {
                setControlsVisible(binding.llPlayerViewBottom.visibility != View.VISIBLE)
            }
        }
        binding.sbPlayerViewProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // During a drag only the time label follows the thumb; the video seeks on release.
                if (fromUser) {
                    binding.tvPlayerViewPlayTime.text = formatTime(value)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Cancels the pending auto-hide so the bars stay up while dragging.
                removeCallbacks(hideControls)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress
                scheduleHide()
            }
        })
    }

    /** Plays the source from its current position; with autoHideControls the bars hide after 3 s. */
    fun start(autoHideControls: Boolean) {
        this.autoHideControls = autoHideControls
        wantPlay = true
        // Reset so that onPlayStart fires here if the VideoView is already playing, or otherwise
        // in the prepared listener.
        started = false
        binding.tvPlayerViewMessage.text = ""
        binding.vvPlayerViewVideo.start()
        binding.ivPlayerViewControl.play()
        if (!started && binding.vvPlayerViewVideo.isPlaying) {
            started = true
            onPlayListener?.onPlayStart(this)
        }
        // Removing before posting keeps repeated start() calls to a single progress loop.
        removeCallbacks(progressTick)
        post(progressTick)
        setControlsVisible(true)
    }

    fun pause() {
        // Clearing wantPlay keeps a user pause paused across a lifecycle resume.
        wantPlay = false
        binding.vvPlayerViewVideo.pause()
        binding.ivPlayerViewControl.pause()
        setControlsVisible(true)
    }

    fun resume() {
        wantPlay = true
        binding.vvPlayerViewVideo.start()
        binding.ivPlayerViewControl.play()
        // Unlike start(), this neither restarts the progress loop nor fires onPlayStart.
        scheduleHide()
    }

    fun onDestroy() {
        removeCallbacks(progressTick)
        removeCallbacks(hideControls)
        binding.vvPlayerViewVideo.stopPlayback()
        // Goes through the setter, which removes this observer from the owner.
        lifecycleOwner = null
        onPlayListener = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Pauses the video but keeps wantPlay, so ON_RESUME restarts what was playing.
            Lifecycle.Event.ON_PAUSE -> binding.vvPlayerViewVideo.pause()
            Lifecycle.Event.ON_RESUME -> if (wantPlay) binding.vvPlayerViewVideo.start()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> Unit
        }
    }

    private fun setControlsVisible(visible: Boolean) {
        // INVISIBLE keeps the bars' space, so the layout does not shift when they hide.
        val state = if (visible) View.VISIBLE else View.INVISIBLE
        binding.llPlayerViewTop.visibility = state
        binding.llPlayerViewBottom.visibility = state
        binding.ivPlayerViewControl.visibility = state
        if (visible) scheduleHide()
    }

    private fun scheduleHide() {
        removeCallbacks(hideControls)
        // Hides only with autoHideControls set and the video playing; a paused player keeps its
        // bars.
        if (autoHideControls && binding.vvPlayerViewVideo.isPlaying) {
            postDelayed(hideControls, 3000)
        }
    }

    private fun updateTime() {
        val video = binding.vvPlayerViewVideo
        binding.sbPlayerViewProgress.progress = video.currentPosition
        binding.tvPlayerViewPlayTime.text = formatTime(video.currentPosition)
        // Duration is negative before the source is prepared; coerced to 0 it shows 00:00.
        binding.tvPlayerViewTotalTime.text = formatTime(video.duration.coerceAtLeast(0))
    }

    private fun formatTime(millis: Int): String {
        // 125000 ms gives 125 s and "02:05"; minutes are not wrapped at 60, so 3725000 ms shows
        // "62:05".
        val seconds = millis / 1000
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }
}
