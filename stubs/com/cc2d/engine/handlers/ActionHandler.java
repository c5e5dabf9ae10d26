// Part of the working replacement for the cc2d engine: called with the widget when an action ends.
package com.cc2d.engine.handlers;

import com.cc2d.engine.scene.Widget;

public interface ActionHandler
{
	void onFinished(Widget w);
}
