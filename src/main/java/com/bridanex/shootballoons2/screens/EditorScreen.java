/*
 * Runs an in-game editor for 5x5 puzzle levels: 60 levels, each with two layers, kept in one byte
 * array that is loaded from and saved to the local file colorsquare.bin. Each frame, render draws
 * the background, then paintBoard draws every cell and applies a tap to it, then paintUI draws the
 * text buttons that pick the tool, change level, clear and save. In edit mode a tap writes the
 * chosen tool's value into the cell. Switching COMPLETE on runs copyLevel, which splits the level
 * into its layers, and from then on a tap is a move: przesun pushes balls, then zmienKierunek,
 * zmienKolor and teleport apply the floor tiles. Switching it off runs completeLevel, which
 * records each ball's final cell as a value 27..38 chosen by its colour and puts the pre-move grid
 * back.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Bfonts2;
import com.bridanex.add.Collision;
import com.bridanex.add.IntToString;
import com.bridanex.shootballoons2.SGame;

import java.util.Random;

public class EditorScreen extends ExtendScreen implements Screen {

	/**
	 * Index of the level being edited, kept in 0..59 by the level buttons in paintUI; slice level
	 * of board holds the level's balls and blocks, slice level+60 its floor tiles.
	 */
	public int level;

	/**
	 * Emitter source for init_particle, which adds only its first element to effect, so it needs
	 * at least one emitter before that call.
	 */
	public Array<ParticleEmitter> emitters;
	public ParticleEffect effect;
	public TextureAtlas atlas;
	
	/**
	 * Tool state for the 37 buttons, indexed as paintUI labels them: -1 is off, 1 is on.
	 * changeButton switches every other entry off, so at most one tool is on, and paintBoard
	 * writes the value of that one.
	 */
	int[] button = new int[37];
	
	/**
	 * Seen-flags indexed by lower-layer values 27..38 while completeLevel numbers repeated marks
	 * apart; all other entries stay 0.
	 */
	int[] types = new int[52];
	
	
	
	/**
	 * Stores only the game; the board, level and tool state are set up by Init.
	 */
	public EditorScreen(SGame _game) {
		this.game = _game;
	}

	/**
	 * Newton's method for a square root, starting from round(liczba/100), but at least 1, and
	 * running at most 7 iterations.
	 */
	float msqrt(float liczba){
		msqp = Math.max(1, Math.round(liczba/100));
		for (int i=0; i<7; i++){
			  msqp2 =  (liczba/msqp + msqp)/2;
			  if (Math.abs(msqp2 - msqp) < 0.01f){
			    break;
			  }else{
			    msqp = msqp2;
			  }
		}

		// Returns the last estimate whether or not the 0.01 test was met. Example for 100: start
		// 1, then 50.5, 26.24, 15.03, 10.84, 10.03, 10.00005; the seventh step moves it by less
		// than 0.01 and breaks, returning about 10.
		return msqp2;
	}
	
	void reklamka(boolean what){
		game.actionResolver.showAds(what);
	}
	
	/**
	 * Newton estimates for msqrt: msqp is the current guess and msqp2 the next; being fields, they
	 * keep their values after a call returns.
	 */
	float msqp,msqp2;
	
	/**
	 * Creates an empty effect; it must run before init_particle, which works on effect.
	 */
	public void finit_particle() {		
		effect = new ParticleEffect();
	}
	
	/**
	 * Replaces whatever emitters effect holds with emitters.get(0) and starts it at (x, y);
	 * clearing first keeps repeated calls from stacking emitters.
	 */
	void init_particle(int x, int y) {
		
		effect.getEmitters().clear();	
		effect.getEmitters().add(emitters.get(0));
		
		effect.setPosition(x, y);
		effect.start();
	}
	
	
	
	public void oneInit() {
	}
	/**
	 * Piece sprites for paintBoard: sblock draws value 1, and szdol, szgora, szlewo, szprawo draw
	 * values 2, 3, 4, 5.
	 */
	Sprite sblock,szdol,szgora,szlewo,szprawo;
	/**
	 * Ball sprites: apink draws value 6, and 7..26 use ablue, ayellow, ared, agreen or agrey
	 * picked by (value-7) mod 5, rotated by the value's group of five.
	 */
	Sprite ablue,ared,agreen,ayellow,agrey,apink;
	/**
	 * Cell background, drawn under every cell and also used as the tap hit box, so it is moved to
	 * each cell before Collision.boxS tests it.
	 */
	Sprite sboard;
	/**
	 * Picks the screen shown when fadeOut reports done in render: 0 goes to menuScreen, 1 to
	 * overScreen, other values switch nothing.
	 */
	int opcja;
	
	/**
	 * Loads the board from disk and switches the game to this screen at level 0 with no tool
	 * chosen.
	 */
	public void Init() {
		
		
		// Clearing all 3000 cells before load leaves an empty board when load finds no file,
		// instead of keeping what an earlier Init left.
		for(int i=0;i<5;i++) {for(int j=0;j<5;j++) {for(int k=0;k<120;k++) board[i][j][k]=0;}}
		load();
	
		
		
		
		// With what at "init", the next render only draws the background, ends the batch and sets
		// what to "game", so the board and buttons appear from the frame after.
		what="init";
		game.setScreen(game.editorScreen);
		level = 0;
		game.fadeAnim.Init(spriteBatch, "ikwadrat");
		
		
		
		for (int i = 0; i < 52; i++) {
			types[i] = 0;
		}
		
		// Every tool starts at -1 as changeButton needs: it negates an entry, so a 0 would stay 0
		// and never turn on.
		for(int i=0;i<button.length;i++)
			button[i] = -1;
			
	}
	
	Random rand=new Random(System.nanoTime());
	/**
	 * Render state, "init" or "game"; render compares it with ==, which matches because only
	 * string literals are stored here.
	 */
	String what;

	
	/**
	 * Screen y of row 0; each later row is drawn 60 lower, so row 4 sits at 170.
	 */
	int przesY=410;
	
	/**
	 * board[col][row][k]: slice k (0..59) holds level k's balls 6..26 and blocks 1, plus every
	 * piece placed in edit mode; slice k+60 holds its floor tiles: 2..5 direction, 27..38 the
	 * marks completeLevel writes, 39..44 colour, 45..50 teleports.
	 */
	byte[][][] board=new byte[5][5][120];
	/**
	 * Flat copy of board for save and load, 5*5*120 = 3000 bytes laid out as col + row*5 + k*25.
	 */
	byte[] boardS=new byte[5*5*120];
	/**
	 * Shared counters: col and row drive paintBoard's cell loop, slot is the base button index in
	 * paintUI.
	 */
	int col,row,slot;
	
	/**
	 * Merged grid of the current level, saved by copyLevel when COMPLETE turns on and written back
	 * to the upper slice by completeLevel when it turns off.
	 */
	byte[][] boardTemp=new byte[5][5];
	/**
	 * Undo copy of the current level's upper slice: scopyboard(true) fills it at each move tap,
	 * and scopyboard(false) restores it when a teleport step fails or the depth cap is hit.
	 */
	byte[][] boardTemp2=new byte[5][5];
	
	byte tempBoard,tempBoard2;
	int tempIndex;
	byte tempBy;
	
	/**
	 * Recolours each ball 7..26 standing on a colour tile 39..44, keeping its direction group of
	 * five and replacing its colour; pink 6 is outside the range and never changes.
	 */
	void zmienKolor(){
		byte what1,what2;
		for(int i1=0;i1<5;i1++){
		    for(int i2=0;i2<5;i2++){
		        what1=board[i1][i2][level+60];
		        what2=board[i1][i2][level];
		        // Each branch maps the ball to its group base 7, 12, 17 or 22 plus the tile's
		        // colour offset: 39 adds 0, 44 adds 1, 43 adds 2, 40 adds 3, 41 adds 4. Example:
		        // ball 19 (group 17) on tile 40 becomes 20.
		        if(what1==39&&what2>=7&&what2<=26){
		            if(what2>=22) what2=22;
		            else if(what2>=17) what2=17;
		            else if(what2>=12) what2=12;
		            else if(what2>=7) what2=7;
		        }
		        if(what1==40&&what2>=7&&what2<=26){
		            if(what2>=22) what2=25;
		            else if(what2>=17) what2=20;
		            else if(what2>=12) what2=15;
		            else if(what2>=7) what2=10;
		        }
		        if(what1==44&&what2>=7&&what2<=26){
		            if(what2>=22) what2=23;
		            else if(what2>=17) what2=18;
		            else if(what2>=12) what2=13;
		            else if(what2>=7) what2=8;
		        }
		        if(what1==43&&what2>=7&&what2<=26){
		            if(what2>=22) what2=24;
		            else if(what2>=17) what2=19;
		            else if(what2>=12) what2=14;
		            else if(what2>=7) what2=9;
		        }
		        if(what1==41&&what2>=7&&what2<=26){
		            if(what2>=22) what2=26;
		            else if(what2>=17) what2=21;
		            else if(what2>=12) what2=16;
		            else if(what2>=7) what2=11;
		        }
		        // Tile 42 drops the direction as well, turning any coloured ball into the pink
		        // ball 6.
		        if(what1==42&&what2>=7&&what2<=26){
		            what2=6;
		        }
		        // Cells that matched no rule get their own value back, so the pass leaves them as
		        // they were.
		        board[i1][i2][level]=what2;
		    }
		}
	}
	
	/**
	 * Turns each ball on a direction tile 2..5 into the group facing the tile's way, stepping by 5
	 * so the colour offset is kept: 2 gives 7..11, 3 gives 17..21, 4 gives 12..16, 5 gives 22..26.
	 */
	void zmienKierunek(){
		int i1,i2;
		byte nr5,nr6;
		boolean czas;
		for(i1=0;i1<5;i1++){
		    for(i2=0;i2<5;i2++){
		        nr5=board[i1][i2][level+60];
		        nr6=board[i1][i2][level];
		        // Example: ball 24 on tile 2 steps to 19, 14, then 9 and stops. Balls already in
		        // 7..11 fail the range test and are left alone.
		        if(nr5==2&&nr6>=12&&nr6<=26){ 
		            czas=true;
		            while(czas==true){
		                nr6-=5;
		                if(nr6>=7&&nr6<=11) czas=false;
		            }
		        }
		        // A ball already in 17..21 leaves and comes back, e.g. 18 goes to 23 and back to
		        // 18, so it ends unchanged.
		        if(nr5==3&&nr6>=7&&nr6<=26){
		            czas=true;
		            while(czas==true){
		                if(nr6>21) nr6-=5;
		                else nr6+=5;
		                if(nr6>=17&&nr6<=21) czas=false;
		            }
		        }
		        // Balls above 16 step down and the rest step up until they land in 12..16; e.g. 8
		        // goes to 13, and 23 goes to 18, then 13.
		        if(nr5==4&&nr6>=7&&nr6<=26){
		            czas=true;
		            while(czas==true){
		                if(nr6>16) nr6-=5;
		                else nr6+=5;
		                if(nr6>=12&&nr6<=16) czas=false;
		            }
		        }
		        // Only 7..21 is tested, so balls already in 22..26 stay; e.g. 9 goes to 14, 19,
		        // then 24.
		        if(nr5==5&&nr6>=7&&nr6<=21){
		            czas=true;
		            while(czas==true){
		                nr6+=5;
		                if(nr6>=22&&nr6<=26) czas=false;
		            }
		        }
		        board[i1][i2][level]=nr6;
		    }
		}
	}
	
	/**
	 * Nesting count of teleport calls, raised on entry and lowered on exit; the return at 25 comes
	 * before the raise, so the count is back to 0 once the outermost call ends.
	 */
	int teleportDepth;

	/**
	 * Moves one ball per teleport pair from the entry to its partner (45<->48, 46<->49, 47<->50).
	 * Then, for every ball standing on a teleport, it tries a step in the ball's facing direction;
	 * a failed step restores the snapshot from scopyboard(true), as does a ball that keeps coming
	 * back to a teleport, once the calls nest teleportDepth 25 deep.
	 */
	void teleport(){
		// At the cap the snapshot from the tap is restored, cancelling the whole move rather than
		// leaving it half done.
		if(teleportDepth==25){
			scopyboard(false);
			return;
		}
		teleportDepth++;
		int i1,i2,i3,k;
		byte nr7,nr8;
		boolean telep1,telep2,telep3;
		String cos;
		cos="";
		telep1=false;
		telep2=false;
		telep3=false;
		// First pass, column by column: the first ball 6..26 found on either end of a pair goes to
		// the other end, and the pair's flag then stops the same ball from being carried back when
		// the scan reaches its new cell.
		for(i1=0;i1<5;i1++){
		    for(i2=0;i2<5;i2++){
		        nr7=board[i1][i2][level+60];
		        nr8=board[i1][i2][level];
		        if(nr7==45&&nr8>=6&&nr8<=26){
		            if(telep1==false){
		                telep1=true;
		                for(i3=0;i3<5;i3++){
		                    for(k=0;k<5;k++){
		                        if(board[i3][k][level+60]==48) {
		                            // The entry cell is emptied only when a partner tile exists,
		                            // so a teleport with no partner on this level keeps its ball.
		                            board[i1][i2][level]=0;
		                            board[i3][k][level]= nr8;
		                            
		                        }
		                    }
		                }
		            }
		        }
		        if(nr7==46&&nr8>=6&&nr8<=26){
		            if(telep2==false){
		                telep2=true;
		                for(i3=0;i3<5;i3++){
		                    for(k=0;k<5;k++){
		                        if(board[i3][k][level+60]==49) {
		                            board[i1][i2][level]=0;
		                            board[i3][k][level]= nr8;
		                            
		                        }
		                    }
		                }
		            }
		        }
		        if(nr7==47&&nr8>=6&&nr8<=26){
		            if(telep3==false){
		                telep3=true;
		                for(i3=0;i3<5;i3++){
		                    for(k=0;k<5;k++){
		                        if(board[i3][k][level+60]==50) {
		                            board[i1][i2][level]=0;
		                            board[i3][k][level]= nr8;
		                            
		                        }
		                    }
		                }
		            }
		        }
		        if(nr7==48&&nr8>=6&&nr8<=26){
		            if(telep1==false){
		            	telep1=true;
		                for(i3=0;i3<5;i3++){
		                    for(k=0;k<5;k++){
		                        if(board[i3][k][level+60]==45) {
		                            board[i1][i2][level]=0;
		                            board[i3][k][level]= nr8;
		                            
		                        }
		                    }
		                }
		            }
		        }
		        if(nr7==49&&nr8>=6&&nr8<=26){
		            if(telep2==false){
		            	telep2=true;
		                for(i3=0;i3<5;i3++){
		                    for(k=0;k<5;k++){
		                        if(board[i3][k][level+60]==46) {
		                            board[i1][i2][level]=0;
		                            board[i3][k][level]= nr8;
		                            
		                        }
		                    }
		                }
		            }
		        }
		        if(nr7==50&&nr8>=6&&nr8<=26){
		            if(telep3==false){
		            	telep3=true;
		                for(i3=0;i3<5;i3++){
		                    for(k=0;k<5;k++){
		                        if(board[i3][k][level+60]==47) {
		                            board[i1][i2][level]=0;
		                            board[i3][k][level]= nr8;
		                            
		                        }
		                    }
		                }
		            }
		        }
		    }
		}
			
		//everywhere
		for(i1=0;i1<5;i1++){
		    for(i2=0;i2<5;i2++){
		        nr7=board[i1][i2][level+60];
		        nr8=board[i1][i2][level];
		        // The ranges below give the facing direction: 7..11 down, 12..16 left, 17..21 up,
		        // 22..26 right. Value 6 matches none of them, so cos stays "" and the step fails.
		        if(nr7>=45&&nr7<=50&&nr8>=6&&nr8<=26){
		            cos="";
		            if(nr8>=7&&nr8<=11) cos="dol";
		            if(nr8>=12&&nr8<=16) cos="lewo";
		            if(nr8>=17&&nr8<=21) cos="gora";
		            if(nr8>=22&&nr8<=26) cos="prawo";

		            // A successful step runs the whole rule chain again, including teleport()
		            // itself. That recursion stops when no ball on a teleport can move, or at
		            // teleportDepth 25.
		            if(przesun(i1,i2,cos)){
		                zmienKierunek();
		                zmienKolor();
		                teleport();
		            }else{
		                scopyboard(false);
		            }
		        }
		    }
		}
		teleportDepth--;
	}
	
	/**
	 * Moves the ball at (i1, i2) one cell toward kierunek and returns true, or returns false and
	 * changes nothing when the way is blocked. i1 is the column and i2 the row: dol is row+1, gora
	 * row-1, prawo column+1, lewo column-1.
	 */
	boolean przesun(int i1,int i2,String kierunek){
		byte nr7;
		// kierunek is compared by reference, which matches only because every caller passes a
		// string literal, and equal literals are the same object.
		if(kierunek=="dol"){
		    if(i2+1<5){
		        nr7=board[i1][i2+1][level];
		        if(nr7>=6&&nr7<=26){
		            // A ball in the way is pushed first, recursively, so a whole line moves if its
		            // far end has room. Example: balls in rows 1 and 2, pushing row 1 down: row 2
		            // moves to empty row 3, then row 1 moves to row 2, each keeping its own value.
		            if(przesun(i1,i2+1,"dol")){
		                board[i1][i2+1][level]=board[i1][i2][level];
		                board[i1][i2][level]=0;
		                return true;
		            }
		        }else if(nr7==1){
		            return false;
		        }else{
		            // Any other value is overwritten; after copyLevel the upper slice holds only
		            // 0, 1 and balls, so this is an empty cell.
		            board[i1][i2+1][level]=board[i1][i2][level];
		            board[i1][i2][level]=0;
		            return true;
		        }
		    }else{
		        // The board edge stops the push as a block does.
		        return false;
		    }
		}

		if(kierunek=="gora"){
		    if(i2-1>=0){
		        nr7=board[i1][i2-1][level];
		        if(nr7>=6&&nr7<=26){
		            if(przesun(i1,i2-1,"gora")){
		                board[i1][i2-1][level]=board[i1][i2][level];
		                board[i1][i2][level]=0;
		                return true;
		            }
		        }else if(nr7==1){
		            return false;
		        }else{
		            board[i1][i2-1][level]=board[i1][i2][level];
		            board[i1][i2][level]=0;
		            return true;
		        }
		    }else{
		        return false;
		    }
		}

		if(kierunek=="prawo"){
		    if(i1+1<5){
		        nr7=board[i1+1][i2][level];
		        if(nr7>=6&&nr7<=26){
		            if(przesun(i1+1,i2,"prawo")){
		                board[i1+1][i2][level]=board[i1][i2][level];
		                board[i1][i2][level]=0;
		                return true;
		            }
		        }else if(nr7==1){
		            return false;
			    }else{
			        board[i1+1][i2][level]=board[i1][i2][level];
			        board[i1][i2][level]=0;
			        return true;
			    }
		    }else{
		        return false;
		    }
		}

		if(kierunek=="lewo"){
		    if(i1-1>=0){
		        nr7=board[i1-1][i2][level];
		        if(nr7>=6&&nr7<=26){
		            if(przesun(i1-1,i2,"lewo")){
		                board[i1-1][i2][level]=board[i1][i2][level];
		                board[i1][i2][level]=0;
		                return true;
		            }
		        }else if(nr7==1){
		            return false;
		        }else{
		            board[i1-1][i2][level]=board[i1][i2][level];
		            board[i1][i2][level]=0;
		            return true;
		        }
		    }else{
		        return false;
		    }
		}

		// Reached when a chain push fails, since that branch falls through without returning, and
		// for any other kierunek, including the empty one teleport passes for a ball with value 6.
		return false;
	}
	
	/**
	 * Draws the 5x5 grid of level whatLvl and, in the same pass, applies a tap on the touched
	 * cell: a move in COMPLETE mode, otherwise a write of the current tool's value.
	 */
	void paintBoard(int whatLvl) {
		for(row=0;row<5;row++) {
			for(col=0;col<5;col++) {
				tempBoard = board[col][row][whatLvl];
				tempBoard2 = board[col][row][whatLvl+60];
				// An empty upper cell shows its floor tile instead, except marks 27..38; the
				// drawing branches below cover only values 1..26.
				if (tempBoard == 0) {
					if (tempBoard2 > 0) {
						if (tempBoard2 < 27 || tempBoard2 >38) tempBoard = tempBoard2;
					}
				}
				// Cell (col, row) starts at x = col*60+10, y = przesY - row*60, e.g. (2, 3) at
				// (130, 230); sboard is placed there before the hit test, so the test uses this
				// cell.
				sboard.setPosition(col*60+10, przesY-row*60);
				sboard.draw(spriteBatch);
				if (tempBoard2 >= 27) {
					
				}
				
				if (Collision.boxS(sboard,x,y)) {
					if (touch) {
						
						// In COMPLETE mode the tapped ball moves the way its value faces, and only
						// one of the four ranges can match; the snapshot comes before the move so
						// teleport can roll it back.
						if (button[21] == 1) {
							if (tempBoard >= 7 && tempBoard <= 11) {
								scopyboard(true);
								if (row < 4) {
									// The result of przesun is not checked, so the three tile
									// passes run even when the push was blocked.
									przesun(col,row,"dol");
									zmienKierunek();
									zmienKolor();
									teleport();
								}
							}
							if (tempBoard >= 12 && tempBoard <= 16) {
								scopyboard(true);
								if (col > 0) {
									przesun(col,row,"lewo");
									zmienKierunek();
									zmienKolor();
									teleport();
								}
							}
							if (tempBoard >= 17 && tempBoard <= 21) {
								scopyboard(true);
								if (row > 0) {
									przesun(col,row,"gora");
									zmienKierunek();
									zmienKolor();
									teleport();
								}
							}
							if (tempBoard >= 22 && tempBoard <= 26) {
								scopyboard(true);
								if (col < 4) {
									przesun(col,row,"prawo");
									zmienKierunek();
									zmienKolor();
									teleport();
								}
							}
						} else {
							// Edit mode: each button writes its fixed value into the upper slice,
							// floor tiles included, and copyLevel moves tiles below later; with at
							// most one tool on, at most one write happens.
							if (button[31] == 1) {
								board[col][row][whatLvl] = 1;
							}
							if (button[32] == 1) {
								// CL1 is the one tool that reaches the lower slice, emptying both
								// layers of the cell.
								board[col][row][whatLvl+60] = 0;
								board[col][row][whatLvl] = 0;
							}
							if (button[33] == 1) {
								board[col][row][whatLvl] = 2;
							}
							if (button[34] == 1) {
								board[col][row][whatLvl] = 3;
							}
							if (button[35] == 1) {
								board[col][row][whatLvl] = 4;
							}
							if (button[36] == 1) {
								board[col][row][whatLvl] = 5;
							}
							
							if (button[20] == 1) {
								board[col][row][whatLvl] = 6;
							}
							
							if (button[22] == 1) {
								// The first T1 placed is 45 and later ones are 48 (see
								// checkTeleport); T2 and T3 do the same with 46/49 and 47/50.
								board[col][row][whatLvl] = checkTeleport(45,48);
							}
							if (button[23] == 1) {
								board[col][row][whatLvl] = checkTeleport(46,49);
							}
							if (button[24] == 1) {
								board[col][row][whatLvl] = checkTeleport(47,50);
							}
							
							if (button[25] == 1) {
								board[col][row][whatLvl] = 43;
							}
							if (button[26] == 1) {
								board[col][row][whatLvl] = 39;
							}
							if (button[27] == 1) {
								board[col][row][whatLvl] = 44;
							}
							if (button[28] == 1) {
								board[col][row][whatLvl] = 40;
							}
							if (button[29] == 1) {
								board[col][row][whatLvl] = 41;
							}
							if (button[30] == 1) {
								board[col][row][whatLvl] = 42;
							}
							
							// Ball tools: the last letter picks the group (D 7..11, L 12..16, U
							// 17..21, R 22..26) and the colour picks the offset within it, e.g. RD
							// writes 9 and RL writes 14.
							if (button[3] == 1) {
								board[col][row][whatLvl] = 9;
							}
							if (button[0] == 1) {
								board[col][row][whatLvl] = 14;
							}
							if (button[2] == 1) {
								board[col][row][whatLvl] = 19;
							}
							if (button[1] == 1) {
								board[col][row][whatLvl] = 24;
							}
							//blue
							if (button[7] == 1) {
								board[col][row][whatLvl] = 7;
							}
							if (button[4] == 1) {
								board[col][row][whatLvl] = 12;
							}
							if (button[6] == 1) {
								board[col][row][whatLvl] = 17;
							}
							if (button[5] == 1) {
								board[col][row][whatLvl] = 22;
							}
							//blue
							
							//yellow
							if (button[11] == 1) {
								board[col][row][whatLvl] = 8;
							}
							if (button[8] == 1) {
								board[col][row][whatLvl] = 13;
							}
							if (button[10] == 1) {
								board[col][row][whatLvl] = 18;
							}
							if (button[9] == 1) {
								board[col][row][whatLvl] = 23;
							}
							//yellow
							
							//green
							if (button[15] == 1) {
								board[col][row][whatLvl] = 10;
							}
							if (button[12] == 1) {
								board[col][row][whatLvl] = 15;
							}
							if (button[14] == 1) {
								board[col][row][whatLvl] = 20;
							}
							if (button[13] == 1) {
								board[col][row][whatLvl] = 25;
							}
							//green
							
							//grey
							if (button[19] == 1) {
								board[col][row][whatLvl] = 11;
							}
							if (button[16] == 1) {
								board[col][row][whatLvl] = 16;
							}
							if (button[18] == 1) {
								board[col][row][whatLvl] = 21;
							}
							if (button[17] == 1) {
								board[col][row][whatLvl] = 26;
							}
							//grey
						}
					}
				}
				
				if (tempBoard >= 27) {
					
				}
				
				// tempBoard was read before the tap was applied, so a change made this frame shows
				// on the next one.
				if (tempBoard == 1) {
					sblock.setPosition(col*60+10, przesY-row*60);
					sblock.draw(spriteBatch);
				} else if (tempBoard == 2) {
					// Pieces 2..5 sit at (+20, +10) inside the cell, balls at (+11, +1).
					szdol.setPosition(col*60+20, przesY+10-row*60);
					szdol.draw(spriteBatch);
				} else if (tempBoard == 3) {
					szgora.setPosition(col*60+20, przesY+10-row*60);
					szgora.draw(spriteBatch);
				} else if (tempBoard == 4) {
					szlewo.setPosition(col*60+20, przesY+10-row*60);
					szlewo.draw(spriteBatch);
				} else if (tempBoard == 5) {
					szprawo.setPosition(col*60+20, przesY+10-row*60);
					szprawo.draw(spriteBatch);
				} else
				if (tempBoard == 6) {
					apink.setPosition(col*60+11, przesY+1-row*60);
					apink.draw(spriteBatch);
				
				} else if (tempBoard == 7) {
					ablue.setPosition(col*60+11, przesY+1-row*60);
					// Rotation marks the group: 0 degrees for 7..11, 270 for 12..16, 180 for
					// 17..21, 90 for 22..26, about the sprite's centre; it is set before every
					// draw because each sprite serves all four groups.
					ablue.setOriginCenter();
					ablue.setRotation(0);
					ablue.draw(spriteBatch);
					
				} else if (tempBoard == 8) {
					ayellow.setPosition(col*60+11, przesY+1-row*60);
					ayellow.setOriginCenter();
					ayellow.setRotation(0);
					ayellow.draw(spriteBatch);
					
				} else if (tempBoard == 9) {
					ared.setPosition(col*60+11, przesY+1-row*60);
					ared.setOriginCenter();
					ared.setRotation(0);
					ared.draw(spriteBatch);
					
				} else if (tempBoard == 10) {
					agreen.setPosition(col*60+11, przesY+1-row*60);
					agreen.setOriginCenter();
					agreen.setRotation(0);
					agreen.draw(spriteBatch);
					
				} else if (tempBoard == 11) {
					agrey.setPosition(col*60+11, przesY+1-row*60);
					agrey.setOriginCenter();
					agrey.setRotation(0);
					agrey.draw(spriteBatch);

				} else if (tempBoard == 12) {
					ablue.setPosition(col*60+11, przesY+1-row*60);
					ablue.setOriginCenter();
					ablue.setRotation(270);
					ablue.draw(spriteBatch);
					
				} else if (tempBoard == 13) {
					ayellow.setPosition(col*60+11, przesY+1-row*60);
					ayellow.setOriginCenter();
					ayellow.setRotation(270);
					ayellow.draw(spriteBatch);
					
				} else if (tempBoard == 14) {
					ared.setPosition(col*60+11, przesY+1-row*60);
					ared.setOriginCenter();
					ared.setRotation(270);
					ared.draw(spriteBatch);
					
				} else if (tempBoard == 15) {
					agreen.setPosition(col*60+11, przesY+1-row*60);
					agreen.setOriginCenter();
					agreen.setRotation(270);
					agreen.draw(spriteBatch);
					
				} else if (tempBoard == 16) {
					agrey.setPosition(col*60+11, przesY+1-row*60);
					agrey.setOriginCenter();
					agrey.setRotation(270);
					agrey.draw(spriteBatch);

				} else if (tempBoard == 17) {
					ablue.setPosition(col*60+11, przesY+1-row*60);
					ablue.setOriginCenter();
					ablue.setRotation(180);
					ablue.draw(spriteBatch);
					
				} else if (tempBoard == 18) {
					ayellow.setPosition(col*60+11, przesY+1-row*60);
					ayellow.setOriginCenter();
					ayellow.setRotation(180);
					ayellow.draw(spriteBatch);
					
				} else if (tempBoard == 19) {
					ared.setPosition(col*60+11, przesY+1-row*60);
					ared.setOriginCenter();
					ared.setRotation(180);
					ared.draw(spriteBatch);
					
				} else if (tempBoard == 20) {
					agreen.setPosition(col*60+11, przesY+1-row*60);
					agreen.setOriginCenter();
					agreen.setRotation(180);
					agreen.draw(spriteBatch);
					
				} else if (tempBoard == 21) {
					agrey.setPosition(col*60+11, przesY+1-row*60);
					agrey.setOriginCenter();
					agrey.setRotation(180);
					agrey.draw(spriteBatch);

				} else if (tempBoard == 22) {
					ablue.setPosition(col*60+11, przesY+1-row*60);
					ablue.setOriginCenter();
					ablue.setRotation(90);
					ablue.draw(spriteBatch);
					
				} else if (tempBoard == 23) {
					ayellow.setPosition(col*60+11, przesY+1-row*60);
					ayellow.setOriginCenter();
					ayellow.setRotation(90);
					ayellow.draw(spriteBatch);
					
				} else if (tempBoard == 24) {
					ared.setPosition(col*60+11, przesY+1-row*60);
					ared.setOriginCenter();
					ared.setRotation(90);
					ared.draw(spriteBatch);
					
				} else if (tempBoard == 25) {
					agreen.setPosition(col*60+11, przesY+1-row*60);
					agreen.setOriginCenter();
					agreen.setRotation(90);
					agreen.draw(spriteBatch);
					
				} else if (tempBoard == 26) {
					agrey.setPosition(col*60+11, przesY+1-row*60);
					agrey.setOriginCenter();
					agrey.setRotation(90);
					agrey.draw(spriteBatch);

				}
				
				
			}
		}
		
	}
	
	/**
	 * One-level undo for moves: true copies the current level's upper slice into boardTemp2, false
	 * copies it back; moves change nothing else, so this slice is enough.
	 */
	void scopyboard(boolean with){
		int i1,i2;
		if(with){
		    for(i1=0;i1<5;i1++){
		        for(i2=0;i2<5;i2++){
		            boardTemp2[i1][i2]=board[i1][i2][level];
		        }
		    }
		}else{
		    for(i1=0;i1<5;i1++){
		        for(i2=0;i2<5;i2++){
		            board[i1][i2][level]=boardTemp2[i1][i2];
		        }
		    }
		}
	}
	
	/**
	 * Returns to if any upper cell of the current level already holds what, otherwise what, so the
	 * first tile of a pair gets the entry value and any later one the partner value; with a 45
	 * placed, checkTeleport(45, 48) gives 48.
	 */
	byte checkTeleport(int what, int to) {
		tempBy = (byte)what;
		for(int i1=0;i1<5;i1++){
			for(int i2=0;i2<5;i2++){
				if(board[i1][i2][level] == what){
					tempBy = (byte)to;
				}
			}
		}

		return tempBy;
	}
		
		//skopiuj wszystkie klocki z poziom z 60 do 0
		void copyLevel() {
			// Splits the current level for play: an empty upper cell takes the lower value, that
			// merged grid is saved, then balls and blocks stay above while everything else goes
			// below.
			for(int i1=0;i1<5;i1++){
				for(int i2=0;i2<5;i2++){
					if(board[i1][i2][level] == 0){
						if(board[i1][i2][level+60] > 0){
							board[i1][i2][level] = board[i1][i2][level + 60];
						}
					}
					// boardTemp is taken after merging and before splitting, so it holds tiles and
					// pieces together in one grid, the same form edit mode writes.
					boardTemp[i1][i2] = board[i1][i2][level];
						board[i1][i2][level + 60] = board[i1][i2][level];
						
						if(board[i1][i2][level] >= 6 && board[i1][i2][level] <= 26 || board[i1][i2][level] == 1) // musi byc blokiem lub pilka a nie np. strzalka
							board[i1][i2][level + 60] = 0;
						else
							board[i1][i2][level] = 0; // nie chcemy zmartwych wstawac! ;)
				}
			}
			
		}
		
		/**
		 * Runs when COMPLETE is switched off: each ball's current cell gets a lower-slice mark for
		 * its colour, repeated marks are numbered apart, and the upper slice gets back the
		 * boardTemp grid from copyLevel.
		 */
		void completeLevel() {
			for(int i1=0;i1<5;i1++){
				for(int i2=0;i2<5;i2++){
					int temp = board[i1][i2][level];
					
					// The mark depends on colour only: offset 0 (7, 12, 17, 22) gives 27, offset 1
					// gives 32, 2 gives 31, 3 gives 28, 4 gives 29, and pink 6 gives 30.
					if (temp == 6) {
						board[i1][i2][level + 60] = 30;
					}
					
					if (temp == 7) {
						board[i1][i2][level + 60] = 27;
					}
					if (temp == 12) {
						board[i1][i2][level + 60] = 27;
					}
					if (temp == 17) {
						board[i1][i2][level + 60] = 27;
					}
					if (temp == 22) {
						board[i1][i2][level + 60] = 27;
					}
					
					if (temp == 8) {
						board[i1][i2][level + 60] = 32;
					}
					if (temp == 13) {
						board[i1][i2][level + 60] = 32;
					}
					if (temp == 18) {
						board[i1][i2][level + 60] = 32;
					}
					if (temp == 23) {
						board[i1][i2][level + 60] = 32;
					}
					
					if (temp == 9) {
						board[i1][i2][level + 60] = 31;
					}
					if (temp == 14) {
						board[i1][i2][level + 60] = 31;
					}
					if (temp == 19) {
						board[i1][i2][level + 60] = 31;
					}
					if (temp == 24) {
						board[i1][i2][level + 60] = 31;
					}
					
					if (temp == 10) {
						board[i1][i2][level + 60] = 28;
					}
					if (temp == 15) {
						board[i1][i2][level + 60] = 28;
					}
					if (temp == 20) {
						board[i1][i2][level + 60] = 28;
					}
					if (temp == 25) {
						board[i1][i2][level + 60] = 28;
					}
					
					if (temp == 11) {
						board[i1][i2][level + 60] = 29;
					}
					if (temp == 16) {
						board[i1][i2][level + 60] = 29;
					}
					if (temp == 21) {
						board[i1][i2][level + 60] = 29;
					}
					if (temp == 26) {
						board[i1][i2][level + 60] = 29;
					}
					
				}
			}
			
			// This clears only entries 0..4; entries 27..38 are zero from Init or from the full
			// clear at the end of the previous call.
			for(int kk=0;kk<5;kk++) {
				types[kk] = 0;
			}
			
			for(int i1=0;i1<5;i1++){
				for(int i2=0;i2<5;i2++){
					int temp = board[i1][i2][level + 60];
						
					//sprawdzaj tylko te ktore maja kolor
					if (temp >= 27 && temp <= 38) {
						if (types[temp] == 0) {
							types[temp] = 1;
						} else {
							temp += 6;
						}
					}
					
					board[i1][i2][level + 60] = (byte)temp;
				}
			}
			
			// Puts back the merged grid saved by copyLevel, undoing in the upper slice the moves
			// played in COMPLETE mode.
			for(int i1=0;i1<5;i1++){
				for(int i2=0;i2<5;i2++){
					board[i1][i2][level] = boardTemp[i1][i2];
				}
			}
			
			// Leaves every flag at zero for the next call.
			for(int i=0;i<52;i++) {
				types[i]=0;
			}
		}
	
	
	/**
	 * Draws the buttons and handles taps on them; each overRect check comes straight after its own
	 * label's render call and is kept paired with it.
	 */
	void paintUI() {

		Bfonts2.setScale(0.4f);
		Bfonts2.setColor(0, 0, 0, 1);
		changeColorButton(21);
		Bfonts2.render(spriteBatch,"COMPLETE",140,110,60,"LEFT");
		if (Bfonts2.overRect(x, y)) {
			if (touch) {
				
				// changeButton switches every other tool off, so entering COMPLETE (button 21
				// becomes 1) runs copyLevel and leaving it runs completeLevel.
				changeButton(21);
				if (button [21] == 1) {
					copyLevel();
				} else {
					completeLevel();
				}
				
			}
		}
		// While COMPLETE is on, only its button is drawn, so the level cannot change between
		// copyLevel and completeLevel, which both work on the current level and boardTemp.
		if (button[21] != 1) {
			Bfonts2.render(spriteBatch,"Level: "+IntToString.conv(level),5,160,60,"LEFT");
			Bfonts2.render(spriteBatch,"next",80,160,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				// levels 60..119 of the board hold each level's second layer
				if (level < 59) {
					if (touch) {
						level++;
					}
				}
			}
			
			Bfonts2.render(spriteBatch,"prev",120,160,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (level > 0) {
					if (touch) {
						level--;
					}
				}
			}
			
			Bfonts2.render(spriteBatch,"next10",160,160,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				// next10 needs a level below 50 so it never passes 59: 49 goes to 59, while 50 can
				// only step with next.
				if (level < 50) {
					if (touch) {
						level+=10;
					}
				}
			}
			
			Bfonts2.render(spriteBatch,"prev10",220,160,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (level >= 10) {
					if (touch) {
						level-=10;
					}
				}
			}
			

			
			// Ball tools come in one row per colour R, B, Y, G, S, starting at buttons 0, 4, 8,
			// 12, 16, each row ordered L, R, U, D; paintBoard maps each button to its value.
			changeColorButton(0);
			Bfonts2.render(spriteBatch,"RL",5,135,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(0);

				}
			}
			
			changeColorButton(1);
			Bfonts2.render(spriteBatch,"RR",35,135,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(1);

				}
			}
			
			changeColorButton(2);
			Bfonts2.render(spriteBatch,"RU",65,135,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(2);

				}
			}
			
			changeColorButton(3);
			Bfonts2.render(spriteBatch,"RD",95,135,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(3);

				}
			}
			
			///////////////////////////////
			slot = 4;
			changeColorButton(slot);
			Bfonts2.render(spriteBatch,"BL",5,110,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot);

				}
			}
		
			
			changeColorButton(slot+1);
			Bfonts2.render(spriteBatch,"BR",35,110,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+1);

				}
			}
			
			changeColorButton(slot+2);
			Bfonts2.render(spriteBatch,"BU",65,110,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+2);

				}
			}
			
			changeColorButton(slot+3);
			Bfonts2.render(spriteBatch,"BD",95,110,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+3);

				}
			}

			///////////////////////////////
			
			slot = 8;
			changeColorButton(slot);
			Bfonts2.render(spriteBatch,"YL",5,85,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot);

				}
			}
			
			changeColorButton(slot+1);
			Bfonts2.render(spriteBatch,"YR",35,85,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+1);

				}
			}
			
			changeColorButton(slot+2);
			Bfonts2.render(spriteBatch,"YU",65,85,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+2);

				}
			}
			
			changeColorButton(slot+3);
			Bfonts2.render(spriteBatch,"YD",95,85,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+3);

				}
			}
			
			///////////////////////////////
			slot = 12;
			changeColorButton(slot);
			Bfonts2.render(spriteBatch,"GL",5,60,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot);

				}
			}
			
			changeColorButton(slot+1);
			Bfonts2.render(spriteBatch,"GR",35,60,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+1);

				}
			}
			
			changeColorButton(slot+2);
			Bfonts2.render(spriteBatch,"GU",65,60,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+2);

				}
			}
			
			changeColorButton(slot+3);
			Bfonts2.render(spriteBatch,"GD",95,60,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+3);

				}
			}
			
			///////////////////////////////
			slot = 16;
			changeColorButton(slot);
			Bfonts2.render(spriteBatch,"SL",5,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot);

				}
			}
			
			changeColorButton(slot+1);
			Bfonts2.render(spriteBatch,"SR",35,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+1);

				}
			}
			
			changeColorButton(slot+2);
			Bfonts2.render(spriteBatch,"SU",65,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+2);

				}
			}
			
			changeColorButton(slot+3);
			Bfonts2.render(spriteBatch,"SD",95,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+3);

				}
			}

			// PINK is button 20 and writes ball value 6, which has no direction.
			changeColorButton(20);
			Bfonts2.render(spriteBatch,"PINK",140,135,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(20);

				}
			}
			// CLEAR and CLEAR60 act at once instead of selecting a tool, so their labels are
			// always black; CLEAR empties both slices, CLEAR60 only the lower one.
			Bfonts2.font.setColor(0,0,0,1);
			Bfonts2.render(spriteBatch,"CLEAR",190,135,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					clearLevel();
	
				}
			}
			Bfonts2.font.setColor(0,0,0,1);
			Bfonts2.render(spriteBatch,"CLEAR60",260,85,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					clearLevel60();
	
				}
			}
			
			
			// Writes all 60 levels to disk, not only the current one.
			Bfonts2.render(spriteBatch,"SAVE",260,135,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {

					save();
					
				}
			}
			 
			// T1..T3 are buttons 22..24, one per teleport pair.
			slot = 22;
			changeColorButton(slot);
			Bfonts2.render(spriteBatch,"T1",140,85,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot);

				}
			}
			
			changeColorButton(slot+1);
			Bfonts2.render(spriteBatch,"T2",170,85,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+1);

				}
			}
			
			changeColorButton(slot+2);
			Bfonts2.render(spriteBatch,"T3",200,85,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+2);

				}
			}
			
			// Colour tools 25..30 (RC, BC, YC, GC, SC, PC) write tiles 43, 39, 44, 40, 41, 42,
			// which zmienKolor reads.
			slot = 25;
			
			changeColorButton(slot);
			Bfonts2.render(spriteBatch,"RC",140,60,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot);

				}
			}
			
			changeColorButton(slot+1);
			Bfonts2.render(spriteBatch,"BC",170,60,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+1);

				}
			}
			
			changeColorButton(slot+2);
			Bfonts2.render(spriteBatch,"YC",200,60,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+2);

				}
			}
			
			changeColorButton(slot+3);
			Bfonts2.render(spriteBatch,"GC",140,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+3);

				}
			}
			
			changeColorButton(slot+4);
			Bfonts2.render(spriteBatch,"SC",170,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+4);

				}
			}
			
			changeColorButton(slot+5);
			Bfonts2.render(spriteBatch,"PC",200,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+5);

				}
			}

			
			changeColorButton(31);
			Bfonts2.render(spriteBatch,"BLOCK",240,110,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(31);

				}
			}
			
			changeColorButton(32);
			Bfonts2.render(spriteBatch,"CL1",230,85,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(32);

				}
			}
			
			//DOL-2
			//GORA-3
			//LEWO-4
			//PRAWO-5
			
			slot = 33;
			// D, U, L, R are buttons 33..36 and write direction tiles 2..5, which zmienKierunek
			// reads.
			changeColorButton(slot);
			Bfonts2.render(spriteBatch,"D",230,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot);
					
				}
			}
			
			changeColorButton(slot+1);
			Bfonts2.render(spriteBatch,"U",250,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+1);
				
				}
			}
			
			changeColorButton(slot+2);
			Bfonts2.render(spriteBatch,"L",270,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+2);
	
				}
			}
			
			changeColorButton(slot+3);
			Bfonts2.render(spriteBatch,"R",290,35,60,"LEFT");
			if (Bfonts2.overRect(x, y)) {
				if (touch) {
					
					changeButton(slot+3);
					
				}
			}
		}
		
	}
	
	/**
	 * Empties both slices of the current level; other levels are untouched.
	 */
	void clearLevel() {
		for(int i1=0;i1<5;i1++) {
			for(int i2=0;i2<5;i2++) {
				board[i1][i2][level + 60] = board[i1][i2][level] = 0;
			}
		}
	}
	
	/**
	 * Empties only the lower slice, so tiles and marks go while placed pieces stay.
	 */
	void clearLevel60() {
		for(int i1=0;i1<5;i1++) {
			for(int i2=0;i2<5;i2++) {
				board[i1][i2][level + 60] = 0;
			}
		}
	}
	
	/**
	 * Sets the font colour for the next label: black when the tool is off, magenta when it is on.
	 */
	void changeColorButton(int wat) {
		if (button [wat] == -1) Bfonts2.font.setColor(0,0,0,1);
		else Bfonts2.font.setColor(1,0,1,1);
	}
	
	/**
	 * Toggles one tool and switches off the rest. Example: button[5] is -1, all entries are reset,
	 * then it gets its -1 back and is negated to 1; a second tap turns 1 into -1.
	 */
	void changeButton(int wat) {
		tempIndex = button[wat];
		for(int i=0;i<button.length;i++)
			button[i] = -1;
		button[wat] = tempIndex;
		button[wat] *= -1;
	}
	
	/**
	 * Per frame: background, then board and buttons in one batch that each what branch ends, then
	 * fade handling and the back-key check.
	 */
	@Override
	public void render(float arg0) {
		starting(arg0);
		spriteBatch.begin();
		spriteBatch.setColor(1, 1, 1, alpha);
		spriteBatch.draw(game.menuScreen.background, 0,0,320,480);
			if (what == "init") {
				spriteBatch.end();
				what = "game";
			} else if (what == "game") {
				
				paintBoard(level);
				
				
				paintUI();
				spriteBatch.end();
			}

		// When fadeOut reports done, the screen switches by opcja.
		fadeIn(arg0);
		if(fadeOut(arg0)){
			if(opcja==0){
				game.setScreen(game.menuScreen);
			}else if(opcja==1){
				game.setScreen(game.overScreen);
			}
		}
		
		// BACK or HOME goes straight to overScreen unless a fade-out is running.
		if(Gdx.input.isKeyPressed(Keys.BACK)||Gdx.input.isKeyPressed(Keys.HOME)){
			if(fadeout==false) game.setScreen(game.overScreen);
		}
	}
	

	void initAnim() {
		for(int i0=0;i0<12;i0++) {
			
		}
	}
	
	/**
	 * Flattens board into boardS and overwrites the file with it; e.g. board[2][3][61] goes to
	 * index 2 + 15 + 1525 = 1542.
	 */
	void save() {
		for(int _k=0;_k<120;_k++){
			for(int _j=0;_j<5;_j++){
				for(int _i=0;_i<5;_i++){
					boardS[_i+_j*5+_k*25] = board[_i][_j][_k];
				}
			}
		}
		FileHandle plik;
		plik = Gdx.files.local("colorsquare.bin");
		plik.writeBytes(boardS,false);
	}
	
	/**
	 * Reads the file back into board with the same index layout save uses, replacing boardS with
	 * the bytes read.
	 */
	void load() {
		FileHandle plik;
		plik = Gdx.files.local("colorsquare.bin");
		// Before the first save there is no file, and the board stays empty.
		if(!plik.exists()) return;
		boardS = plik.readBytes();
		for(int _k=0;_k<120;_k++){
			for(int _j=0;_j<5;_j++){
				for(int _i=0;_i<5;_i++){
					board[_i][_j][_k] = boardS[_i+_j*5+_k*25];
				}
			}
		}
	}
	
	@Override
	public void resize(int width, int height) {		
	}

	/**
	 * Runs on each switch to this screen: calls AudioModule.playMmain when game.menuScreen.mso is
	 * set, resets the fade flags with full alpha and takes the shared batches from game; board
	 * state is left to Init.
	 */
	@Override
	public void show() {								
		if(game.menuScreen.mso) AudioModule.playMmain();
		fadein=false;
		fadeout=false;
		alpha=1f;
		spriteBatch=game.spriteBatch;
		polyBatch=game.polyBatch;
		initAnim();
		oneInit();
	}

	@Override
	public void hide() {		
	}

	@Override
	public void pause() {		
	}

	@Override
	public void resume() {		
	}

	@Override
	public void dispose() {		
	}

}
