package hll.kxyfyh.yk;

/** A key pressed, by KeyEvent's key code. */
public class YKKeyEvent {
	public int keyCode;

	public YKKeyEvent(int keyCode) {
		this.keyCode = keyCode;
	}
}
