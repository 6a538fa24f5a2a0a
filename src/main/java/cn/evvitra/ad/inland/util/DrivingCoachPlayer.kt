/*
 * Plays driving-coach voice clips one after another through a single MediaPlayer that is created
 * when first needed. initPlayAudio turns event codes into raw resource ids and queues them. It
 * starts playback only when MainManager does not report playing. playNextResource takes clips from
 * the head of the queue. The prepared and completion callbacks then chain start and the next clip
 * until the queue is empty, and the player is released. The MainManager playing flag is set while
 * a clip is prepared or played and cleared on release, so calls made in between only add to the
 * queue.
 */
package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext

import android.media.MediaPlayer
import android.net.Uri
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.manager.MainManager
import app.dallatra.com.R
import java.util.LinkedList

/**
* Describe:
 * 驾驶教练 语音播放
*/
class DrivingCoachPlayer {


   var mediaPlayer: MediaPlayer? = null
   /**
    * Holds raw resource ids as strings, or URI strings for entries containing "mp3"; the head is
    * the next clip to play.
    */
   val resourceQueue = LinkedList<String>()

   private fun handleCompletion() {
      playNextResource()
   }

   private fun handlePrepared() {
      mediaPlayer?.start()
   }

   fun playNextResource() {
      if (resourceQueue.isNotEmpty()) {
         val currentResource = resourceQueue.pollFirst()
         MainManager.setPlaying(true)
         try {
            mediaPlayer?.reset()
            val mContext = Cactus.getInstance().mContext
            if (mContext != null) {
               if (currentResource?.contains("mp3") == true) {
                  mediaPlayer?.setDataSource(mContext, Uri.parse(currentResource))
               } else {
                  mediaPlayer?.setDataSource(mContext, Uri.parse("android.resource://" + mContext.packageName + "/" + currentResource))
               }
               mediaPlayer?.prepareAsync()
            } else {
               // Without a context the clip goes back to the head and the flag is cleared, so a
               // later initPlayAudio call retries it.
               resourceQueue.addFirst(currentResource)
               MainManager.setPlaying(false)
            }
         } catch (e: Exception) {
            // Releasing also clears the queue, so after an exception the remaining clips are
            // dropped.
            releaseMediaPlayer()
            DrivingLog.e("did_coach", "error:$e")
         }
      } else {
         // 所有资源播放完成后，释放资源
         releaseMediaPlayer()
      }
   }

   fun releaseMediaPlayer() {
      DrivingLog.d("did_coach", "releaseMediaPlayer")
      MainManager.setPlaying(false)
      mediaPlayer?.stop()
      mediaPlayer?.release()
      resourceQueue.clear()
      mediaPlayer = null
   }


   fun initPlayAudio(vararg types: String) {
      for (type in types) {
         var resource = type
         // Codes without a case, such as "5", stay as given and are later treated as a URI or a
         // resource id.
         when (resource) {
            "0" -> resource = R.raw.start_driving.toString()
            "1" -> resource = R.raw.brakes.toString()
            "2" -> resource = R.raw.accelerate.toString()
            "3" -> resource = R.raw.sharp_turn.toString()
            "4" -> resource = R.raw.distracted.toString()
            "6" -> resource = R.raw.emergency_braking.toString()
            "7" -> resource = R.raw.gps.toString()
            "20" -> resource = R.raw.smooth_brake.toString()
            "21" -> resource = R.raw.smooth_start.toString()
            "22" -> resource = R.raw.smooth_driving.toString()
            "-1" -> resource = R.raw.end_driving.toString()
            "200" -> resource = if (MainManager.supportDingDongVoice()) {
               R.raw.dingdong.toString()
            } else {
               R.raw.dudu.toString()
            }
         }
         // Skips clips already waiting; the clip now playing was polled off, so it can be queued
         // again.
         if (!resourceQueue.contains(resource)) {
            resourceQueue.add(resource)
         }
      }

      DrivingLog.d("did_coach", "resourceQueue:$resourceQueue")

      // Release sets the player to null, so a fresh one is built with both listeners before
      // playback resumes.
      if (mediaPlayer == null) {
         mediaPlayer = MediaPlayer()
         mediaPlayer?.setOnCompletionListener {
            handleCompletion()
         }
         mediaPlayer?.setOnPreparedListener {
            handlePrepared()
         }
      }
      if (!MainManager.isPlaying()) {
         playNextResource()
      }
   }

   fun playEndDrivingVoice() {
      // When driving voice is 1, the chime clip and then the end-of-driving clip are queued, in
      // that order.
      if (TripContext.getDrivingVoice() == 1) {
         initPlayAudio("200", "-1")
      }
   }
}
