/*
 * Plays looping background music and one-shot sounds at separate volumes, behind an on/off switch.
 * Only one Music is tracked, in playingMusic, and every music method acts on it. The caller keeps
 * ownership of Music and Sound objects: stopping or disposing here only stops playback and forgets
 * the track.
 */
package com.yg.xiangshujun;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class GamePlayer implements Disposable {
    private float soundVolume, musicVolume;
    private boolean enabled;
    private Music playingMusic;

    public static GamePlayer create(){
        return new GamePlayer();
    }

    private GamePlayer() {
        soundVolume = 1;
        musicVolume = 1;
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Asking for the track already held only restarts it if it has stopped. A different track
     * stops and drops the old one first, then loops at the current music volume. While disabled,
     * nothing happens.
     */
    public void playMusic(Music music) {
        if (enabled && Game.exist(music)) {
            if (playingMusic == music) {
                if (!playingMusic.isPlaying()) {
                    playingMusic.play();
                }
            } else {
                stopMusic();
                playingMusic = music;
                playingMusic.setLooping(true);
                playingMusic.setVolume(musicVolume);
                playingMusic.play();
            }
        }
    }

    public void stopMusic() {
        if (Game.exist(playingMusic)) {
            playingMusic.stop();
            playingMusic = null;
        }
    }

    public void pause(){
        if (Game.exist(playingMusic)) {
            playingMusic.pause();
        }
    }

    public void resume(){
        if (Game.exist(playingMusic) && !playingMusic.isPlaying()) {
            playingMusic.play();
        }
    }

    /**
     * Ignored while disabled; switching enabled off does not stop music that is already playing.
     */
    public void playSound(Sound sound) {
        if (enabled) {
            sound.play(soundVolume);
        }
    }

    public void setSoundVolume(float volume) {
        soundVolume = volume;
    }

    public void setMusicVolume(float volume) {
        musicVolume = volume;
        if (Game.exist(playingMusic)) {
            playingMusic.setVolume(musicVolume);
        }
    }

    @Override
    public void dispose() {
        if(Game.exist(playingMusic)) {
            playingMusic.stop();
            playingMusic = null;
        }
    }
}
