/*
 * Models a team 1 or team 2 parachutist that falls by ySpeed until it reaches the ground line,
 * then walks toward the horizontal centre by xSpeed. While it is still deploying, draw shows the
 * parachute image above the body. After landing, update cycles the walking frames. Static left and
 * right counters, shared by all instances, count spawns on each half, and slot keeps the count at
 * spawn time.
 */
package app;

import javax.microedition.lcdui.Graphics;

import obsatra.CommanFunctions;

final class Paratrooper {
	private int team;

	public int x;
	public int y;

	private int xSpeed;
	private int ySpeed;

	private int slot;

	private boolean movingSideways = true;
	// paratrooper normal states
	private boolean falling = true;
	private boolean deploying = true;

	// Screen Dimensions
	private int screenHeight = Constants.CANVAS_HEIGHT;
	private int screenWidth = Constants.CANVAS_WIDTH;
	/**
	 * The ground line is screenHeight minus margin, where margin is getPercentage(screenHeight,
	 * 25).
	 */
	private int margin;

	int hitOffsetX = 15;
	int hitOffsetY = 17;
	int hitWidth = 20;
	int hitHeight = 22;

	// 0 = left half of the screen, 1 = right half
	private int side;
	static int hitCount = 0;
	private static int leftCount, rightCount;

	int damage;

	private int frame;

	public Paratrooper(int _team, int x_, int y_, int _damage) {
		damage = _damage;
		team = _team;
		screenWidth=CPGameCanvas.WW;
		screenHeight=CPGameCanvas.HH;
		margin=CommanFunctions.getPercentage(screenHeight, 25);
		this.x = x_;
		this.y = y_;
		
		// fall and walk speeds depend on the screen height
		if (CPGameCanvas.HH<=220) {
			if (team == 1) {
				this.ySpeed = 1;
				this.xSpeed = 4;
			} else if (team == 2) {
				this.ySpeed = 2;
				this.xSpeed = 1;
			}	
		}else  if (CPGameCanvas.HH<=400) {
			if (team == 1) {
				this.ySpeed = 2;
				this.xSpeed = 4;
			} else if (team == 2) {
				this.ySpeed = 2;
				this.xSpeed = 1;
			}	
		}else{
			if (team == 1) {
				this.ySpeed = 4;
				this.xSpeed = 4;
			} else if (team == 2) {
				this.ySpeed = 4;
				this.xSpeed = 1;
			}	
		}
		
		
		// A spawn exactly at the centre matches neither branch, keeping side 0, slot 0 and frame 0
		// without raising either counter.
		if (this.x < screenWidth / 2) {
			this.side = 0;
			slot = leftCount;
			leftCount++;
			frame = 2;
		} else if (this.x > screenWidth / 2) {
			this.side = 1;
			slot = rightCount;
			rightCount++;
			frame = 6;

		}

	}

	public final void draw(Graphics g) {

		if (team == 1) {
			if (deploying) {
				g.drawImage(ImageLoder.EnameItem[4], this.x, this.y,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(ImageLoder.EnameItem[9], this.x - 6, this.y - 25,
						Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawImage(ImageLoder.EnameItem[frame], this.x, this.y,
						Graphics.TOP | Graphics.LEFT);
			}
		} else if (team == 2) {
			if (deploying) {
				g.drawImage(ImageLoder.FriendItem[4], this.x, this.y,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(ImageLoder.FriendItem[9], this.x - 6, this.y - 25,
						Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawImage(ImageLoder.FriendItem[frame], this.x, this.y,
						Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	final void update() {
		if (!deploying) {
			// Left-side frames run 0, 1, 2 and right-side frames run 5, 6, 7. The starting frames
			// 2 and 6 step to 0 and 7 on the first update after landing.
			frame++;
			if (frame == 3) {
				frame = 0;
			}
			if (frame == 8) {
				frame = 5;
			}
		}

		if (side == 0) {
			if (slot > leftCount) {
				slot = leftCount;
			}
		} else {
			if (slot > rightCount) {
				slot = rightCount;
			}
		}

		// Once the ground line is reached, falling stays false, so later updates only walk and
		// never fall again.
		if (this.y < screenHeight-margin && falling) {
			this.y = this.y + ySpeed;
		} else {
			falling = false;
			deploying = false;
			if (movingSideways) {
				if (x < screenWidth / 2) {
					this.x = this.x + xSpeed;
				} else if (x > screenWidth / 2) {
					this.x = this.x - xSpeed;
				}
			}
		}
	}// update
}
