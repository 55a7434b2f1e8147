package com.welremex.calbelio.ui.models

import android.content.Context
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Handler
import android.os.Looper

class SoundManager {

    private var soundPool =
        SoundPool.Builder().setMaxStreams(1).build()

    private var _handler = Handler(Looper.getMainLooper())

    private var loadedSampleId = 0

    fun playSound(context: Context, soundId: Int, onSoundFinishPlay: Runnable? = null){
        var duration = 0
        if (onSoundFinishPlay != null){
            // The clip length comes from a throwaway MediaPlayer, created only when a finish
            // callback is given and released at once.
            val mediaPlayer = MediaPlayer.create(context, soundId)
            duration = mediaPlayer.duration
            mediaPlayer.release()
        }

        // Playback starts in the load listener because a sample cannot play before it loads. Each
        // call replaces the listener and unloads the sample of the call before (one stream plays
        // at a time).
        soundPool.unload(loadedSampleId)
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, _ ->
            val leftVolume = 1f
            val rightVolume = 1f
            val priority = 1
            val loop = 0
            val rate = 1F

            soundPool.play(sampleId, leftVolume, rightVolume, priority, loop, rate)

            onSoundFinishPlay?.let {
                // The callback runs on the main thread once the clip's length has passed after
                // play starts.
                _handler.postDelayed(it, duration.toLong())
            }
        }
        val priority = 1
        loadedSampleId = soundPool.load(context, soundId, priority)
    }
}
