/*
 * Holds UI texts for several languages and returns one by number. checkLang reads the device
 * language code from the action resolver and sets langs from its prefix. mText then indexes the
 * array that langs selects, so checkLang has to run before texts are read for the device language
 * to take effect.
 */
package com.bridanex.add;

import com.bridanex.shootballoons2.SGame;

public class Strings {


		SGame game;
		
		public String lang;
		
		public Strings(SGame game){
			this.game = game;			
		}
		
		/**
		 * Values 0 to 4 each select an array in mText; any other value falls back to English.
		 */
		public int langs = 0; // 0 - angielski, 1 - polski, 2 - wloski, 3 - hiszpanski, 4 - niemiecki

		
		/**
		 * Prefixes are tested in order with startsWith, so "de_DE" gives 4 and "en_US" gives 0. A
		 * code that matches none of the listed prefixes leaves langs at its previous value, which
		 * starts at 0.
		 */
		public void checkLang(){
			
			lang = game.actionResolver.getLanguage();
			
			if(lang.startsWith("en"))
				langs = 0;
			else if(lang.startsWith("pl"))
				langs = 0;
			else if(lang.startsWith("it"))
				langs = 0;
			else if(lang.startsWith("es"))
				langs = 0;
			else if(lang.startsWith("de"))
				langs = 4;
		}
		
		
		/**
		 * The index is shared across all arrays, but their lengths differ. English has 33 entries
		 * (0 to 32) and each other language has 15 (0 to 14), so an index above 14 throws
		 * ArrayIndexOutOfBoundsException unless English is selected.
		 */
		public String mText(int index){
			
			return 			
					(langs == 0) ? englishTexts[index] :			
					(langs == 1) ? polishTexts[index] : 
					(langs == 2) ? italianTexts[index] :					
					(langs == 3) ? spanishTexts[index] :
					(langs == 4) ? germanTexts[index] : englishTexts[index];

		}

		
	    /**
	     * Each entry's trailing number comment is its mText index; inserting or removing an entry
	     * shifts every later index.
	     */
	    String [] englishTexts = new String [] {

                "Tap to start!", // 0

                "Instruction:\n" +
                    "Tap left button to high jump,\n" +
                    "tap right button to long jump,\n" +
                    "avoid all the obstacles!", // 1

                "TAP TO TRY AGAIN", // 2

                "Failure: ", // 3
                "Level: ", // 4
                "Best score: ", // 5

                "Smaller score is better!", // 6

                "Your score: ", // 7
                "height: ", // 8
                "blocks: ", // 9
                "SCORE: ", // 10
                "highscore: ", // 11

                "TAP and hold to\n" +
                "set block position!", // 12

                "Instruction", // 13
                " ", // 14
                "ACHIEVEMENTS", // 15
                "LEADERBOARDS", // 16
                "Lose:   ", // 17;
                "Time:   ", // 18;
                "Your time:   ", // 19;
                "Best win:   ", // 20;
                "Played:   ", // 21;
                "Select your piece", // 22
                "Select destination position", // 23
                "Move ", // 24;
                "blue ", // 25
                "yellow ", // 26
                "(player1)", // 27
                "(player2)", // 28
                "(android)", // 29
                "Connect Three based\non rules of the\ngame 'Neutreeko' by\nAnna Berg", // 30
                "link to Neutreeko website", // 31
                "Game winner is\n" // 32
	    };
		
		String [] polishTexts = new String [] {
	    
				"GRAJ", // 0
				"WIECEJ GIER", // 1
				"INNE APPLIKACJE", // our apps			 // 2
				"WYBIERZ POZIOM", // select level			 // 3
			    "BARDZO LATWY", // very easy				 // 4
				"LATWY", // easy				 			 // 5
				"NORMALNY", // normal						 // 6
				"TRUDNY", // difficult						 // 7
				"BARDZO TRUDNY", // ultra ultra difficult			 // 8
				"CZAS: ", // 9
				"DOBRZE", // 10
				"ZLE", // 11
				"Dotknij aby kontunyowac!", // 12
				"WYNIK", // 13
				"Najlepszy wynik" // 14
	    };
		
		String [] italianTexts = new String [] {
		    
				"GIOCA", // 0
				"ALTRI GIOCHI", // 1
				"ALTRE APP", // our apps			 // 2
				"SCEGLI IL LIVELLO", // select level			 // 3
			    "MOLTO FACILE", // very easy				 // 4
				"FACILE", // easy				 			 // 5
				"NORMALE", // normal						 // 6
				"DIFFICILE", // difficult						 // 7
				"MOLTO DIFFICILE", // ultra ultra difficult			 // 8
				"T: ", // 9
				"BUONO", // 10
				"SBAGLIATO", // 11
				"Toccare per continuare!", // 12
				"PUNTEGGIO", // 13
				"Miglior punteggio" // 14
		    
		};
		
		String [] spanishTexts = new String [] {
			    
				"JUGAR", // 0
				"MAS JUEGOS", // 1
				"MAS APPS", // our apps			 // 2
				"ELIGE NIVEL", // select level			 // 3
			    "MISMO FACIL", // very easy				 // 4
				"FACIL", // easy				 			 // 5
				"NORMAL", // normal						 // 6
				"DIFICIL", // difficult						 // 7
				"MISMO DIFICIL", // ultra ultra difficult			 // 8
				"TIEMPO: ", // 9
				"BUENO", // 10
				"MAL", // 11
				"Toque para continuar!", // 12
				"PUNTOS", // 13
				"Mejor puntuacion" // 14
			    
			};

		String[] germanTexts = new String [] {

                "Tippen Sie, um zu starten!", // 0

                "Anleitung:\n" +
                    "Tippen Sie auf die linke Taste, um Hochsprung,\n" +
                    "tippen Sie auf die rechte Maustaste auf Weitsprung,\n" +
                    "vermeiden Sie alle Hindernisse!", // 1

                "TAP NOCH EINMAL VERSUCHEN", // 2

                "Fehler: ", // 3
                "Level: ", // 4
                "Beste Punktzahl: ", // 5

                "Kleinere Punktzahl ist besser!", // 6

                "Ihr Ergebnis:", // 7
                "x", // 8
                "x", // 9
                "x", // 10
                "x", // 11
                "x", // 12
                "x", // 13
                "x" // 14
        };





}
