/*
 * Records a bullet's start point, shifted by a per-kind amount, and a pair of offsets for nine
 * kinds. Kinds 1 to 4 shift left, kind 5 only upward, and kinds 6 to 9 mirror kinds 4 to 1 to the
 * right. Most kinds shift by twice their offsets; kind 2, for example, moves 14 left and 8 up and
 * stores -7,-4. An unknown kind gets no shift and zero offsets.
 */
package app;

final class Projectile {
	public int x;
	public int y;
	private int kind;
	int offsetX;
	int offsetY;
	/**
	 * The initializer runs before the constructor body, so the shift is applied on every
	 * construction.
	 */
	boolean applyOffset=true;
	
	public Projectile(int bulletType,int _x,int _y) {
		kind = bulletType;
		x=_x;
		y=_y;

		if (kind == 1) {
			if(applyOffset){
			x -= 16;
			y = y;
			}
			offsetX = -8;
			offsetY = 0;
		} else if (kind == 2) {
			if(applyOffset){
			x -= 14;
			y -= 8;
			}
			offsetX = -7;
			offsetY = -4;
		} else if (kind == 3) {
			if(applyOffset){
			x -= 8;
			y -= 8;
			}
			offsetX = -6;
			offsetY = -6;
		}else if (kind == 4) {
			if(applyOffset){
			x -= 6;
			y -= 12;
			}
			offsetX = -3;
			offsetY = -6;
		}else if (kind == 5) {
			if(applyOffset){			
			y -= 12;
			}			
			offsetY = -6;
		}else if (kind == 6) {
			if(applyOffset){
			x += 6;
			y -= 12;
			}
			offsetX = 3;
			offsetY = -6;
		}else if (kind == 7) {
			if(applyOffset){
			x += 8;
			y -= 8;
			}
			offsetX = 6;
			offsetY = -6;
		}else if (kind == 8) {
			if(applyOffset){
			x += 14;
			y -= 8;
			}
			offsetX = 7;
			offsetY = -4;
		}else if (kind == 9) {
			if(applyOffset){
			x += 16;
			y = y;
			}
			offsetX = 8;
			offsetY = 0;
		}
	}

}
