/*
 * Plays game music and effects through one shared MIDI player. playSound replaces that player with
 * a new one for a given file and starts it, while InitialiseSounds prepares one without starting
 * it. playSoundDirecty restarts whichever player is current, so playTitle, playBlast and playDust
 * play the clip last prepared rather than a file of their own. stopSounds releases a player unless
 * it is sitting prefetched.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

class GameEffects implements GameConstants {
	static String sounds[] = {"/sounds/Interface/title.mid", //			0
                              "/sounds/Interface/menu.mid", //				1
                              "/sounds/Interface/levelup.mid", //			2
                              "/sounds/Interface/gamewin.mid", //			3
                              "/sounds/Interface/gamelose.mid", //			4
                              "/sounds/astra.mid", //						5
                              "/sounds/blast.mid", //						6
                              "/sounds/dust.mid", //							7
                              "/sounds/kingdie.mid"};
	static Player plyr;  
	/**
	 * Each constant equals the index of its file in sounds.
	 */
	static final byte TITLE_SOUND = 0;
	static final byte MENU_SOUND = 1;
	static final byte LEVEL_UP_SOUND = 2;
	static final byte GAME_WIN_SOUND = 3;
	static final byte GAME_LOSE_SOUND = 4;
	static final byte ASTRA_SOUND = 5;
	static final byte BLAST_SOUND = 6;
	static final byte DUST_SOUND = 7;
	static final byte KING_DIE_SOUND = 8;

	public GameEffects() {
	}

	public static void InitialiseSounds(String fileName) {
		try {
			// An absolute path, so the resource is read from the root of the classpath.
			InputStream is = "".getClass().getResourceAsStream(fileName);
			// A finished or unstarted player, which stopSounds keeps, is released before it is replaced.
			if (plyr != null && plyr.getState() == Player.PREFETCHED) plyr.close();
			plyr = Manager.createPlayer(is, "audio/midi");  // MIDI format
			plyr.realize();
			plyr.prefetch();
		} catch (Exception e) {
			System.out.println(" Playing Sound    " + e);
		}
	}

	public static void playSound(String fileName, String format, int loopCount) {
		// With sound off nothing is loaded and the current player is left as it is.
		if (Abhimanyu_3D_Canvas.soundOn) {
			try {
				InputStream is = "".getClass().getResourceAsStream(fileName);
				if (plyr != null && plyr.getState() == Player.PREFETCHED) plyr.close();
				plyr = Manager.createPlayer(is, format);
				plyr.realize();
				plyr.prefetch();
				// A loop count of -1 repeats until stopped and 1 plays once; menu and game-win
				// music use -1.
				plyr.setLoopCount(loopCount);
				plyr.start();
			} catch (Exception e) {
				System.out.println(" Playing Sound    " + e);
			}
		}
	}

	public static void stopSounds() {
		if (plyr != null) {
			int state = plyr.getState();
			// A prefetched player is kept so playSoundDirecty can still start it; any other state,
			// such as started, is stopped, released and cleared.
			if (Player.PREFETCHED != state) {
				try {
					plyr.stop();
					plyr.deallocate();
					plyr.close();
					plyr = null;
				} catch (Exception e) {
					System.out.println("sound stoping error" + e);
				}
			}
		}
	}

	public static void playTitle() {
		playSoundDirecty(-1);
	}

	public static void playLevelUp() {
		playSound(sounds[2], "audio/midi", 1);
	}

	public static void playMenu() {
		playSound(sounds[1], "audio/midi", -1);
	}

	public static void playGameWin() {
		playSound(sounds[3], "audio/midi", -1);
	}

	public static void playGameLose() {
		playSound(sounds[4], "audio/midi", 1);
	}

	public static void playAstra() {
		playSound(sounds[5], "audio/midi", 1);
	}

	public static void playBlast() {
		playSoundDirecty(1);
	}

	public static void playDust() {
		playSoundDirecty(1);
	}

	public static void playSoundDirecty(int loopCount) {
		try {
			// A null player, or one already started, makes this call throw, and the catch only
			// logs; the loop count is set even with sound off.
			plyr.setLoopCount(loopCount);
			if (Abhimanyu_3D_Canvas.soundOn) {
				plyr.start();
			}
		} catch (Exception e) {
			System.out.println("Error in playSoundDirecty");
		}
	}

	public static void playKingDie() {
		playSound(sounds[8], "audio/midi", 1);
	}
}
