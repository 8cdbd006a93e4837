/*
 * Callback that receives the billing outcome and the purchase code it reported.
 */
package com.renralia.gameXZFY;

public interface PayHandler {
	public void handler(boolean hasSuccess,String numberID);
}
