/*
 * Tests player bullets, enemy shots and parachutists against each other and against the tank,
 * reading and clearing arrays and fields held on the shared game canvas. Each hit writes the
 * canvas blast position and the blastObj mode and nulls the objects it used up. It then changes
 * either this checker's score or the tank's health. The bullet checks and both parachutist checks
 * stop at the first hit in a call, while the enemy-shot check handles every overlapping shot in
 * one pass. Each method catches its own exceptions and only logs them.
 */
package app;

final class CollisionChecker {
	/**
	 * Running total: 25 per enma1 hit, 10 per pObj hit, and 10 for a friendly pickup while tank
	 * health is exactly 15.
	 */
	int score=0;
	public CPGameCanvas canvas;

	public CollisionChecker(CPGameCanvas gameCanvas) {
		canvas=gameCanvas;
	}

	/**
	 * Only prints the canvas midlet's sound field; an exception from that access is logged, not
	 * rethrown.
	 */
	public final void playBlastSound() {
		try {
			System.out.println(" blasSound "+ canvas.midlet.sound);
		} catch (Exception e) {
			System.out.println(" Exception in blasSound");
		}
	}

	/**
	 * A bullet hits when its x,y point lies inside enma1's box, edges included; with enma1.x 100
	 * and boxWidth 45, bullet x from 100 to 145 qualifies.
	 */
	public final void checkBulletHitsEnemy() {
		try {
			for (int i = 0; i < canvas.MAXBULLET; i++) {
				if(canvas.bullObj[i] == null)continue;
				if (canvas.enma1 != null) {
					if(canvas.enma1.y + canvas.enma1.boxHeight >= canvas.bullObj[i].y && canvas.enma1.y <= canvas.bullObj[i].y){
						if(canvas.enma1.x + canvas.enma1.boxWidth >= canvas.bullObj[i].x && canvas.enma1.x <= canvas.bullObj[i].x){
							
								canvas.blastX = canvas.bullObj[i].x;
								canvas.blastY = canvas.bullObj[i].y;
								canvas.bullObj[i] = null;
								canvas.blastObj.active = true;
								canvas.blastObj.mode = 1;
								score = score + 25;
								canvas.enma1 = null;
								this.playBlastSound();
								return;
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println("Exception in collesionWithEnamy2");
		}
	}

	/**
	 * The horizontal test uses the target's xOffscreen rather than x as its left edge. A hit costs
	 * the tank 2 health and adds no score.
	 */
	public final void checkBulletHitsFriend() {
		try {
			for (int i = 0; i < canvas.MAXBULLET; i++) {
				if(canvas.bullObj[i] == null)continue;
				if (canvas.enmyfriend != null) {
					if(canvas.enmyfriend.y + canvas.enmyfriend.boxHeight >= canvas.bullObj[i].y && canvas.enmyfriend.y <= canvas.bullObj[i].y){
						if(canvas.enmyfriend.xOffscreen + canvas.enmyfriend.boxWidth >= canvas.bullObj[i].x && canvas.enmyfriend.xOffscreen <= canvas.bullObj[i].x){
							
								canvas.blastX = canvas.bullObj[i].x;
								canvas.blastY = canvas.bullObj[i].y;
								canvas.bullObj[i] = null;
								canvas.blastObj.active = true;
								canvas.blastObj.mode = 1;
								canvas.enmyfriend = null;
								canvas.tankObj.health = canvas.tankObj.health - 2;
								System.out.println("Pairashoot wala sodda ho gaya ");
								this.playBlastSound();
								return;
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println("Exception in collesionWithEnamyFriend");
		}
	}

	/**
	 * Horizontal reach is x to x plus the target's hitOffsetY, vertical reach is y to y plus
	 * hitHeight; a hit also raises the static Paratrooper.hitCount shared by all instances.
	 */
	public final void checkBulletHitsPSuit() {

		try {
			for (int i = 0; i < canvas.MAXBULLET; i++) {
				if(canvas.bullObj[i] == null)continue;
				for (int c = 0; c < canvas.MaxNumOfP_suite; c++) {
					if (canvas.pObj[c] == null)continue;					
					if (canvas.bullObj[i].y <= canvas.pObj[c].y+ canvas.pObj[c].hitHeight && canvas.bullObj[i].y >= canvas.pObj[c].y) {
						if (canvas.bullObj[i].x <= canvas.pObj[c].x+ canvas.pObj[c].hitOffsetY && canvas.bullObj[i].x >= canvas.pObj[c].x) {
							canvas.blastX = canvas.bullObj[i].x;
							canvas.blastY = canvas.bullObj[i].y;
							canvas.bullObj[i] = null;
							canvas.pObj[c] = null;
							score = score + 10;
							canvas.blastObj.mode = 2;
							canvas.blastObj.active = true;
							Paratrooper.hitCount++;
							this.playBlastSound();
							return;
						}
					}
				}
			}
		} catch (Exception ee) {
			System.out.println("Exception in collesionOfP_suit");
		}
	}

	/**
	 * Each enemy shot is treated as an 8-pixel square against a narrowed tank span from itemX-10
	 * to itemX+itemWidth-22. With itemX 120 and itemWidth 44 that span is 110 to 142. Overlapping
	 * shots each subtract their own damage and are removed, and the loop continues.
	 */
	public final void checkEnemyHitsTank() {
		try {
			for (int i = 0; i < canvas.BulletOfEnamies; i++) {
				if(canvas.enmObj[i] == null)continue;
				if (canvas.tankObj == null)continue;				
				if (canvas.enmObj[i].x + 8 >= canvas.tankObj.itemX -10 && canvas.enmObj[i].x <= canvas.tankObj.itemX
						+ canvas.tankObj.itemWidth - 22) {
						
					if (canvas.enmObj[i].y + 8 >= canvas.tankObj.itemY && canvas.enmObj[i].y <= canvas.tankObj.itemY
							+ canvas.tankObj.itemHeight) {
						canvas.blastX = canvas.enmObj[i].x;
						canvas.blastY = canvas.enmObj[i].y;
						canvas.tankObj.health = canvas.tankObj.health - canvas.enmObj[i].damage;
						canvas.blastObj.active = true;
						canvas.blastObj.mode = 1;
						canvas.enmObj[i] = null;
						this.playBlastSound();
					}
				}

			}
		} catch (Exception e) {
			System.out.println("Exception in collesionWithTank");
		}

	}

	/**
	 * A hit needs the tank's itemX,itemY point inside the 20-pixel square starting at the
	 * parachutist's x,y. The parachutist's damage comes off the tank's health.
	 */
	public final void checkPSuitHitsTank() {
		try {
			for (int i = 0; i < canvas.MaxNumOfP_suite; i++) {
				if (canvas.pObj[i] == null)
					continue;
				if (canvas.pObj[i].x + 20 >= canvas.tankObj.itemX && canvas.pObj[i].x <= canvas.tankObj.itemX) {
					if (canvas.pObj[i].y + 20 >= canvas.tankObj.itemY && canvas.pObj[i].y <= canvas.tankObj.itemY) {
						// collide
						System.out.println("collesionWithTankusing_P 1");
						canvas.blastX = canvas.tankObj.itemX;
						canvas.blastY = canvas.tankObj.itemY;
						System.out.println("collesionWithTankusing_P 2");
						canvas.tankObj.health = canvas.tankObj.health - canvas.pObj[i].damage;
						canvas.pObj[i] = null;
						canvas.blastObj.active = true;
						System.out.println("collesionWithTankusing_P 3");
						this.playBlastSound();
						// Health above zero picks mode 4 if lives remain, otherwise mode 5; health
						// at or below zero also gives mode 5.
						if (canvas.tankObj.health > 0) {
							if (canvas.lives > 0) {
								canvas.blastObj.mode = 4;
								return;
							} else {
								canvas.blastObj.mode = 5;
								return;
							}
						} else {
							canvas.blastObj.mode = 5;
						}
						return;
					}
				}
			}

		} catch (Exception ff) {
			System.out.println("Exception in collesionWithTankusing_P");
		}
	}

	/**
	 * Uses the same 20-pixel square test for friendly parachutists, but plays no blast sound and
	 * always sets mode 3.
	 */
	public final void checkFriendPHitsTank() {
		try {
			for (int i = 0; i < canvas.MaxnumOf_FP_suite; i++) {
				if (canvas.pObj2[i] == null)
					continue;
				if (canvas.pObj2[i].x + 20 >= canvas.tankObj.itemX && canvas.pObj2[i].x <= canvas.tankObj.itemX) {
					if (canvas.pObj2[i].y + 20 >= canvas.tankObj.itemY && canvas.pObj2[i].y <= canvas.tankObj.itemY) {
						canvas.blastX = canvas.pObj2[i].x;
						canvas.blastY = canvas.pObj2[i].y;

						// At exactly 15 health the pickup scores instead of healing. Below that
						// the friend's damage value is added with no cap, so 14 plus 3 gives 17.
						if (canvas.tankObj.health == 15) {
							score = score + 10;
						} else {
							canvas.tankObj.health = canvas.tankObj.health + canvas.pObj2[i].damage;
						}
						canvas.pObj2[i] = null;
						canvas.blastObj.active = true;
						canvas.blastObj.mode = 3;
						return;
					}
				}
			}
		} catch (Exception fff) {
			System.out.println("Exception in collesionWithTankusing_FriendP");
		}
	}

}
