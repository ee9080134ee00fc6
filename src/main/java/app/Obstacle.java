/*
 * Holds an enemy shot's position and damage with a fixed speed of 5 on both axes; kind is set to 1
 * whatever type is passed. side records where the shot starts against half of
 * Constants.CANVAS_WIDTH: 4 for the left, 2 for the right, 0 exactly at the middle.
 */
package app;

final class Obstacle {
	private int kind;
	public int x;
	public int y;

	int spriteHeight = 16;
	int spriteWidth = 7;

	int speedX;
	int speedY;

	int refWidth=Constants.CANVAS_WIDTH;

	int frame = 0;
	int side;

	boolean visible = true; 
	int damage;
	

	public Obstacle(int type, int x_, int y_, int _damage) {
		damage= _damage;
		this.kind = 1;
		this.x = x_;
		this.y = y_;
		if (this.kind == 1) {
			speedY = 5;
			speedX = 5;
		}

		if (this.x < refWidth / 2) {
			this.side = 4;
		} else if (this.x > refWidth / 2) {
			this.side = 2;
		} else {
			this.side = 0;
		}

	}

}
