package hll.kxyfyh.tool.struct;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.kxyfyh.tool.Tools;

/** A button: its image with the top-left corner at x, y, the pressed image while touched. */
public class DrawData {
	public int type;
	public boolean istouch;
	private final int image, pressedImage;
	private final float x, y;

	/** The flag marks the small icons of the layout; they are drawn and hit like the others. */
	public DrawData(int type, int image, int pressedImage, float x, float y, boolean icon) {
		this.type = type;
		this.image = image;
		this.pressedImage = pressedImage;
		this.x = x;
		this.y = y;
	}

	public void draw(Canvas g) {
		g.drawBitmap(Tools.getImage(istouch ? pressedImage : image), x, y, null);
	}

	/** Whether x, y lies on the button's image. */
	public boolean isHit(float x, float y) {
		Bitmap img = Tools.getImage(image);
		return x >= this.x && x <= this.x + img.getWidth() && y >= this.y && y <= this.y + img.getHeight();
	}
}
