/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sydarex;

class bb_admob {
}
