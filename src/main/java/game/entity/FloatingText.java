/*
 * Stores a count as text at x, y, with a timer and a scale that starts at 1.
 */
package game.entity;

public class FloatingText {
	
	public String text;
	public float x, y;
	public float timer;
	public float scale;
	
	public FloatingText(int count, float x, float y) {
		text = String.valueOf(count);
		this.x = x;
		this.y = y;
		
		scale = 1;
	}
}
