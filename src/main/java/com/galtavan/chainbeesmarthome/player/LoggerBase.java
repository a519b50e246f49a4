/*
 * Abstract base holding a private static java.util.logging Logger named after this class.
 */
package com.galtavan.chainbeesmarthome.player;

import java.util.logging.Logger;

public abstract class LoggerBase {
	private static final Logger logger  = Logger.getLogger(LoggerBase.class.getName());;

}
