/*
 * Holds one shared Android SoundPool and its loaded clips in companion-object state, so the game
 * can load its sound effects once and play them by a small index. init stores the context, builds
 * the pool and loads five clips into a map from index to SoundPool sample id. play looks up that
 * index, gated by the saved "soundEffect" preference. The pause, resume, stop and release helpers
 * forward to the pool only when it exists. Call init before loadResource or play.
 */
package com.bellelin.jigsawgame.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.R

class SoundPoolUtil {
    companion object{
        @Volatile
        private var instance: SoundPoolUtil? = null
        private var soundPool: SoundPool? = null
        private var context: Context? = null
        private var soundMap: MutableMap<Int, Int>? = null

        /**
         * streamID is the value returned by play.
         */
        fun pause(streamID:Int){
            if (soundPool!=null)
                soundPool!!.pause(streamID)
        }

        fun autoPause(){
            if (soundPool!=null)
                soundPool!!.autoPause()
        }

        fun resume(streamID:Int){
            if (soundPool!=null)
                soundPool!!.resume(streamID)
        }

        fun autoResume(){
            if (soundPool!=null)
                soundPool!!.autoResume()
        }

        fun stop(streamID:Int){
            if (soundPool!=null)
                soundPool!!.stop(streamID)
        }

        fun release(){
            if (soundPool!=null)
                soundPool!!.release()
        }

        fun getSoundMap(): MutableMap<Int, Int>? {
            return soundMap
        }

        fun setSoundMap(soundMap: MutableMap<Int, Int>?) {
            this.soundMap = soundMap
        }

        /**
         * Double-checked locking creates a single instance, but all state lives in the companion
         * fields, so the instance itself carries none.
         */
        fun getInstance(): SoundPoolUtil? {
            if (instance == null) {
                synchronized(SoundPoolUtil::class.java) {
                    if (instance == null) {
                        instance = SoundPoolUtil()
                    }
                }
            }
            return instance
        }


        fun init(ctx:Context?,id:Int){
            context = ctx
            initSoundPool()
            loadResource(id)
        }


        /**
         * Both branches cap playback at three simultaneous streams.
         */
        fun initSoundPool(){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val builder: SoundPool.Builder = SoundPool.Builder()
                builder.setMaxStreams(3)
                val attrBuilder = AudioAttributes.Builder()
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
                builder.setAudioAttributes(attrBuilder.build())
                soundPool = builder.build()
            } else {
                soundPool = SoundPool(3, AudioManager.STREAM_SYSTEM, 5)
            }
        }

        fun loadResource(id:Int){
            // Replacing the map drops earlier index entries without unloading their samples from
            // the pool.
            setSoundMap(mutableMapOf())
            //0
            getSoundMap()!!.put(0,soundPool!!.load(context,id,1))
            //1
            getSoundMap()!!.put(1,soundPool!!.load(context, R.raw.get_coin,2))
            //2
            getSoundMap()!!.put(2,soundPool!!.load(context,R.raw.complete,3))
            //3
            getSoundMap()!!.put(3,soundPool!!.load(context,R.raw.background,4))
            //4
            getSoundMap()!!.put(4,soundPool!!.load(context,R.raw.aside,5))
        }

        /**
         * Returns the stream id, or -1 when sound is off or id is not below the map size; for
         * example, play(2) plays complete at priority 3.
         */
        fun play( id: Int,loop:Int = 0):Int{
            if(SPUtils.getBooleanParams("soundEffect")){
                if (id < (getSoundMap()?.size ?: 0))
                    return soundPool!!.play(getSoundMap()!![id]!!, 1.0f, 1.0f, id+1, loop, 1.0f)
            }
            return -1
        }
    }
}
