/*
 * An empty class with no fields or methods.
 */
package com.sydarex;

class c_DisplayMode {
}
