/*
 * The operating systems that Utils.getOs tells apart using the os.name property.
 */
package com.welrovan.utils;

public enum OS {
	WINDOWS, MAC, LINUX
}
