package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector3;
import com.bridanex.shootballoons2.SGame;
import com.bridanex.shootballoons2.desktop.DesktopLauncher;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the real SGame on the desktop backend as DesktopLauncher does, but renders only when a
 * test asks: each frame hands the current screen 1/60 s and a scripted touch, on the GL thread.
 */
public class GameHarness {
    static final float FRAME = 1 / 60f;
    /**
     * Emptied on every boot, so flags stored by one run never reach the next.
     */
    static final File PREFS = new File("target/test-prefs");
    public static SGame game;
    static Thread app, gl;
    /**
     * Filled from test threads and drained only by render on the GL thread.
     */
    static final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    static float touchX, touchY;
    static boolean touched, justTouched;
    static int key = -1;
    /**
     * Every other method returns false, 0, 0L, 0f or null. A null for a primitive return would
     * throw when a proxy call unboxes it.
     */
    static final Input INPUT = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] {Input.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getX": return (int) touchX;
                    case "getY": return (int) touchY;
                    case "isTouched": return touched;
                    case "justTouched": return justTouched;
                    // The key code arrives boxed in args[0].
                    case "isKeyPressed": return (Integer) args[0] == key;
                    default:
                        Class<?> type = method.getReturnType();
                        return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L
                                : type == float.class ? (Object) 0f : null;
                }
            });

    /** Starts the game and runs the splash screen until the intro shows. */
    public static SGame boot() {
        // listFiles gives null when the folder does not exist yet.
        for (File file : PREFS.listFiles() == null ? new File[0] : PREFS.listFiles()) file.delete();
        CompletableFuture<Void> created = new CompletableFuture<>();
        // This render never draws the screen. Frames happen only when a task calls frame, so tests
        // control time.
        game = new SGame(new DesktopLauncher.Phone(), false) {
            @Override
            public void create() {
                // gl is recorded so that on can run a call directly when it is already on this
                // thread.
                gl = Thread.currentThread();
                super.create();
                created.complete(null);
            }

            @Override
            public void render() {
                // The scripted input is put in place before each batch of tasks, so screens never
                // read the real window.
                Gdx.input = INPUT;
                for (Runnable task; (task = tasks.poll()) != null; ) task.run();
            }
        };
        Lwjgl3ApplicationConfiguration config = DesktopLauncher.config();
        config.setPreferencesConfig(PREFS.getAbsolutePath(), FileType.Absolute);
        // A smaller window than the desktop start: software GL draws each frame faster.
        config.setWindowedMode(240, 360);
        // The Lwjgl3Application constructor runs the main loop until exit, so it gets its own
        // thread. As a daemon thread it does not keep the JVM alive after the tests.
        app = new Thread(() -> new Lwjgl3Application(game, config));
        app.setDaemon(true);
        app.start();
        created.orTimeout(60, TimeUnit.SECONDS).join();
        // The splash has up to 20000 frames to load everything.
        until(() -> game.getScreen() == game.introScreen, 20000);
        return game;
    }

    /** Boots, then touches through the intro until the menu waits for input. */
    public static SGame bootToMenu() {
        boot();
        until(() -> game.introScreen.submenu == 1, 600);
        // The centre of the 640x960 space.
        tap(320, 480);
        untilIdle(game.menuScreen);
        return game;
    }

    /** Runs the call on the GL thread and hands back its result or its failure. */
    public static <T> T on(Callable<T> call) {
        // A queued task would wait for this same thread and never run, so the call runs in place.
        if (Thread.currentThread() == gl) {
            try {
                return call.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        CompletableFuture<T> result = new CompletableFuture<>();
        tasks.add(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(120, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            // Errors, such as the AssertionError from until, are rethrown unwrapped so the test
            // fails as an assertion.
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void run(Runnable call) {
        on(() -> {
            call.run();
            return null;
        });
    }

    static void frame() {
        Gdx.input = INPUT;
        game.getScreen().render(FRAME);
        // justTouched lasts exactly one frame.
        justTouched = false;
    }

    public static void frames(int n) {
        run(() -> {
            for (int i = 0; i < n; i++) frame();
        });
    }

    /** Renders frames until the condition holds; fails when it does not within max frames. */
    public static void until(BooleanSupplier condition, int max) {
        run(() -> {
            for (int i = 0; !condition.getAsBoolean(); i++) {
                // Checked before each frame: at most max frames render, and the condition is
                // tested max + 1 times.
                if (i == max) throw new AssertionError("not reached in " + max + " frames");
                frame();
            }
        });
    }

    /** One frame with a touch at the point given in the game's 640x960 space. */
    public static void tap(float x, float y) {
        run(() -> {
            // project gives window coordinates with y counted from the bottom, while Input counts
            // from the top. In a 360-high window, a projected y of 300 gives touchY 60.
            Vector3 screen = game.cam.project(new Vector3(x, y, 0));
            touchX = screen.x;
            touchY = Gdx.graphics.getHeight() - screen.y;
            touched = justTouched = true;
            frame();
            // The touch is released after its one frame.
            touched = false;
        });
    }

    /** Holds a key down for one frame. */
    public static void press(int keycode) {
        run(() -> {
            key = keycode;
            frame();
            key = -1;
        });
    }

    /** Shows the screen and runs it until it waits for input (its submenu 1). */
    public static void show(com.badlogic.gdx.Screen screen) {
        run(() -> game.setScreen(screen));
        untilIdle(screen);
    }

    static void untilIdle(com.badlogic.gdx.Screen screen) {
        until(() -> game.getScreen() == screen && submenu(screen) == 1, 600);
    }

    static int submenu(com.badlogic.gdx.Screen screen) {
        if (screen == game.menuScreen) return game.menuScreen.submenu;
        if (screen == game.levelSelectScreen) return game.levelSelectScreen.submenu;
        if (screen == game.overScreen) return game.overScreen.submenu;
        // For any other screen, untilIdle cannot succeed and fails after 600 frames.
        return -1;
    }

    static boolean appRunning() {
        return app.isAlive();
    }
}
