/*
 * Shared UI constants for frame size and colours, plus a mutable IN_PROGRESS flag any class can
 * read or set.
 */
package com.welrovan;

import java.awt.Color;
import java.awt.Dimension;

public class Settings {
	
	public static boolean IN_PROGRESS = false;
	public static final Dimension frameSize = new Dimension(840, 550);
	public static final Color primaryColor = new Color(73, 252, 0);
	public static final Color iconShadow = new Color(20, 10, 0);

}
