/*
 * A callback that passes an int position together with a string value.
 */
package com.dalvivel.Interface;

 public interface FavInterface {
	 public void callBackAction(int pos,String val);
}
