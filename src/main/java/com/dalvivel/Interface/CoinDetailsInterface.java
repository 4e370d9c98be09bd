/*
 * A callback that passes a single int position to the implementer's action.
 */
package com.dalvivel.Interface;

 public interface CoinDetailsInterface {
	 public void callBackAction(int pos);
}
