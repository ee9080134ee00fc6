/*
 * Positions and draws the player's tank from a body image, a turret head and an optional gun, each
 * centred on computed points near the screen bottom. level runs from 1 to 9 and picks the head
 * image. Through layoutByLevel it also slides the head and gun from left of centre at level 1 to
 * right of centre at 9. weapon 1 to 3 picks the body image, and health starts at 15.
 */
package app;

import javax.microedition.lcdui.Graphics;

import obsatra.CommanFunctions;

final class TankHud {

	private int screenHeight = Constants.CANVAS_HEIGHT;
	private int screenWidth = Constants.CANVAS_WIDTH;
	int level = 5;
	private int margin;

	public boolean gunVisible = false;
	int weapon = 1;
	int frame=0;

	int itemX = screenWidth / 2;
	int itemY = screenHeight - 50;

	private int gunX = screenWidth / 2;
	private int gunY = screenHeight - 85;

	int itemWidth = 44;
	int itemHeight = 25;

	int headX = screenWidth / 2;
	int headY = screenHeight - 70;
	int health = 15;

	/**
	 * Recomputes positions from WW and HH because the field initializers used the Constants sizes.
	 * The body sits margin (22% of height) above the bottom, the head 20 higher and the gun 30
	 * higher. The gun height changes to level 5's margin+35 only after the first changeLevel call.
	 */
	public TankHud(){
		screenWidth=CPGameCanvas.WW;
		screenHeight=CPGameCanvas.HH;
		margin=CommanFunctions.getPercentage(screenHeight, 22);
		
		itemX = screenWidth / 2;
		itemY = screenHeight - margin;
		headX = screenWidth / 2;
		headY = screenHeight - (margin+20);
		gunX = screenWidth / 2;
		gunY = screenHeight - (margin+30);
		
	}
	
	public final void draw(Graphics g) {
		// While frame is 20 or less, nothing is drawn unless frame is a multiple of 4 (0, 4, 8 and
		// so on); past 20 the tank is always drawn. frame is not changed here.
		if(frame<=20 && frame%4!=0)return;
		if(weapon==1){
			g.drawImage(ImageLoder.TankHead[level-1], headX, headY,  Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(ImageLoder.TankItem[1], itemX, itemY, Graphics.HCENTER | Graphics.VCENTER);
		}
		
		if(weapon==2){
			g.drawImage(ImageLoder.TankHead[level-1], headX, headY,  Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(ImageLoder.TankItem[2], itemX, itemY, Graphics.HCENTER | Graphics.VCENTER);
		}
		
		if(weapon==3){
			g.drawImage(ImageLoder.TankHead[level-1], headX, headY,  Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(ImageLoder.TankItem[3], itemX, itemY, Graphics.HCENTER | Graphics.VCENTER);
		}
		
		if(gunVisible){
			// Gun images sit 11 slots after the head images, so level 3 uses TankHead[13].
			g.drawImage(ImageLoder.TankHead[(level-1) + 11], gunX, gunY,  Graphics.HCENTER | Graphics.VCENTER);
		}
	}//paint

	private void layoutByLevel() {
		if (level == 1) {
			headX = screenWidth / 2 - 10;
			headY = screenHeight - (margin+9);

			gunX = screenWidth / 2 - 27;
			gunY = screenHeight - (margin+9);
		}
		
		if (level == 2) {
			headX = screenWidth / 2 - 8;
			headY = screenHeight - (margin+14);

			gunX = screenWidth / 2 - 23;
			gunY = screenHeight - (margin+20);
		}if (level == 3) {
			headX = screenWidth / 2 - 8;
			headY = screenHeight - (margin+16);

			gunX = screenWidth / 2 - 20;
			gunY = screenHeight - (margin+9);
		}if (level == 4) {
			headX = screenWidth / 2 - 6;
			headY = screenHeight - (margin+17);

			gunX = screenWidth / 2 - 12;
			gunY = screenHeight - (margin+32);
		}
		if (level == 5) {
			headX = screenWidth / 2;
			headY = screenHeight - (margin+20);

			gunX = screenWidth / 2 - 1;
			gunY = screenHeight - (margin+35);
		}
		if (level == 6) {
			headX = screenWidth / 2 + 6;
			headY = screenHeight - (margin+17);
			gunX = screenWidth / 2 + 13;
			gunY = screenHeight - (margin+32);
		}if (level == 7) {
			headX = screenWidth / 2 + 8;
			headY = screenHeight - (margin+16);
			gunX = screenWidth / 2 + 20;
			gunY = screenHeight - (margin+26);
		}
		if (level == 8) {
			headX = screenWidth / 2 + 8;
			headY = screenHeight - (margin+13);
			gunX = screenWidth / 2 + 23;
			gunY = screenHeight - (margin+20);
		}
		if (level == 9) {
			headX = screenWidth / 2 + 10;
			headY = screenHeight - (margin+10);
			gunX = screenWidth / 2 + 27;
			gunY = screenHeight - (margin+15);
		}

	}

	/**
	 * Move 1 lowers the level and any other value raises it. Layout runs before the clamp, so
	 * stepping from 1 to 0 or from 9 to 10 matches no layout branch and keeps the old positions;
	 * the level is then pulled back into 1 to 9.
	 */
	final void changeLevel(int move) {
		if (move == 1) {
			level--;
			this.layoutByLevel();
		} else {
			level++;
			this.layoutByLevel();
		}
		if(level<=0){
			level=1;
		}else if(level>9){
			level=9;
		}
	}

}// class
