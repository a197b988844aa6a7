/*
 * Prints the stream for the launcher.crt resource found relative to Launcher's package, or null
 * when absent.
 */
package com.welrovan;

public class T {

	public static void main(String[] args) {
		System.out.println(Launcher.class.getResourceAsStream("launcher.crt"));
	}
}
