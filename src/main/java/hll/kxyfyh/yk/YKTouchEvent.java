package hll.kxyfyh.yk;

/** A touch in screen pixels; action is MotionEvent's: 0 down, 1 up, 2 move. */
public class YKTouchEvent {
	public float x, y;
	public int action;

	public YKTouchEvent(float x, float y, int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}
}
