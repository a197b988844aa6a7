/*
 * Read-only holder of one client entry's name, main, bootstrap, bootstrapsig and tooltip strings;
 * it has no setters or constructor, so nothing in this class assigns the fields.
 */
package com.welrovan.beans;

public class ClientType {

	private String name;
	private String main;
	private String bootstrap;
	private String bootstrapsig;
	private String tooltip;

	public String getName() {
		return name;
	}
	
	public String getMain() {
		return main;
	}

	public String getBootstrap() {
		return bootstrap;
	}

	public String getBootstrapsig() {
		return bootstrapsig;
	}

	public String getTooltip() {
		return tooltip;
	}
}
