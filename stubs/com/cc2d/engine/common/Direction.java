// Part of the working replacement for the cc2d engine: the side a slide comes from or goes to.
package com.cc2d.engine.common;

public enum Direction
{
	Left, Right, Bottom
}
