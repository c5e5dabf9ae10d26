// Part of the working replacement for the cc2d engine: what a button does when it fires.
package com.cc2d.engine.handlers;

import com.cc2d.engine.scene.Widget;

public interface InstantHandler
{
	void onAction(Widget w);
}
