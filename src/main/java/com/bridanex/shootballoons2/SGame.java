/*
 * Root of the libGDX game. create builds the shared drawing batches and every screen with its
 * animation helpers once, starts on the splash screen, and then initialises audio, saved progress,
 * the store and localized strings. Screens receive this object and reach shared state through its
 * public fields. Platform calls go through the Add implementation passed to the constructor.
 * render measures frame time itself and passes it to the current screen; pause saves progress and
 * pauses music, resume restarts the music, and dispose releases the batches and the asset manager.
 */
package com.bridanex.shootballoons2;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.add.Anim;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Fade;
import com.bridanex.add.ImageCache;
import com.bridanex.add.LoadSave;
import com.bridanex.add.Strings;
import com.bridanex.shootballoons2.screens.EditorScreen;
import com.bridanex.shootballoons2.screens.GameScreen;
import com.bridanex.shootballoons2.screens.GameScreen1;
import com.bridanex.shootballoons2.screens.GameScreen2;
import com.bridanex.shootballoons2.screens.GameScreen3;
import com.bridanex.shootballoons2.screens.GameScreen4;
import com.bridanex.shootballoons2.screens.GameScreen5;
import com.bridanex.shootballoons2.screens.GameScreen6;
import com.bridanex.shootballoons2.screens.IntroScreen;
import com.bridanex.shootballoons2.screens.LevelCompScreen;
import com.bridanex.shootballoons2.screens.LevelInfoScreen;
import com.bridanex.shootballoons2.screens.LevelSelectScreen;
import com.bridanex.shootballoons2.screens.MenuScreen;
import com.bridanex.shootballoons2.screens.OverScreen;
import com.bridanex.shootballoons2.screens.SplashScreen;

public class SGame extends Game implements ApplicationListener {
    public StringBuilder reklama;

    public SpriteBatch spriteBatch;
    public PolygonSpriteBatch polyBatch;
    public AssetManager assetManager = new AssetManager();
    int spareInt1, spareInt2, spareInt3;
    public Strings mStrings;
    public ImageCache imageCache;
    /**
     * Logical portrait resolution; the batches, the camera and the fade overlay are all sized from
     * these two values.
     */
    public int gameWidth = 640, gameHeight = 960;
    public Add actionResolver;
    public boolean ionline = false;
    /**
     * Wall-clock milliseconds of the previous frame; it starts at 0, so the first render gets a
     * delta equal to the whole current time in seconds.
     */
    public long lastFrameTime = 0;
    public Anim animMenu;
    public IntroScreen introScreen;
    public Anim animLevel;
    public MenuScreen menuScreen;
    public LevelCompScreen levelCompScreen;
    public OverScreen overScreen;
    public GameScreen gameScreen;
    public GameScreen1 gameScreen1;
    public GameScreen2 gameScreen2;
    public GameScreen3 gameScreen3;
    public GameScreen4 gameScreen4;
    public GameScreen5 gameScreen5;
    public GameScreen6 gameScreen6;
    public SplashScreen splashScreen;
    public LevelInfoScreen levelInfoScreen;
    public Anim animIntro;
    public Anim animLevelInfo;
    public Anim levSelect;
    public LevelSelectScreen levelSelectScreen;
    public Anim animOld;
    public EditorScreen editorScreen;
    public OrthographicCamera cam;
    public Fade fadeAnim;
    public LoadSave loadSave;
    long frameTime = 0;
    public double deltaTime = 0;

    public SGame(Add _actionResolver, boolean _ionline) {
        actionResolver = _actionResolver;
        ionline = _ionline;
    }

    @Override
    public void create() {
        spriteBatch = new SpriteBatch();
        polyBatch = new PolygonSpriteBatch();
        // Both batches draw in a fixed gameWidth x gameHeight space, whatever the real screen size.
        spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, gameWidth, gameHeight);
        polyBatch.getProjectionMatrix().setToOrtho2D(0, 0, gameWidth, gameHeight);
        splashScreen = new SplashScreen(this);
        splashScreen.speedFade = 1;
        imageCache = new ImageCache(this);
        gameScreen = new GameScreen(this);
        menuScreen = new MenuScreen(this);
        overScreen = new OverScreen(this);
        editorScreen = new EditorScreen(this);
        fadeAnim = new Fade(this, gameWidth, gameHeight);
        gameScreen.clearScoreLevel();
        gameScreen1 = new GameScreen1(this);
        gameScreen2 = new GameScreen2(this);
        gameScreen3 = new GameScreen3(this);
        gameScreen4 = new GameScreen4(this);
        gameScreen5 = new GameScreen5(this);
        gameScreen6 = new GameScreen6(this);
        animMenu = new Anim(this);
        levelCompScreen = new LevelCompScreen(this);
        animLevel = new Anim(this);
        levelInfoScreen = new LevelInfoScreen(this);
        animLevelInfo = new Anim(this);
        animOld = new Anim(this);
        levelSelectScreen = new LevelSelectScreen(this);
        levSelect = new Anim(this);
        introScreen = new IntroScreen(this);
        animIntro = new Anim(this);
        // Setting the splash screen here means getScreen() is non-null by the first render call.
        setScreen(splashScreen);
        actionResolver.proces();
        AudioModule.init(this);
        menuScreen.sfo = true;
        menuScreen.mso = true;
        loadSave = new LoadSave(this);
        // Saved data is loaded before the store is initialised and before the strings pick a
        // language.
        loadSave.load();
        actionResolver.storeInit();
        mStrings = new Strings(this);
        mStrings.checkLang();

        // The camera matches the batch projection.
        cam = new OrthographicCamera(gameWidth, gameHeight);
        // Centring the camera at half the viewport puts its bottom-left corner at the origin,
        // which matches the batches' 0..640 by 0..960 projection.
        cam.position.set(cam.viewportWidth / 2f, cam.viewportHeight / 2f, 0);
        cam.update();
    }

    public void dispose() {
        spriteBatch.dispose();
        polyBatch.dispose();
        assetManager.dispose();
    }

    public void pause() {
        // Progress is written on every pause, because Android may end the process without calling
        // dispose.
        loadSave.save();
        AudioModule.pauseMmain();
    }

    public void render() {
        frameTime = System.currentTimeMillis();
        // Milliseconds divided by 1000f; for example, frames at 5000 and 5033 ms give 0.033 s.
        deltaTime = (frameTime - lastFrameTime) / 1000f;

        lastFrameTime = frameTime;
        getScreen().render((float) deltaTime);
        // Runs once per frame so the platform can refresh its ad-removal state; the Native version
        // does nothing here.
        actionResolver.checkRemoveAds();
    }

    /**
     * The projection stays fixed at gameWidth x gameHeight, so any window size shows the same
     * stretched logical area.
     */
    public void resize(int width, int height) {
    }

    public void resume() {
        // Only the music restarts; saved data was written at pause and is not reloaded here.
        AudioModule.playMmain();
    }
}
