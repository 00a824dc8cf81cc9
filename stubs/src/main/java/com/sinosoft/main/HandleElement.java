package com.sinosoft.main;

import javax.servlet.ServletContext;

/**
 * Stand-in for the host platform's start-up plug-in hook: the platform calls parseNode with its
 * configuration element when it starts and destroy when it stops.
 */
public interface HandleElement {

	void parseNode(byte[] xml, String realPath, ServletContext context);

	void destroy();
}
