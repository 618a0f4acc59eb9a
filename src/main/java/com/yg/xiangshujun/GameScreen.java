/*
 * Hosts one MultiScreen at a time, each owning a scene2d Stage, and drives it from the
 * application's lifecycle calls. setScreen hides the previous screen and shows the next, render
 * advances and draws the current stage, and pause, resume, resize and dispose are forwarded to it.
 * A back press is only recorded as a flag and delivered to the screen at the end of the next
 * render.
 */
package com.yg.xiangshujun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class GameScreen {
    private MultiScreen screen;
    private boolean onBackPressed,pause;

    public static GameScreen create(){
        return new GameScreen();
    }

    private GameScreen() {
    }

    /**
     * The replaced screen is hidden but not disposed. The new one is sized to the current window,
     * its stage becomes the input processor, and pause is reset so it starts running.
     */
    public void setScreen(MultiScreen multiScreen) {
        if (Game.exist(screen)) {
            screen.hide();
            Game.input.setInputProcessor(null);
        }
        screen = multiScreen;
        if (Game.exist(screen)) {
            pause = false;
            screen.show();
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            Game.input.setInputProcessor(screen.getStage());
        }
    }

    public void render() {
        Game.gl.glClearColor(0, 0, 0, 0);
        Game.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (Game.exist(screen)) {
            // While paused, only the stage's actions stop; the stage is still drawn and the
            // screen's own render still runs.
            if (!pause)
                screen.getStage().act(Gdx.graphics.getDeltaTime());
            screen.getStage().draw();
            screen.render(Gdx.graphics.getDeltaTime());
        }
        if (onBackPressed) {
            if (Game.exist(screen))
                screen.onBackPressed();
            onBackPressed = false;
        }
    }

    public void pause() {
        if (Game.exist(screen))
            screen.pause();
    }

    public void resume() {
        if (Game.exist(screen))
            screen.resume();
    }

    public void resize(int width, int height) {
        if (Game.exist(screen))
            screen.resize(width, height);
    }

    public void dispose() {
        if (Game.exist(screen)) {
            screen.hide();
            screen.getStage().dispose();
            screen.dispose();
            screen = null;
        }
    }

    public Screen getScreen() {
        return screen;
    }

    public void setPause(boolean paused){
        pause = paused;
    }

    public void onBackPressed() {
        onBackPressed = true;
    }

    public static class MultiScreen extends ScreenAdapter {
        private Stage stage;

        /**
         * The stage uses a fixed Game.width by Game.height world stretched to fill the window, so
         * actors are placed in those units whatever the real screen size.
         */
        public MultiScreen() {
            stage = new Stage(new ScalingViewport(Scaling.stretch, Game.width, Game.height, new OrthographicCamera()));
        }

        public Stage getStage() {
            return stage;
        }

        public void clearActors() {
            stage.getRoot().clear();
        }

        public void addActor(Actor actor) {
            stage.addActor(actor);
        }

        public void addAction(Action action) {
            stage.addAction(action);
        }

        public void onBackPressed() {

        }
    }
}
