// Part of the working replacement for the cc2d engine: the widgets of a screen, drawn in order.
package com.cc2d.engine.scene;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class Layer
{
	private ArrayList<Widget>			mWidgets			= new ArrayList<Widget>();

	public void add(Widget widget)
	{
		mWidgets.add(widget);
	}

	/**
	 * The top-most shown button under the point, or null.
	 */
	public Button buttonAt(float x, float y)
	{
		Button hit = null;
		for (Widget w : mWidgets)
		{
			if (w instanceof Button && w.isVisible() && w.contains(x, y))
				hit = (Button) w;
		}
		return hit;
	}

	public void step(long elapsed)
	{
		for (Widget w : new ArrayList<Widget>(mWidgets))
			w.step(elapsed);
	}

	public void draw(Canvas canvas, Paint paint, int alpha)
	{
		for (Widget w : mWidgets)
		{
			if (w.isVisible())
				w.draw(canvas, paint, alpha);
		}
	}
}
