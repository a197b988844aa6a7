/*
 * A button that shows only its image, with Swing's border, background fill and focus outline all
 * turned off.
 */
package com.welrovan.components;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class Control extends JButton {

	private static final long serialVersionUID = 1L;

	/**
	 * A button drawn as its image alone
	 */
	public Control(ImageIcon icon) {
		super(icon);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
	}
}
