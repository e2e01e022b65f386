/*
 * Holds one public, non-final static int v that starts at 2 and is shared by every caller.
 */
package com.melvavio.model.conste;

public class CarVersion {

	public static int v = 2;


}
