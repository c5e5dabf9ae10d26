/*
 * Loads each public static Bitmap field by reflection, turning the field's name into a drawable
 * name in this class's package. A new texture therefore needs only a field plus a drawable with
 * the matching snake-case name.
 */
package com.lordarex.crazysoccer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.reflect.Field;

/**
 * The bitmaps of all screens, loaded once. Each field is loaded from the drawable of the same name
 * in snake case, menuBg from menu_bg.png.
 */
public class Textures
{
	public static Bitmap menuBg, helpBg, gameBg, menuTitle, menuIndicator;
	public static Bitmap menuStart, menuSoundOn, menuSoundOff, menuVibrationOn, menuVibrationOff;
	public static Bitmap menuHighscore, menuHelp, menuProfile, menuMoreGames;
	public static Bitmap level, scoresBg, gameoverBg, exitDialogBg, ball;
	public static Bitmap gameoverRestartNormal, gameoverRestartPressed, gameoverSubmitNormal, gameoverSubmitPressed;
	public static Bitmap gameoverQuitNormal, gameoverQuitPressed;
	public static Bitmap exitOkNormal, exitOkPressed, exitCancelNormal, exitCancelPressed;

	public static void load(Resources res)
	{
		// menuBg stands for all fields, so once it is set, later calls return without decoding
		// again.
		if (menuBg != null)
			return;
		try
		{
			for (Field f : Textures.class.getFields())
			{
				// Each capital gets an underscore before it and the whole name is lowercased, so
				// gameoverRestartNormal becomes gameover_restart_normal.
				String name = f.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
				f.set(null, BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", Textures.class.getPackage().getName())));
			}
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
