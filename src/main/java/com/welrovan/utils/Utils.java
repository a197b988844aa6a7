/*
 * Static helpers that load images and fonts from resources next to the Launcher class, create the
 * settings folder and classify the operating system.
 */
package com.welrovan.utils;

import com.welrovan.Config;
import com.welrovan.Launcher;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class Utils {

	/**
	 * Loads an image resource
	 * @return - The image
	 */
	public static ImageIcon getImage(String name) {
		return new ImageIcon(Launcher.class.getResource(name));
	}

	/**
	 * Sets a TrueType font resource of the given size on a component
	 */
	public static void setFont(JComponent component, String name, float size) throws IOException {
		try (InputStream in = Launcher.class.getResourceAsStream(name)) {
			component.setFont(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(size));
		} catch (FontFormatException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Gets the launcher's own folder, made when missing
	 * @return - The folder's path, ending with a separator
	 */
	public static String getSettingsDirectory() {
		// SAVE_DIR and SERVER_NAME are joined without a separator between them. The separator
		// added to the result lets callers append a file name directly, as ButtonListener and
		// DownloadUtility do.
		File dir = new File(Config.SAVE_DIR + Config.SERVER_NAME);
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}

	/**
	 * Gets the operating system
	 * @return - WINDOWS, MAC or LINUX
	 */
	public static OS getOs() {
		String name = System.getProperty("os.name").toLowerCase();
		// Any name that holds neither "win" nor "mac" counts as LINUX.
		return name.contains("win") ? OS.WINDOWS : name.contains("mac") ? OS.MAC : OS.LINUX;
	}
}
