/*
 * Stores the game's persistent values in a Preferences file named setting: scores, diamond count,
 * sound switch, a one-time present flag, and a saved level, score and star grid. Every setter
 * flushes at once. Construction needs Game.app and Game.player to exist already, since it seeds
 * defaults on first run and copies the stored sound switch into the player.
 */
package com.yg.xiangshujun;

import com.badlogic.gdx.Preferences;

public class GameSetting {
    private Preferences preferences;
    private String preferencesName;

    public static GameSetting create() {
        return new GameSetting();
    }

    private GameSetting() {
        preferencesName = "setting";
        preferences = Game.app.getPreferences(preferencesName);
        // On the very first run this writes 20 diamonds and sound on; afterwards the stored values
        // are kept.
        if (isFirstRun()) {
            setDiamondAmount(20);
            setPlayerEnabled(true);
        }
        if (isPlayerEnabled()) {
            Game.player.setEnabled(true);
        } else {
            Game.player.setEnabled(false);
        }
    }

    /**
     * Reading also sets the flag, so only the first call ever returns true. A missing key reads as
     * false, giving !false = true once, then false. The constructor already calls it, so later
     * callers see false.
     */
    public boolean isFirstRun() {
        boolean first = preferences.getBoolean("FirstRun");
        preferences.putBoolean("FirstRun", true);
        preferences.flush();
        return !first;
    }

    public void setPlayerEnabled(boolean enabled) {
        preferences.putBoolean("PlayerEnabled", enabled);
        preferences.flush();
    }

    public boolean isPlayerEnabled() {
        return preferences.getBoolean("PlayerEnabled");
    }

    public void saveBestScore(long score) {
        preferences.putLong("BestScore", score);
        preferences.flush();
    }

    public long getBestScore() {
        return preferences.getLong("BestScore");
    }

    public void saveLastScore(long score) {
        preferences.putLong("LastScore", score);
        preferences.flush();
    }

    public long getLastScore() {
        return preferences.getLong("LastScore");
    }

    public void setDiamondAmount(long amount) {
        preferences.putLong("DiamondAmount", amount);
        preferences.flush();
    }

    public void fadePresent(){
        preferences.putBoolean("fadePresent", true);
        preferences.flush();
    }

    /**
     * True until fadePresent has been called once.
     */
    public boolean showPresent(){
        return !preferences.getBoolean("fadePresent");
    }

    public long getDiamondAmount() {
        return preferences.getLong("DiamondAmount");
    }

    public int getSaveLevel() {
        return preferences.getInteger("Level");
    }

    public void saveLevel(int level) {
        preferences.putInteger("Level", level);
        preferences.flush();
    }

    public void saveScore(long score) {
        preferences.putLong("Score", score);
        preferences.flush();
    }

    public long getSaveScore() {
        return preferences.getLong("Score");
    }

    public void saveStarGrid(String starGridData) {
        preferences.putString("StarGrid", starGridData);
        preferences.flush();
    }

    public String getSaveStarGrid() {
        return preferences.getString("StarGrid");
    }

    /**
     * A flag kept apart from the grid data itself; it holds whatever setStarGridAlive last stored
     * and is not derived from StarGrid.
     */
    public boolean starGridAlive() {
        return preferences.getBoolean("StarGridAlive");
    }

    public void setStarGridAlive(boolean set) {
        preferences.putBoolean("StarGridAlive", set);
        preferences.flush();
    }
}
