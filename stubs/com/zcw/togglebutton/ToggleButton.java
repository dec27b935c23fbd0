/*
 * Stand-in for the com.zcw.togglebutton toggle-button library, which can't be had here: no
 * registry reachable from this machine serves it. It holds only what settings calls: an on/off
 * view that a tap flips, drawn as one rounded bar, green when on and grey when off.
 */
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {

	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	private boolean toggleOn;
	private OnToggleChanged listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleOn = !toggleOn;
				invalidate();
				if (listener != null)
					listener.onToggle(toggleOn);
			}
		});
	}

	public void setToggleOn() {
		toggleOn = true;
		invalidate();
	}

	public void setToggleOff() {
		toggleOn = false;
		invalidate();
	}

	public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
		listener = onToggleChanged;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The colours are fixed here, unlike the library, which takes them from layout attributes.
		paint.setColor(toggleOn ? 0xFF43A047 : 0xFF9E9E9E);
		float radius = getHeight() / 2f;
		canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
	}
}
