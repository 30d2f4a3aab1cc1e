/*
 * Plays sound resources through a SoundPool on the music stream at the device's music volume;
 * initSounds must run before addSound, playSound or playLoopedSound.
 */
package obdanex.bubblebreaker;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {

		private SoundPool mSoundPool;
		private HashMap<Integer, Integer> mSoundPoolMap;
		private AudioManager  mAudioManager;
		private Context mContext;
			
		public void initSounds(Context theContext) { 
			 mContext = theContext;
			 mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			 mSoundPoolMap = new HashMap<Integer, Integer>();
			 mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		}
		
		public void addSound(int Index,int SoundID)
		{
			 // Index is ignored: the resource is loaded under keys 1 and 2, and each call replaces
			 // both.
			 mSoundPoolMap.put(1, mSoundPool.load(mContext, SoundID, 1));
			 mSoundPoolMap.put(2, mSoundPool.load(mContext, SoundID, 2));
		}
		
		public void playSound(int index) {
		
			 int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			 // The key must be 1 or 2, the only keys addSound fills; a loop count of 0 plays once.
			 mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
		}
		public void playLoopedSound(int index) {
			 
			   int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			   // A loop count of -1 repeats until the stream is stopped.
			   mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);

			
		}
}
