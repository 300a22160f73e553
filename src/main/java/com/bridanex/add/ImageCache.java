/*
 * Loads every image, font, sound and music asset through the game's asset manager in two phases,
 * then hands the results to the screens and static holders. splashLoad only queues the files.
 * splashLoaded must run after the manager has finished loading them, since it fetches each one by
 * the same path and type. It then sets linear filtering, cuts menu sprites from one atlas and
 * builds the game objects that share the second atlas. Last, it configures ads and levels and
 * switches to the intro screen. Apart from the atlases and objects kept in its own public fields,
 * the state it fills lives in the game and its screens.
 */
package com.bridanex.add;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.shootballoons2.SGame;
import com.bridanex.shootballoons2.screens.objects.Areyou;
import com.bridanex.shootballoons2.screens.objects.Balon;
import com.bridanex.shootballoons2.screens.objects.BalonExtra;
import com.bridanex.shootballoons2.screens.objects.Bang;
import com.bridanex.shootballoons2.screens.objects.Clock;
import com.bridanex.shootballoons2.screens.objects.GameMenu;
import com.bridanex.shootballoons2.screens.objects.Magazynek;
import com.bridanex.shootballoons2.screens.objects.Stars;
import com.bridanex.shootballoons2.screens.objects.TryAgain;

public class ImageCache {

	/**
	 * Every asset is routed through this reference: the asset manager, screens, animations and ad
	 * resolver are all reached from here.
	 */
	SGame game;

	/**
	 * atlas1 holds menu0.pack and atlas2 holds gameatlas0.pack. Both are assigned only in
	 * splashLoaded, and the animations loaded there are handed one of them instead of an atlas of
	 * their own.
	 */
	public TextureAtlas atlas1, atlas2;
	/**
	 * These objects stay null until splashLoaded has run, so code that reads them earlier finds
	 * nothing.
	 */
	public Balon balon;
	public Bang bang;
	public Clock clock;
	public Magazynek magazyn;
	/**
	 * Set from older.png in splashLoaded; unlike the other backgrounds, it is kept here rather
	 * than on a screen.
	 */
	public Texture backgroundOld;
	public TryAgain tryAgain;
	public Areyou areyou;
	public GameMenu gameMenu;
	public Stars stars;
    public BalonExtra balonExtra;

	int i, i2, i3, i4, i5;


	public ImageCache(SGame game) {
		this.game = game;
	}

	public void splashLoad() {

		// Each load call only queues the file, and nothing can be fetched until the manager has
		// finished loading, which is why the fetches happen separately in splashLoaded. Paths and
		// types here must match the get calls there exactly, including the capital L in
		// Levelselect.jpg, or the lookup fails.
		game.assetManager.load("fadeatlas.pack", TextureAtlas.class);
		game.assetManager.load("menuback.jpg", Texture.class);
		game.assetManager.load("font0.fnt", BitmapFont.class);
        game.assetManager.load("font2.fnt", BitmapFont.class);
        game.assetManager.load("click.wav", Sound.class);
		game.assetManager.load("music.mp3", Music.class);

        game.assetManager.load("menu0.pack", TextureAtlas.class);

		game.assetManager.load("gameback1.jpg", Texture.class);
		game.assetManager.load("gameback2.jpg", Texture.class);
		game.assetManager.load("gameback3.jpg", Texture.class);
		game.assetManager.load("gameback4.jpg", Texture.class);
		game.assetManager.load("gameback5.jpg", Texture.class);
		game.assetManager.load("gameback6.jpg", Texture.class);

        game.assetManager.load("intro.jpg", Texture.class);


		game.assetManager.load("gameatlas0.pack", TextureAtlas.class);

		game.assetManager.load("shoot.wav", Sound.class);
        game.assetManager.load("reload.wav", Sound.class);
		game.assetManager.load("noammo.wav", Sound.class);

		game.assetManager.load("levelcomplete.jpg", Texture.class);
		game.assetManager.load("levelinfo.jpg", Texture.class);
		game.assetManager.load("Levelselect.jpg", Texture.class);
		game.assetManager.load("complete.jpg", Texture.class);
		game.assetManager.load("older.png", Texture.class);

	}

	int spare1, spare2, spare3;

	/**
	 * Requires every file queued by splashLoad to be loaded, because AssetManager.get fails for an
	 * asset that has not finished loading. Order matters below: fonts, atlases and sounds are
	 * assigned before the objects that use them are built and before any screen is shown.
	 */
	public void splashLoaded() {

        game.menuScreen.background = game.assetManager.get("menuback.jpg", Texture.class);
        // Linear filtering smooths the texture when it is drawn at a size other than its pixel
        // size; every texture below gets the same setting.
        game.menuScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		AudioModule.click = game.assetManager.get("click.wav", Sound.class);
		AudioModule.mmain = game.assetManager.get("music.mp3", Music.class);

        Bfonts.font = game.assetManager.get("font0.fnt", BitmapFont.class);
        // A font keeps its glyphs on a texture, so the filter is set on the texture of the font's
        // region rather than on the font itself.
        Bfonts.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Bfonts2.font = game.assetManager.get("font2.fnt", BitmapFont.class);
        Bfonts2.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        atlas1 = game.assetManager.get("menu0.pack", TextureAtlas.class);

        // createSprite gives each sprite its own position and size over the shared atlas region,
        // so resizing these sprites leaves the atlas unchanged.
        game.menuScreen.sf1 = atlas1.createSprite("sf1");
        game.menuScreen.sf2 = atlas1.createSprite("sf2");
        game.menuScreen.ms1 = atlas1.createSprite("ms1");
        game.menuScreen.ms2 = atlas1.createSprite("ms2");

        // Each menu sprite is shrunk to its region size divided by 1.9; a 190 by 95 region, for
        // example, becomes 100 by 50.
        game.menuScreen.sf1.setSize(game.menuScreen.sf1.getWidth() / 1.9f, game.menuScreen.sf1.getHeight() / 1.9f);
        game.menuScreen.sf2.setSize(game.menuScreen.sf2.getWidth() / 1.9f, game.menuScreen.sf2.getHeight() / 1.9f);
        game.menuScreen.ms1.setSize(game.menuScreen.ms1.getWidth() / 1.9f, game.menuScreen.ms1.getHeight() / 1.9f);
        game.menuScreen.ms2.setSize(game.menuScreen.ms2.getWidth() / 1.9f, game.menuScreen.ms2.getHeight() / 1.9f);



		game.fadeAnim.atlas = game.assetManager.get("fadeatlas.pack", TextureAtlas.class);
		game.fadeAnim.aLoad();

		game.gameScreen1.background = game.assetManager.get("gameback1.jpg", Texture.class);
		game.gameScreen1.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		game.gameScreen2.background = game.assetManager.get("gameback2.jpg", Texture.class);
        game.gameScreen2.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		game.gameScreen3.background = game.assetManager.get("gameback3.jpg", Texture.class);
        game.gameScreen3.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		game.gameScreen4.background = game.assetManager.get("gameback4.jpg", Texture.class);
        game.gameScreen4.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		game.gameScreen5.background = game.assetManager.get("gameback5.jpg", Texture.class);
        game.gameScreen5.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		game.gameScreen6.background = game.assetManager.get("gameback6.jpg", Texture.class);
        game.gameScreen6.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        game.introScreen.background = game.assetManager.get("intro.jpg", Texture.class);
        game.introScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		game.overScreen.background = game.assetManager.get("complete.jpg", Texture.class);
        game.overScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		backgroundOld = game.assetManager.get("older.png", Texture.class);
        backgroundOld.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		game.levelCompScreen.background = game.assetManager.get("levelcomplete.jpg", Texture.class);
        game.levelCompScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		game.levelInfoScreen.background = game.assetManager.get("levelinfo.jpg", Texture.class);
        game.levelInfoScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		game.levelSelectScreen.background = game.assetManager.get("Levelselect.jpg", Texture.class);
        game.levelSelectScreen.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		AudioModule.shoot = game.assetManager.get("shoot.wav", Sound.class);
		AudioModule.reload = game.assetManager.get("reload.wav", Sound.class);
		AudioModule.noammo = game.assetManager.get("noammo.wav", Sound.class);

		// atlas2 must be assigned before the animation loads and object constructors below, all of
		// which receive it.
		atlas2 = game.assetManager.get("gameatlas0.pack", TextureAtlas.class);

		// Only the menu animation reads from atlas1; every later animation and object here uses
		// atlas2.
		game.animMenu.loadedNoOwnAtlas("amenu.json", "in", atlas1);
		
		game.animLevel.loadedNoOwnAtlas("levcomplet.json", "in", atlas2);
		game.animLevelInfo.loadedNoOwnAtlas("info.json", "in", atlas2);

		game.animOld.loadedNoOwnAtlas("old.json", "animation", atlas2);
		game.animOld.setAnimationMix("animation2");
		
		game.levSelect.loadedNoOwnAtlas("levselect.json", "animation", atlas2);
		game.animIntro.loadedNoOwnAtlas("intros.json", "animation", atlas2);

		magazyn = new Magazynek(game, "magazynek.json", "in", atlas2);
		
		bang = new Bang(game, "bang.json", "in", atlas2, 3); // 3 - ile jest bangow
		bang.setParams(null, "in1", 0, 0.5f);
		
		// Balon and BalonExtra are both built from balon.json with the same animation name and
		// atlas; they differ only in the count passed.
		balon = new Balon(game, "balon.json", "in", atlas2, 40); // 40 - ile jest balonow
		
		clock = new Clock(game, "clock.json", "anim", atlas2);
		tryAgain = new TryAgain(game, "tryagain.json", "in", atlas2);
		areyou = new Areyou(game, "areyou.json", "in", atlas2);
		gameMenu = new GameMenu(game, "gamemenu.json", "in", atlas2);
		balonExtra = new BalonExtra(game, "balon.json", "in", atlas2, 4); // 4 - ile jest balonow

		stars = new Stars(game, "selectcom.json", "in", atlas2, 7);

		// Hiding runs only after animMenu has been loaded from its json and atlas1 above.
		game.animMenu.hider("store");
		game.animMenu.hider("more");

		// Interstitial ads are loaded at this point, and showAds is passed false.
		game.actionResolver.loadinterstitialAds();
		game.actionResolver.showAds(false);


            // Levels are configured only once every screen background and game object is in place.
            game.gameScreen.levelConfigure();

        // The intro screen is set only after every asset has been assigned, so it can draw its
        // background and animation right away.
        game.setScreen(game.introScreen);

        // mso holds the music setting that LoadSave stores under "msx"; the main music starts only
        // when it is true.
        if(game.menuScreen.mso)
		AudioModule.playMmain();
	}

}
