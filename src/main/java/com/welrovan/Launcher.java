/*
 * Shows the launcher window, and lets the "server" system property send any URL to another host.
 */
package com.welrovan;

import com.welrovan.components.AppFrame;

import javax.swing.JFrame;

public class Launcher {

	/**
	 * Starts the launcher and shows its window
	 */
	public static void main(String[] args) throws Exception {
		AppFrame frame = new AppFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	/**
	 * Points a URL at the server that the system property "server" names, if set
	 * @return - The URL, its scheme and host replaced by that server
	 */
	public static String getString(String url) {
		String server = System.getProperty("server");
		return server == null ? url : server + url.replaceFirst("^[a-z]+://[^/]+", "");
	}
}
