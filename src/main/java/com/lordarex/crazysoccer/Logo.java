/*
 * Declares a game activity that adds nothing to GameActivity's behavior.
 */
package com.lordarex.crazysoccer;

import com.cc2d.engine.activity.GameActivity;

public class Logo extends GameActivity
{
}
