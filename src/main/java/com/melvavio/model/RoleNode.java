/*
 * Declares an empty class with no fields, methods or state.
 */
package com.melvavio.model;

public class RoleNode {

}
