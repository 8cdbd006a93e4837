/*
 * Callback with no arguments that passes no result data back to its caller.
 */
package com.renralia.gameXZFY;

public interface ShopHandler {
	public void handler();
}
