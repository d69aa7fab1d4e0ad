package app.assets;

import b.b.a.m.e;
import b.b.a.o.a.s;

/**
 * Responsible to play sounds
 */
public class SoundManager {
    public e assets;

    // the current loaded music
    public b.b.a.n.a_2 currentMusic;

    // BOOK KEEPING
    // a variable indication music and sound enabled
    public boolean musicEnabled;
    public boolean soundEnabled;

    // all sounds effect
    public enum SoundEffect {
        CANNON_FIRE("canonfire.mp3"),
        EXPLOSION("explosion.mp3"),
        BUTTON("button.mp3"),
        SLASH("slash.mp3"),
        LIGHTNING("lightning.mp3"),
        SCORE_COUNT("score_count.mp3"),
        STAR_POP("star_pop.mp3"),
        BUY("buy.mp3"),
        BUTTON_SELECT("button_select.mp3"),
        START("start.mp3"),
        PAGE("page.mp3");

        public String path;
        SoundEffect(String file) {
            // The file names already carry ".mp3", so BUTTON becomes "data/sound/button.mp3".
            path = "data/sound/" + file;
        }
    };

    // music tracks
    public enum Music {
        MENU("music-menu"),
        GAME("music-battle");

        public String path;
        Music(String file) {
            // The names omit the extension, so MENU becomes "data/sound/music-menu.mp3".
            path = "data/sound/" + file + ".mp3";
        }
    };

    public SoundManager(e assets) {
        // init variables
        this.assets = assets;
        // The "clash" preferences hold the "music" and "sound" flags; each defaults to true when
        // absent.
        s prefs = (s) a.d.b.a_2.e_3.a("clash");

        // standard: turn music on
        musicEnabled = prefs.a.getBoolean("music", true);
        soundEnabled = prefs.a.getBoolean("sound", true);
    }

    /**
     * Loads the given sound
     *
     * @param sound The sound to load
     */
    public void loadSound(SoundEffect sound) {
        if (!assets.d(sound.path)) {
            assets.b(sound.path, b.b.a.n.b_2.class);
        }
    }

    /**
     * Unload the given music and sets
     * currentMusic to null.
     *
     * @param music The music to unload
     */
    public void unloadMusic(Music music) {
        if (assets.d(music.path)) {
            // free current music
            if (currentMusic != null) {
                // currentMusic is cleared even when it holds a different track from the one being
                // unloaded.
                currentMusic.q();
                currentMusic = null;
            }

            assets.e(music.path);
        }
    }

    /**
     * Sets the volume of the current music to the given value. If
     * we are not playing music, nothing will happen.
     *
     * @param volume The volume to set
     */
    public void setMusicVolume(float volume) {
        // only takes on the music that's currently playing
        if (currentMusic != null) {
            currentMusic.a(volume);
        }
    }

    /**
     * Toggles music on or off and saves the setting.
     *
     * @return whether music is now enabled
     */
    public boolean toggleMusic() {
        boolean enabled;

        enabled = !musicEnabled;

        // enabled always differs from musicEnabled, so every toggle writes the preference before
        // the field changes.
        if (musicEnabled != enabled) {
            s prefs = (s) a.d.b.a_2.e_3.a("clash");
            prefs.a();
            prefs.b.putBoolean("music", enabled);
            prefs.b();
        }

        musicEnabled = enabled;
        // With no current music only the flag changes; playMusic reads it when the next track is
        // started.
        if (currentMusic != null) {
            if (musicEnabled) {
                currentMusic.E();
            } else {
                currentMusic.q();
            }
        }

        return musicEnabled;
    }

    /**
     * Flips and saves the sound flag. It affects only later playSound calls; sounds already
     * playing are left alone.
     */
    public boolean toggleSound() {
        boolean enabled = !soundEnabled;

        if (soundEnabled != enabled) {
            s prefs = (s) a.d.b.a_2.e_3.a("clash");
            prefs.a();
            prefs.b.putBoolean("sound", enabled);
            prefs.b();
        }

        soundEnabled = enabled;
        
        return soundEnabled;
    }

    /**
     * Plays the given sound if sound is enabled.
     *
     * @param sound The sound to play
     */
    public void playSound(SoundEffect sound) {
        if (!soundEnabled) return;

        // This looks up the same path that loadSound queued for this effect.
        b.b.a.n.b_2 snd = assets.a(sound.path, b.b.a.n.b_2.class);

        snd.E();
    }

    /**
     * Plays the given music in looped mode. Sets
     * currentMusic to the music given and loops it.
     * The current music will be stopped but
     * not disposed.
     *
     * @param music The music to play
     */
    public void playMusic(Music music) {
        // stop current music
        if (currentMusic != null) {
            currentMusic.q();
        }

        // The track is fetched and set looping even when music is off, so toggleMusic can start it
        // later without reloading.
        currentMusic = assets.a(music.path, b.b.a.n.a_2.class);
        currentMusic.a(true);

        if (!musicEnabled) return;

        currentMusic.E();
    }
}
