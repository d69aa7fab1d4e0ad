/*
 * Holds a "hud" sprite plus a state number and timer that setFlashing clears, starts, restarts or
 * resumes.
 */
package game.entity;

import app.assets.GameAssets;

public class DamageFlash {

	public b.b.a.q.q.l damageRegion;
	
	public float flashTime;
	public int state; // 0 while not flashing
	
	public DamageFlash() {
		damageRegion = GameAssets.instance.textureLoader.getSprite("hud", "damage_fg");
	}
	
	public void setFlashing(boolean flashing) {
		if (!flashing) {
			state = 0;
		}

		else {
			// State 1 stays untouched; 2 zeroes the timer; 3 goes back to 1 but keeps the timer.
			switch (state) {
				case 2: {
					flashTime = 0;
					break;
				}
				
				case 3: {
					state = 1;
					break;
				}
				
				case 0: {
					state = 1;
					flashTime = 0;
					break;
				}
			}
		}
	}
}
